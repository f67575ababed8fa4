package com.zenratix.kksocialsecurity.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

/**
 * Shown when the auth count limit is reached. With a tip the button offers real-name
 * verification; with a null tip the layout's limit text stays and the button only acknowledges.
 * Neither button closes the dialog: the caller decides in its callbacks.
 */
public class RealNameTipDialog extends AbstractDialog implements View.OnClickListener {

    private Context mContext;
    private String mTip;
    private SetOnClick mSetOnClick;

    public RealNameTipDialog(Context context, String tip, SetOnClick setOnClick) {
        super(context, R.style.dialog_orders);
        this.mContext = context;
        this.mTip = tip;
        this.mSetOnClick = setOnClick;
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_real_name_tip);
    }

    @Override
    protected void initView() {
        initDialogView(mContext, Gravity.CENTER, false, 0, 0, (int) (ScreenUtil.getScreenWidth(mContext) * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView button = findViewById(R.id.real_name_button);
        if (mTip != null) {
            ((TextView) findViewById(R.id.real_name_tip_text)).setText(mTip);
        } else {
            button.setText("我知道了");
        }
        button.setOnClickListener(this);
        findViewById(R.id.image_close).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        if (mSetOnClick == null) return;
        if (view.getId() == R.id.real_name_button) {
            mSetOnClick.onClick();
        } else {
            mSetOnClick.cancle();
        }
    }

    public interface SetOnClick {
        void onClick();

        void cancle();
    }
}
