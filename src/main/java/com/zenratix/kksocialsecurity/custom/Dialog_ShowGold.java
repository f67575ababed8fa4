/*
 * Pop-up that announces a gold reward. It shows the amount and a line built from the source text
 * and the amount, and offers close and exchange actions. The constructor stores the context and
 * both strings. The AbstractDialog overrides supply the layout in abstractSetContentView and, in
 * initView, size the window and fill in the texts.
 */
package com.zenratix.kksocialsecurity.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.event.InvokeMethod;
import com.zenratix.kksocialsecurity.utils.CensusUtils;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;
import com.zenratix.kksocialsecurity.utils.SoundPlayer;

/**********************************************************
 *显示金币的Dialog
 **********************************************************/

public class Dialog_ShowGold extends AbstractDialog {

    private Context mContext;
    @BindView(R.id.show_gold_num)
    TextView mShowGoldNum;
    @BindView(R.id.show_gold_style)
    TextView mShowGoldStyle;
    @BindView(R.id.show_gold_button)
    Button mShowGoldButton;
    @BindView(R.id.ad_re)
    RelativeLayout mAdRe;
    private String mGoldNum;
    private String mStyle;

    public Dialog_ShowGold(Context context, String goldNum, String style) {
        super(context, R.style.dialog_orders);
        this.mContext = context;
        this.mGoldNum = goldNum;
        this.mStyle = style;
    }

    @Override
    protected void initView() {
        // Centered, 85% of the screen width, with wrapped height; a screen 1080 pixels wide gives
        // a width of 918.
        initDialogView(mContext, Gravity.CENTER, false, 0, 0, (int) (ScreenUtil.getScreenWidth(mContext) * 0.85f), ViewGroup.LayoutParams.WRAP_CONTENT);
        mShowGoldNum.setText(mGoldNum);
        // With style "签到" and goldNum "20", the line reads 签到赠您20金币.
        mShowGoldStyle.setText(mStyle + "赠您" + mGoldNum + "金币");
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dailog_show_gold);
    }

    @Override
    public void show() {
        super.show();
    }

    @OnClick({R.id.show_gold_button,R.id.gold_close,R.id.gold_mission_sign_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The OK button and the close icon share one path: play the gold sound, then dismiss.
            case R.id.show_gold_button:
            case R.id.gold_close:
                //播放金币音效
                SoundPlayer.play(mContext, R.raw.get_gold_play);
                dismiss();
                break;
            case R.id.gold_mission_sign_exchange:
                // The exchange button records a statistics event, passes "mineGoldExchange" to
                // InvokeMethod.invokeHome, then closes the dialog.
                CensusUtils.eventGs("dialog_Task_JBDH");
                InvokeMethod.invokeHome(mContext, "mineGoldExchange");
                dismiss();
                break;
        }
    }
}
