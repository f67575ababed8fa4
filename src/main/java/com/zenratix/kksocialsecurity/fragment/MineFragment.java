/*
 * Shows the signed-in user's account page: a masked phone number, the name and avatar, the gold
 * balance, today's gold and profit, a banner pager and two lists, with clicks that open the gold,
 * ranking, profit and personal-info screens. A User arrives in one of two ways. It can come
 * through the static observer, or from SPUtil when the page becomes visible with an empty phone
 * field. initUser then stores that user, fills the header, fetches the gold and unread state, and
 * hands the rest of the loading to a new MineFragmentModelImp. A background loop sends a message
 * every 4.7 seconds, and the handler turns each one into a one-page advance of the banner, until
 * onDestroy clears bannerLooping. The click handlers reuse the gold result kept in goldInfoResult,
 * and onActivityResult either clears the login state or shows a reward dialog after personal info
 * is edited.
 */
package com.zenratix.kksocialsecurity.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.lib.applet.client.FinAppClient;
import com.zenratix.customgt.KKAddSdk;
import com.zenratix.kksocialsecurity.EventManager;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.activity.LuckDrawActivity;
import com.zenratix.kksocialsecurity.custom.Dialog_ShowGold;
import com.zenratix.kksocialsecurity.custom.PersonalGoldInfo;
import com.zenratix.kksocialsecurity.custom.guide.GuideViewOld;
import com.zenratix.kksocialsecurity.entity.AgentUserBean;
import com.zenratix.kksocialsecurity.entity.UnreadStateBean;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.event.InvokeMethod;
import com.zenratix.kksocialsecurity.inter_face.AgentUserBack;
import com.zenratix.kksocialsecurity.inter_face.SuccessNative;
import com.zenratix.kksocialsecurity.other_activity.GoldTodayProfitActivity;
import com.zenratix.kksocialsecurity.other_activity.Gold_MissionActivity;
import com.zenratix.kksocialsecurity.other_activity.PersonalInfoActivity;
import com.zenratix.kksocialsecurity.other_activity.PersonalRankGoldActivity;
import com.zenratix.kksocialsecurity.other_activity.PersonalRankListActivity;
import com.zenratix.kksocialsecurity.service.News2Money;
import com.zenratix.kksocialsecurity.service.UserService;
import com.zenratix.kksocialsecurity.utils.CensusUtils;
import com.zenratix.kksocialsecurity.utils.DES;
import com.zenratix.kksocialsecurity.utils.GlideUtil;
import com.zenratix.kksocialsecurity.utils.GsonUtil;
import com.zenratix.kksocialsecurity.utils.KKConfig;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.RetrofitManager;
import com.zenratix.kksocialsecurity.utils.SPUtil;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;
import com.zenratix.kksocialsecurity.utils.ThreadUtil;

import java.io.IOException;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Response;

import rx.Observable;
import rx.Observer;
import rx.Subscriber;

public class MineFragment extends GroupBaseFragment {

    @BindView(R.id.account_head)
    ImageView accountHead;
    @BindView(R.id.account_tel)
    TextView mAccountTel;
    @BindView(R.id.account_name)
    TextView accountName;
    @BindView(R.id.account_layout)
    RelativeLayout accountLayout;

    @BindView(R.id.mine_gold)
    TextView mMineGold;
    @BindView(R.id.mine_today_gold)
    TextView mMineTodayGold;
    @BindView(R.id.mine_today_profit)
    TextView mMineTodayProfit;
    @BindView(R.id.earn_gold)
    TextView mEarnGold;
    @BindView(R.id.real_name_image)
    ImageView real_name_image;
    @BindView(R.id.agent_head_image)
    ImageView agent_head_image;

    @BindView(R.id.mine_gold_re)
    RelativeLayout mMineGoldRe;
    @BindView(R.id.mine_today_gold_re)
    RelativeLayout mMineTodayGoldRe;

    @BindView(R.id.mine_viewpager)
    ViewPager mMineViewpager;
    @BindView(R.id.mine_gridview_four)
    RecyclerView mMineGridviewFour;
    @BindView(R.id.mine_recyclerview_bottom)
    RecyclerView mMineRecyclerviewBottom;
    @BindView(R.id.mob_image)
    ImageView mMobImage;

