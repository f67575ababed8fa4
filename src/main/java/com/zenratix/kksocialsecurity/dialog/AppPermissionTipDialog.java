/*
 * Top-aligned notice that tells the user which permission the app is requesting and why, filling
 * two bound text views from the strings given to the constructor.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

public class AppPermissionTipDialog extends com.zenratix.kksocialsecurity.custom.AbstractDialog {

    private Context mContext;

    private String permissionText;
    private String permission_tipText;

    @BindView(R.id.permission)
    TextView permission;
    @BindView(R.id.permission_tip)
    TextView permission_tip;

    public AppPermissionTipDialog(Context context, String permissionText, String permission_tipText) {
        super(context, R.style.readnews_dialog_orders);
        mContext = context;
        this.permissionText = permissionText;
        this.permission_tipText = permission_tipText;
    }

    @Override
    protected void initView() {
        int width = ScreenUtil.getScreenWidth(mContext);
        // Window is 95% of the screen width, e.g. 1026 pixels on a 1080-pixel screen, with height
        // wrapping its content.
        initDialogView(mContext, Gravity.TOP, false, 0, 0, (int) (0.95 * width), WindowManager.LayoutParams.WRAP_CONTENT);
        // The permission name is placed inside a fixed sentence, while the tip string is shown
        // exactly as given.
        permission.setText("看看生活需要申请" + permissionText + "权限");
        permission_tip.setText(permission_tipText);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_app_permission_tip);

    }
}
