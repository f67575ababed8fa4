/*
 * Builds the account page of the portal. It fills image buttons, carousels and grid or list menus
 * from menu lists that AppShow.dealMenuList delivers under fixed tags. A tap on a platform item
 * goes to SuccessNative; with no item, it goes to a fixed InvokeMethod.invokeHome target chosen by
 * the item's position. Other methods send background requests through OkhttpPost and store the
 * answers with SPUtil for other screens to read: account and wallet status, real-name check, agent
 * status, invitation binding, the daily pop-up and balances. The two carousel setups share one
 * main-looper handler: their worker loops post message 0 or 1, and the handler moves normalPager
 * or simplePager forward. Methods that read mUser need the two-argument constructor, because the
 * one-argument form leaves mUser null.
 */
package com.zenratix.kksocialsecurity.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.SystemClock;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.zenratix.kksocialsecurity.EventManager;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.activity.RealNameActivity;
import com.zenratix.kksocialsecurity.activity.RealNameResultActivity;
import com.zenratix.kksocialsecurity.adapter.MineCenterGoldAdapter;
import com.zenratix.kksocialsecurity.adapter.MineNewBottomAdapter;
import com.zenratix.kksocialsecurity.adapter.MineNewCenterAdapter;
import com.zenratix.kksocialsecurity.adapter.MineNewPagerAdapter;
import com.zenratix.kksocialsecurity.adapter.MineSimpleBottomAdapter;
import com.zenratix.kksocialsecurity.adapter.MineSimpleCenterAdapter;
import com.zenratix.kksocialsecurity.custom.KKTipDialog;
import com.zenratix.kksocialsecurity.dialog.NewUserDialog;
import com.zenratix.kksocialsecurity.entity.AgentUserBean;
import com.zenratix.kksocialsecurity.entity.AlreadyCountBean;
import com.zenratix.kksocialsecurity.entity.AuthResult;
import com.zenratix.kksocialsecurity.entity.CheckUserActivityBean;
import com.zenratix.kksocialsecurity.entity.HomeQhbBean;
import com.zenratix.kksocialsecurity.entity.OpenAccountMoney;
import com.zenratix.kksocialsecurity.entity.OpenAccountStatus;
import com.zenratix.kksocialsecurity.entity.OrdinaryBean;
import com.zenratix.kksocialsecurity.entity.SecondStartBean;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.entity.isOpenAcctBean;
import com.zenratix.kksocialsecurity.event.InvokeMethod;
import com.zenratix.kksocialsecurity.inter_face.AppShow;
import com.zenratix.kksocialsecurity.inter_face.ForeignToken;
import com.zenratix.kksocialsecurity.inter_face.IsRealName;
import com.zenratix.kksocialsecurity.inter_face.SuccessNative;
import com.zenratix.kksocialsecurity.other_activity.PersonalInfoActivity;
import com.zenratix.kksocialsecurity.piggybank.RequestManager;
import com.zenratix.kksocialsecurity.piggybank.bean.AllBalanceBean;
import com.zenratix.kksocialsecurity.service.KanKanService;
import com.zenratix.kksocialsecurity.service.News2Money;
import com.zenratix.kksocialsecurity.service.UserService;
import com.zenratix.kksocialsecurity.utils.CensusUtils;
import com.zenratix.kksocialsecurity.utils.DES;
import com.zenratix.kksocialsecurity.utils.GlideUtil;
import com.zenratix.kksocialsecurity.utils.GsonUtil;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.NotifyUtil;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.OtherActivityUtil;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.RetrofitManager;
import com.zenratix.kksocialsecurity.utils.SPUtil;
import com.zenratix.kksocialsecurity.utils.ThreadUtil;
import com.zenratix.kksocialsecurity.utils.TimeUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

public class MineNewFragmentImp {
    /* *
     * 门户平台 “我的”页面
     *  */

    private final static String imageTag = "MineLeftRight";//“我的”页面图标平台关联
    /**
     * Each tag names the menu list that AppShow.dealMenuList delivers for one area of the normal
     * page; viewPager reads pagerTag, and recyclerView reads centerTag and bottomTag.
     */
    private final static String pagerTag = "MineNewCenterPager";//“我的”页面轮播图平台关联
    private final static String centerTag = "MineNewCenterView";//“我的”页面中间视图平台关联
    private final static String bottomTag = "MineNewBottomView";//“我的”页面底部视图平台关联

    /*普通帐号*/
    private final static String pagerSimpleTag = "MineSimpleCenterPager";//“我的”页面轮播图平台关联
    /**
     * These tags are read only by viewSimplePager and simpleRecyclerView, which build the
     * plain-login layout from separate platform menus.
     */
    private final static String centerSimpleTag = "MineSimpleCenterView";//“我的”页面中间视图平台关联
    private final static String bottomSimpleTag = "MineSimpleBottomView";//“我的”页面底部视图平台关联

    /**
     * Used for adapters, image loading, SPUtil storage and starting activities; the head and
     * nickname clicks check that it is an Activity before calling startActivityForResult.
     */
    private Context mContext;
    /**
     * Stays null after the one-argument constructor. Any method that calls getId, getTelphone or
     * getCus_name on it then needs the two-argument form.
     */
    private User mUser;//用户类

    /**
     * Set only by the centerImage callback once at least two items arrive. While it is null, a tap
     * on the left image takes the fixed fallback route.
     */
    private HomeQhbBean.ResultBean bean01;//我的页面左侧图标数据
    private HomeQhbBean.ResultBean bean02;//我的页面右侧图标数据

    /**
     * Assigned in viewPager and read by the handler on message 0, so viewPager must run before its
     * timer can post.
     */
    private ViewPager normalPager;//普通门户页面
    /**
     * Assigned in viewSimplePager and read by the handler on message 1.
     */
    private ViewPager simplePager;//普通登录门户页面
    /**
     * Every delivery of the normal carousel menu increments this value, and a timer loop keeps
     * running only while the value it captured still matches. A new delivery therefore ends the
     * older loop after that loop's current sleep. The field is static, so all instances of this
     * class share it.
     */
    private static volatile int normalTimerGen;//普通门户轮播计时代数
    /**
     * Works the same way for the plain-login carousel. Only viewSimplePager changes it.
     */
    private static volatile int simpleTimerGen;//普通登录门户轮播计时代数

    /**
     * Created in checkUserActivity only when the pop-up carries an audio address, then stopped,
     * released and set back to null by that dialog's close callback.
     */
    private MediaPlayer mediaPlayer;//弹框声音播放器

    /**
     * Leaves mUser null, so this form suits only the methods that never touch the user, such as
     * centerImage, getQhb and the carousel and grid setups of the normal page.
     */
    public MineNewFragmentImp(Context context) {
        this.mContext = context;
    }

