/*
 * Runs the launch screen. On first launch it shows a privacy dialog and records acceptance in
 * MMKV. It then starts a swinging animation, records the open time and the Mob push registration
 * id, and picks a splash path: straight through when a push payload exists, otherwise a CSJ ad, an
 * ad chosen by the stored "chooseAd" value, or the app's own image splash. Each path ends in
 * goToMainActivity, which cancels the shared timer, starts ActivityGroup with pushJson and
 * finishes. The canJumpImmediately flag, shared by onResume, onPause and the ad callbacks, keeps a
 * clicked ad from jumping while the user is away.
 */
package com.zenratix.kksocialsecurity.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Process;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationAdSlot;
import com.bytedance.sdk.openadsdk.mediation.ad.MediationSplashRequestInfo;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.mob.moblink.MobLink;
import com.mob.pushsdk.MobPush;
import com.mob.pushsdk.MobPushCallback;
import com.tencent.mmkv.MMKV;
import com.zenratix.kksocialsecurity.EventManager;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.app.AppStartUtil;
import com.zenratix.kksocialsecurity.app.MyApplication;
import com.zenratix.kksocialsecurity.custom.Dialog_Privacy;
import com.zenratix.kksocialsecurity.entity.AdOnlineBean;
import com.zenratix.kksocialsecurity.entity.SplashBean;
import com.zenratix.kksocialsecurity.mob.MobPushBean;
import com.zenratix.kksocialsecurity.piggybank.service_provides.NewBusinessUtil;
import com.zenratix.kksocialsecurity.utils.CensusUtils;
import com.zenratix.kksocialsecurity.utils.GsonUtil;
import com.zenratix.kksocialsecurity.utils.KKConfig;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.OtherActivityUtil;
import com.zenratix.kksocialsecurity.utils.SPUtil;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 启动页
 * 首次打开先弹隐私弹窗，之后按配置加载开屏广告或自己的开屏，最后跳转 ActivityGroup
 */
public class WellcomeActivity extends AppCompatActivity {
    /**
     * Views bound in findView: wellcomeImg shows the own-splash image, goOut is the skip button,
     * mAdFramelayout hosts the SDK splash views, mWellcomeBottom is revealed under an ad, and
     * mWellcomPeople carries the swing animation.
     */
    ImageView wellcomeImg;
    ImageView goOut;
    ImageView mWellcomeBottom;
    FrameLayout mAdFramelayout;
    ImageView mWellcomPeople;
    private AdSlot adSlot;
    private boolean isclick;
    private TTAdNative adNative;
    /**
     * Timeout timer shared by chooseAD and glideLoadSplash; goToMainActivity and onDestroy cancel
     * it and set it back to null.
     */
    private Timer timer;
    private boolean isOpenOther;
    /**
     * Payload passed to ActivityGroup as the "pushJson" extra; null means no push. It is filled by
     * AppStartUtil.getPushJson or rebuilt when the own splash image is clicked.
     */
    private String pushJson;
    /**
     * True only while the activity is resumed, or after an ad close arrived while it was paused;
     * onSplashAdClick and onPause clear it.
     */
    public boolean canJumpImmediately = false;

