/*
 * Runs a withdrawal screen where the user picks one of six fixed amounts, binds a WeChat account
 * through UMShareAPI, and sends a signed cash-out request through news2Money. On start, initData
 * checks the WeChat binding and the first-cash status, and reads a menu config entry whose video
 * withDrawFailed may float over the layout after a rejected cash-out. The fields allgold, choose,
 * goldNum, isFirstCash, iconUrl and repeat are written by these network callbacks and by the
 * amount taps. The withdraw button reads all of them as gates before it posts. onPause and
 * onResume save and restore the floating video's playback position.
 */
package com.zenratix.kksocialsecurity.other_activity;

import android.content.Intent;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.activity.RealNameActivity;
import com.zenratix.kksocialsecurity.app.MyApplication;
import com.zenratix.kksocialsecurity.custom.MyProgressDialog;
import com.zenratix.kksocialsecurity.dialog.DialogShowWxCash;
import com.zenratix.kksocialsecurity.dialog.Money2WxTipDialog;
import com.zenratix.kksocialsecurity.entity.GoldProfit2Wechat;
import com.zenratix.kksocialsecurity.entity.OpenAccountStatus;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.entity.ValidateBindResult;
import com.zenratix.kksocialsecurity.event.InvokeMethod;
import com.zenratix.kksocialsecurity.inter_face.AppShow;
import com.zenratix.kksocialsecurity.inter_face.OnViewClickListener;
import com.zenratix.kksocialsecurity.thirdclass.UMAuthListenerImp;
import com.zenratix.kksocialsecurity.utils.BaseActivity;
import com.zenratix.kksocialsecurity.utils.CensusUtils;
import com.zenratix.kksocialsecurity.utils.DES;
import com.zenratix.kksocialsecurity.utils.DownLoadVideoUtils;
import com.zenratix.kksocialsecurity.utils.GlideUtil;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.Md5Util;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.SPUtil;
import com.zenratix.kksocialsecurity.utils.TimeUtil;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Views bound with BindView stay null until ButterKnife.bind runs in onCreate, so nothing may
 * touch them before that call.
 */