    /**
     * Gives the user record that the request-building methods read for id, phone and name.
     */
    public MineNewFragmentImp(Context context, User user) {
        this.mContext = context;
        this.mUser = user;
    }

    /*获取中间按钮图标平台数据*/
    public void centerImage(ImageView left, ImageView right) {
        //从平台获取图标数据
        AppShow.getInstanse().dealMenuList(imageTag, new AppShow.CallBackList() {
            // The two beans are filled only when the list has at least two items: item 0 goes left
            // and item 1 goes right. A shorter or null list leaves both beans and both images as
            // they were.
            @Override
            public void back(List<HomeQhbBean.ResultBean> view) {
                if (view != null && view.size() > 1) {
                    bean01 = view.get(0);
                    bean02 = view.get(1);
                    // Each icon address is the item's getMenuIcon path joined to a fixed static
                    // base address.
                    GlideUtil.loadNormal(mContext,"https://static.portal.example/" + bean01.getMenuIcon(),left);
                    GlideUtil.loadNormal(mContext,"https://static.portal.example/" + bean02.getMenuIcon(),right);
                }
            }
        });
        //左侧按钮点击
        left.setOnClickListener(new View.OnClickListener() {
            // The bean is read at tap time, not when the listener is set. A tap before the menu
            // arrives takes the fallback; after it arrives, the platform item is used.
            @Override
            public void onClick(View view) {
                if (bean01 != null) {
                    SuccessNative sn01 = new SuccessNative(mContext);
                    sn01.getNative(bean01);
                } else {
                    // This fallback logs a statistics event first and then opens the fixed home
                    // target.
                    CensusUtils.eventGs("mine_normal_left");
                    InvokeMethod.invokeHome(mContext, "homeThree2");
                }
            }
        });
        //右侧按钮点击
        right.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (bean02 != null) {
                    SuccessNative sn02 = new SuccessNative(mContext);
                    sn02.getNative(bean02);
                } else {
                    CensusUtils.eventGs("mine_normal_right");
                    InvokeMethod.invokeHome(mContext, "goldExchangeMall");//进入兑换专区
                }
            }
        });
    }


    /*
    中间部位金币金额初始化
     */
    public void centerGoldView(RecyclerView goldRecycler) {
        // The cached money string is read once, before any request, and passed unchanged to every
        // adapter built below.
        String kkshMineCenterMoney = (String) SPUtil.getMMValue("kkshMineCenterMoney", "");
        // This uses the second Retrofit instance from RetrofitManager; the account-status body
        // carries the decrypted phone and the device fingerprint.
        News2Money retrofit = RetrofitManager.getInstance2().create(News2Money.class);
        HashMap<String, Object> map01 = new HashMap<>();
        map01.put("userId", mUser.getId());
        map01.put("userPhone", DES.decrypt(mUser.getTelphone()));
        map01.put("os", "Android");
        map01.put("phoneType", Build.FINGERPRINT);
        Call<OpenAccountStatus> call = retrofit.getAccountstatus(OtherTools.getRequestBody(map01));
        // The gold grid is built only inside these callbacks. No adapter is set until the status
        // request answers.
        new OkhttpPost<OpenAccountStatus>(call).postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object obj) {
                OpenAccountStatus body = (OpenAccountStatus) obj;

                // Only state 200 leads to an adapter; with any other state the recycler keeps
                // whatever it showed before.
                if (body.getState() == 200) {
                    int accountStatus = body.getResult().getAccountStatus();//0为未开户

                    // Status 0 builds the adapter at once with null wallet data. Any other status
                    // triggers a second request for the amount.
                    if (accountStatus == 0) {
                        MineCenterGoldAdapter goldAdapter = new MineCenterGoldAdapter(mContext, mUser, kkshMineCenterMoney, null);
                        goldRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
                        goldRecycler.setAdapter(goldAdapter);
                    } else {
                        // The decrypted phone is appended to a fixed wallet address as the last
                        // path segment.
                        Call<OpenAccountMoney> call02 = retrofit.getAccountMoney("https://wallet.portal.example/granteggs/" + DES.decrypt(mUser.getTelphone()));
                        new OkhttpPost<OpenAccountMoney>(call02).postRequest(new OkhttpPost.successResponse() {
                            @Override
                            public void success(Object obj) {
                                OpenAccountMoney body = (OpenAccountMoney) obj;
                                // Code 200 passes the returned data to the adapter. Any other code
                                // falls back to null data, the same as an unopened account, so the
                                // grid still appears.
                                if (body.getCode() == 200) {
                                    OpenAccountMoney.DataDTO data = body.getData();
                                    MineCenterGoldAdapter goldAdapter = new MineCenterGoldAdapter(mContext, mUser, kkshMineCenterMoney, data);
                                    // Every branch uses a three-column grid, so the layout does
                                    // not depend on which path built the adapter.
                                    goldRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
                                    goldRecycler.setAdapter(goldAdapter);
                                } else {
                                    MineCenterGoldAdapter goldAdapter = new MineCenterGoldAdapter(mContext, mUser, kkshMineCenterMoney, null);
                                    goldRecycler.setLayoutManager(new GridLayoutManager(mContext, 3));
                                    goldRecycler.setAdapter(goldAdapter);
                                }
                            }
                        }, false);
                    }
                }
            }
        }, false);
    }

    /*
    初始化合伙人按钮以及实名信息
     */
    public void partnerAndRealName(ImageView headView, TextView mNickName, ImageView partnerImageView, ImageView realNameImageView, int realName) {
        //实名信息变化时保存，需要时跳转实名结果页
        EventManager.getIsRealName(new IsRealName() {
            // This listener saves each real-name JSON under mine_personal_real_name, and a null
            // JSON clears the saved value to an empty string. Type 1 also opens the result page
            // with the idcard and name fields; a JSONException is printed and no page opens.
            @Override
            public void isInit(String json, int type) {
                if (json != null) {
                    SPUtil.setParam(mContext, "mine_personal_real_name", json);
                    if (type == 1) {
                        try {
                            JSONObject object = new JSONObject(json);
                            Intent intent = new Intent(mContext, RealNameResultActivity.class);
                            intent.putExtra("id", object.getString("idcard"));
                            intent.putExtra("name", object.getString("name"));
                            mContext.startActivity(intent);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    SPUtil.setParam(mContext, "mine_personal_real_name", "");
                }
            }
        });
        // The listener above is registered before this check starts. On state 200 the result
        // string is handed to EventManager.setIsRealName together with the realName argument.
        new HomeFragmentModelImp(mContext).checkRealName(new ForeignToken() {
            @Override
            public void getForeignToken(String json) {
                String iscert;
                OrdinaryBean bean = GsonUtil.parseJsonToBean(json, OrdinaryBean.class);
                int state = bean.getState();
                LogUtils.info("实名信息:"+bean.toString());

                // State 200 marks the user as certified: iscert becomes "2" locally and in SPUtil,
                // and the icon gets the certified drawable.
                if (state == 200) {
                    iscert = "2";
                    // The result's toString text is kept and parsed again as JSON on each tap to
                    // read the idcard and name fields.
                    String s = bean.getResult().toString();
                    //实名成功
                    SPUtil.setParam(mContext, "iscert", "2");
                    EventManager.setIsRealName(s, realName);
                    realNameImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                CensusUtils.eventGs("Wd_RealName");
                                JSONObject object = new JSONObject(s);
                                Intent intent = new Intent(mContext, RealNameResultActivity.class);
                                intent.putExtra("id", object.getString("idcard"));
                                intent.putExtra("name", object.getString("name"));
                                mContext.startActivity(intent);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                    realNameImageView.setBackgroundResource(R.drawable.mine_new_real_name);
                } else {
                    // Any state other than 200 counts as not certified. iscert becomes "1", and
                    // the icon leads to RealNameActivity with auth set to mine.
                    iscert = "1";
                    EventManager.setIsRealName(null, 0);
                    realNameImageView.setBackgroundResource(R.drawable.mine_new_no_real_name);
                    SPUtil.setParam(mContext, "iscert", "1");
                    realNameImageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            Intent intent = new Intent(mContext, RealNameActivity.class);//前往实名
                            intent.putExtra("auth", "mine");
                            mContext.startActivity(intent);
                        }
                    });
                }
                // From here on the code runs whatever the check returned, after iscert has been
                // set. This request asks for the user's agent status under activity id 1086.
                News2Money retrofit = RetrofitManager.getInstance().create(News2Money.class);
                HashMap<String, Object> map = new HashMap<>();
                map.put("acId", 1086);
                map.put("uid", mUser.getId());
                map.put("tel", DES.decrypt(mUser.getTelphone()));
                Call<AgentUserBean> agentUserCall = retrofit.getOrBindAgentUser(OtherTools.getRequestBody(map));
                new OkhttpPost<AgentUserBean>(agentUserCall).postRequest(new OkhttpPost.successResponse() {
                    @Override
                    public void success(Object obj) {
                        AgentUserBean body = (AgentUserBean) obj;
                        if (body.getState() == 200){
                            int agentUserSituation = body.getResult().getAgentUserSituation();

                            // Status 2 shows the partner button and every other value hides it.
                            // The click target is attached either way.
                            if (agentUserSituation == 2){
                                //是赚赚客，需要添加赚赚客按钮
                                partnerImageView.setVisibility(View.VISIBLE);
                            }else {
                                //不是赚赚客
                                partnerImageView.setVisibility(View.GONE);
                            }

                            partnerImageView.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    InvokeMethod.invokeHome(mContext, "activityZZ");//我的赚赚客页面
                                }
                            });
                            // The status is also cached per user, under the key made from the user
                            // id followed by _agentUserSituation.
                            SPUtil.setMMValue(mUser.getId()+"_agentUserSituation",agentUserSituation);//赚赚客身份存入SPUitl
                        }
                    }
                },false);
                // This request sends the iscert value chosen above, which is why it is built
                // inside the check callback and not beside it.
                KanKanService service = RetrofitManager.getInstance().create(KanKanService.class);
                String account_type = mUser.getAccount_type() + "";
                Call<AlreadyCountBean> alreadyCountBeanCall = service.getAlreadyCount(account_type, mUser.getId(), mUser.getTelphone(), iscert);
                new com.zenratix.kksocialsecurity.utils.OkhttpPost<AlreadyCountBean>(alreadyCountBeanCall).postRequest(new OkhttpPost.successResponse() {
                    @Override
                    public void success(Object obj) {
                        AlreadyCountBean bean = (AlreadyCountBean) obj;
                        // This service reports success with code 0, not state 200. Only then are
                        // the three counts stored under keys that end with the user id.
                        if (bean.getCode() == 0){
                            AlreadyCountBean.resultBean result = bean.getResult();
                            int alreadyCount = result.getAlreadyCount();
                            int maxcount = result.getMaxcount();
                            SPUtil.setParam(mContext,"authAlreadyCount"+mUser.getId(),alreadyCount);
                            SPUtil.setParam(mContext,"authMaxCount"+mUser.getId(),maxcount);
                            SPUtil.setParam(mContext,"certRealNameCount"+mUser.getId(),result.getCertRealNameCount());
                        }
                    }
                },false);
            }
        });

        /*设置默认头像*/
        GlideUtil.loadNormal(mContext,mUser.getPhoto(), headView, GlideUtil.cropCircleImage(mContext), R.drawable.account_default_head);
        // The avatar loads as a circle, with the default head drawable as its fallback. A tap
        // opens PersonalInfoActivity with request code 2211, passing the saved real-name JSON or
        // an empty string.
        headView.setOnClickListener(new View.OnClickListener() {//头像点击事件
            @Override
            public void onClick(View view) {
                CensusUtils.eventGs("mine_account_head");
                Intent intent = new Intent(mContext, PersonalInfoActivity.class);
                intent.putExtra("realName", (String) SPUtil.getParam(mContext, "mine_personal_real_name", ""));
                /*个人信息*/
                if (mContext instanceof Activity){
                    ((Activity)mContext).startActivityForResult(intent, 2211);
                }
            }
        });
        /*名字以及按钮点击*/
        mNickName.setText(DES.decrypt(mUser.getCus_name()));
        // The nickname is shown after DES.decrypt. Its tap does the same as the avatar tap but
        // logs a different statistics event.
        mNickName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CensusUtils.eventGs("Wd_nickname");
                Intent intent = new Intent(mContext, PersonalInfoActivity.class);
                intent.putExtra("realName", (String) SPUtil.getParam(mContext, "mine_personal_real_name", ""));
                /*个人信息*/
                if (mContext instanceof Activity){
                    ((Activity)mContext).startActivityForResult(intent, 2211);
                }
            }
        });
    }

    /*
    如果用户为使用邀请码邀请进来的用户，则掉接口绑定关系
     */
    public void bindInvited(){
        // The saved invitation JSON is cleared before the request is built. Each saved value is
        // therefore sent once, whatever the response turns out to be.
        String mobJson = (String) SPUtil.getUserParam("mobScene", "");
        if (mobJson != null && !mobJson.equals("")){
            SPUtil.setUserParam("mobScene", "");
            // The stored fields are kept, and the invitee's id and stored phone value are added
            // before the map becomes the request body.
            HashMap<String, Object> map = GsonUtil.parseJsonToMap(mobJson);
            map.put("beInviteUid",mUser.getId());
            map.put("beInvitePhone",mUser.getTelphone());
            RequestBody requestBody = OtherTools.getRequestBody(map);
            LogUtils.info("mobJson:"+GsonUtil.parseMapToJson(map));
            Call<SecondStartBean> call = RetrofitManager.getInstance().create(News2Money.class).bindInvited(requestBody);
            new OkhttpPost<SecondStartBean>(call).postRequest(new OkhttpPost.successResponse() {
                @Override
                public void success(Object obj) {
                    SecondStartBean bean = (SecondStartBean) obj;
                    LogUtils.info("mob链接:"+bean.toString());
                    int state = bean.getState();

                    // A pop-up is considered only when the state is 200 and the result is
                    // non-null.
                    if (state == 200){
                        SecondStartBean.ResultBean result = bean.getResult();
                        if (result != null){
                            int isPopUp = result.getIsPopUp();
                            // With isPopUp 1 a dialog shows popImg, and routing waits for a tap.
                            // The show event is logged right after show is called.
                            if (isPopUp == 1){
                                SecondStartBean.ResultBean.PopUpInfoBean popUpInfo = result.getPopUpInfo();
                                String popImg = popUpInfo.getPopImg();
                                NewUserDialog newUserDialog = new NewUserDialog(mContext, popImg, new NewUserDialog.onClick() {
                                    @Override
                                    public void click() {
                                        CensusUtils.eventGs("userSecondOpenClick");
                                        int eventFlag = popUpInfo.getEventFlag();
                                        String eventParam = popUpInfo.getEventParam();
                                        String popName = popUpInfo.getPopName();

                                        // Routing by flag: 101 passes eventParam to invokeHome as
                                        // the target name. 104 opens a web view titled popName at
                                        // eventParam. 103 wraps eventParam in a type "1006" item
                                        // for SuccessNative. 106 starts unionLogin with
                                        // eventParam. Any other flag does nothing.
                                        if (eventFlag == 101) {
                                            InvokeMethod.invokeHome(mContext, eventParam);
                                        } else if (eventFlag == 104) {
                                            OtherActivityUtil.toWXPayWebview(mContext, popName, eventParam);
                                        } else if (eventFlag == 103) {
                                            HomeQhbBean.ResultBean resultBean = new HomeQhbBean.ResultBean();
                                            resultBean.setType("1006");
                                            resultBean.setMenuName(popName);
                                            resultBean.setContent(eventParam);
                                            SuccessNative successNative = new SuccessNative(mContext);
                                            successNative.getNative(resultBean);
                                        } else if (eventFlag == 106) {
                                            SuccessNative successNative = new SuccessNative(mContext);
                                            successNative.unionLogin(mUser, "", eventParam);
                                        }
                                    }

                                    @Override
                                    public void close() {
                                    }
                                });
                                newUserDialog.show();
                                CensusUtils.eventGs("userSecondOpenShow");
                            }else if (isPopUp == 0){
                                if (result.getPopUpInfo() != null){
                                    SecondStartBean.ResultBean.PopUpInfoBean popUpInfo = result.getPopUpInfo();
                                    int eventFlag = popUpInfo.getEventFlag();
                                    String eventParam = popUpInfo.getEventParam();
                                    String popName = popUpInfo.getPopName();

                                    if (eventFlag == 101) {
                                        InvokeMethod.invokeHome(mContext, eventParam);
                                    } else if (eventFlag == 104) {
                                        OtherActivityUtil.toWXPayWebview(mContext, popName, eventParam);
                                    } else if (eventFlag == 103) {
                                        HomeQhbBean.ResultBean resultBean = new HomeQhbBean.ResultBean();
                                        resultBean.setType("1006");
                                        resultBean.setMenuName(popName);
                                        resultBean.setContent(eventParam);
                                        SuccessNative successNative = new SuccessNative(mContext);
                                        successNative.getNative(resultBean);
                                    } else if (eventFlag == 106) {
                                        SuccessNative successNative = new SuccessNative(mContext);
                                        successNative.unionLogin(mUser, "", eventParam);
                                    }
                                }
                            }
                        }
                    }
                }
            },false);
        }
    }

    /**
     * The pop-up check runs at most once per day for each user id. The wallet-status request below
     * runs on every call.
     */
    public void checkUserActivity() {
        // Example: if the stored string equals today's TimeUtil.getDate string, the pop-up request
        // is skipped. An empty or older value lets it run.
        String checkTime = (String) SPUtil.getParam(mContext, "checkUserActivity_" + mUser.getId(), "");
        String currenTime = TimeUtil.getDate();

        LogUtils.info("checkUserActivity:checkUserActivity_");

        News2Money retrofit = RetrofitManager.getInstance2().create(News2Money.class);
        // The date is stored before the request is sent, so a failed request still uses up that
        // day's check.
        if (checkTime == null || !checkTime.equals(currenTime)) {
            // Today's date is written on the first call of the day, keyed by user id; only that
            // call asks for the pop-up.
            SPUtil.setParam(mContext, "checkUserActivity_" + mUser.getId(), currenTime);

            //检测是否有弹框或者推广内容
            HashMap<String, Object> map01 = new HashMap<>();
            // The body names the pop-up slot homePagePop and sends the device id, the decrypted
            // phone, the source app, terminal type 1 and the app version code.
            map01.put("uid", mUser.getId());
            map01.put("deviceId", OtherTools.getOaid());
            map01.put("tel", DES.decrypt(mUser.getTelphone()));
            map01.put("popName", "homePagePop");
            map01.put("sourceApp", "kksh");
            map01.put("terminalType", "1");
            map01.put("version", OtherTools.getVersionCode());
            Call<CheckUserActivityBean> call01 = retrofit.checkUser(OtherTools.getRequestBody(map01));
            new OkhttpPost<CheckUserActivityBean>(call01).postRequest(new OkhttpPost.successResponse() {
                @Override
                public void success(Object obj) {
                    CheckUserActivityBean bean = (CheckUserActivityBean) obj;
                    int state = bean.getState();
                    if (state == 200) {
                        CheckUserActivityBean.ResultDTO result = bean.getResult();
                        // Only isPopUp 1 shows anything. Other values, and states other than 200,
                        // leave the screen unchanged.
                        if (result.getIsPopUp() == 1){
                            //弹框展示
                            CheckUserActivityBean.ResultDTO.PopUpInfoDTO popUpInfo = result.getPopUpInfo();
                            //图片地址
                            String popImg = popUpInfo.getPopImg();
                            String standbyField = popUpInfo.getStandbyField();//音频地址

                            NewUserDialog newUserDialog = new NewUserDialog(mContext, popImg, new NewUserDialog.onClick() {
                                @Override
                                public void click() {
                                    // Unlike bindInvited, this routing uses popUrl, not
                                    // eventParam, as the target, with an empty title. Flag 106
                                    // also requires OtherTools.isLoginSuccess to pass.
                                    int eventFlag = popUpInfo.getEventFlag();
                                    String eventParam = popUpInfo.getEventParam();
                                    String popName = "";
                                    String popUrl = popUpInfo.getPopUrl();
                                    if (eventFlag == 101) {
                                        InvokeMethod.invokeHome(mContext, popUrl);
                                    } else if (eventFlag == 104) {
                                        OtherActivityUtil.toWXPayWebview(mContext, popName, popUrl);
                                    } else if (eventFlag == 103) {
                                        HomeQhbBean.ResultBean resultBean = new HomeQhbBean.ResultBean();
                                        resultBean.setType("1006");
                                        resultBean.setMenuName(popName);
                                        resultBean.setContent(popUrl);
                                        SuccessNative successNative = new SuccessNative(mContext);
                                        successNative.getNative(resultBean);
                                    } else if (eventFlag == 106) {
                                        if (OtherTools.isLoginSuccess(mContext, "")) {
                                            SuccessNative successNative = new SuccessNative(mContext);
                                            successNative.unionLogin(mUser, "", popUrl);
                                        }
                                    }
                                    // The click event is logged for every flag, including flags
                                    // that route nowhere.
                                    CensusUtils.eventGs("Home_popover1_click");
                                }

                                @Override
                                public void close() {
                                    // The player is stopped only if it is still playing, but it is
                                    // always released and cleared, so a later pop-up starts from a
                                    // fresh player.
                                    if (mediaPlayer != null) {
                                        if (mediaPlayer.isPlaying()) {
                                            mediaPlayer.stop();
                                        }
                                        mediaPlayer.release();
                                        mediaPlayer = null;
                                    }
                                    CensusUtils.eventGs("Home_popover1_close");
                                }
                            });
                            // The dialog is shown before the audio starts. A null or empty audio
                            // address means silence.
                            newUserDialog.show();
                            if (standbyField != null && !standbyField.equals("")){
                                //音频可以播放并播放
                                mediaPlayer = MediaPlayer.create(mContext, Uri.parse(standbyField));
                                if (mediaPlayer != null) {
                                    mediaPlayer.start();
                                }
                            }
                            CensusUtils.eventGs("Home_popover1");
                        }
                    }
                }
            },false);
        }

        // This body sends the stored phone value without DES.decrypt, unlike the pop-up request
        // above.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("loginId", mUser.getId());
        hashMap.put("tel", mUser.getTelphone());
        Call<isOpenAcctBean> walletCall = retrofit.isOpenAcct(OtherTools.getRequestBody(hashMap));
        new OkhttpPost<isOpenAcctBean>(walletCall).postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object obj) {
                isOpenAcctBean bean = (isOpenAcctBean) obj;
                int walletOpenStatus;
                // State 200 stores the returned result under isWalletOpen, and any other state
                // stores 0, so readers always find an int there after a response.
                if (bean.getState() == 200){
                    walletOpenStatus = bean.getResult();
                }else {
                    walletOpenStatus = 0;
                }
                SPUtil.setMMValue("isWalletOpen",walletOpenStatus);
                LogUtils.info("isWalletOpen:"+bean.toString());
            }
        },false);
    }

    /*
    检测通知栏权限,10天一次
     */
    private void checkNotify() {
        // Nothing happens while notifications are enabled, and the stored timestamp is neither
        // read nor written then.
        boolean flag = NotifyUtil.isNotificationEnabled(mContext);
        if (!flag) {
            long time = System.currentTimeMillis();
            // The stored time defaults to now, so on the first check the difference is 0 and no
            // dialog appears.
            long notifytime = (long) SPUtil.getParam(mContext, "notifytime", time);
            // Ten days is 1000 × 60 × 60 × 24 × 10 = 864,000,000 ms, which still fits in int
            // arithmetic. The dialog shows only when the stored time is at least that old.
            if ((time - notifytime) >= (1000 * 60 * 60 * 24 * 10)) {//10天
                KKTipDialog tipDialog = new KKTipDialog(mContext, new KKTipDialog.OnClickBtnListener() {
                    @Override
                    public void sure() {
                        // The sure button casts the context to Activity to open the system
                        // notification settings.
                        NotifyUtil.gotoNotificationSetting((Activity)mContext);
                    }

                    @Override
                    public void cancel() {
                    }
                }, "取消", "打开通知", "打开通知,第一讯息不错过!");
                tipDialog.show();
            }
            // The time is rewritten with now after every check while notifications are off. The
            // dialog therefore needs two checks at least ten days apart.
            SPUtil.setParam(mContext, "notifytime", time);
        }
    }

    /*抢红包*/
    public void getQhb() {
        // The red-packet menu list is not displayed here. It is serialized to JSON and stored
        // under homeThree3 for other code to read.
        AppShow.getInstanse().dealMenuList("QiangHongBao", new AppShow.CallBackList() {
            @Override
            public void back(List<HomeQhbBean.ResultBean> view) {
                String json = GsonUtil.parseListToJson(view);
                SPUtil.setParam(mContext, "homeThree3", json);
            }
        });
    }

    /**
     * The request is skipped when today's eight-digit yyyyMMdd string matches AuthSuccessTime or
     * checkAuthSuccess is already true.
     */
    public void checkAuthSuccessState() {
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        Date date = new Date();
        String format = simpleDateFormat.format(date);
        String time = (String) SPUtil.getParam(mContext, "AuthSuccessTime", "");
        boolean check = (boolean) SPUtil.getParam(mContext, "checkAuthSuccess", false);
        // The flag stays true once set, so after one response this method sends nothing more until
        // the flag is cleared elsewhere.
        if (time.equals(format) || check) return;
        Call<AuthResult> authResultCall = RetrofitManager.getInstance().create(UserService.class).authSuccess(mUser.getId(), 1, mUser.getTelphone());
        new OkhttpPost<AuthResult>(authResultCall).postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object obj) {
                AuthResult body = (AuthResult) obj;
                int code = body.getCode();
                // Both markers are stored before the code is checked, so any response, even one
                // with a non-zero code, ends further checks.
                SPUtil.setParam(mContext, "AuthSuccessTime", format);
                SPUtil.setParam(mContext, "checkAuthSuccess", true);
                LogUtils.info(body.toString());
                if (code == 0) {
                    List result = body.getResult();
                    // The result list is saved as JSON per user only when the code is 0 and the
                    // list is non-empty.
                    if (result != null && result.size() > 0) {
                        SPUtil.setParam(mContext, "auth_success" + mUser.getId(), GsonUtil.getBeanToJson(result));
                    }
                }
            }
        }, false);
    }

    /*检测用户是否有银行卡以及爱心金*/
    public void checkBank() {
        // Two independent requests start here; the first reads the user's balances.
        HashMap<String, Object> map = new HashMap<>();
        long timestamp = System.currentTimeMillis();
        map.put("tel", DES.decrypt(mUser.getTelphone()));
        map.put("uid", mUser.getId());
        // The body map and its timestamp also produce the signed header map from
        // OtherTools.getOilHeader.
        Call<AllBalanceBean> balanceBeanCall = RequestManager.creatBC().allBalance(OtherTools.getRequestBody(map),OtherTools.getOilHeader(map,timestamp));
        new OkhttpPost<AllBalanceBean>(balanceBeanCall).postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object obj) {
                AllBalanceBean body = (AllBalanceBean) obj;
                if (body.getState() == 200) {
                    AllBalanceBean.ResultDTO result = body.getResult();
                    double allBalance = result.getAllBalance();//总金额
                    double bcUserBalance = result.getBcUserBalance();
                    double ylUserBalance = result.getYlUserBalance();
                    double clUserBalance = result.getClUserBalance();
                    // The bank flag is true when either the bc balance or the yl balance is
                    // positive. Example: bc 0 and yl 12.5 store true under the user id followed by
                    // "bank".
                    if (bcUserBalance > 0 || ylUserBalance > 0) {
                        SPUtil.setParam(mContext, mUser.getId() + "bank", true);
                    } else {
                        SPUtil.setParam(mContext, mUser.getId() + "bank", false);
                    }
                    // The cl balance alone decides the separate cl_bank flag.
                    if (clUserBalance > 0) {
                        SPUtil.setParam(mContext, mUser.getId() + "cl_bank", true);
                    } else {
                        SPUtil.setParam(mContext, mUser.getId() + "cl_bank", false);
                    }
                }
            }
        }, false);

        // The second request sends the saved GInsightManager id. The timestamp goes into the map
        // so that the header signature covers it, and it is also passed as a request argument.
        HashMap<String, Object> map02 = new HashMap<>();
        long timestamp02 = System.currentTimeMillis();
        String ginsight = (String) SPUtil.getParam(mContext, "GInsightManager", "");
        map02.put("uid",mUser.getId());
        map02.put("tel",mUser.getTelphone());
        map02.put("gid",ginsight);
        map02.put("timestamp",timestamp02);
        Map<String, String> headerMap = OtherTools.getOilHeader(map02, timestamp02);
        Call<OrdinaryBean> call = RequestManager.creatBC().gtGuid(mUser.getId(), mUser.getTelphone(), ginsight, timestamp02, headerMap);
        new OkhttpPost<OrdinaryBean>(call).postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object obj) {
                OrdinaryBean bean = (OrdinaryBean) obj;
                bean.getState();
            }
        },false);
    }

    /**
     * 普通门户
     */

    /*初始化页面轮播图*/
    public void viewPager(ViewPager viewPager){
        // The pager is kept for the handler. The adapter holds this same list instance, which is
        // later cleared and refilled, so notifyDataSetChanged makes the adapter show the new
        // items.
        normalPager = viewPager;
        List<HomeQhbBean.ResultBean> cenetrList = new ArrayList<>();
        MineNewPagerAdapter pagerAdapter = new MineNewPagerAdapter(mContext, cenetrList);
        viewPager.setAdapter(pagerAdapter);

        // A platform item goes to SuccessNative. With no item, only position 0 has a fallback
        // target, and other positions do nothing.
        pagerAdapter.setViewPagerClick(new MineNewPagerAdapter.viewPagerClick() {
            @Override
            public void click(int position, HomeQhbBean.ResultBean bean) {
                /*优先按平台返回的条目跳转，如果没有再根据位置进行判断*/
                if (bean != null){
                    SuccessNative sn = new SuccessNative(mContext);
                    sn.getNative(bean);
                }else {
                    if (position == 0){
                        InvokeMethod.invokeHome(mContext, "activityZZ");//我的赚赚客页面
                    }
                }
            }
        });

        AppShow.getInstanse().dealMenuList(pagerTag, new AppShow.CallBackList() {
            @Override
            public void back(List<HomeQhbBean.ResultBean> view) {
                // Each delivery replaces the whole list, not adding to it, so a repeated delivery
                // cannot duplicate pages.
                cenetrList.clear();
                cenetrList.addAll(view);
                pagerAdapter.notifyDataSetChanged();

                // The generation is bumped before the size check. A delivery with zero or one page
                // still stops an older loop but starts no new one.
                final int gen = ++normalTimerGen;
                if (view.size() > 1){
                    ThreadUtil.runOnSubThread(new Runnable() {
                        @Override
                        public void run() {
                            while (gen == normalTimerGen) {
                                // Each pass waits 4.7 seconds and then asks the handler to move
                                // the normal pager one page forward. The pager is not touched from
                                // this worker thread. This loop ends once a newer menu delivery
                                // has started its own timer.
                                SystemClock.sleep(4700);
                                // Checking again after the sleep keeps a loop that was replaced
                                // during its sleep from posting one extra advance.
                                if (gen == normalTimerGen) handler.sendEmptyMessage(0);
                            }
                        }
                    });
                }
            }
        });
    }

    /*初始化中间以及底部recyclerview*/
    public void recyclerView(RecyclerView centerRecycler,RecyclerView bottomRecycler,int[] ticketnumbers){
        // Both menus use four-column vertical grids, and each adapter starts empty until its tag's
        // list arrives.
        List<HomeQhbBean.ResultBean> center = new ArrayList<>();
        centerRecycler.setLayoutManager(new GridLayoutManager(mContext,4,RecyclerView.VERTICAL,false));
        MineNewCenterAdapter centerAdapter = new MineNewCenterAdapter(mContext, center);
        centerRecycler.setAdapter(centerAdapter);

        centerAdapter.setOnItemClickListener(new MineNewCenterAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, HomeQhbBean.ResultBean bean) {
                /*优先按平台返回的条目跳转，如果没有再根据位置进行判断*/
                if (bean != null){
                    SuccessNative sn = new SuccessNative(mContext);
                    sn.getNative(bean);
                }else {
                    // Fallback targets by position when the platform gives no item: 0 is the
                    // partner page, 1 lucky draw, 2 prizes and 3 the exchange mall. Higher
                    // positions do nothing.
                    switch (position){
                        case 0:
                            InvokeMethod.invokeHome(mContext, "activityZZ");//我的赚赚客页面
                            break;
                        case 1:
                            InvokeMethod.invokeHome(mContext, "mineLucky");
                            break;
                        case 2:
                            InvokeMethod.invokeHome(mContext, "mineMyPrize");//我的奖品页面
                            break;
                        case 3:
                            InvokeMethod.invokeHome(mContext, "goldExchangeMall");
                            break;
                    }
                }
            }
        });

        AppShow.getInstanse().dealMenuList(centerTag, new AppShow.CallBackList() {
            @Override
            public void back(List<HomeQhbBean.ResultBean> view) {
                // The adapter holds this list, so it is cleared, refilled and then notified, the
                // same pattern as the carousel.
                center.clear();
                center.addAll(view);
                centerAdapter.notifyDataSetChanged();
            }
        });

        List<HomeQhbBean.ResultBean> bottom = new ArrayList<>();
        // ticketnumbers is passed only to the bottom adapter; the center grid does not receive it.
        MineNewBottomAdapter bottomAdapter = new MineNewBottomAdapter(mContext, bottom,ticketnumbers);
        bottomRecycler.setLayoutManager(new GridLayoutManager(mContext,4,RecyclerView.VERTICAL,false));
        bottomRecycler.setAdapter(bottomAdapter);

        bottomAdapter.setOnItemClickListener(new MineNewBottomAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, HomeQhbBean.ResultBean bean) {
                /*优先按平台返回的条目跳转，如果没有再根据位置进行判断*/
                if (bean != null){
                    SuccessNative sn = new SuccessNative(mContext);
                    sn.getNative(bean);
                }else {
                    // Eight fallback targets cover positions 0 to 7. Example: position 4 with no
                    // platform item opens the mode-switch target.
                    switch (position){
                        case 0:
                            InvokeMethod.invokeHome(mContext, "activityZZ");//我的赚赚客页面
                            break;
                        case 1:
                            InvokeMethod.invokeHome(mContext, "homeThree2");
                            break;
                        case 2:
                            InvokeMethod.invokeHome(mContext, "weChatService");//微信客服
                            break;
                        case 3:
                            InvokeMethod.invokeHome(mContext, "mineInvitationFriend");//邀请好友
                            break;
                        case 4:
                            InvokeMethod.invokeHome(mContext, "mineChengeModel");//切换模式
                            break;
                        case 5:
                            InvokeMethod.invokeHome(mContext, "mineFeebBack");//帮助与反馈
                            break;
                        case 6:
                            InvokeMethod.invokeHome(mContext, "mineSetting");//设置
                            break;
                        case 7:
                            InvokeMethod.invokeHome(mContext, "mineAbout");//关于
                            break;
                    }
                }
            }
        });

        AppShow.getInstanse().dealMenuList(bottomTag, new AppShow.CallBackList() {
            @Override
            public void back(List<HomeQhbBean.ResultBean> view) {
                // The bottom list is replaced in full on each delivery.
                bottom.clear();
                bottom.addAll(view);
                bottomAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * 普通登录门户
     */
    /*初始化页面轮播图*/
    public void viewSimplePager(ViewPager simpleViewPager){
        // This mirrors viewPager but drives simplePager with simpleTimerGen and message 1, so the
        // two carousels run separate timers.
        simplePager = simpleViewPager;
        List<HomeQhbBean.ResultBean> simpleCenetrList = new ArrayList<>();
        MineNewPagerAdapter pagerSimpleAdapter = new MineNewPagerAdapter(mContext, simpleCenetrList);
        simpleViewPager.setAdapter(pagerSimpleAdapter);

        pagerSimpleAdapter.setViewPagerClick(new MineNewPagerAdapter.viewPagerClick() {
            @Override
            public void click(int position, HomeQhbBean.ResultBean bean) {
                /*优先按平台返回的条目跳转，如果没有再根据位置进行判断*/
                if (bean != null){
                    SuccessNative sn = new SuccessNative(mContext);
                    sn.getNative(bean);
                }else {
                    // As in the normal carousel, only position 0 has a fallback.
                    if (position == 0){
                        InvokeMethod.invokeHome(mContext, "activityZZ");//我的赚赚客页面
                    }
                }
            }
        });

        AppShow.getInstanse().dealMenuList(pagerSimpleTag, new AppShow.CallBackList() {
            @Override
            public void back(List<HomeQhbBean.ResultBean> view) {
                simpleCenetrList.clear();
                simpleCenetrList.addAll(view);
                pagerSimpleAdapter.notifyDataSetChanged();

                // Incremented on every delivery, so any older plain-login loop stops even when
                // this list has fewer than two pages.
                final int gen = ++simpleTimerGen;
                if (view.size() > 1){
                    ThreadUtil.runOnSubThread(new Runnable() {
                        @Override
                        public void run() {
                            while (gen == simpleTimerGen) {
                                SystemClock.sleep(4700);
                                // The loop posts message 1 every 4.7 seconds, and the handler
                                // advances simplePager on the main thread.
                                if (gen == simpleTimerGen) handler.sendEmptyMessage(1);
                            }
                        }
                    });
                }
            }
        });
    }

    /*初始化中间以及底部recyclerview*/
    public void simpleRecyclerView(RecyclerView simpleCenterRecycler,RecyclerView simpleBottomRecycler,int[] ticketnumbers){
        // The plain-login center grid uses three columns, and its fallback covers only positions 0
        // to 2.
        List<HomeQhbBean.ResultBean> center = new ArrayList<>();
        simpleCenterRecycler.setLayoutManager(new GridLayoutManager(mContext,3,RecyclerView.VERTICAL,false));
        MineSimpleCenterAdapter simpleCenterAdapter = new MineSimpleCenterAdapter(mContext, center);
        simpleCenterRecycler.setAdapter(simpleCenterAdapter);

        simpleCenterAdapter.setOnItemClickListener(new MineSimpleCenterAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, HomeQhbBean.ResultBean bean) {
                /*优先按平台返回的条目跳转，如果没有再根据位置进行判断*/
                if (bean != null){
                    SuccessNative sn = new SuccessNative(mContext);
                    sn.getNative(bean);
                }else {
                    switch (position){
                        case 0:
                            InvokeMethod.invokeHome(mContext, "activityZZ");//我的赚赚客页面
                            break;
                        case 1:
                            InvokeMethod.invokeHome(mContext, "mineInvitationFriend");//邀请好友
                            break;
                        case 2:
                            InvokeMethod.invokeHome(mContext, "weChatService");//微信客服
                            break;
                    }
                }
            }
        });

        AppShow.getInstanse().dealMenuList(centerSimpleTag, new AppShow.CallBackList() {
            @Override
            public void back(List<HomeQhbBean.ResultBean> view) {
                // Every center delivery first asks for the account status. The grid is refilled
                // only inside this request's success callback.
                News2Money retrofit = RetrofitManager.getInstance2().create(News2Money.class);
                HashMap<String, Object> map01 = new HashMap<>();
                map01.put("userId", mUser.getId());
                map01.put("userPhone", DES.decrypt(mUser.getTelphone()));
                map01.put("os", "Android");
                map01.put("phoneType", Build.FINGERPRINT);
                Call<OpenAccountStatus> call = retrofit.getAccountstatus(OtherTools.getRequestBody(map01));
                new OkhttpPost<OpenAccountStatus>(call).postRequest(new OkhttpPost.successResponse() {
                    @Override
                    public void success(Object obj) {
                        OpenAccountStatus body = (OpenAccountStatus) obj;
                        if (body.getState() == 200) {
                            int accountStatus = body.getResult().getAccountStatus();//0为未开户
                            // For status 0, each item whose content is "walletShare" is replaced
                            // at the same index by a built wallet entry of type 1005. Example: [a,
                            // walletShare, b] becomes [a, wallet, b], with the size unchanged.
                            if (accountStatus == 0){
                                //未开户需要把零钱包分享替换为养老钱包入口
                                for (int i = 0; i < view.size(); i++){
                                    HomeQhbBean.ResultBean resultBean = view.get(i);
                                    if (resultBean.getContent().equals("walletShare")){
                                        HomeQhbBean.ResultBean resultBeans = new HomeQhbBean.ResultBean();
                                        resultBeans.setContent("https://web.portal.example:444/common/forward/KK_WALLET");
                                        resultBeans.setMenuName("养老钱包");
                                        resultBeans.setMenuIcon("opsmanager/menu/202408121018452024073114051720231027165054011.png");
                                        resultBeans.setType("1005");
                                        resultBeans.setId(1005);
                                        view.remove(i);
                                        view.add(i,resultBeans);
                                    }
                                }
                            }
                        }

                        // This runs for every response state. With a state other than 200, or an
                        // opened account, the delivered list is shown unchanged.
                        center.clear();
                        center.addAll(view);
                        simpleCenterAdapter.notifyDataSetChanged();
                    }
                }, false);
            }
        });

        List<HomeQhbBean.ResultBean> bottom = new ArrayList<>();
        MineSimpleBottomAdapter simpleBottomAdapter = new MineSimpleBottomAdapter(mContext, bottom,ticketnumbers);
        // The bottom menu is a vertical list, not a grid, and its fallback covers positions 0 to
        // 3.
        simpleBottomRecycler.setLayoutManager(new LinearLayoutManager(mContext));
        simpleBottomRecycler.setAdapter(simpleBottomAdapter);

        simpleBottomAdapter.setOnItemClickListener(new MineSimpleBottomAdapter.OnItemClickListener() {
            @Override
            public void onClick(int position, HomeQhbBean.ResultBean bean) {
                /*优先按平台返回的条目跳转，如果没有再根据位置进行判断*/
                if (bean != null){
                    SuccessNative sn = new SuccessNative(mContext);
                    sn.getNative(bean);
                }else {
                    switch (position){
                        case 0:
                            InvokeMethod.invokeHome(mContext, "mineChengeModel");//切换模式
                            break;
                        case 1:
                            InvokeMethod.invokeHome(mContext, "mineFeebBack");//帮助与反馈
                            break;
                        case 2:
                            InvokeMethod.invokeHome(mContext, "mineSetting");//设置
                            break;
                        case 3:
                            InvokeMethod.invokeHome(mContext, "mineAbout");//关于
                            break;
                    }
                }
            }
        });

        AppShow.getInstanse().dealMenuList(bottomSimpleTag, new AppShow.CallBackList() {
            @Override
            public void back(List<HomeQhbBean.ResultBean> view) {
                // The list is emptied at once but refilled only when the agent request returns
                // state 200, so until then the bottom area shows nothing.
                bottom.clear();

                News2Money retrofit = RetrofitManager.getInstance().create(News2Money.class);
                HashMap<String, Object> map = new HashMap<>();
                // This is the same agent-status request that partnerAndRealName sends, with
                // activity id 1086 and the decrypted phone.
                map.put("acId", 1086);
                map.put("uid", mUser.getId());
                map.put("tel", DES.decrypt(mUser.getTelphone()));
                Call<AgentUserBean> agentUserCall = retrofit.getOrBindAgentUser(OtherTools.getRequestBody(map));
                new OkhttpPost<AgentUserBean>(agentUserCall).postRequest(new OkhttpPost.successResponse() {
                    @Override
                    public void success(Object obj) {
                        AgentUserBean body = (AgentUserBean) obj;
                        if (body.getState() == 200){
                            int agentUserSituation = body.getResult().getAgentUserSituation();

                            // Any status other than 2 removes every item whose menu name contains
                            // the given substring; status 2 keeps the list whole.
                            if (agentUserSituation != 2){
                                for (int i = 0; i < view.size(); i++){
                                    HomeQhbBean.ResultBean resultBean = view.get(i);
                                    if (resultBean.getMenuName().contains("站长")){
                                        //不是赚赚客，需要去除赚赚客条目
                                        view.remove(i);
                                        // Stepping i back rechecks the element that moved into the
                                        // removed slot. Example: in [x, A, B] where A and B both
                                        // match, removing A gives [x, B] with i back to 1, and B
                                        // is then removed as well.
                                        i--;
                                    }
                                }
                            }
                            // The filtered list is added and the adapter notified only on state
                            // 200.
                            bottom.addAll(view);
                            simpleBottomAdapter.notifyDataSetChanged();
                        }
                    }
                },false);
            }
        });
    }

    /**
     * A field initializer creates this handler on the main looper when the object is built, so it
     * exists before any timer loop posts to it. Message 0 advances normalPager by one page,
     * message 1 advances simplePager, and any other value is ignored.
     */
    private final Handler handler = new Handler(Looper.getMainLooper()){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            int what = msg.what;
            switch (what){
                case 0:
                    // The next index is computed from the current item, so a manual swipe shifts
                    // the base for the following automatic step.
                    normalPager.setCurrentItem(normalPager.getCurrentItem()+1);
                    break;
                case 1:
                    // simplePager is non-null here because only the loop started in
                    // viewSimplePager sends message 1, and that method assigns simplePager first.
                    simplePager.setCurrentItem(simplePager.getCurrentItem()+1);
                    break;
            }
        }
    };
}
