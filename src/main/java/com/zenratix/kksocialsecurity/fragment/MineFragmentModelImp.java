/*
 * Backs the personal-center screen. It binds the fixed and server-driven menu grids, the banner
 * pager and the floating icon, and routes each tap to an activity, an in-app method, a web page or
 * a network call. Most methods build a request with RetrofitManager or RequestManager and run it
 * through OkhttpPost, then store the answer in SPUtil preferences for other screens. mUser and
 * mContext are shared by every method. initRecyclerView fills mJson through an EventManager
 * listener, and the bottom-grid click handler later reads it. Several methods keep a date, count
 * or flag in preferences so their request or popup happens at most once per day, per install or
 * per stored value.
 */
package com.zenratix.kksocialsecurity.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.mob.pushsdk.MobPush;
import com.zenratix.kksocialsecurity.EventManager;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.activity.AboutActivity;
import com.zenratix.kksocialsecurity.activity.ActivityGroup;
import com.zenratix.kksocialsecurity.activity.RealNameActivity;
import com.zenratix.kksocialsecurity.activity.RealNameResultActivity;
import com.zenratix.kksocialsecurity.adapter.MineCenterRecyclerAdapter;
import com.zenratix.kksocialsecurity.adapter.MineRecyclerBottomAdapter;
import com.zenratix.kksocialsecurity.adapter.MineViewPagerAdapter;
import com.zenratix.kksocialsecurity.app.MyApplication;
import com.zenratix.kksocialsecurity.civil.bean.KKTokenBean;
import com.zenratix.kksocialsecurity.civil.request.Request;
import com.zenratix.kksocialsecurity.civil.utils.ToastUtil;
import com.zenratix.kksocialsecurity.custom.KKTipDialog;
import com.zenratix.kksocialsecurity.dialog.NewUserDialog;
import com.zenratix.kksocialsecurity.entity.AgentUserBean;
import com.zenratix.kksocialsecurity.entity.AlreadyCountBean;
import com.zenratix.kksocialsecurity.entity.AuthResult;
import com.zenratix.kksocialsecurity.entity.CheckUserActivityBean;
import com.zenratix.kksocialsecurity.entity.HomeQhbBean;
import com.zenratix.kksocialsecurity.entity.OrdinaryBean;
import com.zenratix.kksocialsecurity.entity.SecondStartBean;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.event.InvokeMethod;
import com.zenratix.kksocialsecurity.inter_face.AgentUserBack;
import com.zenratix.kksocialsecurity.inter_face.AppShow;
import com.zenratix.kksocialsecurity.inter_face.ForeignToken;
import com.zenratix.kksocialsecurity.inter_face.GetStepCount;
import com.zenratix.kksocialsecurity.inter_face.IsRealName;
import com.zenratix.kksocialsecurity.inter_face.MineCenterPagerListener;
import com.zenratix.kksocialsecurity.inter_face.SuccessNative;
import com.zenratix.kksocialsecurity.other_activity.FeedBackActivity;
import com.zenratix.kksocialsecurity.other_activity.GoldPrizeActivity;
import com.zenratix.kksocialsecurity.other_activity.PersonalDataActivity;
import com.zenratix.kksocialsecurity.other_activity.PersonalInfoActivity;
import com.zenratix.kksocialsecurity.other_activity.StepHealthActivity;
import com.zenratix.kksocialsecurity.piggybank.RequestManager;
import com.zenratix.kksocialsecurity.piggybank.bankinterface.BiCaiInterface;
import com.zenratix.kksocialsecurity.piggybank.bean.AllBalanceBean;
import com.zenratix.kksocialsecurity.piggybank.service_provides.bean.ActivityBusinessBean;
import com.zenratix.kksocialsecurity.service.InformationService;
import com.zenratix.kksocialsecurity.service.KanKanService;
import com.zenratix.kksocialsecurity.service.News2Money;
import com.zenratix.kksocialsecurity.service.UserService;
import com.zenratix.kksocialsecurity.utils.CensusUtils;
import com.zenratix.kksocialsecurity.utils.Constans;
import com.zenratix.kksocialsecurity.utils.DES;
import com.zenratix.kksocialsecurity.utils.GlideUtil;
import com.zenratix.kksocialsecurity.utils.GpsUtil;
import com.zenratix.kksocialsecurity.utils.GsonUtil;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.NetUtil;
import com.zenratix.kksocialsecurity.utils.NotifyUtil;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.OtherActivityUtil;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.RetrofitManager;
import com.zenratix.kksocialsecurity.utils.SPUtil;
import com.zenratix.kksocialsecurity.utils.TimeUtil;
import com.zenratix.kksocialsecurity.web.InvitationFriendActivity;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class MineFragmentModelImp implements MineFragmentModel {
    /**
     * Used for preferences, dialogs and starting activities. checkNotify casts it to Activity, and
     * the bottom grid only starts some screens when it is an ActivityGroup, so callers should pass
     * the hosting activity.
     */
    private Context mContext;
    /**
     * Set by the constructor and replaced by reFlash with the stored user. Its id and telphone go
     * into request parameters and preference keys throughout, so it must be non-null before any
     * request method runs.
     */
    private User mUser;
    /**
     * Real-name JSON last delivered to the IsRealName listener registered in initRecyclerView. It
     * is null until that listener fires, or when it fires with null. Bottom-grid positions 0 and 1
     * read it, so the real-name tile opens the result screen only after a non-null delivery.
     */
    private String mJson;

    /**
     * Created in checkUserActivity when the popup carries an audio address. Only the dialog's
     * close callback stops, releases and clears it.
     */
    private MediaPlayer mediaPlayer;

    /**
     * Only stores its arguments and sends no request.
     */
    public MineFragmentModelImp(Context context, User user) {
        mContext = context;
        mUser = user;
    }

    /**
     * Parallel to mine_item_pic by index: title i shows with drawable i. The array length also
     * sets the center grid's column count in initRecyclerView.
     */
    private final String[] mine_item_title = {"健康统计", "金币商城", "我的奖品", "邀请好友"};
    private final int[] mine_item_pic = {R.drawable.mine_pic_01, R.drawable.mine_pic_02, R.drawable.mine_pic_03, R.drawable.mine_pic_04};
    /**
     * Parallel to mine_bottom_image. Position i here is the pos the bottom click handler receives
     * when no server item is bound, and it matches switch cases 0 through 9.
     */
    private final String[] mine_bottom_title = {"个人信息", "实名认证", "我的资产", "收益排行榜", "社保认证记录", "工作简历", "推荐给好友", "意见反馈", "设置", "关于"};
    private final int[] mine_bottom_image = {R.drawable.mine_bottom_01, R.drawable.mine_bottom_02,
            R.drawable.mine_bottom_03, R.drawable.mine_bottom_04, R.drawable.mine_bottom_05,
            R.drawable.mine_bottom_06, R.drawable.mine_bottom_07, R.drawable.mine_bottom_08,
            R.drawable.mine_bottom_09, R.drawable.mine_bottom_10};

    /**
     * Server-provided center menu. It stays empty unless the menu answer has state 200 and a
     * non-empty result, which then replaces the list's whole contents.
     */
    private List<HomeQhbBean.ResultBean> mMineCenterList = new ArrayList<>();
    /**
     * Server-provided bottom menu, refilled with each "MineBottom" list callback.
     */
    private List<HomeQhbBean.ResultBean> mResult = new ArrayList<>();


    /**
     * Reports a successful authentication to the user service at most once. It runs only when the
     * stored day differs from today and the "checkAuthSuccess" flag is false. Once a response sets
     * that flag, later calls skip the request whatever the date.
     */
    @Override
    public void checkAuthSuccessState() {
        // Today in compact form, for example "20240105". It is compared with the stored
        // "AuthSuccessTime" string, so both must use the same pattern.
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd");
        Date date = new Date();
        String yyyyMMdd = format.format(date);
        String authday = (String) SPUtil.getParam(mContext, "AuthSuccessTime", "");
        boolean b1 = (boolean) SPUtil.getParam(mContext, "checkAuthSuccess", false);
        // Both conditions must hold. Either a matching stored date or a true flag alone is enough
        // to skip the request.
        if (!authday.equals(yyyyMMdd) && !b1) {
            UserService userService = RetrofitManager.getInstance().create(UserService.class);
            Call authSuccess = userService.authSuccess(mUser.getId(), 1, mUser.getTelphone());
            new OkhttpPost<AuthResult>(authSuccess).postRequest(new OkhttpPost.successResponse<AuthResult>() {
                @Override
                public void success(AuthResult info) {
                    int statecode = info.getCode();
                    // The day and the flag are stored before the code is checked, so any response
                    // that reaches success marks the work done, even one with a non-zero code.
                    SPUtil.setParam(mContext, "AuthSuccessTime", yyyyMMdd);
                    SPUtil.setParam(mContext, "checkAuthSuccess", true);
                    LogUtils.info(info.toString());
                    if (statecode == 0) {
                        List<AuthResult.ResultBeanX.ResultBean> result = info.getResult();
                        // Stored per user. For id 42 the key is "auth_success42". An empty or null
                        // list leaves any earlier value in place.
                        if (result != null && result.size() > 0)
                            SPUtil.setParam(mContext, "auth_success" + mUser.getId(), GsonUtil.getBeanToJson(result));
                    }
                }
            }, false);
        }
    }

    /**
     * Reloads the user from preferences into mUser, then requests a fresh token from the civil
     * RetrofitManager with the decrypted phone. On state 200 it writes the global Constans.TOKEN
     * that other requests can read. Any other state, or a failed call, only shows a toast.
     */
    @Override
    public void reFlash() {
        mUser = SPUtil.getUserInfo();
        // The stored telephone is encrypted, and the token endpoint takes it in clear form. Other
        // requests in this class send it either way, so check each endpoint before changing which
        // form is sent.
        String telphone = DES.decrypt(mUser.getTelphone());
        int id = mUser.getId();
        int account_type = mUser.getAccount_type();
        com.zenratix.kksocialsecurity.civil.utils.RetrofitManager.getInstance("https://h5.app.example/").create(Request.class).getToken(id, telphone, account_type).enqueue(new Callback<KKTokenBean>() {
            @Override
            public void onResponse(Call<KKTokenBean> call, Response<KKTokenBean> response) {
                if (response.isSuccessful() && response != null) {
                    if (response.body().getState() == 200) {
                        // Written to a static field, so the new token is visible app-wide as soon
                        // as the callback runs.
                        Constans.TOKEN = response.body().getResult();

                    } else {
                        // Shows the server's describe text when the state is not 200, and leaves
                        // the earlier token in place.
                        ToastUtil.showToast(response.body().getDescribe());
                    }
                }
            }

            @Override
            public void onFailure(Call<KKTokenBean> call, Throwable t) {

                // Network failures surface only as a toast of the throwable's message, and no
                // retry is made.
                ToastUtil.showToast(t.getMessage());

            }
        });
    }

    @Override
    public void bindAlias() {
        // Registers the push alias from the user id. For id 42 the alias is "kksh_42", so a
        // changed user needs a new call to re-bind.
        MobPush.setAlias("kksh_" + mUser.getId());
    }


    /**
     * Requests activity info for the user's location and caches the whole answer as JSON under
     * "704_activity" for later readers.
     */
    @Override
    public void BcActiActivityInfo() {
        //要闻赚钱活动接口
        String provice = "";
        String city = "";
        String district = "";
        // Without location info, province, city and district go out as empty strings rather than
        // null. Otherwise GpsUtil.getGpsInfo is read afresh for each of the three fields.
        if (GpsUtil.getGpsInfo() != null) {
            provice = GpsUtil.getGpsInfo().getProvice();
            city = GpsUtil.getGpsInfo().getCity();
            district = GpsUtil.getGpsInfo().getSubLocality();
        }
        News2Money request2money = RetrofitManager.getInstance2().create(News2Money.class);
        // The version code is turned into a string. The other literal arguments are sent unchanged
        // with each call.
        Call activityInfo = request2money.getActivityInfo(704, provice, city, district, "1", "kklife", OtherTools.getVersionCode() + "");
        new OkhttpPost<ActivityBusinessBean>(activityInfo).postRequest(new OkhttpPost.successResponse<ActivityBusinessBean>() {
            @Override
            public void success(ActivityBusinessBean info) {
                // The whole bean is serialized, so a reader of "704_activity" must parse it back
                // as ActivityBusinessBean.
                SPUtil.setParam(mContext, "704_activity", GsonUtil.getBeanToJson(info));
                LogUtils.info(info.toString());
            }
        }, false);
    }

    /**
     * First checks real-name status through HomeFragmentModelImp. The answer sets the head image,
     * its click target and the "iscert" preference. A second request then fetches auth counts and
     * stores them per user. The count request only starts inside the real-name callback, so it
     * always follows the status check.
     */
    @Override
    public void getAlreadyCount(final ImageView head_image, int head) {
        HomeFragmentModelImp modelImp = new HomeFragmentModelImp(mContext);
        modelImp.checkRealName(new ForeignToken() {
            @Override
            public void getForeignToken(String json) {
                OrdinaryBean realNameBean = GsonUtil.parseJsonToBean(json, OrdinaryBean.class);
                int state = realNameBean.getState();
                // The certification flag the count request expects: "2" when the real-name state
                // is 200, otherwise "1". The same value goes into "iscert".
                final String is = state == 200 ? "2" : "1";

                if (state == 200) {
                    // The raw result text, a JSON object with idcard and name fields that the
                    // head-image click parses on each tap.
                    String result = realNameBean.getResult().toString();
                    SPUtil.setParam(mContext, "iscert", is);
                    // Publishes the real-name JSON and the head value through EventManager so that
                    // other listeners can pick them up.
                    EventManager.setIsRealName(result, head);
                    // A verified user's head tap opens the result screen with the stored ID card
                    // number and name. If the JSON lacks either field, the JSONException is
                    // printed and nothing opens.
                    head_image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            try {
                                CensusUtils.eventGs("Wd_RealName");
                                JSONObject jsonObject = new JSONObject(result);
                                Intent intent = new Intent(mContext, RealNameResultActivity.class);
                                intent.putExtra("id", jsonObject.getString("idcard"));
                                intent.putExtra("name", jsonObject.getString("name"));
                                mContext.startActivity(intent);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    });
                    head_image.setBackgroundResource(R.drawable.real_name_head);
                } else {
                    // An unverified user clears the published real-name data with null and 0, and
                    // a head tap then opens the real-name form tagged "mine".
                    EventManager.setIsRealName(null, 0);
                    head_image.setBackgroundResource(R.drawable.un_real_name_head);
                    SPUtil.setParam(mContext, "iscert", "1");
                    head_image.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mContext, RealNameActivity.class);
                            intent.putExtra("auth", "mine");
                            mContext.startActivity(intent);
                        }
                    });
                }
                // Runs in both branches, with the flag chosen above and the account type sent as a
                // string.
                KanKanService service = RetrofitManager.getInstance().create(KanKanService.class);
                Call alreadyCount = service.getAlreadyCount(mUser.getAccount_type() + "", mUser.getId(), mUser.getTelphone(), is);
                new OkhttpPost<AlreadyCountBean>(alreadyCount).postRequest(new OkhttpPost.successResponse<AlreadyCountBean>() {
                    @Override
                    public void success(AlreadyCountBean info) {
                        int code = info.getCode();
                        // Only code 0 updates the stored counts. Other codes leave earlier values
                        // unchanged.
                        if (code == 0) {
                            AlreadyCountBean.resultBean result = info.getResult();
                            int alreadyCount = result.getAlreadyCount();
                            int maxcount = result.getMaxcount();
                            // Keys end with the user id. For id 42 these are "authAlreadyCount42",
                            // "authMaxCount42" and "certRealNameCount42".
                            SPUtil.setParam(mContext, "authAlreadyCount" + mUser.getId(), alreadyCount);
                            SPUtil.setParam(mContext, "authMaxCount" + mUser.getId(), maxcount);
                            SPUtil.setParam(mContext, "certRealNameCount" + mUser.getId(), result.getCertRealNameCount());
                        }
                    }
                }, false);
            }
        });
    }

    /**
     * Prompts the user to enable notifications when they are off. It allows at most one prompt
     * when at least ten days separate this call from the previous call made with notifications
     * disabled.
     */
    @Override
    public void checkNotify() {
        boolean b = NotifyUtil.isNotificationEnabled(mContext);
        if (!b) {
            long notifytime = System.currentTimeMillis();
            // The default is the current time. On the first call the difference is 0 and no dialog
            // appears, so the first prompt can only come on a later call.
            long time = (long) SPUtil.getParam(mContext, "notifytime", notifytime);
            // 864000000 ms is ten days. A value stored at day 0 and checked at day 11 gives
            // 950400000, which passes. A check at day 9 gives 777600000 and shows nothing.
            if ((notifytime - time) >= (long) 864000000) {
                KKTipDialog tipDialog = new KKTipDialog(mContext, new KKTipDialog.OnClickBtnListener() {
                    @Override
                    public void sure() {
                        // Casts the context to Activity, so this method requires an activity
                        // context when the dialog can appear.
                        NotifyUtil.gotoNotificationSetting((Activity) mContext);
                    }

                    @Override
                    public void cancel() {

                    }
                }, "取消", "打开通知", "打开通知,第一讯息不错过!");
                tipDialog.show();
            }
            // The timestamp is rewritten on every call while notifications are off, whether or not
            // the dialog showed. Frequent calls therefore keep pushing the next prompt back.
            SPUtil.setParam(mContext, "notifytime", notifytime);
        }
    }


    /**
     * Sends two independent requests. The first stores per-user balance flags, and the second
     * reports the stored GInsightManager id and ignores the answer's content. Neither depends on
     * the other's result.
     */
    @Override
    public void checkBank() {
        Map<String, Object> paramsm = new HashMap<>();
        long timestamp2 = System.currentTimeMillis();
        // This body carries the decrypted phone. The second request below sends the stored
        // telphone unchanged.
        paramsm.put("tel", DES.decrypt(mUser.getTelphone()));
        paramsm.put("uid", mUser.getId());
        // The body and the signed header come from the same map. timestamp2 is passed to the
        // header builder but is not put in the map, unlike the second request.
        Call call = RequestManager.creatBC().allBalance(OtherTools.getRequestBody(paramsm), OtherTools.getOilHeader(paramsm, timestamp2));
        new OkhttpPost<AllBalanceBean>(call).
                postRequest(new OkhttpPost.successResponse<AllBalanceBean>() {
                    @Override
                    public void success(AllBalanceBean info) {
                        if (info.getState() == 200) {
                            AllBalanceBean.ResultDTO result = info.getResult();
                            double total = result.getAllBalance();
                            double bcUserBalance = result.getBcUserBalance();
                            double ylUserBalance = result.getYlUserBalance();
                            double clUserBalance = result.getClUserBalance();
                            // Sets "<id>bank" true when either of these two balances is positive.
                            // For id 42 with balances 0.0 and 3.5 the key "42bank" becomes true.
                            if (bcUserBalance > 0 || ylUserBalance > 0) {
                                SPUtil.setParam(mContext, mUser.getId() + "bank", true);
                            } else {
                                SPUtil.setParam(mContext, mUser.getId() + "bank", false);
                            }
                            // A separate flag "<id>cl_bank" follows only the third balance. A zero
                            // or negative value stores false.
                            if (clUserBalance > 0) {
                                SPUtil.setParam(mContext, mUser.getId() + "cl_bank", true);
                            } else {
                                SPUtil.setParam(mContext, mUser.getId() + "cl_bank", false);
                            }
                        }
                    }
                }, false);
        Map<String, Object> parmas = new HashMap<>();
        long timestamp = System.currentTimeMillis();
        // Read with an empty default, so a device without a stored id sends an empty gid.
        String oaid = (String) SPUtil.getParam(mContext, "GInsightManager", "");
        parmas.put("uid", mUser.getId());
        parmas.put("tel", mUser.getTelphone());
        parmas.put("gid", oaid);
        parmas.put("timestamp", timestamp);
        // The timestamp is in the map the header is signed from and is also sent as its own
        // argument. Both must use the same value.
        Map<String, String> header = OtherTools.getOilHeader(parmas, timestamp);
        Call call2 = RequestManager.creatBC().gtGuid(mUser.getId(), mUser.getTelphone(), oaid, timestamp, header);
        new OkhttpPost<OrdinaryBean>(call2).postRequest(new OkhttpPost.successResponse<OrdinaryBean>() {
            @Override
            public void success(OrdinaryBean info) {
                int state = info.getState();
            }
        }, false);
    }

    /**
     * Fetches the "QiangHongBao" config for this app, version and platform. On state 200 it caches
     * the list as JSON under "homeThree3" for later readers.
     */
    @Override
    public void getQhb() {
        BiCaiInterface bc = RequestManager.creatBC();
        Map<String, Object> parmas = new HashMap<>();
        parmas.put("configName", "QiangHongBao");
        parmas.put("appName", "kksh");
        parmas.put("version", OtherTools.getVersionCode() + "");
        parmas.put("systemType", "Android");
        String s = GsonUtil.parseMapToJson(parmas);
        // Unlike most requests here, the body is built as explicit JSON with a UTF-8 media type
        // instead of through OtherTools.getRequestBody.
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), s);
        Call call = bc.qhb(body);
        new OkhttpPost<HomeQhbBean>(call).postRequest(new OkhttpPost.successResponse<HomeQhbBean>() {
            @Override
            public void success(HomeQhbBean info) {
                if (info.getState() == 200) {
                    List<HomeQhbBean.ResultBean> result = info.getResult();
                    String s1 = GsonUtil.parseListToJson(result);
                    // An empty or null result list is still serialized and overwrites the earlier
                    // cache.
                    SPUtil.setParam(mContext, "homeThree3", s1);
                }
            }
        }, false);
    }


    /**
     * Attaches an adapter over an initially empty list, then fills it from the "MineCenterPager"
     * menu list. It refills the list again whenever EventManager fires the center-pager event, by
     * clearing and re-adding the items and calling notifyDataSetChanged.
     */
    @Override
    public void mineCenterBanner(ViewPager mViewPager) {
        List<HomeQhbBean.ResultBean> mcenterPager = new ArrayList<>();
        MineViewPagerAdapter adapter = new MineViewPagerAdapter(mContext, mcenterPager);
        mViewPager.setAdapter(adapter);
        adapter.setViewPagerClick(new MineViewPagerAdapter.viewPagerClick() {
            @Override
            public void click(int pos, HomeQhbBean.ResultBean resultBean) {
                // A bound server item is handed to SuccessNative, which decides where to go.
                if (resultBean != null) {
                    new SuccessNative(mContext).getNative(resultBean);
                } else {
                    // With no item bound, only position 0 has a fallback, the in-app gold exchange
                    // method. Other positions do nothing.
                    if (pos == 0) {
                        InvokeMethod.invokeHome(mContext, "mineGoldExchange");
                    }

                }
            }
        });
        // The list is cleared before the new items are added, so each callback fully replaces the
        // banner contents.
        AppShow.getInstanse().dealMenuList("MineCenterPager", new AppShow.CallBackList() {
            @Override
            public void back(List<HomeQhbBean.ResultBean> result) {
                mcenterPager.clear();
                mcenterPager.addAll(result);
                adapter.notifyDataSetChanged();
            }
        });
        // Registers a reload hook with the same refill logic, so pages can be refreshed without
        // calling this method again.
        EventManager.getMineCenterPager(new MineCenterPagerListener() {
            @Override
            public void centerPager() {
                AppShow.getInstanse().dealMenuList("MineCenterPager", new AppShow.CallBackList() {
                    @Override
                    public void back(List<HomeQhbBean.ResultBean> result) {
                        mcenterPager.clear();
                        mcenterPager.addAll(result);
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * Sets up the four-column center grid and the four-column bottom grid with fixed titles and
     * icons, then loads server menus that take over their items. It also loads the floating icon
     * and registers the real-name listener that fills mJson. Tap handlers check whether a server
     * item is bound before falling back to fixed positions.
     */
    @Override
    public void initRecyclerView(RecyclerView mCenterRecyclerView, RecyclerView mRecyclerView, ImageView float_image3) {
        // Columns equal the four center titles, so the fixed items form a single row.
        GridLayoutManager gridLayoutManager1 = new GridLayoutManager(mContext, mine_item_title.length, GridLayoutManager.VERTICAL, false);
        MineCenterRecyclerAdapter adapter1 = new MineCenterRecyclerAdapter(mContext, mine_item_title, mine_item_pic, mMineCenterList);
        mCenterRecyclerView.setLayoutManager(gridLayoutManager1);
        mCenterRecyclerView.setAdapter(adapter1);
        adapter1.setOnItemClickListener(new MineCenterRecyclerAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos, HomeQhbBean.ResultBean resultBean) {
                // A server item takes priority. Its statistic name uses the position, for example
                // "mine_center_2", and SuccessNative handles navigation.
                if (resultBean != null) {
                    CensusUtils.eventGs("mine_center_" + pos);
                    new SuccessNative(mContext).getNative(resultBean);
                } else {
                    switch (pos) {
                        case 0:
                            CensusUtils.eventGs("mine_jktj");
                            // Registers a step-count callback, and the health screen opens with
                            // the steps only when that callback fires.
                            EventManager.setStep(new GetStepCount() {
                                @Override
                                public void getStep(int setp) {
                                    Intent intent = new Intent(mContext, StepHealthActivity.class);
                                    intent.putExtra("stepNumber", setp);
                                    mContext.startActivity(intent);
                                }
                            });
                            break;
                        case 1:
                            CensusUtils.eventGs("mine_jbcj");
                            InvokeMethod.invokeHome(mContext, "goldExchangeMall");
                            break;
                        case 2:
                            CensusUtils.eventGs("mine_wdjp");
                            OtherActivityUtil.toOtherActivity(mContext, GoldPrizeActivity.class);
                            break;
                        case 3:
                            CensusUtils.eventGs("mine_yqhy");
                            OtherActivityUtil.toOtherActivity(mContext, InvitationFriendActivity.class);
                            break;
                    }
                }

            }
        });
        // Sends the stored user with the request. Only state 200 with a non-empty list replaces
        // the center items, so a failed or empty answer keeps the fixed items.
        AppShow.getInstanse().dealMenu(SPUtil.getUserInfo(), "WoDeZhongJianMenu", new AppShow.CallBack() {
            @Override
            public void back(HomeQhbBean data) {
                if (data.getState() == 200) {
                    List<HomeQhbBean.ResultBean> result = data.getResult();
                    if (result != null && result.size() > 0) {
                        mMineCenterList.clear();
                        mMineCenterList.addAll(result);
                        adapter1.notifyDataSetChanged();
                    }
                }
            }
        });


        MineRecyclerBottomAdapter adapter2 = new MineRecyclerBottomAdapter(mContext, mine_bottom_title, mine_bottom_image, mResult);
        // Four columns with ten fixed items lay out as rows of 4, 4 and 2.
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 4, GridLayoutManager.VERTICAL, false));
        mRecyclerView.setAdapter(adapter2);
        adapter2.setOnItemClickListener(new MineRecyclerBottomAdapter.OnItemClickListener() {
            @Override
            public void onClick(int pos, HomeQhbBean.ResultBean resultBean) {
                // No server item is bound, so the fixed position picks the action.
                if (resultBean == null) {
                    switch (pos) {
                        case 0:
                            CensusUtils.eventGs("mine_bottom_01");
                            Intent intent = new Intent(mContext, PersonalInfoActivity.class);
                            intent.putExtra("realName", mJson);
                            // Personal info opens only from an ActivityGroup context, with request
                            // code 2211, so that activity's result handler can react. Other
                            // contexts ignore the tap.
                            if (mContext instanceof ActivityGroup) {
                                ((ActivityGroup) mContext).startActivityForResult(intent, 2211);
                            }
                            break;
                        case 1:
                            CensusUtils.eventGs("mine_bottom_02");
                            // With real-name JSON available the tap shows the result screen, with
                            // idcard and name taken from it. Otherwise it opens the real-name form
                            // tagged "mine".
                            if (mJson != null) {
                                JSONObject jsonObject = null;
                                try {
                                    jsonObject = new JSONObject(mJson);

                                    Intent intent1 = new Intent(mContext, RealNameResultActivity.class);
                                    intent1.putExtra("id", jsonObject.getString("idcard"));
                                    intent1.putExtra("name", jsonObject.getString("name"));
                                    mContext.startActivity(intent1);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }

                            } else {
                                Intent realneI = new Intent(mContext, RealNameActivity.class);
                                realneI.putExtra("auth", "mine");
                                mContext.startActivity(realneI);
                            }
                            break;
                        case 2:
                            CensusUtils.eventGs("mine_bottom_03");
                            // A new HomeFragmentModelImp is created on each tap, and chooseJd
                            // handles the asset entry.
                            HomeFragmentModelImp modelImp = new HomeFragmentModelImp(mContext);
                            modelImp.chooseJd();

                            break;
                        case 3:
                            CensusUtils.eventGs("mine_bottom_04");
                            InvokeMethod.invokeHome(mContext, "mineEarnRank");
                            break;
                        case 4:
                            CensusUtils.eventGs("mine_bottom_04");
                            InvokeMethod.invokeHome(mContext, "mineAuthList");
                            break;
                        case 5:
                            CensusUtils.eventGs("mine_bottom_05");
                            InvokeMethod.invokeHome(mContext, "homeTwo3");
                            break;
                        case 6:
                            CensusUtils.eventGs("mine_bottom_06");
                            InvokeMethod.invokeHome(mContext, "mineInvitationFriend");
                            break;
                        case 7:
                            CensusUtils.eventGs("mine_bottom_07");
                            Intent intent3 = new Intent(mContext, FeedBackActivity.class);
                            mContext.startActivity(intent3);
                            break;
                        case 8:
                            CensusUtils.eventGs("mine_bottom_08");
                            // The settings screen also needs an ActivityGroup and uses request
                            // code 1. Other contexts do nothing.
                            if (mContext instanceof ActivityGroup) {
                                ActivityGroup ac = (ActivityGroup) mContext;
                                Intent intent4 = new Intent(ac, PersonalDataActivity.class);
                                ac.startActivityForResult(intent4, 1);
                            }

                            break;
                        case 9:
                            CensusUtils.eventGs("mine_bottom_09");
                            Intent intent5 = new Intent(mContext, AboutActivity.class);
                            mContext.startActivity(intent5);
                            break;
                    }
                } else {
                    // Server items are handled by their type string. Types other than the five
                    // compared below do nothing except the statistic event at the end.
                    String type = resultBean.getType();
                    String content = resultBean.getContent();
                    String menuName = resultBean.getMenuName();
                    int menuId = resultBean.getId();
                    // In-app methods: "mineSetting" opens the settings screen for result as in
                    // fixed case 8, and any other content names the method passed to
                    // InvokeMethod.invokeHome.
                    if (type.equals("1001")) {
                        if (content.equals("mineSetting")) {
                            if (mContext instanceof ActivityGroup) {
                                Intent intent4 = new Intent(mContext, PersonalDataActivity.class);
                                ((ActivityGroup) mContext).startActivityForResult(intent4, 1);
                            }
                        } else {
                            InvokeMethod.invokeHome(mContext, content);
                        }


                    } else if (type.equals("1002")) {
                        // Opens a web view titled with the menu name at the address held in
                        // content.
                        OtherActivityUtil.toWXPayWebview(mContext, menuName, content);
                    } else if (type.equals("1003")) {
                        // Content must be a JSON object with userId and path strings. Missing
                        // fields or bad JSON are caught and printed, and nothing opens.
                        try {
                            JSONObject jsonObject = new JSONObject(content);
                            String userId = jsonObject.getString("userId");
                            String path = jsonObject.getString("path");
                            OtherTools.smallProgram(mContext, userId, path);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else if (type.equals("1004")) {
                        // Falls back to uid 0 and an empty phone when no user is stored, and still
                        // sends the request.
                        Map<String, Object> params = new HashMap<>();
                        int uid = 0;
                        String tel = "";
                        if (SPUtil.getUserInfo() != null) {
                            uid = SPUtil.getUserInfo().getId();
                            tel = DES.decrypt(SPUtil.getUserInfo().getTelphone());
                        }
                        params.put("uid", uid);
                        params.put("tel", tel);
                        RequestBody body = OtherTools.getRequestBody(params);
                        BiCaiInterface bc = RequestManager.creatBC();
                        // Content is passed as the call's first argument. On state 200 the
                        // returned result text is opened through toSpecialUri.
                        Call call = bc.alipayBank(content, body);
                        new OkhttpPost<OrdinaryBean>(call).postRequest(new OkhttpPost.successResponse<OrdinaryBean>() {
                            @Override
                            public void success(OrdinaryBean info) {
                                if (info.getState() == 200) {
                                    OtherActivityUtil.toSpecialUri(mContext, info.getResult().toString());
                                }
                            }
                        }, false);
                    } else if (type.equals("1005")) {
                        // Signs uid, decrypted phone and timestamp into a header, calls the
                        // address in content, and opens the returned URL in a web view titled with
                        // the menu name. Unlike type 1004, this reads the stored user with no null
                        // check.
                        final long timestamp = System.currentTimeMillis();
                        Map<String, Object> params = new HashMap<>();
                        params.put("uid", SPUtil.getUserInfo().getId());
                        params.put("tel", DES.decrypt(SPUtil.getUserInfo().getTelphone()));
                        params.put("timestamp", timestamp);
                        final Map<String, String> header = OtherTools.getOilHeader(params, timestamp);
                        BiCaiInterface bc = RequestManager.creatBC();
                        Call call = bc.needRequest(resultBean.getContent(), SPUtil.getUserInfo().getId(), DES.decrypt(SPUtil.getUserInfo().getTelphone()), header);
                        new OkhttpPost<OrdinaryBean>(call).postRequest(new OkhttpPost.successResponse<OrdinaryBean>() {
                            @Override
                            public void success(OrdinaryBean info) {
                                if (info.getState() == 200) {
                                    OtherActivityUtil.toWXPayWebview(mContext, menuName, info.getResult().toString());
                                }
                            }
                        }, false);
                    }
                    // Runs for every server item regardless of type. For menu id 57 the event name
                    // is "57".
                    CensusUtils.eventGs(menuId + "");
                }
            }
        });
        // Each callback clears and replaces the bottom list, then redraws the grid.
        AppShow.getInstanse().dealMenuList("MineBottom", new AppShow.CallBackList() {
            @Override
            public void back(List<HomeQhbBean.ResultBean> result) {
                mResult.clear();
                mResult.addAll(result);
                adapter2.notifyDataSetChanged();
            }
        });

        // Shows the floating icon only when the menu answer has state 200 and at least one item.
        // Otherwise the image keeps its earlier content and listener.
        AppShow.getInstanse().dealMenu("WoDeXuanFuKuang", new AppShow.CallBack() {
            @Override
            public void back(HomeQhbBean data) {
                if (data.getState() == 200) {
                    List<HomeQhbBean.ResultBean> result = data.getResult();
                    if (result != null && result.size() > 0) {
                        // Only the first item is used. Any others are ignored.
                        HomeQhbBean.ResultBean resultBean = result.get(0);
                        String menuTag = resultBean.getMenuTag();
                        String menuIcon = resultBean.getMenuIcon();
                        // The menu icon is a relative path joined to a fixed base address and
                        // loaded as a GIF into the floating image.
                        GlideUtil.loadNormalGif(mContext, "https://img.app.example/" + menuIcon, float_image3);
                        float_image3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                new SuccessNative(mContext).getNative(resultBean);
                            }
                        });
                    }
                }
            }
        });

        // Receives real-name JSON and a code. Non-null JSON is cached under
        // "mine_personal_real_name", and null stores an empty string. Either way the value becomes
        // mJson for later bottom-grid taps.
        EventManager.getIsRealName(new IsRealName() {
            @Override
            public void isInit(String json, int code) {
                if (json != null) {
                    SPUtil.setParam(mContext, "mine_personal_real_name", json);
                    // Code 1 also opens the result screen at once with the idcard and name fields.
                    if (code == 1) {
                        try {
                            JSONObject jsonObject = new JSONObject(json);

                            Intent intent1 = new Intent(mContext, RealNameResultActivity.class);
                            intent1.putExtra("id", jsonObject.getString("idcard"));
                            intent1.putExtra("name", jsonObject.getString("name"));
                            mContext.startActivity(intent1);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    SPUtil.setParam(mContext, "mine_personal_real_name", "");
                }
                mJson = json;
            }
        });

    }

    /**
     * Asks the server at most once per user per day whether to show the home popup. When it says
     * no, with state 200, the notification prompt from checkNotify runs instead.
     */
    @Override
    public void checkUserActivity(User user) {
        String param = (String) SPUtil.getParam(mContext, "checkUserActivity_" + user.getId(), "");
        String date = TimeUtil.getDate();
        // A stored date equal to today's returns early. With a stored "2024-01-05" and today
        // "2024-01-05" nothing is sent.
        if (param != null && param.equals(date)) {
            return;
        }
        // The date is saved before the request is sent, so a failed request still blocks retries
        // for the rest of the day.
        SPUtil.setParam(mContext, "checkUserActivity_" + user.getId(), date);
        News2Money money = RetrofitManager.getInstance2().create(News2Money.class);
        Map<String, Object> params = new HashMap<>();
        params.put("uid", user.getId());
        params.put("deviceId", OtherTools.getOaid());
        params.put("tel", DES.decrypt(user.getTelphone()));
        params.put("popName", "homePagePop");
        params.put("sourceApp", "kksh");
        params.put("terminalType", "1");
        params.put("version", OtherTools.getVersionCode());
        RequestBody body = OtherTools.getRequestBody(params);
        Call call = money.checkUser(body);
        new OkhttpPost<CheckUserActivityBean>(call).postRequest(new OkhttpPost.successResponse<CheckUserActivityBean>() {
            @Override
            public void success(CheckUserActivityBean info) {
                if (info.getState() == 200) {
                    CheckUserActivityBean.ResultDTO result = info.getResult();
                    int isPopUp = result.getIsPopUp();
                    // isPopUp 1 shows the dialog with popImg. Any other value with state 200 falls
                    // through to checkNotify.
                    if (isPopUp == 1) {
                        //弹窗
                        CheckUserActivityBean.ResultDTO.PopUpInfoDTO popUpInfo = result.getPopUpInfo();
                        String popImg = popUpInfo.getPopImg();
                        // An optional audio address. A null or empty value means the popup plays
                        // no sound.
                        String standbyField = popUpInfo.getStandbyField();
                        new NewUserDialog(mContext, popImg, new NewUserDialog.onClick() {
                            @Override
                            public void click() {
                                int eventFlag = popUpInfo.getEventFlag();
                                String eventParam = popUpInfo.getEventParam();
                                String popName = popUpInfo.getPopUrl();
                                // The event flag picks the action: 101 calls an in-app method, 104
                                // opens a web view, 103 passes a built item to SuccessNative, and
                                // 106 runs a union login. Other flags only log the click.
                                if (eventFlag == 101) {
                                    InvokeMethod.invokeHome(mContext, popName);
                                } else if (eventFlag == 104) {
                                    OtherActivityUtil.toWXPayWebview(mContext, "", popName);
                                } else if (eventFlag == 103) {
                                    // Wraps the popup address in an item of type "1006" with an
                                    // empty menu name, so SuccessNative can handle it like a menu
                                    // tap.
                                    HomeQhbBean.ResultBean resultBean = new HomeQhbBean.ResultBean();
                                    resultBean.setType("1006");
                                    resultBean.setMenuName("");
                                    resultBean.setContent(popName);
                                    new SuccessNative(mContext).getNative(resultBean);
                                } else if (eventFlag == 106) {
                                    // Union login runs only when isLoginSuccess passes, and
                                    // otherwise the click does nothing beyond the statistic.
                                    if (OtherTools.isLoginSuccess(mContext, "")) {
                                        new SuccessNative(mContext).unionLogin(user, "", popName);
                                    }
                                }
                                CensusUtils.eventGs("Home_popover1_click");
                            }

                            @Override
                            public void close() {
                                // Stops playback if it is still running, then releases and clears
                                // the player so a later popup can create a fresh one.
                                if (mediaPlayer != null) {
                                    if (mediaPlayer.isPlaying()) {
                                        mediaPlayer.stop();//停止播放
                                    }
                                    mediaPlayer.release();//释放MediaPlayer资源
                                    mediaPlayer = null;
                                }
                                CensusUtils.eventGs("Home_popover1_close");
                            }
                        }).show();
                        if (standbyField != null && !standbyField.equals("")) {
                            // MediaPlayer.create returns null when it cannot prepare the source,
                            // and in that case nothing plays.
                            mediaPlayer = MediaPlayer.create(mContext, Uri.parse(standbyField));//读取音频文件
                            if (mediaPlayer != null)
                                mediaPlayer.start();// 播放音频
                        }
                        CensusUtils.eventGs("Home_popover1");
                    } else {
                        // The notification prompt runs only on this path, with state 200 and no
                        // popup, so the two dialogs never stack from this method.
                        checkNotify();
                    }
                }
            }
        }, false);
    }

    /**
     * Consumes a pending invitation scene stored under "mobScene". It clears the scene first,
     * sends it with the invitee's id and phone to bind the invitation, then shows a popup or runs
     * the returned event directly.
     */
    @Override
    public void bindInvited() {
        Object activity = SPUtil.getUserParam("mobScene", "");
        // A missing or empty scene means there is nothing to bind and no request is sent.
        if (activity != null && !((String) activity).equals("")) {
            // Cleared before the request, so each scene is sent once even if the request fails.
            SPUtil.setUserParam("mobScene", "");
            News2Money request2money = RetrofitManager.getInstance().create(News2Money.class);
            // The stored scene must be a JSON object. The invitee id and the stored telphone are
            // added to its fields before sending.
            HashMap mobMap = GsonUtil.parseJsonToMap((String) activity);
            mobMap.put("beInviteUid", mUser.getId());
            mobMap.put("beInvitePhone", mUser.getTelphone());
            RequestBody body = OtherTools.getRequestBody(mobMap);
            LogUtils.info("mobJson:" + GsonUtil.parseMapToJson(mobMap));
            Call call = request2money.bindInvited(body);
            new OkhttpPost<SecondStartBean>(call).postRequest(new OkhttpPost.successResponse<SecondStartBean>() {
                @Override
                public void success(SecondStartBean info) {
                    LogUtils.info("mob链接:" + info.toString());
                    if (info.getState() == 200) {
                        SecondStartBean.ResultBean result = info.getResult();
                        if (result != null) {
                            int isPopUp = result.getIsPopUp();
                            // isPopUp 1 shows a dialog whose click runs the event. isPopUp 0 runs
                            // the same event at once, without asking.
                            if (isPopUp == 1) {
                                SecondStartBean.ResultBean.PopUpInfoBean popUpInfo = result.getPopUpInfo();
                                String popImg = popUpInfo.getPopImg();
                                new NewUserDialog(mContext, popImg, new NewUserDialog.onClick() {
                                    @Override
                                    public void click() {
                                        CensusUtils.eventGs("userSecondOpenClick");
                                        int eventFlag = popUpInfo.getEventFlag();
                                        String eventParam = popUpInfo.getEventParam();
                                        String popName = popUpInfo.getPopName();
                                        if (eventFlag == 101) {
                                            // Here the event parameter, not the popup name, is
                                            // what the in-app method, web view or built item
                                            // receives, while popName is used as the title.
                                            InvokeMethod.invokeHome(mContext, eventParam);
                                        } else if (eventFlag == 104) {
                                            OtherActivityUtil.toWXPayWebview(mContext, popName, eventParam);
                                        } else if (eventFlag == 103) {
                                            HomeQhbBean.ResultBean resultBean = new HomeQhbBean.ResultBean();
                                            resultBean.setType("1006");
                                            resultBean.setMenuName(popName);
                                            resultBean.setContent(eventParam);
                                            new SuccessNative(mContext).getNative(resultBean);
                                        } else if (eventFlag == 106) {
                                            new SuccessNative(mContext).unionLogin(mUser, "", eventParam);
                                        }
                                    }

                                    @Override
                                    public void close() {

                                    }
                                }).show();
                                CensusUtils.eventGs("userSecondOpenShow");
                            } else if (isPopUp == 0) {
                                // 不弹窗时直接执行事件
                                if (result.getPopUpInfo() != null) {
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
                                        new SuccessNative(mContext).getNative(resultBean);
                                    } else if (eventFlag == 106) {
                                        new SuccessNative(mContext).unionLogin(mUser, "", eventParam);
                                    }
                                }
                            }
                        }
                    }
                }
            }, false);

        }
    }

    /**
     * Asks the server for a popup only when the stored welcome-screen count is exactly 2. Any
     * other count, including later ones, sends nothing.
     */
    @Override
    public void secondOpen() {
        int openCount = (int) SPUtil.getParam(mContext, "activity.WellcomeActivity_count", 0);
        if (openCount == 2) {
            Map<String, Object> params = new HashMap<>();
            // The uid is left out of the body when no user is stored. The device id, version, app
            // name and OS are always sent.
            if (SPUtil.getUserInfo() != null) {
                params.put("uid", SPUtil.getUserInfo().getId());
            }
            params.put("deviceId", NetUtil.getMac(mContext));
            params.put("versionCode", OtherTools.getVersionCode());
            params.put("fromApp", "kksh");
            params.put("os", "android");
            RequestBody body = OtherTools.getRequestBody(params);
            InformationService service = RetrofitManager.getInstance().create(InformationService.class);
            Call call = service.secondStart(body);
            new OkhttpPost<SecondStartBean>(call).postRequest(new OkhttpPost.successResponse<SecondStartBean>() {
                @Override
                public void success(SecondStartBean info) {
                    if (info.getState() == 200) {
                        SecondStartBean.ResultBean result = info.getResult();
                        // Unlike bindInvited, only isPopUp 1 acts here. Other values do nothing.
                        int isPopUp = result.getIsPopUp();
                        if (isPopUp == 1) {
                            SecondStartBean.ResultBean.PopUpInfoBean popUpInfo = result.getPopUpInfo();
                            String popImg = popUpInfo.getPopImg();
                            new NewUserDialog(mContext, popImg, new NewUserDialog.onClick() {
                                @Override
                                public void click() {
                                    CensusUtils.eventGs("userSecondOpenClick");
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
                                        new SuccessNative(mContext).getNative(resultBean);
                                    } else if (eventFlag == 106) {
                                        // Flag 106 needs a successful login check, and passes
                                        // popName as the second argument to unionLogin.
                                        if (OtherTools.isLoginSuccess(mContext, "")) {
                                            new SuccessNative(mContext).unionLogin(SPUtil.getUserInfo(), popName, eventParam);
                                        }
                                    }
                                }

                                @Override
                                public void close() {

                                }
                            }).show();
                            CensusUtils.eventGs("userSecondOpenShow");
                        }
                    }
                }
            }, false);
        }
    }

    /**
     * Checks or binds the user for the agent activity with the fixed id 1086. It calls back with
     * the result only when the situation is 2, and with null for other situations. For non-200
     * states the callback is never called, so callers must not wait on it.
     */
    @Override
    public void checkAgentUser(AgentUserBack agentUserBack) {
        News2Money request2money = RetrofitManager.getInstance().create(News2Money.class);
        Map<String, Object> params = new HashMap<>();
        params.put("acId", 1086);  //活动id
        params.put("uid", mUser.getId());
        params.put("tel", DES.decrypt(mUser.getTelphone()));  //手机号
        RequestBody body = OtherTools.getRequestBody(params);
        Call call = request2money.getOrBindAgentUser(body);
        new OkhttpPost<AgentUserBean>(call).postRequest(new OkhttpPost.successResponse<AgentUserBean>() {
            @Override
            public void success(AgentUserBean info) {
                if (info.getState() == 200) {
                    AgentUserBean.ResultDTO result = info.getResult();
                    int agentUserSituation = result.getAgentUserSituation();
                    if (agentUserSituation == 2) {
                        agentUserBack.isAgentUser(result);
                    } else {
                        agentUserBack.isAgentUser(null);
                    }
                    // Saved in the MMKV store, where PersonalInfoActivity reads it, under a key that
                    // begins with the user id, for example "42_agentUserSituation".
                    SPUtil.setMMValue(mUser.getId() + "_agentUserSituation", agentUserSituation);
                }
            }
        }, false);
    }


    /**
     * Not part of the interface. It asks the store service for a signed gold-exchange address and,
     * on state 200, opens the returned URL in a titled web view.
     */
    public void goldExchange() {
        final long timestamp = System.currentTimeMillis();
        Map<String, Object> params = new HashMap<>();
        params.put("uid", mUser.getId());
        params.put("tel", DES.decrypt(mUser.getTelphone()));
        params.put("timestamp", timestamp);
        final Map<String, String> header = OtherTools.getOilHeader(params, timestamp);
        BiCaiInterface bc = RequestManager.creatBC();
        // Uses the same signed-header pattern as server menu type 1005, with a fixed address
        // instead of menu content.
        Call call = bc.needRequest("https://web.store.example:444/jgstore/get/url", mUser.getId(), DES.decrypt(mUser.getTelphone()), header);
        new OkhttpPost<OrdinaryBean>(call).postRequest(new OkhttpPost.successResponse<OrdinaryBean>() {
            @Override
            public void success(OrdinaryBean info) {
                if (info.getState() == 200) {
                    // A non-200 state opens nothing, and the user gets no message.
                    OtherActivityUtil.toWXPayWebview(mContext, "金币兑换", info.getResult().toString());
                }
            }
        }, false);
    }
}