public class GoldExchangeToWxActivity extends BaseActivity {
    @BindView(R.id.card_return)                                                                                           TextView    mCardReturn;
    @BindView(R.id.title_name)                                                                                            TextView    mTitleName;
    @BindView(R.id.gold_one_tx)                                                                                           TextView    mGoldOneTx;
    @BindView(R.id.my_gold)                                                                                               TextView    mMyGold;
    @BindView(R.id.exchange_tip)                                                                                          TextView    mExchangeTip;
    @BindView(R.id.bind_wx)                                                                                               TextView    mBindWx;
    @BindView(R.id.exchange_record)                                                                                       Button      mExchangeRecord;
    @BindView(R.id.wx_icon)                                                                                               ImageView   mWxIcon;
    @BindView(R.id.gold_one)                                                                                              RelativeLayout mGoldOne;
    @BindView(R.id.gold_two)                                                                                              RelativeLayout mGoldTwo;
    @BindView(R.id.gold_five)                                                                                             RelativeLayout mGoldFive;
    @BindView(R.id.gold_ten)                                                                                              RelativeLayout mGoldTen;
    @BindView(R.id.gold_fifteen)                                                                                          RelativeLayout mGoldFifteen;
    @BindView(R.id.gold_twenty)                                                                                           RelativeLayout mGoldTwenty;
    @BindView(R.id.money2wx_button)                                                                                       Button      mMoney2WxButton;
    @BindView(R.id.image_one)                                                                                             ImageView   mImageOne;
    @BindView(R.id.image_two)                                                                                             ImageView   mImageTwo;
    @BindView(R.id.image_five)                                                                                            ImageView   mImageFive;
    @BindView(R.id.image_ten)                                                                                             ImageView   mImageTen;
    @BindView(R.id.image_fifteen)                                                                                         ImageView   mImageFifteen;
    @BindView(R.id.image_twenty)                                                                                          ImageView   mImageTwenty;
    @BindView(R.id.gold_rg_01)                                                                                            LinearLayout mGoldRg01;
    @BindView(R.id.gold_rg_02) LinearLayout mGoldRg02;
    /**
     * Obtained in initData and used by the bind_wx tap to request WeChat platform info, which is
     * delivered to authListener.
     */
    private UMShareAPI mShareAPI;
    private MyProgressDialog dialog;
    private String openid = "";
    /**
     * Loaded from SPUtil in initView; initData and every request builder dereference it, so
     * initView has to run before initData.
     */
    private User mUser;
    /**
     * Value 1 is sent as the account type in validateBind and bindWx, and as the channel argument
     * of cashtowall.
     */
    private final int wechatChannel = 1;
    private final int aipayChannel = 2;
    /**
     * Option code of the current selection, passed to cashtowall; the starting 101101 pairs with
     * choose 1.0, the first option.
     */
    private Integer goldNum = 101101;
    /**
     * Amount of the current selection, in the same units as allgold; for example allgold 4.0 with
     * choose 5 is refused by the balance check in the withdraw handler.
     */
    private double choose = 1.0;
    /**
     * Empty until validateBind reports code 0 or bindWx succeeds; an empty value counts as
     * unbound, which enables the bind_wx tap and blocks withdrawal.
     */
    private String iconUrl = "";
    private ArrayList<ImageView> image;
    private ArrayList<RelativeLayout> relative;
    private String uid;
    private String accessToken;
    private String screen_name;
    /**
     * Kept in a field so the dialog's own click callbacks can dismiss it.
     */
    private Money2WxTipDialog tipDialog;
    /**
     * Starts true and is cleared by the cash-record lookup or by a successful cash-out; while
     * false, the first option can be neither selected nor withdrawn.
     */
    private boolean isFirstCash = true;
    private MyProgressDialog mRefresh;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_exchange);
        // The order matters: binding fills the view fields, initView loads mUser, and initData
        // then uses both.
        ButterKnife.bind(this);
        initView();
        initData();

    }

    /**
     * Reads the starting balance from the intent's "bundle" extra, builds the paired option lists,
     * and then fires several asynchronous lookups whose callbacks can land in any order.
     */
    private void initData() {
        mShareAPI = UMShareAPI.get(this);

        Bundle bundle = getIntent().getBundleExtra("bundle");
        if (bundle != null) {
            // The value defaults to "0"; without the bundle, allgold keeps its initial 0, so every
            // withdrawal is refused by the balance check.
            String totalScore = bundle.getString("totalScore", "0");
            mMyGold.setText("" + totalScore);
            allgold = Double.parseDouble(totalScore);
        }
        mRefresh = new MyProgressDialog(this, "刷新中...");
        // image and relative are filled in the same order, so index i refers to one option in both
        // lists; setCurruntView relies on this. Both lists must exist before the cash-record
        // callback below can call setCurruntView.
        image = new ArrayList<>();
        image.add(mImageOne);
        image.add(mImageTwo);
        image.add(mImageFive);
        image.add(mImageTen);
        image.add(mImageFifteen);
        image.add(mImageTwenty);
        relative = new ArrayList<>();
        relative.add(mGoldOne);
        relative.add(mGoldTwo);
        relative.add(mGoldFive);
        relative.add(mGoldTen);
        relative.add(mGoldFifteen);
        relative.add(mGoldTwenty);
        // Asynchronous; its callback fills iconUrl and the bound-account views later.
        validateBind();
        Call<GoldProfit2Wechat> call = news2Money.validateCashRecord(mUser.getId(), mUser.getTelphone());
        new OkhttpPost<GoldProfit2Wechat>(call).postRequest(new OkhttpPost.successResponse<GoldProfit2Wechat>() {
            @Override
            public void success(GoldProfit2Wechat obj) {
                int code = obj.getCode();
                // Code 1071 greys the first option and moves the selection to the second one
                // (goldNum 101102, choose 3), the same switch the withdraw handler makes after a
                // first successful cash-out. Every code other than 1070 clears isFirstCash, but
                // only 1071 changes the selection.
                if (code == 1071) {
                    isFirstCash = false;
                    mGoldOneTx.setTextColor(Color.parseColor("#9c9c9c"));
                    setCurruntView(mImageTwo);
                    goldNum = 101102;
                    choose = 3;
                } else if (code == 1070) {
                    isFirstCash = true;

                } else {
                    isFirstCash = false;
                }

            }
        }, false);

        // 提现失败提示视频: 已缓存则直接使用, 否则下载
        AppShow.getInstanse().getMenuConfig("WithDrawFailed", new AppShow.CallBackString() {
            @Override
            public void back(String url) {
                // Looks up a file path stored in SPUtil under the video url as key; an empty
                // result means no stored path.
                String filePath = (String) SPUtil.getMMValue(url, "");
                if (filePath != null && !filePath.equals("")) {
                    File file = new File(filePath);
                    // An existing file is used as is and no download is started. If the stored
                    // path names a missing file, an empty file is created there, and control then
                    // still falls through to the download below with a new path.
                    if (file != null && file.exists()) {
                        videoPath = file.getAbsolutePath();
                        return;
                    } else {
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                // The new file is named from the current milliseconds plus ".mp4" and lives in the
                // app's external "kk_video" directory. videoPath is set at once, without waiting
                // for DownLoadVideoUtils.downLoadSingleVideo.
                String fileName = System.currentTimeMillis() + ".mp4";
                File cacheDir = MyApplication.sMyApplication.getExternalFilesDir("kk_video");
                assert cacheDir != null;
                filePath = cacheDir.getAbsolutePath() + "/" + fileName;
                File file = new File(filePath);
                videoPath = file.getAbsolutePath();
                DownLoadVideoUtils.downLoadSingleVideo(url, file);

            }
        });

    }

    private void showWallet() {
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("userId", mUser.getId());
        hashMap.put("userPhone", DES.decrypt(mUser.getTelphone()));
        hashMap.put("os", "Android");
        hashMap.put("phoneType", Build.FINGERPRINT);
        Call<OpenAccountStatus> accountstatus = news2Money.getAccountstatus(OtherTools.getRequestBody(hashMap));
        new OkhttpPost<OpenAccountStatus>(accountstatus).postRequest(new OkhttpPost.successResponse<OpenAccountStatus>() {
            @Override
            public void success(OpenAccountStatus obj) {
                int state = obj.getState();
                if (state == 200) {
                    int accountStatus = obj.getResult().getAccountStatus();
                    if (accountStatus != 0) {
                        mGoldRg02.setVisibility(View.VISIBLE);
                    }
                }
            }
        }, false);
    }

    private void initView() {
        setWindows("#fa9504");
        mTitleName.setText("提现中心");
        // Shown only once a cash-out request is about to be sent, and dismissed in both the
        // response and failure callbacks.
        dialog = new MyProgressDialog(this, "请稍等...");

        mUser = SPUtil.getUserInfo();
    }

    /**
     * One handler serves every bound id; amount taps only update the selection fields, while the
     * withdraw tap runs its gates in order and then posts.
     */
    @OnClick({R.id.card_return, R.id.exchange_record, R.id.bind_wx, R.id.gold_one, R.id.gold_two, R.id.gold_five, R.id.gold_ten, R.id.gold_fifteen, R.id.gold_twenty, R.id.money2wx_button, R.id.to_jd_url})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.to_jd_url:
                CensusUtils.eventGs("Tx_Lic");
                InvokeMethod.invokeHome(this,"ftHexinV2");
                break;
            case R.id.card_return:
                CensusUtils.eventGs("Tx_return");
                finish();
                break;
            case R.id.exchange_record:
                OtherTools.shortToast("开放中...");
                break;
            case R.id.bind_wx:
                // Authorization is requested only while no account is bound or after the last bind
                // was rejected as a duplicate (repeat != 0); the result arrives in
                // authListener.onComplete.
                if (iconUrl.equals("") || repeat != 0) {
                    mShareAPI.getPlatformInfo(this, SHARE_MEDIA.WEIXIN, authListener);
                }
                break;
            case R.id.gold_one:
                CensusUtils.eventGs("Tx_sum");
                // Once the first cash-out is used, the tap is still logged but leaves the
                // selection unchanged.
                if (!isFirstCash) {
                    return;
                }
                setCurruntView(mImageOne);
                goldNum = 101101;
                choose = 1;
                break;
            case R.id.gold_two:
                CensusUtils.eventGs("Tx_sum");
                setCurruntView(mImageTwo);
                goldNum = 101102;
                choose = 3;
                break;
            case R.id.gold_five:
                CensusUtils.eventGs("Tx_sum");
                setCurruntView(mImageFive);
                goldNum = 101103;
                choose = 5;
                break;
            case R.id.gold_ten:
                setCurruntView(mImageTen);
                goldNum = 101104;
                choose = 10;
                break;
            case R.id.gold_fifteen:
                setCurruntView(mImageFifteen);
                goldNum = 101105;
                choose = 20;
                break;
            case R.id.gold_twenty:
                setCurruntView(mImageTwenty);
                goldNum = 101106;
                choose = 50;
                break;
            case R.id.money2wx_button:
                CensusUtils.eventGs("Tx_money");
                // The "kkshNeedUpdate" value is parsed and the version code is read, but both
                // results are discarded, so this callback never blocks the withdrawal.
                AppShow.getInstanse().getMenuConfig("kkshNeedUpdate", new AppShow.CallBackString() {
                    @Override
                    public void back(String url) {
                        try {
                            Integer.parseInt(url);
                            OtherTools.getVersionCode();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    }
                });

                // A non-empty "mine_personal_real_name" lets the flow continue. Otherwise the tip
                // dialog offers RealNameActivity with extras auth=mine and id=wx_withdrawal, and
                // the handler returns without sending anything.
                String spName = (String) SPUtil.getParam(this, "mine_personal_real_name", "");

                if (spName != null && !spName.equals("")) {
                } else {
                    tipDialog = new Money2WxTipDialog(this, new OnViewClickListener() {
                        @Override
                        public void onClick() {
                            // 用户实名认证界面
                            Intent intent = new Intent(GoldExchangeToWxActivity.this, RealNameActivity.class);
                            intent.putExtra("auth", "mine");
                            intent.putExtra("id", "wx_withdrawal");
                            startActivity(intent);
                            tipDialog.dismiss();
                        }
                    }, new Money2WxTipDialog.close() {
                        @Override
                        public void onClose() {
                            tipDialog.dismiss();
                        }
                    });
                    tipDialog.show();
                    return;
                }

                // The remaining gates run in order: first-only option, balance, then binding. Each
                // shows a toast and returns before dialog.show, so the progress dialog appears
                // only when a request is actually sent.
                if (goldNum == 101101 && !isFirstCash) {
                    OtherTools.shortToast("1元仅限首次提现!");
                    return;
                }
                if (allgold < choose) {
                    OtherTools.shortToast("您的钱包不足当前提现额!");
                    return;
                }
                if (iconUrl.equals("") || repeat != 0) {
                    OtherTools.shortToast("请先绑定微信!");
                    return;
                }
                dialog.show();
                int id = mUser.getId();
                String telphone = mUser.getTelphone();
                // The signature covers userid, telephone, requestTimeStamp and paystyle "1",
                // signed by Md5Util.getSignature under the key name "CASH_SIGN_SECRET". The same
                // currentTimeMillis is passed to cashtowall so the signed timestamp matches the
                // sent one. If signing throws IOException, sign stays "" and the request is still
                // sent.
                HashMap<String, String> params = new HashMap<>();
                params.put("userid", "" + id);
                params.put("telephone", telphone);
                long currentTimeMillis = System.currentTimeMillis();
                params.put("requestTimeStamp", "" + currentTimeMillis);
                params.put("paystyle", "1");
                String sign = "";
                try {
                    sign = Md5Util.getSignature(params, "CASH_SIGN_SECRET");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                news2Money.cashtowall(id, telphone, currentTimeMillis, wechatChannel, goldNum, sign, 503, "kksh").enqueue(new Callback<GoldProfit2Wechat>() {
                    @Override
                    public void onResponse(Call<GoldProfit2Wechat> call, Response<GoldProfit2Wechat> response) {
                        // Only an HTTP success with no error body reaches the code checks;
                        // anything else gets the generic error toast. The body is dereferenced
                        // without a null check.
                        if (response.isSuccessful() && response.errorBody() == null) {
                            GoldProfit2Wechat body = response.body();
                            int code = body.getCode();
                            if (code == 0) {//成功
                                // The server's totalMoney replaces both the shown balance and
                                // allgold, so the next balance check uses the updated figure.
                                double totalMoney = body.getResult().getTotalMoney();
                                mMyGold.setText("" + totalMoney);
                                allgold = totalMoney;
                                DialogShowWxCash dialogShowWxCash = new DialogShowWxCash(GoldExchangeToWxActivity.this);
                                dialogShowWxCash.show();

                                // After the first successful cash-out, the selection leaves the
                                // first option in the same way as the 1071 branch in initData.
                                if (isFirstCash) {
                                    isFirstCash = false;
                                    mGoldOneTx.setTextColor(Color.parseColor("#9c9c9c"));
                                    setCurruntView(mImageTwo);
                                    goldNum = 101102;
                                    choose = 3;
                                }
                            } else if (code == 1029) {//微信未实名认证
                                OtherTools.shortToast("提现失败!请检查微信账号是否实名!");
                                withDrawFailed();
                            } else if (code == 1030) {//余额不足
                                OtherTools.shortToast("提现失败!余额不足!");

                            } else if (code == 1031) {//超过提现次数
                                OtherTools.shortToast("该账户当天提现额度已用完!");
                            } else {
                                OtherTools.shortToast("提现失败!");
                            }
                        } else {
                            OtherTools.shortToast("提现异常,请稍后再试!");
                        }
                        // Dismissing here covers every response branch; onFailure dismisses on its
                        // own.
                        dialog.dismiss();
                    }

                    @Override
                    public void onFailure(Call<GoldProfit2Wechat> call, Throwable t) {
                        OtherTools.shortToast("网络异常,请稍后再试!");
                        dialog.dismiss();
                    }
                });
                break;
        }
    }

    //设置选择状态
    private void setCurruntView(ImageView imageView) {
        // Walks both lists by index: the matching image is shown and its layout gets gold_checked,
        // while every other pair is hidden and set to gold_unchecked. An argument not in the list
        // clears all six.
        for (int i = 0; i < image.size(); i++) {
            ImageView view = image.get(i);
            if (view.equals(imageView)) {
                view.setVisibility(View.VISIBLE);
                relative.get(i).setBackgroundResource(R.drawable.gold_checked);
            } else {
                view.setVisibility(View.GONE);
                relative.get(i).setBackgroundResource(R.drawable.gold_unchecked);
            }
        }
    }

    /**
     * Current balance, set from the intent and replaced after each successful cash-out.
     */
    double allgold = 0;
    /**
     * Set to 1 when bindWx returns 1019 and reset to 0 on a successful bind; a nonzero value is
     * treated as unbound by both the bind tap and the withdraw gate.
     */
    int repeat = 0;

    /**
     * Called only for cash-out code 1029, and shows the floating video at most once per three-day
     * window.
     */
    protected void withDrawFailed() {


        // 3*24*60*60*1000 = 259,200,000, which fits in int before widening to long. On the first
        // call the saved value is 0, so the check passes; if the video was shown at time T, a call
        // at T plus one day returns early.
        long hasMinute = 3 * 24 * 60 * 60 * 1000;
        long saveTime = (long) SPUtil.getMMValue("withDrawFailed", 0l);
        long currentTime = TimeUtil.getCurrentTime();
        if (currentTime - saveTime < hasMinute) {
            return;
        } else {
            // The timestamp is saved before the view is built, so the window starts even if the
            // video never plays.
            SPUtil.setMMValue("withDrawFailed", currentTime);
        }

        // Inflated with a null parent; its layout params come from the addContentView call below.
        mVideoView = getLayoutInflater().inflate(R.layout.get_ai_video, null);
        ImageView closeView = mVideoView.findViewById(R.id.close_view);
        final VideoView videoView = mVideoView.findViewById(R.id.videoview);
        final RelativeLayout cover_view = mVideoView.findViewById(R.id.cover_view);
        // Close removes the overlay and clears mVideoView, so onPause and onResume stop touching
        // it; a later withDrawFailed inflates a fresh one.
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ViewParent parent = mVideoView.getParent();
                if (parent != null && parent instanceof ViewGroup) {
                    ((ViewGroup) parent).removeView(mVideoView);
                    mVideoView = null;
                }
            }
        });
        // A tap on the overlay toggles playback. Pausing stores the position and shows the cover;
        // starting hides the cover.
        mVideoView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!videoView.isPlaying()) {
                    videoView.start();
                    cover_view.setVisibility(View.GONE);
                } else {
                    if (videoView.canPause()) {
                        videoView.pause();
                        videoViewCurrentPosition = videoView.getCurrentPosition();
                        cover_view.setVisibility(View.VISIBLE);
                    }
                }
            }
        });

        videoView.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                LogUtils.info("视频播放完了!!!");
                // A nonzero position keeps onPrepared from auto-starting, and makes onResume seek
                // to 100 ms instead of 0 when the video is not playing.
                videoViewCurrentPosition = 100;
                cover_view.setVisibility(View.VISIBLE);
            }
        });

        videoView.setVideoPath(videoPath);
        videoView.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                mp.setOnInfoListener(new MediaPlayer.OnInfoListener() {
                    @Override
                    public boolean onInfo(MediaPlayer mp, int what, int extra) {
                        // The view's background is cleared to fully transparent only once the
                        // first frame renders, so the layout's background shows until the video
                        // actually draws.
                        if (MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START == what) {//开始播放了
                            videoView.setBackgroundColor(0x00000000);
                        }
                        return true;
                    }
                });
                // Auto-start happens only while the position is 0, which is true for a fresh
                // overlay.
                if (videoViewCurrentPosition == 0) {
                    videoView.start();
                }
            }
        });

        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.BOTTOM | Gravity.RIGHT;
        // The overlay sits at the bottom right, 60 px from the right edge and 180 px from the
        // bottom, above the existing content.
        layoutParams.setMargins(0, 0, 60, 180);
        addContentView(mVideoView, layoutParams);
    }

    private View mVideoView;
    /**
     * Captured in onPause; decides whether onResume restarts playback or only seeks.
     */
    private boolean playing;
    /**
     * Playback position in milliseconds; 0 means not yet positioned and allows auto-start in
     * onPrepared.
     */
    private int videoViewCurrentPosition;

    /**
     * If the video was playing at pause time and a position was saved, playback restarts, seeks
     * and resets the position to 0. Otherwise it only seeks, to redraw the paused frame. Example:
     * paused while playing at 12000 ms gives start, seekTo(12000), then 0.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (mVideoView != null) {
            VideoView videoView = mVideoView.findViewById(R.id.videoview);
            if (playing) {
                if (videoViewCurrentPosition != 0) {
                    videoView.start();
                    videoView.seekTo(videoViewCurrentPosition);
                    videoViewCurrentPosition = 0;
                }
            } else {
                videoView.seekTo(videoViewCurrentPosition);
            }


        }
    }

    /**
     * Records whether the video was playing, and saves the position and pauses only when the
     * player allows pausing.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (mVideoView != null) {
            VideoView videoView = (VideoView) mVideoView.findViewById(R.id.videoview);
            playing = videoView.isPlaying();
            if (playing) {
                if (videoView.canPause()) {
                    videoViewCurrentPosition = videoView.getCurrentPosition();
                    videoView.pause();
                }
            }
        }
    }

    /**
     * Set by the menu-config callback in initData and read by withDrawFailed.
     */
    private String videoPath;

    /**
     * Signs userid, telephone, accounttype (wechatChannel), fromModel "1" and requestTimeStamp
     * under the key name "BIND_SIGN_SECRET". The same values are passed positionally to
     * news2Money.validateBind with the same timestamp.
     */
    private void validateBind() {
        HashMap<String, String> params = new HashMap<>();
        int id = mUser.getId();
        params.put("userid", "" + id);
        params.put("telephone", mUser.getTelphone());
        params.put("accounttype", "" + wechatChannel);
        params.put("fromModel", "1");
        long currentTimeMillis = System.currentTimeMillis();
        params.put("requestTimeStamp", "" + currentTimeMillis);
        String sign = "";
        try {
            sign = Md5Util.getSignature(params, "BIND_SIGN_SECRET");
        } catch (IOException e) {
            e.printStackTrace();
        }
        news2Money.validateBind(mUser.getId(), mUser.getTelphone(), wechatChannel, "1", currentTimeMillis, sign, 503, "kksh")
                .enqueue(new Callback<ValidateBindResult>() {
                    @Override
                    public void onResponse(Call<ValidateBindResult> call, Response<ValidateBindResult> response) {
                        if (response.isSuccessful() && response.errorBody() == null) {
                            ValidateBindResult body = response.body();
                            int code = body.getCode();
                            // Code 0 stores iconUrl, which lifts the unbound gate, and shows the
                            // bound text, a circle-cropped avatar and the screen name. Code 1018
                            // leaves the unbound UI as it is, and any other code shows the
                            // server's des text.
                            if (code == 0) {//已绑定, 返回微信信息
                                ValidateBindResult.ResultBean result = body.getResult();
                                String screenName = result.getScreenName();
                                iconUrl = result.getIconUrl();
                                mBindWx.setText("已绑定微信  ");
                                GlideUtil.loadNormal(GoldExchangeToWxActivity.this, iconUrl, mWxIcon, new CropCircleTransformation());
                                mExchangeTip.setText(screenName);
                            } else if (code == 1018) {//未绑定微信

                            } else {
                                OtherTools.shortToast(body.getDes());
                            }
                            LogUtils.info(body.toString());
                        } else {
                            OtherTools.shortToast("网络错误!");
                        }
                    }

                    @Override
                    public void onFailure(Call<ValidateBindResult> call, Throwable t) {
                        OtherTools.shortToast("网络异常!");
                    }
                });
    }

    /**
     * Reached after the bind_wx tap once UMShareAPI returns platform info; only WEIXIN results are
     * handled. openid, iconurl, screen_name, uid and accessToken are read from the data map and
     * forwarded to bindWx.
     */
    UMAuthListenerImp authListener = new UMAuthListenerImp() {
        @Override
        public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {
            super.onComplete(platform, action, data);
            if (platform.toString().equals("WEIXIN")) {
                openid = data.get("openid");
                final String bindIconUrl = data.get("iconurl");
                screen_name = data.get("screen_name");
                uid = data.get("uid");
                accessToken = data.get("accessToken");
                HashMap<String, String> params = new HashMap<>();
                int id = mUser.getId();
                params.put("userid", "" + id);
                params.put("telephone", mUser.getTelphone());
                params.put("accounttype", "1");
                params.put("fromModel", "1");
                // The request sends the Uri-encoded screen name, while the signature params hold
                // the raw name.
                String nameEncode = Uri.encode(screen_name);
                params.put("screenname", screen_name);
                params.put("iconurl", bindIconUrl);
                params.put("openid", openid);
                params.put("token", accessToken);
                long currentTimeMillis = System.currentTimeMillis();
                params.put("requestTimeStamp", "" + currentTimeMillis);
                params.put("uid", uid);
                String sign = "";
                try {
                    sign = Md5Util.getSignature(params, "BIND_SIGN_SECRET");
                } catch (IOException e) {
                    e.printStackTrace();
                }
                news2Money.bindWx(mUser.getId(), nameEncode, bindIconUrl, openid, uid, accessToken, mUser.getTelphone(), wechatChannel, "1", currentTimeMillis, sign, 503, "kksh")
                        .enqueue(new Callback<ResponseBody>() {
                            @Override
                            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                                if (response.isSuccessful() && response.errorBody() == null) {
                                    try {
                                        String string = response.body().string();
                                        JSONObject jsonObject = new JSONObject(string);
                                        LogUtils.info(jsonObject.toString());
                                        int code = jsonObject.getInt("code");
                                        // Only code 0 writes iconUrl and clears repeat. Code 1019
                                        // sets repeat, which keeps bind_wx enabled and makes
                                        // withdrawal refuse even if iconUrl was filled by
                                        // validateBind. The catch covers both reading the body and
                                        // JSON parsing, including a missing "code" key.
                                        if (code == 0) {
                                            OtherTools.shortToast("绑定成功!");
                                            iconUrl = bindIconUrl;
                                            repeat = 0;
                                            mBindWx.setText("已绑定微信  ");
                                            GlideUtil.loadNormal(GoldExchangeToWxActivity.this, iconUrl, mWxIcon, new CropCircleTransformation());
                                            mExchangeTip.setText(screen_name);
                                        } else if (code == 1020) {
                                            OtherTools.shortToast("绑定失败,请重新绑定!");
                                        } else if (code == 1019) {
                                            OtherTools.shortToast("该微信号已绑定过其他账号!");
                                            repeat = 1;
                                        } else {
                                            OtherTools.shortToast("网络错误!");
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                } else {
                                    OtherTools.shortToast("网络错误!");
                                }
                            }

                            @Override
                            public void onFailure(Call<ResponseBody> call, Throwable t) {
                                OtherTools.shortToast("网络异常!");
                            }
                        });

            }

        }
    };
}
