/*
 * Runs the sign-in and invite-code pop-ups for one activity. The sign path uses the News2Money
 * service for its server calls and is a chain of callbacks. signEvery's dialog button calls sign,
 * and a granted score opens the result dialog. That dialog's button calls showVideo, and a
 * verified reward calls doubleScore, which replaces the result dialog with the multiplied one.
 * Each step starts only from the previous step's callback, so nothing further runs unless the user
 * taps and the server answers 1006. showCopyCode is static and needs no instance; it works from
 * the activity it is given.
 */
package com.zenratix.kksocialsecurity.activity;

import android.app.Activity;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.zenratix.kksocialsecurity.dialog.DialogSignEveryDay;
import com.zenratix.kksocialsecurity.dialog.DialogSignEveryDaySuccess;
import com.zenratix.kksocialsecurity.dialog.DialogSignEveryDaySuccessDouble;
import com.zenratix.kksocialsecurity.dialog.NewUserDialog;
import com.zenratix.kksocialsecurity.entity.EssCardActivityBean;
import com.zenratix.kksocialsecurity.entity.ScoreResultBean;
import com.zenratix.kksocialsecurity.entity.SignEveryDayBean;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.event.InvokeMethod;
import com.zenratix.kksocialsecurity.inter_face.SuccessNative;
import com.zenratix.kksocialsecurity.service.News2Money;
import com.zenratix.kksocialsecurity.utils.CensusUtils;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.Md5Util;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.SPUtil;
import com.zenratix.kksocialsecurity.utils.ThreadUtil;
import com.zenratix.kksocialsecurity.video.VideoGoldBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;

/**
 * Dialog flows of the main screen: the daily sign-in (sign → score → optional rewarded video for
 * the multiplied score) and the pop-up answered to a copied invite code.
 */
public class ActivityGroupImp {

    /**
     * Owner of every dialog and ad this class opens.
     */
    private final Activity mActivity;
    private final News2Money news2Money;

    public ActivityGroupImp(Activity activity, News2Money news2Money) {
        this.mActivity = activity;
        this.news2Money = news2Money;
    }

    /**
     * Shows the sign-in grid for the day. Today already signed (302) shows nothing. The sign button
     * books the day's score; a granted score (1006) shows the result with the video offer.
     */
    public void signEvery(SignEveryDayBean.ResultDTO resultDTO, User user) {
        // A missing day record, or 302 for today, means there is nothing to offer, so no dialog
        // opens.
        if (resultDTO == null || resultDTO.getCurrentDaySigned() == 302) {
            return;
        }
        // Showing a dialog on a finishing activity can fail, so the flow stops here.
        if (mActivity.isFinishing()) {
            return;
        }
        DialogSignEveryDay dialog = new DialogSignEveryDay(mActivity);
        dialog.setOnClick(new DialogSignEveryDay.onClick() {
            @Override
            public void click() {
                // The same resultDTO and user reach every later step of the chain through these
                // closures.
                sign(resultDTO, user);
            }
        });
        dialog.show();
        // The grid adapter exists only once the dialog has been created by show().
        dialog.notifyDataSetChanged(resultDTO);
    }

    private void sign(SignEveryDayBean.ResultDTO resultDTO, User user) {
        // One timestamp is used both in the signed map and in the call, so the two always carry
        // the same value.
        long reqTimesTamp = System.currentTimeMillis();
        // The map holds the user id, phone, score type and timestamp that the call below sends, so
        // the signature covers them.
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", "" + user.getId());
        map.put("telephone", user.getTelphone());
        map.put("scoreType", "" + resultDTO.getScorType());
        map.put("reqTimesTamp", "" + reqTimesTamp);
        map.put("fromModel", "1");
        String signature = "";
        try {
            signature = Md5Util.getSignature(map, "YOUR_SIGN_KEY");
        } catch (IOException e) {
            e.printStackTrace();
        }
        Call<ScoreResultBean> call = news2Money.increateScore(user.getId(), user.getTelphone(), resultDTO.getScorType() + "",
                reqTimesTamp, signature, "1", "kksh", OtherTools.getVersionCode(), OtherTools.getOaid(), null);
        new OkhttpPost<ScoreResultBean>(call).postRequest(new OkhttpPost.successResponse<ScoreResultBean>() {
            @Override
            public void success(ScoreResultBean data) {
                // 1006 is the code this class treats as success; any other code shows the server's
                // des text as a toast.
                if (data.getCode() == 1006) {
                    // A one-element array lets the click callback reach the dialog it is passed
                    // to, because a local cannot be referenced inside its own initialiser.
                    final DialogSignEveryDaySuccess[] success = new DialogSignEveryDaySuccess[1];
                    success[0] = new DialogSignEveryDaySuccess(mActivity, resultDTO, new DialogSignEveryDaySuccess.SetOnClick() {
                        @Override
                        public void click() {
                            CensusUtils.eventGs("Jb_home_sigin_click_x3");
                            // The dialog is passed along so doubleScore can dismiss it once the
                            // multiplied score is granted.
                            showVideo(resultDTO, user, success[0]);
                        }
                    });
                    success[0].show();
                } else {
                    OtherTools.shortToast(data.getDes());
                }
            }
        }, false);
    }