    @Override
    protected void onResume() {
        super.onResume();
        // A true flag here can only have been set by jumpWhenCanClick while the activity was
        // paused, meaning the ad closed while the user was away, so leave now. Otherwise mark the
        // screen as resumed so a later close jumps at once.
        if (canJumpImmediately) {
            jumpWhenCanClick();
        }
        canJumpImmediately = true;
        if (isclick) {
            goToMainActivity();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Cleared so that an ad close arriving while another page is in front only arms the flag
        // instead of navigating.
        canJumpImmediately = false;
        if (isclick) {
            isOpenOther = true;
        }
    }

    /**
     * Ad-close handler for the GroMore path. It navigates when the screen is resumed and no click
     * is pending; otherwise it arms the flag so the next onResume navigates. Example: click the ad
     * (flag false), ad page opens, close arrives (flag true), return (onResume jumps).
     */
    private  void jumpWhenCanClick() {
        if (canJumpImmediately) {
            goToMainActivity();
        } else {
            canJumpImmediately = true;
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        setContentView(R.layout.activity_wellcome);
        // Views must be bound before showPrivateDialog, because showAdOrNot starts the animation
        // on mWellcomPeople and the ad paths add views to mAdFramelayout.
        findView();
        showPrivateDialog();
    }


    private void findView() {
        wellcomeImg = findViewById(R.id.wellcome_img);
        goOut = findViewById(R.id.go_out);
        mWellcomeBottom = findViewById(R.id.wellcome_bottom);
        mAdFramelayout = findViewById(R.id.ad_framelayout);
        mWellcomPeople = findViewById(R.id.wellcom_people);
        // The skip button leaves at once, without waiting for the timer or an ad callback.
        goOut.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                goToMainActivity();
            }
        });
    }

    private void showPrivateDialog() {
        String key = "key_2023_11_24";
        MMKV mmkv = MMKV.mmkvWithID("AFIRST_OPEN");
        // decodeInt returns the default 0 when the key is absent, so the dialog shows until
        // acceptance writes 1; later launches go straight to showAdOrNot.
        int isFirst = mmkv.decodeInt(key, 0);
        if (isFirst == 0) {
            Dialog_Privacy dialog = new Dialog_Privacy(this, new Dialog_Privacy.OnClickBtnListener() {
                @Override
                public void yesClick() {
                    // SDK initialisation is enabled before the flag is stored and the splash
                    // starts, so the ad and push calls in showAdOrNot run after consent.
                    EventManager.setAppSDKInit(true);
                    mmkv.encode(key, 1);
                    showAdOrNot();
                }

                @Override
                public void noClick() {
                    // Declining kills the process without writing the key, so the dialog appears
                    // again on the next launch.
                    Process.killProcess(Process.myPid());
                }

                @Override
                public void xieyiOne() {
                    // These three callbacks only open in-app web pages for the agreements; none of
                    // them records acceptance.
                    OtherActivityUtil.toSimpleWebview(WellcomeActivity.this, "用户协议", "http://nginx.example/agreement/kkshAgreement.html");
                }

                @Override
                public void xieyiTwo() {
                    OtherActivityUtil.toSimpleWebview(WellcomeActivity.this, "隐私协议", "http://kefu.example/ys/kksh.html");
                }

                @Override
                public void sdk() {
                    OtherActivityUtil.toSimpleWebview(WellcomeActivity.this, "SDK使用说明", "http://kefu.example/ys/sdk_kksh.html");
                }
            });
            // With both set to false, back presses and outside touches cannot dismiss the dialog,
            // so the user must answer through yes or no.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            dialog.show();
        } else {
            showAdOrNot();
        }
    }

    private void showAdOrNot() {
        // The animation starts before any splash decision, so it runs under every path until
        // onDestroy clears it.
        animation();
        KKConfig.APP_OPEN_TIME = System.currentTimeMillis();
        // The registration id arrives asynchronously and is stored under "mob_regId"; navigation
        // does not wait for it.
        MobPush.getRegistrationId(new MobPushCallback<String>() {
            @Override
            public void onCallback(String s) {
                LogUtils.info("mob_Id:" + s);
                SPUtil.setMMValue("mob_regId", s);
            }
        });
        pushJson = AppStartUtil.getPushJson(this);
        // A pending push skips the splash entirely. Otherwise showAdSplash selects the path: 1
        // loads the CSJ ad directly, 2 goes through chooseAD (which also arms a 7.5 s timeout),
        // and any other value shows the own splash.
        if (pushJson == null) {
            int isShowSpecialAd = AppStartUtil.showAdSplash();
            if (isShowSpecialAd == 1) {
                init_Ad_csj();
            } else if (isShowSpecialAd == 2) {
                chooseAD();
            } else {
                toSelfSplash();
            }
        } else {
            goToMainActivity();
        }
    }


    private void init_Ad_gromore() {
        CensusUtils.eventGs("gromore_request");
        AdOnlineBean adOnlineBean = AppStartUtil.getAdOnlineBean();
        // Fallback code id used when no online ad config is available; the config value replaces
        // it when present.
        String codeId = "YOUR_GROMORE_CODE_ID";
        if (adOnlineBean != null) {
            codeId = adOnlineBean.getGromoreCodeId();
        }
        // Built on the application context rather than this activity.
        TTAdNative adNative = TTAdSdk.getAdManager().createAdNative(MyApplication.sMyApplication);
        // 获取屏幕比例：宽 * 高
        int w = ScreenUtil.getScreenWidth(MyApplication.sMyApplication);
        // The accepted image height is four fifths of the screen, using integer division before
        // the multiply. For example, 2340 / 5 = 468, then 468 × 4 = 1872.
        int h = ScreenUtil.getScreenHeight(MyApplication.sMyApplication);
        MediationSplashRequestInfo mediationSplashRequestInfo = new MediationSplashRequestInfo("pangle", "YOUR_PANGLE_SLOT_ID", "YOUR_PANGLE_APP_ID", "") {
        };
        // The last argument, 4500, is the SDK load timeout in milliseconds. A load or render
        // failure navigates on immediately.
        adNative.loadSplashAd(new AdSlot.Builder()
                .setCodeId(codeId)
                .setImageAcceptedSize(w, h / 5 * 4)
                .setMediationAdSlot(new MediationAdSlot.Builder()
                        .setMediationSplashRequestInfo(mediationSplashRequestInfo)
                        .build())
                .build(), new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {
                // Load success is only logged; the ad is attached in onSplashRenderSuccess.
                CensusUtils.eventGs("gromore_LoadSuccess");
            }

            @Override
            public void onSplashLoadFail(CSJAdError error) {
                CensusUtils.eventGs("gromore_LoadFail");
                LogUtils.info("onSplashLoadFail:" + error.getCode() + "/" + error.getMsg());
                goToMainActivity();
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                if (ad != null) {
                    CensusUtils.eventGs("gromore_RenderSuccess");
                    View splashView = ad.getSplashView();
                    // Any previous splash view is removed first, so only this ad view is shown.
                    mAdFramelayout.removeAllViews();
                    mAdFramelayout.addView(splashView);
                    mWellcomeBottom.setVisibility(View.VISIBLE);
                    ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                        @Override
                        public void onSplashAdShow(CSJSplashAd ad) {
                            CensusUtils.eventGs("gromore_AdShow");
                        }

                        @Override
                        public void onSplashAdClick(CSJSplashAd ad) {
                            LogUtils.info("onSplashAdClick");
                            CensusUtils.eventGs("gromore_AdClick");
                            // Clearing the flag makes the later close wait for onResume instead of
                            // leaving while the click-through page is in front.
                            canJumpImmediately = false;
                        }

                        @Override
                        public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                            LogUtils.info("onSplashAdClose" + closeType);
                            CensusUtils.eventGs("gromore_AdClose");
                            // Close goes through jumpWhenCanClick, unlike the CSJ and Ks paths,
                            // which navigate directly.
                            jumpWhenCanClick();
                        }
                    });
                } else {
                    goToMainActivity();
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                CensusUtils.eventGs("gromore_RenderFail");
                LogUtils.info("gromore_CSJAdError:" + error.getCode() + "/" + error.getMsg());
                goToMainActivity();
            }

        }, 4500);
    }

    private void init_Ad_ks() {
        AdOnlineBean adOnlineBean = AppStartUtil.getAdOnlineBean();
        // Placeholder id 0 remains when no online config exists.
        long codeId = 0L;
        if (adOnlineBean != null) {
            codeId = adOnlineBean.getKsCodeId();
        }

        KsScene scene1 = new KsScene.Builder(codeId) // 自定义广告位id
                .build();
        KsLoadManager loadManager = KsAdSDK.getLoadManager();
        // Without a load manager there is nothing to show, so leave straight away.
        if (loadManager != null) {
            loadManager.loadSplashScreenAd(scene1, new KsLoadManager.SplashScreenAdListener() {
                @Override
                public void onError(int i, String s) {
                    LogUtils.info("快手广告:" + i + s);
                    goToMainActivity();
                }

                @Override
                public void onRequestResult(int i) {

                }

                @Override
                public void onSplashScreenAdLoad(KsSplashScreenAd ksSplashScreenAd) {

                    // The view is created with its interaction listener; only a finished show or a
                    // skip navigates away.
                    View view = ksSplashScreenAd.getView(WellcomeActivity.this, new KsSplashScreenAd.SplashScreenAdInteractionListener() {
                        @Override
                        public void onAdClicked() {
                        }

                        @Override
                        public void onAdShowError(int i, String s) {
                        }

                        @Override
                        public void onAdShowStart() {
                        }

                        @Override
                        public void onAdShowEnd() {
                            goToMainActivity();
                        }

                        @Override
                        public void onDownloadTipsDialogShow() {

                        }

                        @Override
                        public void onDownloadTipsDialogDismiss() {

                        }

                        @Override
                        public void onDownloadTipsDialogCancel() {

                        }

                        @Override
                        public void onSkippedAd() {
                            goToMainActivity();
                        }
                    });
                    // Skip attaching when the activity is already finishing, for example after a
                    // failure path or the timeout has already left.
                    if (!isFinishing()) {
                        mAdFramelayout.removeAllViews();
                        mAdFramelayout.addView(view);
                        mWellcomeBottom.setVisibility(View.VISIBLE);
                    }
                }
            });
        } else {
            goToMainActivity();
        }
    }

    private void init_Ad_csj() {
        String[] id = {"YOUR_CSJ_CODE_ID_1", "YOUR_CSJ_CODE_ID_2", "YOUR_CSJ_CODE_ID_3"};
        // nextInt(3) yields 0–2, so each launch picks one of the three code ids uniformly.
        int i = new Random().nextInt(id.length);
        String codeId = id[i];
        LogUtils.info("加载的穿山甲id：" + codeId);
        CensusUtils.eventGs("AD_csj_request");
        adNative = TTAdSdk.getAdManager().createAdNative(this);
        int w = ScreenUtil.getScreenWidth(this);
        int h = ScreenUtil.getScreenHeight(this);
        // Same four-fifths height as the GroMore path. Deep links are enabled, and the slot is
        // kept in the adSlot field.
        adSlot = new AdSlot.Builder().setCodeId(codeId).setSupportDeepLink(true).setImageAcceptedSize(w, h / 5 * 4).build();
        adNative.loadSplashAd(adSlot, new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd ad) {

            }


            @Override
            public void onSplashLoadFail(CSJAdError error) {
                LogUtils.info("穿山甲onError:" + error.getMsg() + error.getCode());
                // Navigation starts first, then ADD_LOAD_SUCCESS is reset to 0 for code that reads
                // it later.
                goToMainActivity();
                KKConfig.ADD_LOAD_SUCCESS = 0;
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd ad) {
                if (ad != null) {
                    View splashView = ad.getSplashView();
                    // The listener is set before the view is attached, so its show and close
                    // events are observed. Close navigates directly, without consulting
                    // canJumpImmediately.
                    ad.setSplashAdListener(new CSJSplashAd.SplashAdListener() {
                        @Override
                        public void onSplashAdShow(CSJSplashAd ad) {
                        }

                        @Override
                        public void onSplashAdClick(CSJSplashAd ad) {
                        }

                        @Override
                        public void onSplashAdClose(CSJSplashAd ad, int closeType) {
                            goToMainActivity();
                        }
                    });
                    // No removeAllViews here, so the view is added to whatever the frame already
                    // holds. The 3500 below is the load timeout in milliseconds.
                    mAdFramelayout.addView(splashView);
                    mWellcomeBottom.setVisibility(View.VISIBLE);
                } else {
                    goToMainActivity();
                }

            }

            @Override
            public void onSplashRenderFail(CSJSplashAd ad, CSJAdError error) {
                goToMainActivity();
            }
        }, 3500);
    }


    private void goToMainActivity() {
        LogUtils.infoTag("goToMainActivity1:" + System.currentTimeMillis());
        // Cancelling first stops a pending timeout task from navigating again after this call.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        // 检查剪切板是否有分享社保关键文案, 有则作为参数延迟跳转 ESSCard2Activity
        String shareSheBaoUid = NewBusinessUtil.handleShareSheBaoClipboard(this);
        if (shareSheBaoUid != null) {
            NewBusinessUtil.logShareSheBao("WellcomeActivity 跳转 ActivityGroup, 待跳转 ESSCard2Activity, uid=" + shareSheBaoUid);
            Intent intent = new Intent(this, ActivityGroup.class);
            intent.putExtra("pushJson", pushJson);
            intent.putExtra("shareSheBao_jump", true);
            intent.putExtra("shareSheBao_uid", shareSheBaoUid);
            startActivity(intent);
            finish();
            return;
        }
        Intent intent = new Intent(this, ActivityGroup.class);
        intent.putExtra("pushJson", pushJson);
        startActivity(intent);
        finish();
        LogUtils.infoTag("goToMainActivity2:" + System.currentTimeMillis());
    }

    private void chooseAD() {
        // An unset value defaults to 1001010, the GroMore path. 1001004 and unknown codes load
        // CSJ, 1001007 loads Ks, 1001011 shows the own splash, and every other listed code uses
        // GroMore.
        int chooseAd = (int) SPUtil.getMMValue("chooseAd", 1001010);
        LogUtils.info("当前加载广告:" + chooseAd);
        if (chooseAd == 1001001) {
            init_Ad_gromore();
        } else if (chooseAd == 1001002) {
            init_Ad_gromore();
        } else if (chooseAd == 1001003) {
            init_Ad_gromore();
        } else if (chooseAd == 1001004) {
            //穿山甲广告
            init_Ad_csj();
        } else if (chooseAd == 1001005) {
            init_Ad_gromore();
        } else if (chooseAd == 1001006) {
            init_Ad_gromore();
        } else if (chooseAd == 1001007) {
            //快手纯sdk广告
            init_Ad_ks();
        } else if (chooseAd == 1001008) {
            init_Ad_gromore();
        } else if (chooseAd == 1001010) {
            //默认走gromore广告
            init_Ad_gromore();
        } else if (chooseAd == 1001011) {
            //自己的开屏广告
            toSelfSplash();
        } else {
            //穿山甲广告
            init_Ad_csj();
        }

        // 开屏超时定时器
        if (timer == null) {
            // Whichever path was chosen, after 7500 ms the timer forces navigation if no callback
            // has left yet. An existing timer from glideLoadSplash is reused, so both tasks share
            // it.
            timer = new Timer();
        }
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                goToMainActivity();
            }
        }, 7500);
    }

    /*自己的开屏*/
    private void toSelfSplash() {
        // Marks the own splash as the current ad source before anything else is decided.
        KKConfig.ADD_TAG = "1001000";
        // Reads the cached splash config JSON; an empty value means no own splash, so navigate at
        // once.
        String self_splash_bean = (String) SPUtil.getMMValue("self_splash_bean", "");
        if (self_splash_bean != null && !self_splash_bean.equals("")) {
            SplashBean splashBean = GsonUtil.parseJsonToBean(self_splash_bean, SplashBean.class);
            // Only state 200 counts as valid. ADD_LOAD_SUCCESS becomes 1 when a result exists and
            // 0 when the state differs; a missing result or popup also navigates straight on.
            if (splashBean.getState() == 200) {
                SplashBean.ResultBean result = splashBean.getResult();
                if (result != null) {
                    KKConfig.ADD_LOAD_SUCCESS = 1;
                    SplashBean.ResultBean.PopUpInfoBean popUpInfoBean = result.getPopUpInfo();
                    if (popUpInfoBean != null) {
                        glideLoadSplash(popUpInfoBean);
                    } else {
                        goToMainActivity();
                    }
                } else {
                    goToMainActivity();
                }
            } else {
                KKConfig.ADD_LOAD_SUCCESS = 0;
                goToMainActivity();
            }
        } else {
            goToMainActivity();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back and home key codes are consumed, so the splash cannot be left by these keys before
        // a path navigates.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME) {
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The global auto-close flag is reset, the swing animation stopped, and the timer
        // cancelled so no queued task navigates after destruction.
        KKConfig.INTERSTITIAL_AD_AUTO_CLOSE = false;
        mWellcomPeople.clearAnimation();
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * MobLink用
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes getIntent return the new intent, which MobLink then reads.
        setIntent(intent);
        MobLink.updateNewIntent(getIntent(), this);
    }

    private void glideLoadSplash(SplashBean.ResultBean.PopUpInfoBean popUpInfoBean) {
        try {
            // isDestroyed exists only from API 17, so older devices skip the image load but still
            // get the timeout below.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
                if (!this.isDestroyed()) {
                    // Uses a disk cache but skips the memory cache, and loads without a fade
                    // animation.
                    Glide.with(this).load(popUpInfoBean.getPopImg())
                            .diskCacheStrategy(DiskCacheStrategy.AUTOMATIC)
                            .skipMemoryCache(true)
                            .dontAnimate()
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // A failed image load leaves at once; returning false lets
                                    // Glide continue its normal failure handling.
                                    goToMainActivity();
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    // The skip button appears only once the image is ready. The
                                    // image becomes clickable only when the popup has a non-empty
                                    // event parameter.
                                    goOut.setVisibility(View.VISIBLE);
                                    wellcomeImg.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View v) {
                                            String content = popUpInfoBean.getEventParam();
                                            if (content != null && !content.equals("")) {
                                                // Maps the popup's event flag to a content id: 101
                                                // gives "2", 104 gives "0", 106 gives "3", and any
                                                // other flag gives "". For example, flag 104 with
                                                // param "abc" is serialised into a MobPushBean with
                                                // id "0".
                                                int eventFlag = popUpInfoBean.getEventFlag();
                                                String contentId = "";
                                                if (eventFlag == 101) {
                                                    contentId = "2";
                                                } else if (eventFlag == 104) {
                                                    contentId = "0";
                                                } else if (eventFlag == 106) {
                                                    contentId = "3";
                                                }
                                                MobPushBean mobPushBean = new MobPushBean(contentId, content);
                                                String bean_split = GsonUtil.getBeanToJson(mobPushBean);
                                                LogUtils.info("自己的推送:" + bean_split);
                                                // Replacing pushJson makes ActivityGroup handle the
                                                // click the same way as an incoming push. The click
                                                // event is logged after navigation starts.
                                                pushJson = bean_split;
                                                goToMainActivity();
                                                CensusUtils.eventGs("self_splash_click_" + popUpInfoBean.getId());
                                            }

                                        }
                                    });

                                    // Returning false lets Glide put the drawable into wellcomeImg
                                    // itself.
                                    return false;
                                }
                            }).into(wellcomeImg);
                }
            }
            // The 4000 ms timeout is scheduled whether or not Glide ran, so the own splash ends
            // after 4 s unless a click or failure leaves first.
            if (timer == null) {
                timer = new Timer();
            }
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    goToMainActivity();
                }
            }, 4000);
        } catch (Exception e) {
            // Any exception while setting up the load falls back to navigating immediately.
            goToMainActivity();
        }

    }

    /**
     * On API 21 and above, content is laid out under a transparent status bar. On API 19–20, the
     * translucent status flag is added instead. Below 19 nothing changes.
     */
    protected void setWindows() {
        if (Build.VERSION.SDK_INT >= 19) {
            if (Build.VERSION.SDK_INT >= 21) {
                View decorView = getWindow().getDecorView();
                int option = View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
                decorView.setSystemUiVisibility(option);
                getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                getWindow().setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = getWindow();
                WindowManager.LayoutParams localLayoutParams = window.getAttributes();
                localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
                window.setAttributes(localLayoutParams);
            }
        }
    }
    /**
     * 解决字体调节后重绘的问题
     *
     */
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        // Any system font scale other than 1 is reset, so text keeps its designed size whatever
        // the user's font setting.
        if (res.getConfiguration().fontScale != 1) {
            fontChange(res);
        }
        return res;
    }
    private void fontChange(Resources res){
        // setToDefaults sets fontScale to 1, and applying this configuration with the current
        // display metrics undoes the system scaling.
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        res.updateConfiguration(configuration, res.getDisplayMetrics());
    }
    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // The resources are reapplied through getResources before the superclass handles the
        // change, so the new font scale is reset first.
        if (newConfig.fontScale != 1){
            getResources(); }
        super.onConfigurationChanged(newConfig);
    }
    private void animation() {
        // Swings between −3° and +3° around a pivot at the horizontal centre and bottom edge of
        // the view (0.5, 1.0 relative to itself). It takes 1 s each way and reverses indefinitely
        // until onDestroy clears it.
        RotateAnimation rotateAnimation = new RotateAnimation(-3f, 3f, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 1f);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        //动画的执行时间
        rotateAnimation.setDuration(1000);
        //动画的重复次数
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        //设置反向
        rotateAnimation.setRepeatMode(Animation.REVERSE);
        mWellcomPeople.startAnimation(rotateAnimation);

    }
}
