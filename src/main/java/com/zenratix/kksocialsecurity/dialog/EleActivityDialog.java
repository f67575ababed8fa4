/*
 * Shows a top-anchored reward notice whose wording is chosen by a tag and whose amount line is
 * built from an integer value. Its single button runs the caller's SetOnClick callback and then
 * closes the dialog. show() also starts a one-shot java.util.Timer that dismisses the dialog 5.5
 * seconds later, whether or not the button was tapped. The text views are filled from the layout
 * by EleActivityDialog_ViewBinding.
 */
package com.zenratix.kksocialsecurity.dialog;

import android.content.Context;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.custom.AbstractDialog;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

import java.util.Timer;
import java.util.TimerTask;

public class EleActivityDialog extends AbstractDialog {
    @BindView(R.id.text_center_01)
    TextView mTextCenter01;
    @BindView(R.id.text_center_02)
    TextView mTextCenter02;
    @BindView(R.id.text_center_03)
    TextView mTextCenter03;
    @BindView(R.id.text_center_04)
    TextView mTextCenter04;
    @BindView(R.id.text_bottom)
    TextView mTextBottom;
    private Context mContext;
    private int mValue;
    private SetOnClick mSetOnClick;
    private int mTag;

    public EleActivityDialog(Context context, int value, SetOnClick pSetOnClick, int tag) {
        super(context, R.style.readnews_dialog_orders);
        mContext = context;
        mValue = value;
        mSetOnClick = pSetOnClick;
        mTag = tag;
    }

    @Override
    protected void initView() {
        // Width is 95% of the screen, truncated to int, so 1080 px gives 1026.
        initDialogView(mContext, Gravity.TOP, false, 0, 0, (int) (ScreenUtil.getScreenWidth(mContext) * 0.95), WindowManager.LayoutParams.WRAP_CONTENT);
        // The value is appended as text after a fixed "0.0" prefix, so 5 shows as "0.05" and 12
        // shows as "0.012".
        mTextCenter03.setText("0.0" + mValue);
        // Only tags 618, 722, 810 and 905 set the other four lines. Any other tag leaves them with
        // the layout's text, while the amount line above is still set.
        if (mTag == 618) {
            mTextCenter01.setText("每日分享电费活动,");
            mTextCenter02.setText("得");
            mTextCenter04.setText("元现金红包~");
            mTextBottom.setText("呼朋唤友拿更多现金奖励!");
        } else if (mTag == 722) {
            mTextCenter01.setText("分享领现金,");
            mTextCenter02.setText("钱包到账");
            mTextCenter04.setText("元");
            mTextBottom.setText("邀好友领5000元存款体验金");
        } else if (mTag == 810) {
            mTextCenter01.setText("分享领现金,");
            mTextCenter02.setText("钱包到账");
            mTextCenter04.setText("元");
            mTextBottom.setText("邀好友拿奖励，100%可得！");
        } else if (mTag == 905) {
            mTextCenter01.setText("感谢分享");
            mTextCenter02.setText("获得");
            mTextCenter04.setText("元现金红包~");
            mTextBottom.setText("邀请好友参与拿更多奖励~");
        }
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_ele_acivity);
    }

    @OnClick(R.id.ele_button)
    public void onClick() {
        // With a null callback the button does nothing, though the timer from show() still closes
        // the dialog.
        if (mSetOnClick != null) {
            mSetOnClick.click();
            dismiss();
        }
    }

    @Override
    public void show() {
        super.show();
        // closes the dialog automatically after 5.5 seconds
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                timer.cancel();
                dismiss();
            }
        }, 5500);

    }

    public interface SetOnClick {
        void click();
    }
}
