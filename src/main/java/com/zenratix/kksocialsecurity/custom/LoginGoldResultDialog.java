/*
 * Shows a centred dialog with the gold amount string passed in by the caller, then asks the
 * KsAdSDK loader for feed ads and puts the third one into the ad area. initView sizes the window
 * and panels, fills in the text and starts the ad request last. The ad callback fills mAdRe and
 * hides it again on dislike. Each of the three bound buttons dismisses the dialog, and two of them
 * first call InvokeMethod.invokeHome with a fixed key.
 */
package com.zenratix.kksocialsecurity.custom;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.event.InvokeMethod;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

import java.util.List;

/**
 * 登录金币结果展示弹窗：显示本次获得的金币数，并加载信息流广告
 */
public class LoginGoldResultDialog extends AbstractDialog {
    @BindView(R.id.login_gold_result_num)
    TextView mLoginGoldResultNum;
    @BindView(R.id.ad_re)
    RelativeLayout mAdRe;
    @BindView(R.id.ad_framelayout)
    FrameLayout mAdFramelayout;
    @BindView(R.id.gold_re)
    RelativeLayout mGoldRe;
    private Context mContext;
    /**
     * Shown exactly as given, with no number formatting, because it is a String.
     */
    private String mResultNum;

    public LoginGoldResultDialog(Context context, String num) {
        super(context, R.style.dialog_orders);
        mContext = context;
        mResultNum = num;

    }

    @Override
    protected void initView() {
        // Window width is 90% of screen width, truncated by the int cast: a 1080 px screen gives
        // 972 px, while height wraps the content.
        initDialogView(mContext, Gravity.CENTER, false, 0, 0, (int) (ScreenUtil.getScreenWidth(mContext) * 0.9f), WindowManager.LayoutParams.WRAP_CONTENT);
        getWindow().setGravity(Gravity.CENTER);
        // The gold panel gets factor 0.7 and the ad panel 0.9, so the ad area can be wider than
        // the gold area.
        ScreenUtil.customScreenWidth(mContext, mGoldRe, 0.7f);
        ScreenUtil.customScreenWidth(mContext, mAdRe, 0.9f);
        mLoginGoldResultNum.setText(mResultNum);
        // Called after the text is set, and it needs mAdRe to be bound already, because the load
        // callback writes into it.
        initKsAd();
    }

    /**
     * 加载广告
     */
    private void initKsAd() {
        // Asks for three ads for one fixed scene id, although only one of them is ever shown.
        KsScene scene = new KsScene.Builder(6030000122L).adNum(3).build();
        KsLoadManager manager = KsAdSDK.getLoadManager();
        manager.loadConfigFeedAd(scene, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> list) {
                // At least three entries are needed because index 2 is read: a list of 2 gives 2 >
                // 2, false, so nothing is shown, and null or a load error leaves the ad area
                // unchanged.
                if (list != null && list.size() > 2) {
                    mAdRe.setVisibility(View.VISIBLE);
                    KsFeedAd ad = list.get(2);
                    View feedView = ad.getFeedView(mContext);
                    // Clearing first keeps at most one feed view inside mAdRe.
                    mAdRe.removeAllViews();
                    mAdRe.addView(feedView);

                    ad.setAdInteractionListener(new KsFeedAd.AdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdShow() {
                        }

                        @Override
                        public void onDislikeClicked() {
                            // A dislike removes and hides the ad, and nothing requests a
                            // replacement.
                            mAdRe.removeAllViews();
                            mAdRe.setVisibility(View.GONE);
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {
                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.login_gold_result);
    }

    @OnClick({R.id.login_gold_result_close, R.id.login_gold_result_btn,R.id.gold_mission_sign_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.login_gold_result_close:
                dismiss();
                break;
            // Navigation is started before dismiss, so the dialog's context is still the one
            // passed to invokeHome.
            case R.id.login_gold_result_btn:
                InvokeMethod.invokeHome(mContext, "homeVideoMoney");
                dismiss();
                break;
            case R.id.gold_mission_sign_exchange:
                InvokeMethod.invokeHome(mContext, "mineGoldExchange");
                dismiss();
                break;
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();

    }
}
