/*
 * Prompt with good and bad buttons, each running one method of the caller's SetOnClick, logging
 * its own event through CensusUtils and closing the dialog, plus a close icon. Views are looked up
 * by hand in abstractSetContentView rather than through ButterKnife. show logs a display event.
 * The dismiss override logs a close event only when neither choice was made, using the dismiss
 * field that the button handlers set.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.custom.AbstractDialog;
import com.zenratix.kksocialsecurity.utils.CensusUtils;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

public class DialogGoodComment extends AbstractDialog {
    private Context mContext;
    private SetOnClick mSetOnClick;
    /**
     * Starts at 0 and becomes 1 once good or bad is handled. It is never reset, so on this
     * instance every later dismissal skips the close event.
     */
    private int dismiss = 0;//是否已经点击按钮


    public DialogGoodComment(Context context, SetOnClick setOnClick) {
        super(context, R.style.dialog_orders);
        this.mContext = context;
        this.mSetOnClick = setOnClick;
    }

    @Override
    protected void initView() {
        initDialogView(mContext, Gravity.CENTER,
                false, 0, 0,
                (int) (ScreenUtil.getScreenWidth(mContext) * 0.85), WindowManager.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_good_comment);

        TextView good = (TextView) findViewById(R.id.good_comment);
        TextView bad = (TextView) findViewById(R.id.bad_comment);
        ImageView close = (ImageView) findViewById(R.id.close);

        good.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When no callback was given, the button does nothing: no flag, no event, no
                // dismissal.
                if (mSetOnClick != null) {
                    // Set before dismiss() runs, so the override already sees 1 and skips
                    // Leave_HP_close.
                    dismiss = 1;
                    mSetOnClick.good();
                    CensusUtils.eventGs("Leave_HP_Fc");
                    dismiss();
                }
            }
        });

        bad.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mSetOnClick != null) {
                    // Same ordering as the good button: the flag is set before dismiss(), which
                    // keeps the close event out.
                    dismiss = 1;
                    mSetOnClick.bad();
                    CensusUtils.eventGs("Leave_HP_Ts");
                    dismiss();
                }
            }
        });

        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The close icon leaves the flag at 0, so this path logs Leave_HP_close.
                dismiss();
            }
        });

    }


    @Override
    public void dismiss() {
        super.dismiss();

        // Applies to any call to dismiss() made before a choice, not only to the close icon.
        if (dismiss != 1) {
            CensusUtils.eventGs("Leave_HP_close");
        }
    }

    @Override
    public void show() {
        super.show();
        CensusUtils.eventGs("Leave_HP");
    }

    public interface SetOnClick {
        void good();

        void bad();
    }
}
