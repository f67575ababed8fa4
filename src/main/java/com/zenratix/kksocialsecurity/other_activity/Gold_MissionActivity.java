/*
 * Runs a gold-coin rewards screen with four parts: the user's coin balance, a weekly check-in
 * strip, a list of earnable tasks and a grid of goods to redeem. Each part is filled by its own
 * server request once onCreate has a logged-in user. An A/B group tag picks one of two check-in
 * layouts. The A layout signs in on its own and lets a missed yesterday be made up by watching a
 * rewarded video; the B layout signs in through a separate endpoint. Task clicks open the target
 * screen and then claim coins: at once, after a timer, or when that screen reports back. Claims
 * are signed with Md5Util.getSignature over user id, phone, score type and a millisecond
 * timestamp, and reply code 1006 updates local state and shows a gold dialog.
 */
package com.zenratix.kksocialsecurity.other_activity;

import android.animation.ValueAnimator;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.text.Html;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdConstant;
import com.bytedance.sdk.openadsdk.TTAdManager;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFeedAd;
import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsScene;
import com.kwad.sdk.api.KsVideoPlayConfig;
import com.zenratix.kksocialsecurity.EventManager;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.activity.ActivityGroupImp;
import com.zenratix.kksocialsecurity.adapter.DayMissionAdapter;
import com.zenratix.kksocialsecurity.adapter.DaySignAdapter;
import com.zenratix.kksocialsecurity.adapter.DaySignBAdapter;
import com.zenratix.kksocialsecurity.adapter.GoodViewAdapter;
import com.zenratix.kksocialsecurity.custom.Dialog_ShowGold;
import com.zenratix.kksocialsecurity.custom.Dialog_sign_success;
import com.zenratix.kksocialsecurity.custom.GoldCenterWechatDialog;
import com.zenratix.kksocialsecurity.custom.GoldMissionStatus;
import com.zenratix.kksocialsecurity.custom.GoldSignBuQDialog;
import com.zenratix.kksocialsecurity.custom.PersonalGoldInfo;
import com.zenratix.kksocialsecurity.dialog.DialogSignEveryDaySuccess;
import com.zenratix.kksocialsecurity.dialog.Dialog_Gold_Mission_Sign_Tip;
import com.zenratix.kksocialsecurity.entity.GoldCenterBean;
import com.zenratix.kksocialsecurity.entity.GoldCenterTaskBean;
import com.zenratix.kksocialsecurity.entity.GoodsBean;
import com.zenratix.kksocialsecurity.entity.OrdinaryBean;
import com.zenratix.kksocialsecurity.entity.ScoreResultBean;
import com.zenratix.kksocialsecurity.entity.SignEveryDayBean;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.event.InvokeMethod;
import com.zenratix.kksocialsecurity.fragment.HomeFragmentModelImp;
import com.zenratix.kksocialsecurity.inter_face.ForeignAccessImp;
import com.zenratix.kksocialsecurity.inter_face.ForeignToken;
import com.zenratix.kksocialsecurity.inter_face.LuckDrawActivityModelImp;
import com.zenratix.kksocialsecurity.inter_face.MissionGoldChangLiang;
import com.zenratix.kksocialsecurity.utils.BaseActivity;
import com.zenratix.kksocialsecurity.utils.CensusUtils;
import com.zenratix.kksocialsecurity.utils.DES;
import com.zenratix.kksocialsecurity.utils.GsonUtil;
import com.zenratix.kksocialsecurity.utils.KKConfig;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.Md5Util;
import com.zenratix.kksocialsecurity.utils.NotifyUtil;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.OtherActivityUtil;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.SPUtil;
import com.zenratix.kksocialsecurity.utils.ThreadUtil;
import com.zenratix.kksocialsecurity.video.BaiduVideoActivity;
import com.zenratix.kksocialsecurity.video.VideoGoldBean;
import com.zenratix.kksocialsecurity.web.JDWebActivity;
import com.zenratix.kksocialsecurity.web.NoTitleWebViewActivity;
import com.zenratix.kksocialsecurity.web.WXPayWebActivity;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class Gold_MissionActivity extends BaseActivity {

    /**
     * Seven weekday labels, Monday first, handed to the A-layout adapter together with the status
     * list, whose index is currentDayofWeek - 1.
     */
    private String[] weekStr = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    @BindView(R.id.title_name)
    TextView mTitleName;
    @BindView(R.id.sign_view)
    RecyclerView mSignView;
    @BindView(R.id.mission_view)
    RecyclerView mMissionView;
    @BindView(R.id.good_view)
    RecyclerView mGoodView;
    @BindView(R.id.can_use_gold)
    TextView mCanUseGold;
    @BindView(R.id.gold_center_expire)
    TextView gold_center_expire;
    @BindView(R.id.more_mission_view)
    TextView more_mission_view;
    @BindView(R.id.sign_b_view)
    RecyclerView mSignBView;
    @BindView(R.id.gold_center_rule)
    TextView gold_center_rule;
    /**
     * Balance data from the last newsToMoney reply. It stays null until that reply arrives, so the
     * goods click returns early and the rank screen gets a null extra before then.
     */
    private PersonalGoldInfo.ResultBean goldInfoResult;
    /**
     * Assigned only by initSign. The taskproperty 71 reward branches set status 1 on its entry at
     * the given position, so it has to be loaded before such a reward arrives.
     */
    private List<GoldCenterBean.ResultBean> mGoldCenterBeanResult;
    private DaySignAdapter daySignAdapter;
    private DayMissionAdapter missionAdapter;
    @BindView(R.id.sign_top_text)
    TextView sign_top_text;
    @BindView(R.id.gold_center_switch)
    Switch gold_center_switch;

    private DaySignBAdapter daySignBAdapter;

    /**
     * Full task list from the last getGoldCenterTask reply in initData. The "more" button copies
     * it into goldTaskList when it has more than three entries.
     */
    private List<GoldCenterTaskBean.TaskstatusBean> mMissionList;
    private DialogSignEveryDaySuccess success;
    private User mUser;

    /**
     * Loads the goods for the user and lays them out two per row. The click listener is attached
     * inside the reply, so nothing can be clicked before the items exist. Each click builds the
     * goods-detail page address from the item's id and type plus the usable score from
     * goldInfoResult.
     */
    private void initGood() {
        Call<GoodsBean> goods = news2Money.getGoods(mUser.getId());
        new OkhttpPost<GoodsBean>(goods).postRequest(new OkhttpPost.successResponse<GoodsBean>() {
            @Override
            public void success(GoodsBean data) {
                if (data.getState() == 200) {
                    List<GoodsBean.ResultDTO> result = data.getResult();
                    mGoodView.setLayoutManager(new GridLayoutManager(Gold_MissionActivity.this, 2, RecyclerView.VERTICAL, false));
                    GoodViewAdapter goodViewAdapter = new GoodViewAdapter(Gold_MissionActivity.this, result);
                    mGoodView.setAdapter(goodViewAdapter);
                    goodViewAdapter.setOnItemClickListener(new GoodViewAdapter.OnItemClickListener() {
                        @Override
                        public void onClick(int index) {
                            GoodsBean.ResultDTO resultDTO = result.get(index);
                            // Without a loaded balance there is no usable score to send, so the
                            // click is ignored until newsToMoney has answered.
                            if (goldInfoResult == null) return;
                            OtherActivityUtil.toWXPayWebview(Gold_MissionActivity.this, "", "https://h5p.app.example/appH5/kkmall/#/gooddetial" + "?goodsId=" + resultDTO.getId() + "&usableScore=" + goldInfoResult.getTotalScore() + "&goodType=" + resultDTO.getGoodType()  );
                        }
                    });
                }
            }
        }, false);
    }

    /**
     * Check-in week for the A layout. It starts as an empty bean and is replaced by the
     * getuserTaskStatus reply. dealSignBu, sign and goldSignbu then edit it in place, so the
     * adapter sees their changes after each notify.
     */
    private GoldMissionStatus.ResultBean goldMissionStatus = new GoldMissionStatus.ResultBean();
    /**
     * Raw list holding a single element, the current goldMissionStatus, as the A adapter's data.
     * Every update clears it and re-adds that bean before notifying.
     */
    private ArrayList list = new ArrayList();
    /**
     * Day records for the B layout. Each initSignV2 reply refills it in place, because it is the
     * DaySignBAdapter's backing list.
     */
    private List<SignEveryDayBean.ResultDTO.SignRecordListDTO> mListB = new ArrayList<>();

    /**
     * Fetches the balance as a raw body and parses it with GsonUtil. Only a parsed reply with code
     * 0 updates the total and the month-end expiry text. It runs from onCreate, onRestart and
     * after a doubled-gold reward, so the shown total follows the server after each of those.
     */
    private void newsToMoney() {
        news2Money.getpersonintegrals(mUser.getId(), mUser.getTelphone()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response.errorBody() == null) {
                    try {
                        // An OkHttp response body can be read only once, so its string is parsed
                        // straight into the bean.
                        PersonalGoldInfo goldInfo = GsonUtil.parseJsonToBean(response.body().string(), PersonalGoldInfo.class);
                        if (goldInfo != null && goldInfo.getCode() == 0) {
                            goldInfoResult = goldInfo.getResult();
                            int totalScore = goldInfoResult.getTotalScore();
                            // The total is shown through dealNum. sign() later parses this same
                            // text back to add a score, skipping the addition when the text
                            // contains 万.
                            mCanUseGold.setText(PersonalRankGoldActivity.dealNum(totalScore));
                            gold_center_expire.setText("本月底到期金币数: " + goldInfoResult.getWillExpireScore());
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else {
                    // Non-2xx replies land here. The error body is only logged, and the screen
                    // keeps its previous values.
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

    /**
     * Backing list of the task adapter, and the list that click positions index into. Every reload
     * clears and refills it in place rather than replacing it. initKsAd and focusNumberRequest
     * also insert or move entries at index 4.
     */
    private List<GoldCenterTaskBean.TaskstatusBean> goldTaskList = new ArrayList<>();

    /**
     * initView has to run first, because it loads mUser and, when no user is stored, starts login
     * and finishes. The early return then keeps the requests below from running with a null user.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_mission);
        ButterKnife.bind(this);
        CensusUtils.eventGs("Jb_page");
        initView();
        if (mUser == null) return;
        // true trims the first task load to three entries; the "more" button reveals the rest.
        initData(true);
        newsToMoney();
        initGood();
    }

    /**
     * Binds a fresh task adapter, requests the task list, wires task clicks and starts whichever
     * check-in layout the A/B tag selects. focusNumberRequest calls it with false after an
     * eventFlag 105 claim. That reload skips the three-task trim and also re-runs the check-in
     * request for the chosen layout.
     */
    private void initData(boolean isFirst) {
        // The notification setting goes to the server as 1 when enabled and 0 otherwise. The
        // reload after the personal-info screen always sends 1.
        boolean isOpen = NotifyUtil.isNotificationEnabled(this);
        Integer integer = isOpen ? 1 : 0;
        // A new adapter is bound to the same goldTaskList on every call. Earlier references to
        // missionAdapter are replaced, and the click listener below is set on the new instance.
        missionAdapter = new DayMissionAdapter(this, goldTaskList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        mMissionView.setLayoutManager(linearLayoutManager);
        mMissionView.setAdapter(missionAdapter);

        Call<GoldCenterTaskBean> goldCenterTask = news2Money.getGoldCenterTask(mUser.getId(), mUser.getTelphone(), 1, "kksh", OtherTools.getVersionCode(), System.currentTimeMillis(), integer
        );
        new OkhttpPost<GoldCenterTaskBean>(goldCenterTask).postRequest(new OkhttpPost.successResponse<GoldCenterTaskBean>() {
            @Override
            public void success(GoldCenterTaskBean data) {
                int code = data.getCode();
                if (code == 0) {
                    mMissionList = data.getResult();
                    // The list is cut to the first three tasks only on the first load and only
                    // when the server returns more than three. In every other case goldTaskList
                    // is replaced by the full list. mMissionList always holds the full server list
                    // for the "more" button.
                    if (mMissionList.size() > 3 && isFirst) {
                        List<GoldCenterTaskBean.TaskstatusBean> goldCenterTaskBeansList = mMissionList.subList(0, 3);
                        goldTaskList.clear();
                        goldTaskList.addAll(goldCenterTaskBeansList);
                    } else {
                        goldTaskList.clear();
                        goldTaskList.addAll(mMissionList);
                    }
                    missionAdapter.notifyDataSetChanged();
                }
            }
        }, false);
        missionAdapter.setOnItemClickListener(new DayMissionAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position) {
                // The clicked task is stored in mTaskstatusBean. The delayed claim, switchByTitle
                // callbacks and onActivityResult all read this field later, so a second click
                // before they run changes which task they claim.
                mTaskstatusBean = goldTaskList.get(position);
                int eventFlag = mTaskstatusBean.getEventFlag();
                int taskId = mTaskstatusBean.getTaskId();
                String eventTitle = mTaskstatusBean.getEventTitle();
                String eventParam = mTaskstatusBean.getEventParam();

                // For clickeventFlag 601 on a task not yet at 304, the click time goes to KKConfig
                // and becomes a delay in milliseconds; a clickTime of 15 gives taskTime 15000. Any
                // other click clears KKConfig.countDown.
                int clickeventFlag = mTaskstatusBean.getClickeventFlag();
                if (clickeventFlag == 601 && mTaskstatusBean.getTaskStatus() != 304) {
                    KKConfig.countDown = "" + clickeventFlag;
                    KKConfig.countDownTime = mTaskstatusBean.getClickTime();
                    taskTime = mTaskstatusBean.getClickTime() * 1000L;
                } else {
                    KKConfig.countDown = null;
                }
                // eventFlag picks how the task opens: 101 an in-app screen, 102 a dialog, 103
                // OtherTools.smallProgram, 104 a web view, 105 InvokeMethod.invokeHome. Other
                // values open nothing, but can still be claimed below.
                switch (eventFlag) {
                    case 101:
                        // With no eventParam the title picks the screen. Otherwise eventParam is
                        // tried as a fully qualified activity class name, and a name that doesn't
                        // resolve is passed to invokeHome instead.
                        if (eventParam == null || eventParam.equals("")) {
                            switchByTitle(eventTitle);
                        } else {
                            try {
                                Class<?> forName = Class.forName(eventParam);
                                startActivity(new Intent(Gold_MissionActivity.this, forName));
                            } catch (ClassNotFoundException e) {
                                e.printStackTrace();
                                InvokeMethod.invokeHome(Gold_MissionActivity.this, eventParam);
                            }
                        }
                        break;
                    case 102:
                        // Here the reward is claimed from the dialog button, right after the
                        // account name is copied, which is why eventFlag 102 is left out of the
                        // claim below.
                        GoldCenterWechatDialog goldCenterWechatDialog = new GoldCenterWechatDialog(Gold_MissionActivity.this, eventParam, new GoldCenterWechatDialog.OnClickBtnListener() {
                            @Override
                            public void click() {
                                foucsWechat(eventTitle);
                                focusNumberRequest(mTaskstatusBean, "" + taskId);
                            }
                        });
                        goldCenterWechatDialog.show();
                        break;
                    case 103:
                        OtherTools.smallProgram(Gold_MissionActivity.this, eventTitle, eventParam);
                        break;
                    case 104:
                        OtherActivityUtil.toWXPayWebview(Gold_MissionActivity.this, eventTitle, eventParam);
                        break;
                    case 105:
                        switch (eventParam) {
                            default:
                                InvokeMethod.invokeHome(Gold_MissionActivity.this, eventParam);
                                break;
                        }
                        break;
                    default:
                        break;
                }

                // Claims coins right after opening for every task except eventFlag 102 and 105 and
                // the four listed titles, which are not claimed here. A 601 task is claimed after
                // taskTime on a Timer thread. onRestart cancels that timer, so coming back to this
                // screen before the delay ends drops the claim.
                if (eventFlag != 102 && eventFlag != 105 && eventTitle != null && !eventTitle.equals("浏览小金库") && !eventTitle.equals("打开推送消息") && !eventTitle.equals("完善个人信息") && !eventTitle.equals("浏览在线兼职")) {
                    if (clickeventFlag == 601) {
                        mTaskTwo = new TimerTask() {
                            @Override
                            public void run() {
                                focusNumberRequest(mTaskstatusBean, "" + taskId);
                            }
                        };
                        // Each timed click makes a new Timer and overwrites mTimerTwo and
                        // mTaskTwo, so onRestart can cancel only the most recent one.
                        mTimerTwo = new Timer();
                        mTimerTwo.schedule(mTaskTwo, taskTime);
                    } else {
                        focusNumberRequest(mTaskstatusBean, "" + taskId);
                    }
                }
            }
        });

        // The tag "gold_coin_center_b" shows the seven-column B layout. Any other tag, or none,
        // shows the horizontal A layout.
        String tag = OtherTools.getGroupTag("gold_coin_center");
        if (tag != null && tag.equals("gold_coin_center_b")) {
            mSignBView.setVisibility(View.VISIBLE);
            mSignView.setVisibility(View.GONE);
            signB(tag);
        } else {
            mSignBView.setVisibility(View.GONE);
            mSignView.setVisibility(View.VISIBLE);
            signA();
        }
    }

    /**
     * Check-in for the B layout. It signs and sends initSignV2, takes the heading and the rule
     * text from the reply, and fills the day grid. When currentDaySigned isn't 302 it claims
     * today's score type at once, passing the A/B tag through. A 1006 reply opens a success dialog
     * whose button plays a video through ActivityGroupImp.
     */
    private void signB(String abTest) {
        daySignBAdapter = new DaySignBAdapter(this, mListB);
        mSignBView.setLayoutManager(new GridLayoutManager(this, 7, RecyclerView.VERTICAL, false));
        mSignBView.setAdapter(daySignBAdapter);

        long l = System.currentTimeMillis();
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", mUser.getId() + "");
        map.put("telephone", mUser.getTelphone());
        map.put("reqTimesTamp", l + "");
        map.put("fromModel", "1");
        String signature = "";
        try {
            signature = Md5Util.getSignature(map, "YOUR_SIGN_KEY");
        } catch (IOException e) {
            e.printStackTrace();
        }

        // The same timestamp l is in both the signed map and the request, so the two must stay
        // equal.
        Call<SignEveryDayBean> call = news2Money.initSignV2(mUser.getId(), mUser.getTelphone(), "1", l, signature, OtherTools.getOaid(), "kksh", OtherTools.getVersionCode());
        new OkhttpPost<SignEveryDayBean>(call).postRequest(new OkhttpPost.successResponse<SignEveryDayBean>() {
            @Override
            public void success(SignEveryDayBean data) {
                if (data.getCode() == 0) {
                    SignEveryDayBean.ResultDTO resultDTO = data.getResult();
                    int currentDaySigned = resultDTO.getCurrentDaySigned();
                    // This replaces the listener that ButterKnife bound through @OnClick. After
                    // this reply the rule dialog gets the active-role text instead of null.
                    gold_center_rule.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Dialog_Gold_Mission_Sign_Tip dialog_Gold_Mission_Sign_Tip = new Dialog_Gold_Mission_Sign_Tip(Gold_MissionActivity.this, resultDTO.getActiveRole());
                            dialog_Gold_Mission_Sign_Tip.show();
                        }
                    });
                    // signTitle is rendered as HTML.
                    sign_top_text.setText(Html.fromHtml(resultDTO.getSignTitle()));
                    if (currentDaySigned != 302) {
                        // The inner l, map and signature shadow the outer ones. This signature
                        // also covers scoreType, the same five fields getSign builds.
                        long l = System.currentTimeMillis();
                        HashMap<String, String> map = new HashMap<>();
                        map.put("userId", "" + mUser.getId());
                        map.put("telephone", mUser.getTelphone());
                        map.put("scoreType", "" + resultDTO.getScorType());
                        map.put("reqTimesTamp", "" + l);
                        map.put("fromModel", "1");
                        String signature = "";
                        try {
                            signature = Md5Util.getSignature(map, "YOUR_SIGN_KEY");
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        Call<ScoreResultBean> call = news2Money.increateScore(mUser.getId(), mUser.getTelphone(), resultDTO.getScorType() + "", l, signature, "1", "kksh", OtherTools.getVersionCode(), OtherTools.getOaid(), abTest);
                        new OkhttpPost<ScoreResultBean>(call).postRequest(new OkhttpPost.successResponse<ScoreResultBean>() {
                            @Override
                            public void success(ScoreResultBean data) {

                                if (data.getCode() == 1006) {
                                    // The dialog goes into the field so the later button callback
                                    // can hand that same instance to showVideo along with the
                                    // day's result and the user.
                                    success = new DialogSignEveryDaySuccess(Gold_MissionActivity.this, resultDTO, new DialogSignEveryDaySuccess.SetOnClick() {
                                        @Override
                                        public void click() {
                                            CensusUtils.eventGs("Jb_home_sigin_click_x3");
                                            new ActivityGroupImp(Gold_MissionActivity.this, news2Money).showVideo(resultDTO, mUser, success);
                                        }
                                    });
                                    success.show();
                                }
                            }
                        }, false);
                    }
                    // The grid is refilled whether or not a claim was sent; the claim reply only
                    // adds the dialog.
                    List<SignEveryDayBean.ResultDTO.SignRecordListDTO> signRecordList = resultDTO.getSignRecordList();
                    mListB.clear();
                    mListB.addAll(signRecordList);
                    daySignBAdapter.notifyDataSetChanged();
                }
            }
        }, false);
    }

    /**
     * Check-in for the A layout. It loads the week's statuses, marks yesterday through dealSignBu
     * and shows the week. It signs in automatically when today isn't 302 and wires the make-up
     * click. Unlike getSign, its signature covers no timestamp or score type.
     */
    private void signA() {
        gold_center_rule.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Dialog_Gold_Mission_Sign_Tip dialog_Gold_Mission_Sign_Tip = new Dialog_Gold_Mission_Sign_Tip(Gold_MissionActivity.this, null);
                dialog_Gold_Mission_Sign_Tip.show();
            }
        });

        daySignAdapter = new DaySignAdapter(this, weekStr, list);
        mSignView.setNestedScrollingEnabled(false);
        mSignView.setLayoutManager(new LinearLayoutManager(Gold_MissionActivity.this, LinearLayoutManager.HORIZONTAL, false));
        mSignView.setAdapter(daySignAdapter);


        HashMap<String, String> map = new HashMap<>();
        map.put("userId", mUser.getId() + "");
        map.put("telephone", mUser.getTelphone());
        map.put("fromModel", "1");
        String signature = "";
        try {
            signature = Md5Util.getSignature(map, "YOUR_SIGN_KEY");
        } catch (IOException e) {
            e.printStackTrace();
        }
        news2Money.getuserTaskStatus(mUser.getId(), mUser.getTelphone(),
                "1", signature

        ).enqueue(new Callback<GoldMissionStatus>() {
            @Override
            public void onResponse(Call<GoldMissionStatus> call, Response<GoldMissionStatus> response) {
                // A body with a non-zero code shows its des text. Non-2xx replies and transport
                // failures show generic toasts, and the strip stays empty.
                if (response.isSuccessful() && response.errorBody() == null) {
                    GoldMissionStatus body = response.body();
                    if (body.getCode() == 0) {
                        goldMissionStatus = body.getResult();
                        dealSignBu(goldMissionStatus);
                        list.clear();
                        list.add(goldMissionStatus);
                        daySignAdapter.notifyDataSetChanged();
                        // currentDayofWeek runs 1 to 7 and the list 0 to 6, so today's entry is at
                        // currentDayofWeek - 1; day 3 reads index 2.
                        int currentDayofWeek = goldMissionStatus.getCurrentDayofWeek();
                        int status = goldMissionStatus.getDateTaskStatus().get(currentDayofWeek - 1).getStatus();
                        if (status != 302) {
                            sign();
                        }
                        getSignDay(currentDayofWeek);
                    } else {
                        OtherTools.shortToast(body.getDes());
                    }
                } else {
                    OtherTools.shortToast("网络错误!");
                }
            }

            @Override
            public void onFailure(Call<GoldMissionStatus> call, Throwable t) {
                OtherTools.shortToast("网络异常!");
            }
        });

        // Make-up flow. On any day but the first, a click on an entry with status 304 opens the
        // make-up dialog only if yesterday, index i - 2, is also 304. Its button plays a rewarded
        // video with taskproperty 999 and today's day number. On day 4, clicking a 304 entry
        // checks index 2, and a verified video signs index 2.
        daySignAdapter.setOnClickListenr(new DaySignAdapter.setOnClick() {
            @Override
            public void onClick(int position) {
                int i = goldMissionStatus.getCurrentDayofWeek();
                if (i != 1) {
                    List<GoldMissionStatus.ResultBean.DateTaskStatusBean> dateTaskStatus = goldMissionStatus.getDateTaskStatus();
                    int status = dateTaskStatus.get(position).getStatus();
                    if (status != 304) return;
                    GoldMissionStatus.ResultBean.DateTaskStatusBean taskStatusBean = dateTaskStatus.get(i - 2);
                    if (taskStatusBean.getStatus() == 304) {
                        GoldSignBuQDialog goldSignBuQDialog = new GoldSignBuQDialog(Gold_MissionActivity.this, new GoldSignBuQDialog.OnClickBtnListener() {
                            @Override
                            public void click() {
                                RewardVideoAd(999, 0, 0, i);
                            }
                        });
                        goldSignBuQDialog.show();
                    }
                }
            }
        });
    }

    /**
     * Walks back from today's index through the status list. Today's own entry never stops the
     * walk, earlier 302 entries are passed with continue, and the loop breaks at the first earlier
     * entry that isn't 302. On day 5 with statuses 302, 301, 302, 302 at indexes 0 to 3, it checks
     * 4, 3 and 2, then breaks at 1.
     */
    private void getSignDay(int currentDayofWeek) {
        int k = currentDayofWeek - 1;
        for (int a = currentDayofWeek - 1; a > -1; a--) {
            int status = goldMissionStatus.getDateTaskStatus().get(a).getStatus();
            if (a == k && status == 302) {
                continue;
            } else if (a < k && status == 302) {
                continue;
            } else if (a < k) {
                break;
            }
        }
    }

    /**
     * Last rewarded video loaded by RewardVideoKsAd; the listener and the show call go to this
     * same instance.
     */
    private KsRewardVideoAd mRewardVideoAd;

    /**
     * Requests one feed ad and inserts it as a task entry at index 4, so goldTaskList must already
     * hold at least four entries. The adapter is notified even when no ad comes back.
     */
    private void initKsAd() {
        KsScene build = new KsScene.Builder(6030000122L).adNum(1).build();
        KsAdSDK.getLoadManager().loadConfigFeedAd(build, new KsLoadManager.FeedAdListener() {
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onFeedAdLoad(List<KsFeedAd> adList) {
                if (adList != null && adList.size() > 0) {
                    KsFeedAd ksFeedAd = adList.get(0);
                    GoldCenterTaskBean.TaskstatusBean taskstatusBean = new GoldCenterTaskBean.TaskstatusBean();
                    taskstatusBean.setKsFeedAd(ksFeedAd);
                    goldTaskList.add(4, taskstatusBean);
                }
                missionAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Turns yesterday's status from 301 to 304, which the make-up click then accepts. Day 1 has no
     * yesterday within the list and is left alone; on day 5 it checks index 3.
     */
    private void dealSignBu(GoldMissionStatus.ResultBean bean) {
        int currentDayofWeek = bean.getCurrentDayofWeek();//1-7
        List<GoldMissionStatus.ResultBean.DateTaskStatusBean> statusBodyList = bean.getDateTaskStatus();/*这里index为0-6*/
        if (currentDayofWeek != 1) {
            GoldMissionStatus.ResultBean.DateTaskStatusBean statusBean = statusBodyList.get(currentDayofWeek - 2);
            if (statusBean.getStatus() == 301) {
                statusBean.setStatus(304);
            }
        }
    }

    /**
     * Opens a task screen by its title when eventParam is empty. eventTitle must not be null,
     * because a switch on a null String throws NullPointerException, and unknown titles do
     * nothing. The info, wallet-browsing and part-time cases report back through request codes
     * 2211 and 110 or an EventManager callback.
     */
    private void switchByTitle(String eventTitle) {
        switch (eventTitle) {
            case "首页抢红包":
                new HomeFragmentModelImp(this).getHbActivity();
                break;
            case "看视频送红包":
                Intent intent = new Intent(this, BaiduVideoActivity.class);
                intent.putExtra("type", "money");
                startActivity(intent);
                break;

            case "找工作":
                Intent intent1 = new Intent(this, NoTitleWebViewActivity.class);
                intent1.putExtra("titlebarName", eventTitle);
                intent1.putExtra("url", "https://nginx.app.example/appH5/workApp/#/home");
                startActivity(intent1);
                break;

            case "0元领":
                new HomeFragmentModelImp(this).chooseInsurance(100103);
                break;

            case "打开推送消息":
                NotifyUtil.gotoNotificationSetting(this);
                break;
            case "完善个人信息":
                // A reply with state 200 carries the real name, passed as the realName extra; any
                // other state opens the screen without it. The result returns under 2211.
                new HomeFragmentModelImp(this).checkRealName(new ForeignToken() {
                    @Override
                    public void getForeignToken(String foreignToken) {
                        OrdinaryBean ordinaryBean = GsonUtil.parseJsonToBean(foreignToken, OrdinaryBean.class);
                        int state = ordinaryBean.getState();
                        Intent intent = new Intent(Gold_MissionActivity.this, PersonalInfoActivity.class);
                        if (state == 200) {
                            intent.putExtra("realName", ordinaryBean.getResult().toString());
                        }
                        startActivityForResult(intent, 2211);
                    }
                });
                break;
            case "浏览小金库":
                // The "jd" extra is added only while the task is unfinished. JDWebActivity
                // returning result code 11 to request 110 triggers the claim in onActivityResult.
                new ForeignAccessImp(Gold_MissionActivity.this, mUser).getJdUrl(new ForeignToken() {
                    @Override
                    public void getForeignToken(String foreignToken) {
                        Intent intent = new Intent(Gold_MissionActivity.this, JDWebActivity.class);
                        intent.putExtra("titlebarName", "小金库");
                        intent.putExtra("url", foreignToken);
                        if (mTaskstatusBean.getTaskStatus() != 304) {
                            intent.putExtra("jd", "jd");
                        }
                        startActivityForResult(intent, 110);
                    }
                });
                break;
            case "浏览在线兼职":
                // The stored phone is decrypted with DES, then placed with the user id in the
                // partner page query.
                String phone = DES.decrypt(mUser.getTelphone());
                String interaURL = "https://squirrel.partner.example/ditch/task?union_id=YOUR_UNION_ID&phoneNum=" + phone + "&uuid=" + mUser.getId();
                Intent intent1x = new Intent(this, WXPayWebActivity.class);
                intent1x.putExtra("titlebarName", "在线兼职");
                intent1x.putExtra("url", interaURL);
                // taskId is passed only for an unfinished task. The claim runs when EventManager
                // invokes the registered complete callback, which reads mTaskstatusBean at that
                // moment.
                if (mTaskstatusBean.getTaskStatus() != 304) {
                    intent1x.putExtra("taskId", mTaskstatusBean.getTaskId() + "");
                }
                startActivity(intent1x);
                EventManager.getMissionGoldChangLiang(new MissionGoldChangLiang() {
                    @Override
                    public void complete() {
                        focusNumberRequest(mTaskstatusBean, mTaskstatusBean.getTaskId() + "");
                    }
                });
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // Request 1 claims the current task only if notifications are enabled by the time
                // the user returns.
                if (NotifyUtil.isNotificationEnabled(this)) {
                    focusNumberRequest(mTaskstatusBean, mTaskstatusBean.getTaskId() + "");
                }
                break;

            case 110:
                // Only result code 11 for request 110 claims the browsing task; any other code
                // claims nothing.
                if (resultCode == 11) {
                    focusNumberRequest(mTaskstatusBean, mTaskstatusBean.getTaskId() + "");
                }
                break;
            case 2211:
                // The info screen returns 1122 with a PlusScore extra, shown in the dialog (0 if
                // absent). The whole task list is then reloaded without the three-task trim.
                if (resultCode == 1122 && data != null) {
                    int plusScore = data.getIntExtra("PlusScore", 0);
                    new Dialog_ShowGold(Gold_MissionActivity.this, "" + plusScore, "填写个人信息").show();
                    Call<GoldCenterTaskBean> goldCenterTask = news2Money.getGoldCenterTask(mUser.getId(), mUser.getTelphone(), 1, "kksh", OtherTools.getVersionCode(), System.currentTimeMillis(), 1);
                    new OkhttpPost<GoldCenterTaskBean>(goldCenterTask).postRequest(new OkhttpPost.successResponse<GoldCenterTaskBean>() {
                        @Override
                        public void success(GoldCenterTaskBean data) {
                            int code = data.getCode();
                            if (code == 0) {
                                List<GoldCenterTaskBean.TaskstatusBean> result = data.getResult();
                                goldTaskList.clear();
                                goldTaskList.addAll(result);
                                missionAdapter.notifyDataSetChanged();
                            }
                        }
                    }, false);
                }
                break;
        }

    }

    /**
     * Copies the given account name to the clipboard and launches the chat app's launcher activity
     * in a new task. If the app isn't installed it only shows a toast.
     */
    private void foucsWechat(String name) {
        if (!OtherTools.isInstallWechat(this)) {
            OtherTools.shortToast("请安装微信后重试!");
            return;
        }
        ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setText(name);
        }
        OtherTools.shortToast("微信号已复制!");
        Intent intent = new Intent(Intent.ACTION_MAIN);
        ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(cmp);
        startActivity(intent);
    }

    /**
     * Claims coins for a task, skipping any already at 304. The taskId is signed as the scoreType.
     * On a 1006 reply an eventFlag 105 task reloads everything through initData(false); any other
     * task is set to 304 locally, the list is reordered and the earned score is shown. Non-2xx
     * replies and transport failures show toasts and leave the task as it was.
     */
    private void focusNumberRequest(GoldCenterTaskBean.TaskstatusBean bean, String taskId) {
        int taskStatus = bean.getTaskStatus();
        if (taskStatus == 304) return;
        long l = System.currentTimeMillis();
        String sign = getSign(l, taskId);
        news2Money.increateScore(mUser.getId(), mUser.getTelphone(), taskId, l, sign, "1", "kksh", OtherTools.getVersionCode(), OtherTools.getOaid(), null
        ).enqueue(new Callback<ScoreResultBean>() {
            @Override
            public void onResponse(Call<ScoreResultBean> call, Response<ScoreResultBean> response) {
                if (response.isSuccessful() && response.errorBody() == null) {
                    ScoreResultBean body = response.body();
                    if (body.getCode() == 1006) {
                        int eventFlag = bean.getEventFlag();
                        if (eventFlag == 105) {
                            initData(false);
                        } else {
                            bean.setTaskStatus(304);
                            // Sorts by status, highest first: statuses 301, 304, 303 become 304,
                            // 303, 301, so the just-finished task rises. Collections.sort is
                            // stable, so tasks with equal status keep their order.
                            Collections.sort(goldTaskList, new Comparator<GoldCenterTaskBean.TaskstatusBean>() {
                                @Override
                                public int compare(GoldCenterTaskBean.TaskstatusBean o1, GoldCenterTaskBean.TaskstatusBean o2) {
                                    return o2.getTaskStatus() - o1.getTaskStatus();
                                }
                            });
                            int i = 0;
                            int size = goldTaskList.size();
                            // With more than four entries, the first one holding a TT express ad
                            // is moved to index 4. If none holds one, i stays 0 and the first
                            // entry is moved there.
                            if (size > 4) {
                                for (int a = 0; a < size; a++) {
                                    TTNativeExpressAd ttNativeExpressAd = goldTaskList.get(a).getTTNativeExpressAd();
                                    if (ttNativeExpressAd != null) {
                                        i = a;
                                        break;
                                    }
                                }
                                GoldCenterTaskBean.TaskstatusBean TaskstatusBean = goldTaskList.get(i);
                                goldTaskList.remove(i);
                                goldTaskList.add(4, TaskstatusBean);
                            }
                            missionAdapter.notifyDataSetChanged();
                        }
                        int score = body.getResult().getScore();
                        // The reply can arrive after the user has left, so the dialog is shown
                        // only while the activity still exists.
                        if (!isDestroyed()) {
                            new Dialog_ShowGold(Gold_MissionActivity.this, "" + score, "任务完成").show();
                        }
                    }
                } else {
                    OtherTools.shortToast("网络错误,稍后再试!");
                }
            }

            @Override
            public void onFailure(Call<ScoreResultBean> call, Throwable t) {
                LogUtils.info(t.getMessage());
                OtherTools.shortToast(t.getMessage());
            }
        });
    }

    /**
     * Shows the totalScore extra (0 if absent) until newsToMoney replaces it, then loads the
     * stored user. A missing user starts login and finishes, but onCreate still checks mUser
     * because finish() doesn't stop the code that follows.
     */
    private void initView() {
        setWindows("#FFFFFF");
        setAndroidNativeLightStatusBar(this, true);
        mTitleName.setText("金币中心");
        Intent intent = getIntent();
        int totalScore = intent.getIntExtra("totalScore", 0);
        mCanUseGold.setText(PersonalRankGoldActivity.dealNum(totalScore));
        mUser = SPUtil.getUserInfo();
        if (mUser == null) {
            startActivity(new Intent(Gold_MissionActivity.this, LoginActivity.class));
            finish();
        }
    }

    /**
     * Loads gold-center sign entries into mGoldCenterBeanResult; a non-zero code leaves the
     * previous value in place.
     */
    private void initSign() {
        Call<GoldCenterBean> goldCenterBeanCall = news2Money.initGoldSign(mUser.getId(), 1, OtherTools.getVersionCode(), "kksh");
        new OkhttpPost<GoldCenterBean>(goldCenterBeanCall).postRequest(new OkhttpPost.successResponse<GoldCenterBean>() {
            @Override
            public void success(GoldCenterBean data) {
                if (data.getCode() == 0) {
                    mGoldCenterBeanResult = data.getResult();
                }
            }
        }, false);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    /**
     * Claims today's A-layout check-in with score type 1004. On 1006 with a result it marks today
     * 302, refreshes the strip and adds the score to the shown balance. A success dialog is shown
     * only when the reply has no sign ticket info. A 1006 without a result, another code, or a
     * failed request only shows a toast.
     */
    private void sign() {
        long l = System.currentTimeMillis();
        String sign = getSign(l, "1004");
        news2Money.increateScore(mUser.getId(), mUser.getTelphone(), "1004", l, sign, "1", "kksh", OtherTools.getVersionCode(), OtherTools.getOaid(), null
        ).enqueue(new Callback<ScoreResultBean>() {
            @Override
            public void onResponse(Call<ScoreResultBean> call, Response<ScoreResultBean> response) {
                if (response.isSuccessful() && response.errorBody() == null) {
                    ScoreResultBean body = response.body();
                    int code = body.getCode();
                    if (code == 1006) {
                        CensusUtils.eventGs("Jb_SignIn_s");
                        ScoreResultBean.ResultBean result = body.getResult();
                        if (result != null) {
                            ScoreResultBean.ResultBean.SignTicketInfoBean signTicketInfo = result.getSignTicketInfo();
                            int score = result.getScore();
                            if (signTicketInfo == null) {
                                new Dialog_sign_success(Gold_MissionActivity.this, "小主加油!连续打卡拿更多", "" + score).show();
                            }

                            // Today's entry becomes 302 locally so the strip shows it as signed
                            // without another request.
                            int currentDayofWeek = goldMissionStatus.getCurrentDayofWeek();
                            List<GoldMissionStatus.ResultBean.DateTaskStatusBean> dateTaskStatus = goldMissionStatus.getDateTaskStatus();
                            if (dateTaskStatus != null) {
                                GoldMissionStatus.ResultBean.DateTaskStatusBean bean = dateTaskStatus.get(currentDayofWeek - 1);
                                bean.setStatus(302);
                                bean.setDesc("已打卡");
                            }
                            list.clear();
                            list.add(goldMissionStatus);
                            daySignAdapter.notifyDataSetChanged();
                            // The balance is raised from the displayed text: "120" plus a score of
                            // 10 shows dealNum(130). Text containing 万 is left as is, since it
                            // can't be parsed back as an integer.
                            String s = mCanUseGold.getText().toString();
                            if (!s.contains("万")) {
                                int i = Integer.parseInt(s) + score;
                                mCanUseGold.setText(PersonalRankGoldActivity.dealNum(i));
                            }
                            getSignDay(currentDayofWeek);
                        } else {
                            OtherTools.shortToast("打卡失败,请稍后重试!");
                        }
                    } else {
                        OtherTools.shortToast(body.getDes());
                    }
                } else {
                    OtherTools.shortToast("网络错误,稍后再试!");
                }
            }

            @Override
            public void onFailure(Call<ScoreResultBean> call, Throwable t) {
                LogUtils.info(t.getMessage());
                OtherTools.shortToast(t.getMessage());
            }
        });
    }

    /**
     * Pending delayed claim and its Timer from the last timed task click; onRestart cancels both.
     */
    private TimerTask mTaskTwo;
    private Timer mTimerTwo;
    /**
     * Task last clicked in the task list, shared by the click handler, the delayed claim,
     * switchByTitle callbacks and onActivityResult.
     */
    private GoldCenterTaskBean.TaskstatusBean mTaskstatusBean;
    /**
     * Delay in milliseconds before a timed task is claimed. It is 10 seconds until a 601 click
     * sets it from that task's click time.
     */
    private long taskTime = 10 * 1000L;
    private String TAG = "Gold_MissionActivity";

    @OnClick({R.id.card_return, R.id.gold_detail, R.id.more_mission_view, R.id.more_good, R.id.gold_center_rank, R.id.gold_center_rule})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.card_return:
                CensusUtils.eventGs("Jb_return");
                finish();
                break;
            case R.id.gold_detail:
                InvokeMethod.invokeHome(this, "mineAllMoney");
                break;
            case R.id.gold_center_rank:
                Intent intent = new Intent(this, PersonalRankGoldActivity.class);
                // goldInfoResult is still null here if the balance hasn't loaded yet.
                intent.putExtra("goldResult", goldInfoResult);
                startActivity(intent);
                break;
            case R.id.more_good:
                InvokeMethod.invokeHome(this, "goldExchangeMall");
                break;
            case R.id.more_mission_view:
                // The full list shows only when the last reply had more than three tasks; the
                // button then hides itself.
                if (mMissionList != null && mMissionList.size() > 3) {
                    goldTaskList.clear();
                    goldTaskList.addAll(mMissionList);
                    missionAdapter.notifyDataSetChanged();
                    more_mission_view.setVisibility(View.GONE);
                } else {
                    OtherTools.shortToast("没有更多了!");
                }
                break;

            // Only reached until signA or signB sets its own click listener on this view.
            case R.id.gold_center_rule:
                Dialog_Gold_Mission_Sign_Tip dialog_gold_mission_sign_tip = new Dialog_Gold_Mission_Sign_Tip(this, null);
                dialog_gold_mission_sign_tip.show();
                break;
        }
    }

    /**
     * Claims a make-up sign-in with the given id. On 1006 it marks the day before position, at
     * index position - 2, as 302 and refreshes the strip. position is today's day number from the
     * make-up click, so day 4 marks index 2.
     */
    private void goldSignbu(String pid, int position) {
        long l = System.currentTimeMillis();
        String sign = getSign(l, pid);
        Call<ScoreResultBean> increateScore = news2Money.increateScore(mUser.getId(), mUser.getTelphone(), pid, l, sign, "1", "kksh", OtherTools.getVersionCode(), OtherTools.getOaid(), null
        );
        new OkhttpPost<ScoreResultBean>(increateScore).postRequest(new OkhttpPost.successResponse<ScoreResultBean>() {
            @Override
            public void success(ScoreResultBean data) {
                int code = data.getCode();
                if (code == 1006) {
                    int score = data.getResult().getScore();
                    new Dialog_sign_success(Gold_MissionActivity.this, "小主加油,连续打卡拿更多", "" + score).show();
                    GoldMissionStatus.ResultBean.DateTaskStatusBean dateTaskStatusBean = goldMissionStatus.getDateTaskStatus().get(position - 2);
                    dateTaskStatusBean.setStatus(302);
                    dateTaskStatusBean.setDesc("已签到");
                    list.clear();
                    list.add(goldMissionStatus);
                    daySignAdapter.notifyDataSetChanged();
                    getSignDay(goldMissionStatus.getCurrentDayofWeek());
                }
            }
        }, false);
    }

    /**
     * Signs userId, telephone, scoreType, the timestamp and fromModel. The caller must send the
     * same timestamp in its request. On IOException the signature stays empty and callers still
     * send the request.
     */
    private String getSign(long l, String scroType) {
        HashMap<String, String> map = new HashMap<>();
        map.put("userId", mUser.getId() + "");
        map.put("telephone", mUser.getTelphone());
        map.put("scoreType", scroType);
        map.put("reqTimesTamp", "" + l);
        map.put("fromModel", "1");
        String signature = "";
        try {
            signature = Md5Util.getSignature(map, "YOUR_SIGN_KEY");
        } catch (IOException e) {
            e.printStackTrace();
        }
        return signature;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Refreshes the balance on return and cancels any pending delayed claim, so a timed task pays
     * only if its timer fired before the user came back.
     */
    @Override
    protected void onRestart() {
        super.onRestart();
        newsToMoney();
        if (mTimerTwo != null) {
            mTimerTwo.cancel();
            if (mTaskTwo != null) {
                mTaskTwo.cancel();
            }
        }
    }

    /**
     * Counts the TextView from its current integer text to num over time milliseconds. Both must
     * parse as plain integers, or Integer.parseInt throws.
     */
    private void startAnimation(TextView tv, String num, long time) {
        ValueAnimator animator = ValueAnimator.ofInt(Integer.parseInt(tv.getText().toString()), Integer.parseInt(num));
        animator.setDuration(time);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                tv.setText(animation.getAnimatedValue().toString());
            }
        });
        animator.start();
    }

    /**
     * @param taskproperty 71为视频红包, 70为金币翻倍, 999为补签
     * @param recordId     签到记录Id
     * @param taskId       签到任务Id
     * @param position     补签时为当前星期几
     */
    private void RewardVideoAd(int taskproperty, int recordId, int taskId, int position) {
        // Loads a vertical rewarded video through the TT ad SDK and shows it on the UI thread once
        // loaded. Coins are paid only from onRewardVerify, and only when the reward is verified.
        TTAdManager ttAdManager = TTAdSdk.getAdManager();
        //创建TTAdNative对象
        TTAdNative mTTAdNative = ttAdManager.createAdNative(this);

        //创建广告请求参数AdSlot
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId("YOUR_AD_CODE_ID")
                .setSupportDeepLink(true)
                .setAdCount(2)
                .setImageAcceptedSize(1080, 1920)
                .setExpressViewAcceptedSize(1080, 1920)
                .setUserID("")//用户id
                .setOrientation(TTAdConstant.VERTICAL)//期望视频的播放方向：TTAdConstant.HORIZONTAL 或 TTAdConstant.VERTICAL
                .setMediaExtra("media_extra")
                .build();
        //请求广告
        mTTAdNative.loadRewardVideoAd(adSlot, new TTAdNative.RewardVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                LogUtils.info("error:" + message);
            }

            //视频资源缓存到本地的回调
            @Override
            public void onRewardVideoCached() {
                LogUtils.info("onRewardVideoCached");
            }

            //视频广告的素材加载完毕的回调
            @Override
            public void onRewardVideoCached(TTRewardVideoAd ttRewardVideoAd) {

            }

            //视频广告加载完成的回调
            @Override
            public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
                ThreadUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        ad.showRewardVideoAd(Gold_MissionActivity.this, TTAdConstant.RitScenes.CUSTOMIZE_SCENES,  "5");
                    }
                });

                ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
                    //展示的回调
                    @Override
                    public void onAdShow() {
                        LogUtils.info("onAdShow");
                    }

                    @Override
                    public void onAdVideoBarClick() {
                    }

                    //关闭的回调
                    @Override
                    public void onAdClose() {
                        LogUtils.info("播放完毕并手动关闭!送奖励");
                    }

                    //视频播放完成的回调
                    @Override
                    public void onVideoComplete() {
                        LogUtils.info("播放完毕!送奖励");
                    }

                    //跳过视频播放的回调
                    @Override
                    public void onSkippedVideo() {
                    }

                    //视频播放发生错误的回调
                    @Override
                    public void onVideoError() {
                        LogUtils.info("error了");
                    }

                    //服务器验证的回调，@param rewardVerify 是否有效  @param rewardAmount 奖励的数量，@Param rewardName 奖励的名称   @param errorCode 错误码     @param errorMsg   错误信息
                    @Override
                    public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMsg) {
                        LogUtils.info(rewardName + rewardVerify + rewardAmount);
                        // Unverified rewards stop here, so a skipped or failed video pays nothing.
                        if (!rewardVerify) return;
                        long l = System.currentTimeMillis();
                        // This request is signed over taskId with the key reqStamp, not the
                        // reqTimesTamp used elsewhere. A code 0 reply shows the cash amount
                        // through showLoginCashResult and sets status 1 on the
                        // mGoldCenterBeanResult entry at position.
                        if (taskproperty == 71) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("userId", mUser.getId() + "");
                            map.put("telephone", mUser.getTelphone());
                            map.put("taskId", taskId + "");
                            map.put("reqStamp", String.valueOf(l));
                            map.put("fromModel", "1");
                            String signature = "";
                            try {
                                signature = Md5Util.getSignature(map, "YOUR_SIGN_KEY");
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            Call<VideoGoldBean> goldBeanCall = news2Money.RewardVideoAd(mUser.getId(), mUser.getTelphone(), taskId, l, "1", com.zenratix.kksocialsecurity.utils.OtherTools.getVersionCode(), "kksh", signature
                            );
                            new OkhttpPost<VideoGoldBean>(goldBeanCall).postRequest(new OkhttpPost.successResponse<VideoGoldBean>() {
                                @Override
                                public void success(VideoGoldBean data) {
                                    int code = data.getCode();
                                    if (code == 0) {
                                        VideoGoldBean.ResultEntity result = data.getResult();
                                        String packageMoney = result.getPackageMoney();
                                        LuckDrawActivityModelImp model = new LuckDrawActivityModelImp(Gold_MissionActivity.this);
                                        model.showLoginCashResult(packageMoney);
                                        mGoldCenterBeanResult.get(position).setStatus(1);
                                    }
                                }
                            }, false);
                        } else if (taskproperty == 70) {
                            // The doubling request carries no signature, and a 1006 reply just
                            // reloads the balance.
                            Call<VideoGoldBean> call = news2Money.DoubleGold(mUser.getId(), taskId, recordId, l
                            );
                            new OkhttpPost<VideoGoldBean>(call).postRequest(new OkhttpPost.successResponse<VideoGoldBean>() {
                                @Override
                                public void success(VideoGoldBean data) {
                                    int code = data.getCode();
                                    if (code == 1006) {
                                        newsToMoney();
                                    }
                                }
                            }, false);
                        } else if (taskproperty == 999) {

                            // The make-up claim uses id 1050 and today's day number from the
                            // make-up click.
                            goldSignbu("1050", position);
                        }
                    }

                    @Override
                    public void onRewardArrived(boolean isRewardValid, int rewardType, Bundle extraInfo) {
                        LogUtils.info("" + isRewardValid + rewardType + extraInfo);
                    }
                });

            }
        });
    }

    /**
     * Ks ad SDK counterpart of RewardVideoAd with the same three reward branches. It shows the
     * first ad of the returned list, so the list must not be empty. Payment runs from
     * onRewardStepVerify, which has no verified flag to check.
     */
    private void RewardVideoKsAd(int taskproperty, int recordId, int taskId, int position) {
        long pid = 6030000294L;
        KsScene build1 = new KsScene.Builder(pid).build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(build1, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {

            }

            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> adList) {

            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> adList) {
                mRewardVideoAd = adList.get(0);
                mRewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
                    @Override
                    public void onAdClicked() {

                    }

                    @Override
                    public void onPageDismiss() {

                    }

                    @Override
                    public void onVideoPlayError(int i, int i1) {

                    }

                    @Override
                    public void onVideoPlayEnd() {
                    }


                    @Override
                    public void onVideoPlayStart() {
                    }

                    @Override
                    public void onVideoSkipToEnd(long l) {

                    }

                    @Override
                    public void onRewardVerify() {

                    }

                    @Override
                    public void onRewardVerify(Map<String, Object> map) {

                    }

                    @Override
                    public void onRewardStepVerify(int i, int i1) {
                        // Same branch logic as onRewardVerify in RewardVideoAd, keyed on
                        // taskproperty 71, 70 or 999.
                        long l = System.currentTimeMillis();
                        if (taskproperty == 71) {
                            HashMap<String, String> map = new HashMap<>();
                            map.put("userId", mUser.getId() + "");
                            map.put("telephone", mUser.getTelphone());
                            map.put("taskId", taskId + "");
                            map.put("reqStamp", String.valueOf(l));
                            map.put("fromModel", "1");
                            String signature = "";
                            try {
                                signature = Md5Util.getSignature(map, "YOUR_SIGN_KEY");
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                            Call<VideoGoldBean> goldBeanCall = news2Money.RewardVideoAd(mUser.getId(), mUser.getTelphone(), taskId, l, "1", com.zenratix.kksocialsecurity.utils.OtherTools.getVersionCode(), "kksh", signature
                            );
                            new OkhttpPost<VideoGoldBean>(goldBeanCall).postRequest(new OkhttpPost.successResponse<VideoGoldBean>() {
                                @Override
                                public void success(VideoGoldBean data) {
                                    int code = data.getCode();
                                    if (code == 0) {
                                        VideoGoldBean.ResultEntity result = data.getResult();
                                        String packageMoney = result.getPackageMoney();
                                        LuckDrawActivityModelImp model = new LuckDrawActivityModelImp(Gold_MissionActivity.this);
                                        model.showLoginCashResult(packageMoney);
                                        mGoldCenterBeanResult.get(position).setStatus(1);
                                    }
                                }
                            }, false);
                        } else if (taskproperty == 70) {
                            Call<VideoGoldBean> call = news2Money.DoubleGold(mUser.getId(), taskId, recordId, l
                            );
                            new OkhttpPost<VideoGoldBean>(call).postRequest(new OkhttpPost.successResponse<VideoGoldBean>() {
                                @Override
                                public void success(VideoGoldBean data) {
                                    int code = data.getCode();
                                    if (code == 1006) {
                                        newsToMoney();
                                    }
                                }
                            }, false);
                        } else if (taskproperty == 999) {

                            goldSignbu("1050", position);
                        }
                    }

                    @Override
                    public void onExtraRewardVerify(int i) {

                    }
                });
                // The listener is set before the ad is shown, and showLandscape(false) keeps the
                // video in portrait.
                KsVideoPlayConfig build = new KsVideoPlayConfig.Builder().showLandscape(false).build();
                mRewardVideoAd.showRewardVideoAd(Gold_MissionActivity.this, build);
            }
        });
    }


}