    /**
     * Plays a rewarded video; once the reward is verified the day's score is multiplied on the
     * server and the multiplied score is shown. Without a video the result dialog stays open.
     */
    public void showVideo(SignEveryDayBean.ResultDTO resultDTO, User user, DialogSignEveryDaySuccess success) {
        // A new ad loader is made for each request.
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(mActivity);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setOrientation(TTAdConstant.VERTICAL)
                .build();
        adNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                // A load error only shows a toast. The result dialog stays as it was, so its
                // button can be tapped again.
                LogUtils.info("sign video error:" + code + message);
                OtherTools.shortToast("视频加载失败,请稍后再试");
            }

            @Override
            public void onRewardVideoCached() {
            }

            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {
            }

            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdShow() {
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    @Override
                    public void onAdClose() {
                    }

                    @Override
                    public void onVideoComplete() {
                    }

                    @Override
                    public void onSkippedVideo() {
                    }

                    @Override
                    public void onVideoError() {
                    }

                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        // Only a verified reward triggers doubleScore; the reward amount and name
                        // reported by the SDK are not used.
                        if (rewardVerify) {
                            doubleScore(resultDTO, user, success);
                        }
                    }

                    // Newer SDKs also report the reward here; onRewardVerify above is the one acted on.
                    public void onRewardArrived(boolean isRewardValid, int rewardType, android.os.Bundle extraInfo) {
                    }
                });
                // Showing the ad goes through runOnUIThread so that it starts from the main
                // thread, like the dialogs.
                ThreadUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        ad.showRewardVideoAd(mActivity, TTAdConstant.RitScenes.CUSTOMIZE_SCENES, "5");
                    }
                });
            }
        });
    }

    /**
     * The sign task is named by its score type and the sign record by the continuous day.
     */
    private void doubleScore(SignEveryDayBean.ResultDTO resultDTO, User user, DialogSignEveryDaySuccess success) {
        // Unlike sign, this request carries no signature, only the user id, score type, continuous
        // day and current time.
        Call<VideoGoldBean> call = news2Money.DoubleGold(user.getId(), resultDTO.getScorType(), resultDTO.getContinuousDay(), System.currentTimeMillis());
        new OkhttpPost<VideoGoldBean>(call).postRequest(new OkhttpPost.successResponse<VideoGoldBean>() {
            @Override
            public void success(VideoGoldBean data) {
                if (data.getCode() == 1006) {
                    // Dismissing only a dialog that is still showing skips one the user has
                    // already closed; a null dialog is allowed.
                    if (success != null && success.isShowing()) {
                        success.dismiss();
                    }
                    // The multiplied score comes from the day record loaded before signing, not
                    // from the doubling response. Any code other than 1006 shows nothing.
                    new DialogSignEveryDaySuccessDouble(mActivity, resultDTO.getDoubleMutileScore()).show();
                }
            }
        }, false);
    }

    /**
     * Answer to a reported invite code: an image pop-up whose tap claims the coupon (receive) and
     * then follows the event (jump).
     */
    public static void showCopyCode(Activity activity, EssCardActivityBean.ResultDTO result) {
        // No result, a result not marked for pop-up, or a finishing activity means no dialog and
        // no census event.
        if (result == null || !result.isPop() || activity.isFinishing()) {
            return;
        }
        SuccessNative successNative = new SuccessNative(activity);
        new NewUserDialog(activity, result.getImageUrl(), new NewUserDialog.onClick() {
            @Override
            public void click() {
                // When there is a coupon to claim, the jump waits for provideTicket's callback, so
                // it follows only a claim that answered. Without a coupon, the jump runs at once.
                if (result.isReceive()) {
                    successNative.provideTicket(result.getActivityId() + "", new SuccessNative.CallBackTicket() {
                        @Override
                        public void ticket() {
                            if (result.isJump()) {
                                jump(activity, result.getEventFlag(), result.getEventParam());
                            }
                        }
                    });
                } else if (result.isJump()) {
                    jump(activity, result.getEventFlag(), result.getEventParam());
                }
            }

            // Closing the pop-up claims nothing and jumps nowhere.
            @Override
            public void close() {
            }
        }).show();
        // The event is counted when the pop-up is shown, whether or not it is tapped; for example,
        // activity id 42 logs "copyCode_42".
        CensusUtils.eventGs("copyCode_" + result.getActivityId());
    }

    /**
     * 101 in-app route, 102 follow the WeChat account, 103 mini program ({"userName","path"}),
     * 106 union login.
     */
    private static void jump(Activity activity, int eventFlag, String eventParam) {
        // Any other flag does nothing, so an unknown event flag from the server is ignored.
        if (eventFlag == 101) {
            InvokeMethod.invokeHome(activity, eventParam);
        } else if (eventFlag == 102) {
            OtherTools.foucsWechat(activity, eventParam);
        } else if (eventFlag == 103) {
            // Both keys are required. A param such as {"userName":"a"} throws on path, and the
            // mini program is not opened.
            try {
                JSONObject jsonObject = new JSONObject(eventParam);
                OtherTools.smallProgram(jsonObject.getString("userName"), jsonObject.getString("path"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (eventFlag == 106) {
            // Union login runs only when isLoginSuccess accepts the activity and param; the user
            // comes from the info stored in SPUtil.
            if (OtherTools.isLoginSuccess(activity, eventParam)) {
                new SuccessNative(activity).unionLogin(SPUtil.getUserInfo(), "", eventParam);
            }
        }
    }
}