    /**
     * Replaced by a new MineFragmentModelImp on each initUser call; null until the first call.
     */
    private MineFragmentModel mMineFragmentModel;
    /**
     * Built in initData; every User passed to its onNext runs through initUser, so a non-null user
     * is required there.
     */
    public static Observer<User> observer;
    private GuideViewOld mGuideViewOld;
    private UserService userService;
    private News2Money news2Money;
    private View mView;
    /**
     * Last successful gold result from newsToMoney; it stays null until one arrives, so the click
     * handlers either check it or pass it on as null.
     */
    private PersonalGoldInfo.ResultBean goldInfoResult;
    /**
     * Rebuilt to emit the current user at the end of initUser and to emit null when login info is
     * cleared in onActivityResult; set to null in onDestroy.
     */
    private Observable observable;
    /**
     * Single slot set from the unread-state callback: 1 when the server reports newUnread == 1,
     * otherwise 0.
     */
    private int[] tips = new int[]{0};
    /**
     * Volatile because the banner loop reads it on a background thread while the UI thread sets it
     * in initUser and clears it in onDestroy.
     */
    private volatile boolean bannerLooping;

    @Override
    public View initView(LayoutInflater inflater, ViewGroup container) {
        mView = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binds the @BindView fields and the @OnClick method to the inflated layout; those fields
        // are null until this runs.
        ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    protected void isVisibleToUser() {

    }

    @Override
    protected void initFragment() {
        initData();
        // userService supplies the unread state and news2Money the gold figures; each comes from a
        // different RetrofitManager factory.
        userService = RetrofitManager.getInstance().create(UserService.class);
        news2Money = RetrofitManager.getInstance2().create(News2Money.class);
    }

    /**
     * Skipped when no user is stored; otherwise it asks for the stored user's unread state and
     * only updates tips, touching no view.
     */
    private void cheakUnreadState() {
        if (SPUtil.getUserInfo() != null) {
            Call<UnreadStateBean> unreadState = userService.getUnreadState(SPUtil.getUserInfo().getId());
            new OkhttpPost<UnreadStateBean>(unreadState)
                    .postRequest(new OkhttpPost.successResponse() {
                        @Override
                        public void success(Object data) {
                            UnreadStateBean unreadStateBean = (UnreadStateBean) data;
                            // Any response code other than 0, or any newUnread value other than 1
                            // (for example 2), resets tips to 0.
                            if (unreadStateBean.getCode() == 0) {
                                int code = unreadStateBean.getResult().getNewUnread();
                                if (code == 1) {
                                    tips[0] = code;
                                } else {
                                    tips[0] = 0;
                                }
                            } else {
                                tips[0] = 0;
                            }
                        }
                    }, false);
        }
    }

    /**
     * Reads id and phone from SPUtil without a null check, so callers must make sure a user is
     * stored first. The reply body is parsed with Gson into PersonalGoldInfo, and its figures are
     * written into the three gold TextViews.
     */
    private void newsToMoney(boolean isFrom) {
        Call<ResponseBody> personintegrals = news2Money.getpersonintegrals(SPUtil.getUserInfo().getId(), SPUtil.getUserInfo().getTelphone());
        personintegrals.enqueue(new retrofit2.Callback<ResponseBody>() {

            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // An unsuccessful response goes to the else branch, which only logs the error body
                // text and leaves the views as they were.
                if (response.isSuccessful() && response.errorBody() == null) {
                    try {
                        String aa = response.body().string();
                        PersonalGoldInfo personalGoldInfo = GsonUtil.parseJsonToBean(aa, PersonalGoldInfo.class);
                        if (personalGoldInfo != null) {
                            if (personalGoldInfo.getCode() == 0) {
                                goldInfoResult = personalGoldInfo.getResult();
                                // The total score is formatted by dealNum before display, while
                                // today's money is shown exactly as the server sends it.
                                String totalScore = PersonalRankGoldActivity.dealNum(goldInfoResult.getTotalScore());
                                mMineGold.setText(totalScore);
                                mMineTodayGold.setText(goldInfoResult.getCurrenttotalMoney());
                                String currentDayProfit = goldInfoResult.getCurrentDayProfit();
                                // A missing or empty profit is shown as "0.00", whereas error
                                // replies below show "0".
                                if (currentDayProfit == null || currentDayProfit.equals("")) {
                                    currentDayProfit = "0.00";
                                }
                                mMineTodayProfit.setText(currentDayProfit);
                                // When isFrom is true, the freshly loaded result is also
                                // serialized into a bundle under "result" and LuckDrawActivity is
                                // opened with it.
                                if (isFrom) {
                                    PersonalGoldInfo.ResultBean resultBean = personalGoldInfo.getResult();
                                    Bundle bundle = new Bundle();
                                    Intent intent = new Intent(getActivity(), LuckDrawActivity.class);
                                    bundle.putSerializable("result", resultBean);
                                    intent.putExtra("bundle", bundle);
                                    startActivity(intent);
                                }
                            } else {
                                // A non-zero code, or a body that Gson could not turn into a bean,
                                // resets all three figures to "0" but keeps the previous
                                // goldInfoResult.
                                mMineGold.setText("0");
                                mMineTodayGold.setText("0");
                                mMineTodayProfit.setText("0");
                            }
                        } else {
                            mMineGold.setText("0");
                            mMineTodayGold.setText("0");
                            mMineTodayProfit.setText("0");
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    try {
                        LogUtils.info("错误:" + response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                LogUtils.info("onFailure:" + t.getMessage());
            }
        });
    }

    private void setHeadAndName() {
        try {
            if (SPUtil.getUserInfo() == null) {
                return;
            }
            String wuserTel = DES.decrypt(SPUtil.getUserInfo().getTelphone());
            // Keeps the first 3 and last 4 digits of each 11-digit run, so 12345678901 becomes
            // 123****8901; shorter strings pass through unchanged.
            wuserTel = wuserTel.replaceAll("(\\d{3})\\d{4}(\\d{4})", "$1****$2");
            mAccountTel.setText(wuserTel);
            accountName.setText(DES.decrypt(SPUtil.getUserInfo().getCus_name()));
            //加载头像
            String photo = SPUtil.getUserInfo().getPhoto();
            GlideUtil.loadNormal(mContext, photo, accountHead, GlideUtil.cropCircleImage(mContext), R.drawable.account_default_head);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @OnClick({2131296317, 2131296322, 2131296323, 2131299059, 2131299087, 2131297052, 2131300330})
    public void onClick(View view) {
        // Both gold entries open the mission screen with totalScore when it is known. The ranking
        // and profit screens receive the whole result, or nothing if it has not loaded. The avatar
        // and the name open the personal-info screen for a result.
        switch (view.getId()) {
            case R.id.mine_gold_re:
                CensusUtils.eventGs("mine_gold_use");
                Intent intent4 = new Intent(mContext, Gold_MissionActivity.class);
                if (goldInfoResult != null) {
                    intent4.putExtra("totalScore", goldInfoResult.getTotalScore());
                }
                startActivity(intent4);
                break;
            case R.id.earn_gold:
                CensusUtils.eventGs("mine_earn_gold");
                Intent intent5 = new Intent(mContext, Gold_MissionActivity.class);
                if (goldInfoResult != null) {
                    intent5.putExtra("totalScore", goldInfoResult.getTotalScore());
                }
                startActivity(intent5);
                break;
            case R.id.mine_today_gold_re:
                CensusUtils.eventGs("mine_money_use");
                Intent intent8 = new Intent(mContext, PersonalRankListActivity.class);
                // goldInfoResult may still be null here, in which case the extra is put as null.
                intent8.putExtra("goldResult", goldInfoResult);
                startActivity(intent8);
                break;
            case R.id.today_gold_re:
                CensusUtils.eventGs("mine_money_today");
                Intent intent7 = new Intent(mContext, GoldTodayProfitActivity.class);
                Bundle bundle7 = new Bundle();
                if (goldInfoResult != null) {
                    // The result object itself is stored under the key "totalScore", and an empty
                    // bundle is sent if it has not loaded.
                    bundle7.putSerializable("totalScore", goldInfoResult);
                }
                intent7.putExtra("bundle", bundle7);
                startActivity(intent7);
                break;
            case R.id.account_head:
                CensusUtils.eventGs("mine_account_head");
                Intent intent = new Intent(mContext, PersonalInfoActivity.class);
                String real_name = (String) SPUtil.getParam(mContext, "mine_personal_real_name", "");
                intent.putExtra("realName", real_name);
                // Request code 2211 pairs with the onActivityResult branch that shows the reward
                // dialog.
                startActivityForResult(intent, 2211);
                break;
            case R.id.account_name:
                CensusUtils.eventGs("Wd_nickname");
                Intent intent6 = new Intent(mContext, PersonalInfoActivity.class);
                String real_name6 = (String) SPUtil.getParam(mContext, "mine_personal_real_name", "");
                intent6.putExtra("realName", real_name6);
                startActivityForResult(intent6, 2211);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request codes 5 and 1/5 only log. Request code 1 with result 2 or 3 clears login state,
        // and 2211 with result 1122 shows the reward dialog.
        switch (requestCode) {
            case 5:
                LogUtils.info("requestCode+1111111111");
                break;
            case 1:
                switch (resultCode) {
                    // Results 2 and 3 both reset the avatar, clear the stored login info, switch
                    // the pager to item 0, remove all WebView cookies, point observable at a
                    // null-emitting source and clear the applets.
                    case 2:
                    case 3:
                        accountHead.setImageResource(R.drawable.login);
                        SPUtil.clearLoginInfo();
                        EventManager.setPagerItem(0);
                        CookieManager.getInstance().removeAllCookie();
                        observable = Observable.create(new Observable.OnSubscribe<User>() {
                            @Override
                            public void call(Subscriber<? super User> subscriber) {
                                subscriber.onNext(null);
                                subscriber.onCompleted();
                            }
                        });
                        FinAppClient.INSTANCE.getAppletApiManager().clearApplets();
                        break;
                    case 5:
                        LogUtils.info("5555555555+1111111111");
                        break;
                }
                break;
            case 2211:
                if (resultCode == 1122) {
                    if (data != null) {
                        int plusScore = data.getIntExtra("PlusScore", 0);
                        // The plus score defaults to 0 when the extra is missing, and it is shown
                        // as text, so 50 appears as "50".
                        new Dialog_ShowGold(mContext, plusScore + "", "填写个人信息").show();

                    }
                }
                break;
        }
    }


    @Override
    public void onDestroy() {
        // Stopping the loop flag and dropping queued messages keeps the handler from touching the
        // pager after the fragment is destroyed; the background loop ends within one 4.7-second
        // sleep.
        observable = null;
        bannerLooping = false;
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (SPUtil.getUserInfo() != null) {
                // An empty phone field means the header was never filled, so the stored user is
                // run through initUser once; later visibility changes skip this because the field
                // is then non-empty.
                if (mAccountTel != null && mAccountTel.getText().toString().equals("")) {
                    LogUtils.info("setUserVisibleHint:可见的:" + getClass());
                    initUser(SPUtil.getUserInfo());
                }
                // A user param of 0 means the gold guide has not been shown; it is set to 2
                // straight after posting, so the guide is queued at most once.
                int guideView = (Integer) SPUtil.getUserParam("guideView", 0);
                if (guideView == 0) {
                    // Posted to mView so the guide is built later on the UI thread rather than
                    // inside this callback, with mEarnGold as its target.
                    mView.post(new Runnable() {
                        @Override
                        public void run() {
                            ImageView imageView = new ImageView(mContext);
                            imageView.setImageResource(R.drawable.guide_to_gold);
                            // -2 is WRAP_CONTENT for both width and height.
                            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
                            imageView.setLayoutParams(layoutParams);
                            mGuideViewOld = GuideViewOld.Builder
                                    .newInstance(mContext)
                                    .setTargetView(mEarnGold)
                                    .setCustomGuideView(imageView)
                                    .setDirction(GuideViewOld.Direction.BOTTOM)
                                    .setShape(GuideViewOld.MyShape.ELLIPSE)
                                    .setBgColor(getResources().getColor(R.color.shadow))
                                    .setOnclickListener(new GuideViewOld.OnClickCallback() {
                                        @Override
                                        public void onClickedGuideView() {
                                            mGuideViewOld.hide();
                                        }
                                    })
                                    .build();
                            mGuideViewOld.show();
                        }
                    });
                    SPUtil.setUserParam("guideView", 2);
                }
            }
        }
    }


    private void initData() {

        // onCompleted and onError do nothing; only onNext has an effect.
        observer = new Observer<User>() {

            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onNext(User user) {
                initUser(user);
            }
        };
    }

    /**
     * Loading runs in a fixed order: the user is saved before newsToMoney and cheakUnreadState,
     * because both read the stored user. The model is created after that, and the banner loop
     * starts at most once.
     */
    private void initUser(User user) {
        // Any exception stops the remaining steps and is only printed, so a failure part way
        // through leaves the page partly loaded.
        try {
            String token = user.getToken();
            // A null or empty token keeps the previously stored one.
            if (token != null && !token.equals("")) {
                SPUtil.setParam(mContext, "userToken", token);
            }
            KKAddSdk.appLogin(user.getId(), user.getTelphone(), user.getLoginType());

            setHeadAndName();
            KKConfig.location_province_name = user.getProvinceName();
            SPUtil.setUserInfo(user);

            //获取金额和更新时间
            newsToMoney(false);
            cheakUnreadState();
            // A new model is created for this user on every call, replacing the previous instance.
            this.mMineFragmentModel = new MineFragmentModelImp(mContext, user);
            mMineFragmentModel.checkAuthSuccessState();
            mMineFragmentModel.bindAlias();
            mMineFragmentModel.BcActiActivityInfo();
            mMineFragmentModel.getAlreadyCount(real_name_image, user.getRealName());
            mMineFragmentModel.checkAgentUser(new AgentUserBack() {
                @Override
                public void isAgentUser(AgentUserBean.ResultDTO resultDTO) {
                    if (resultDTO != null) {
                        agent_head_image.setVisibility(View.VISIBLE);
                    } else {
                        agent_head_image.setVisibility(View.GONE);
                    }
                }
            });
            mMineFragmentModel.checkBank();
            mMineFragmentModel.getQhb();
            mMineFragmentModel.checkUserActivity(user);
            mMineFragmentModel.bindInvited();

            int screenWide = ScreenUtil.getScreenWidth(mContext);
            // The banner height is one fifth of the screen width, so a 1080-pixel-wide screen
            // gives 216.
            ScreenUtil.customViewHeight(mContext, mMineViewpager, screenWide / 5);
            mMineFragmentModel.mineCenterBanner(mMineViewpager);
            mMineFragmentModel.initRecyclerView(mMineGridviewFour, mMineRecyclerviewBottom, mMobImage);
            // Checking the flag first keeps repeated initUser calls from starting more than one
            // loop thread.
            if (!bannerLooping) {
                bannerLooping = true;
                ThreadUtil.runOnSubThread(new Runnable() {
                    @Override
                    public void run() {
                        while (bannerLooping) {
                            // The flag is checked again after sleeping so that no message is sent
                            // once onDestroy has cleared it during the sleep.
                            SystemClock.sleep(4700);
                            if (bannerLooping) {
                                handler.sendEmptyMessage(0);
                            }
                        }
                    }
                });
            }
            //控制上传的线程
            EventManager.setStepUpLoad(true);

            EventManager.setWebGetLoginInfoListener(user);
            EventManager.setGoldSignUserListener(user);
//深度链接
            String function = user.getFunction();
            // A function value starting with http: or https: goes to unionLogin as a URL; any
            // other non-empty value goes to InvokeMethod.invokeHome.
            if (function != null && !function.equals("")) {
                if (function.startsWith("http:") || function.startsWith("https:")) {
                    new SuccessNative(mContext).unionLogin(user, "", function);
                } else {
                    InvokeMethod.invokeHome(mContext, function);
                }
            }
            SPUtil.saveLoginInfo(user);
            // Replaces observable with a source that emits this user once and then completes.
            observable = Observable.create(new Observable.OnSubscribe<User>() {
                @Override
                public void call(Subscriber<? super User> subscriber) {
                    subscriber.onNext(user);
                    subscriber.onCompleted();
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Gold figures and unread state are fetched again on every start while a user is stored.
        if (SPUtil.getUserInfo() != null) {
            newsToMoney(false);
            cheakUnreadState();
        }
    }

    /**
     * Created with the no-argument Handler constructor, so it runs on the looper of the thread
     * that constructs the fragment; the banner loop's sends land there.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 0) {
                // Only message 0 is handled: each one moves the pager one item forward, for
                // example from item 3 to item 4.
                mMineViewpager.setCurrentItem(mMineViewpager.getCurrentItem() + 1);
            }
        }
    };
}
