/*
 * Shows a sign-in success dialog, picking its image from the tip text and showing the gold amount
 * with a plus sign. Window size and layout come from the AbstractDialog hooks initView and
 * abstractSetContentView. onCreate then fills the views. init reads the ButterKnife-bound fields,
 * so they must be bound by the time super.onCreate returns. The close button dismisses the dialog.
 * The exchange button logs a statistics event, asks the home screen to run mineGoldExchange, then
 * dismisses.
 */
package com.zenratix.kksocialsecurity.custom;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.event.InvokeMethod;
import com.zenratix.kksocialsecurity.utils.CensusUtils;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

/*
   签到成功  补签成功  弹框
 * */
public class Dialog_sign_success extends AbstractDialog {

    @BindView(R.id.sign_img)
    ImageView mSignImg;
    @BindView(R.id.sign_tips)
    TextView mSignTips;
    @BindView(R.id.sign_recive_gold)
    TextView mSignReciveGold;
    private Context mContext;
    private String mTips;
    private String mGoldNum;

    /**
     * tips must not be null, because init calls equals on it. goldNum is shown after a plus sign,
     * so "20" becomes "+20".
     */
    public Dialog_sign_success(Context context, String tips, String goldNum) {
        super(context, R.style.dialog_orders);
        this.mContext = context;
        this.mTips = tips;
        this.mGoldNum = goldNum;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    @Override
    protected void initView() {
        // The width is 65% of the screen width, so a 1080-pixel screen gives 702 pixels; the
        // height wraps the content.
        double screenWidth = (double) ScreenUtil.getScreenWidth(mContext);
        initDialogView(mContext, Gravity.CENTER, false, 0.0F, 0.0F, (int) (screenWidth * 0.65), LinearLayout.LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_sign_success);
    }

    private void init() {
        // Only an exact match with this fixed tip selects the sign_success image; any other text
        // selects sign_again_success.
        if (mTips.equals("小主加油!连续打卡拿更多")) {
            mSignImg.setBackgroundResource(R.drawable.sign_success);
        } else {
            mSignImg.setBackgroundResource(R.drawable.sign_again_success);
        }
        mSignTips.setText(mTips);
        mSignReciveGold.setText("+" + mGoldNum);
    }

    @Override
    public void show() {
        super.show();
    }

    @OnClick({R.id.close_sign_success, R.id.gold_mission_sign_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.close_sign_success:
                dismiss();
                break;
            case R.id.gold_mission_sign_exchange:
                // The event is logged before navigating, and the dialog closes only after
                // InvokeMethod returns.
                CensusUtils.eventGs("dialog_Signin_JBDH");
                InvokeMethod.invokeHome(mContext, "mineGoldExchange");
                dismiss();
                break;
        }
    }


}
