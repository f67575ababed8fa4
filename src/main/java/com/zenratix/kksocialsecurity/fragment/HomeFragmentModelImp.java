/*
 * Implements the home-page actions behind HomeFragmentModel. Most network actions build a
 * parameter map, wrap it with OtherTools.getRequestBody, hand the Retrofit call to OkhttpPost, and
 * react in the success callback by caching a value, opening a web page, logging, or showing a
 * toast. Actions that need an account return early when OtherTools.isLoginSuccess fails, and they
 * take the id and the decrypted phone from the stored User. The only instance state is the Context
 * given to the constructor. dealTextNews and kkHelper swap which of the news and notice panels is
 * visible, then fill the one they show.
 */
package com.zenratix.kksocialsecurity.fragment;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.zenratix.kksocialsecurity.allowance.MyWebView;
import com.zenratix.kksocialsecurity.app.AppStartUtil;
import com.zenratix.kksocialsecurity.entity.HomeQhbBean;
import com.zenratix.kksocialsecurity.entity.InsuranceBean;
import com.zenratix.kksocialsecurity.entity.NewNewsBean;
import com.zenratix.kksocialsecurity.entity.OrdinaryBean;
import com.zenratix.kksocialsecurity.entity.SplashBean;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.inter_face.AppShow;
import com.zenratix.kksocialsecurity.inter_face.ForeignAccessImp;
import com.zenratix.kksocialsecurity.inter_face.ForeignToken;
import com.zenratix.kksocialsecurity.inter_face.SuccessNative;
import com.zenratix.kksocialsecurity.piggybank.RequestManager;
import com.zenratix.kksocialsecurity.service.InformationService;
import com.zenratix.kksocialsecurity.service.News2Money;
import com.zenratix.kksocialsecurity.utils.DES;
import com.zenratix.kksocialsecurity.utils.GsonUtil;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.OtherActivityUtil;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.RetrofitManager;
import com.zenratix.kksocialsecurity.utils.SPUtil;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import retrofit2.Call;

/**
 * Home-page actions shared by the home, life, mine and gold pages.
 */
public class HomeFragmentModelImp implements HomeFragmentModel {

    /*实名信息查询*/
    public static final String REAL_NAME_URL = "https://api.service.example:444/user/realName/check";

    /**
     * Used for preferences, for starting activities and click targets, and for the helper objects
     * that open pages. It is held for the life of this object.
     */
    private Context mContext;

    public HomeFragmentModelImp(Context context) {
        this.mContext = context;
    }

    /**
     * Fetches the app's own splash (stored as MMKV "self_splash_bean" when state is 200) and the
     * ad configuration: which splash to show ("showAdSplash"), which ad network ("chooseAd") and
     * the ad ids ("ad_online_bean"). WellcomeActivity reads them on the next launch.
     */
    @Override
    public void getSplashAndAdIndex() {
        // uid is added only when a user is stored. A launch before any login still sends the
        // version, the app tag and the platform.
        Map<String, Object> params = new HashMap<>();
        User user = SPUtil.getUserInfo();
        if (user != null) {
            params.put("uid", user.getId());
        }
        params.put("versionCode", OtherTools.getVersionCode());
        params.put("fromApp", "kksh");
        params.put("os", "android");
        Call<SplashBean> call = RetrofitManager.getInstance2().create(News2Money.class).startApp(OtherTools.getRequestBody(params));
        new OkhttpPost<SplashBean>(call).postRequest(new OkhttpPost.successResponse<SplashBean>() {
            @Override
            public void success(SplashBean bean) {
                // A non-200 reply writes an empty string rather than leaving the old value. A
                // splash cached by an earlier launch is therefore cleared instead of kept.
                if (bean.getState() == 200) {
                    SPUtil.setMMValue("self_splash_bean", GsonUtil.getBeanToJson(bean));
                } else {
                    SPUtil.setMMValue("self_splash_bean", "");
                }
            }
        }, false);
        AppShow.getInstanse().getMenuConfig(AppStartUtil.KEY_SHOW_AD_SPLASH, new AppShow.CallBackString() {
            @Override
            public void back(String result) {
                try {
                    // The config arrives as text and is trimmed and stored as an int, so " 1 "
                    // becomes 1. A non-numeric reply is only logged and nothing is written, so the
                    // value stored earlier stays in place.
                    SPUtil.setMMValue(AppStartUtil.KEY_SHOW_AD_SPLASH, Integer.parseInt(result.trim()));
                } catch (NumberFormatException e) {
                    LogUtils.info("showAdSplash:" + result);
                }
            }
        });
        AppShow.getInstanse().getMenuConfig(AppStartUtil.KEY_CHOOSE_AD, new AppShow.CallBackString() {
            @Override
            public void back(String result) {
                try {
                    // Same parsing as the splash switch. On NumberFormatException nothing is
                    // written, so the last numeric ad choice remains.
                    SPUtil.setMMValue(AppStartUtil.KEY_CHOOSE_AD, Integer.parseInt(result.trim()));
                } catch (NumberFormatException e) {
                    LogUtils.info("chooseAd:" + result);
                }
            }
        });
        AppShow.getInstanse().getMenuConfig(AppStartUtil.KEY_AD_ONLINE, new AppShow.CallBackString() {
            @Override
            public void back(String result) {
                // The ad ids are stored exactly as received, without trimming or parsing. Any
                // reply, even an empty one, replaces the previous value.
                SPUtil.setMMValue(AppStartUtil.KEY_AD_ONLINE, result);
            }
        });
    }

    /**
     * 首页抢红包: opens the first entry of the "QiangHongBao" menu (cached under "homeThree3", or
     * fetched when nothing is cached).
     */
    @Override
    public void getHbActivity() {
        // The cache is checked first, so a repeat tap opens the entry without a network round
        // trip. A cached value that parses to null or to an empty list falls through to the fetch
        // below.
        String cached = (String) SPUtil.getParam(mContext, "homeThree3", "");
        if (cached != null && !cached.equals("")) {
            List<HomeQhbBean.ResultBean> list = GsonUtil.parseJsonToList(cached, new TypeToken<List<HomeQhbBean.ResultBean>>() {
            }.getType());
            if (list != null && list.size() > 0) {
                // Only the first menu entry is ever opened. The return skips the network fetch.
                new SuccessNative(mContext).getNative(list.get(0));
                return;
            }
        }
        Map<String, Object> params = new HashMap<>();
        params.put("configName", "QiangHongBao");
        params.put("appName", "kksh");
        params.put("version", OtherTools.getVersionCode() + "");
        params.put("systemType", "Android");
        Call<HomeQhbBean> call = RequestManager.creatBC().qhb(OtherTools.getRequestBody(params));
        new OkhttpPost<HomeQhbBean>(call).postRequest(new OkhttpPost.successResponse<HomeQhbBean>() {
            @Override
            public void success(HomeQhbBean info) {
                // The reply is cached only when it holds at least one entry. An empty menu is
                // never written, so the next tap asks the server again.
                if (info.getState() == 200 && info.getResult() != null && info.getResult().size() > 0) {
                    SPUtil.setParam(mContext, "homeThree3", GsonUtil.parseListToJson(info.getResult()));
                    new SuccessNative(mContext).getNative(info.getResult().get(0));
                }
            }
        }, false);
    }

    /*保险领取记录*/
    @Override
    public void recordInsurance(int policy) {
        User user = SPUtil.getUserInfo();
        // Without a stored user nothing is sent. The request is fire-and-forget: only the reply
        // state is logged, and nothing is reported to the caller.
        if (user == null) return;
        Map<String, Object> params = new HashMap<>();
        params.put("uid", user.getId());
        params.put("policy", policy);
        Call<OrdinaryBean> call = RequestManager.creatBC().recordInsurance(OtherTools.getRequestBody(params));
        new OkhttpPost<OrdinaryBean>(call).postRequest(new OkhttpPost.successResponse<OrdinaryBean>() {
            @Override
            public void success(OrdinaryBean info) {
                LogUtils.info("recordInsurance:" + info.getState());
            }
        }, false);
    }

    /**
     * 0元领保险: asks for the insurance page of the policy and opens it (login needed).
     */
    @Override
    public void chooseInsurance(int policy) {
        // Nothing is sent when the login check returns false.
        if (!OtherTools.isLoginSuccess(mContext, "")) return;
        User user = SPUtil.getUserInfo();
        Map<String, Object> params = new HashMap<>();
        params.put("uid", user.getId());
        // The stored phone is kept encrypted and is decrypted with DES only to build this request
        // body.
        params.put("tel", DES.decrypt(user.getTelphone()));
        params.put("policy", policy);
        Call<InsuranceBean> call = RequestManager.creatBC().chooseInsurance(OtherTools.getRequestBody(params));
        new OkhttpPost<InsuranceBean>(call).postRequest(new OkhttpPost.successResponse<InsuranceBean>() {
            @Override
            public void success(InsuranceBean info) {
                if (info.getState() == 200 && info.getResult() != null) {
                    // The claim is recorded only after the server returns a page, so a failed
                    // lookup leaves no record. The result object is opened as a URL through
                    // toString.
                    recordInsurance(policy);
                    OtherActivityUtil.toWXPayWebview(mContext, "0元领", info.getResult().toString());
                } else {
                    // This branch covers both a non-200 state and a 200 reply with a null result;
                    // either way the server's description is shown.
                    OtherTools.shortToast(info.getDescribe());
                }
            }
        }, false);
    }

    /*小金库*/
    @Override
    public void chooseJd() {
        if (!OtherTools.isLoginSuccess(mContext, "")) return;
        // After the login check, the stored user is handed to ForeignAccessImp. Its getJdUrl
        // callback delivers a token string, and that string is opened in the web view titled 小金库.
        new ForeignAccessImp(mContext, SPUtil.getUserInfo()).getJdUrl(new ForeignToken() {
            @Override
            public void getForeignToken(String token) {
                OtherActivityUtil.toJdWebview(mContext, "小金库", token);
            }
        });
    }

    /**
     * Shows the news panel in place of the notice panel, with the two newest hot news titles
     * (each opens its page).
     */
    @Override
    public void dealTextNews(TextView textView, TextView textView2, LinearLayout linearLayout, RelativeLayout relativeLayout) {
        // The panels are swapped before the request is sent. Both may be null and are then
        // skipped. The news panel is visible with its earlier text until the reply fills it.
        if (linearLayout != null) linearLayout.setVisibility(View.VISIBLE);
        if (relativeLayout != null) relativeLayout.setVisibility(View.GONE);
        Map<String, Object> params = new HashMap<>();
        params.put("news_type", "hot");
        Call<NewNewsBean> call = RetrofitManager.getInstance2().create(InformationService.class)
                .getNewNewsHome(OtherTools.getRequestBody(params));
        new OkhttpPost<NewNewsBean>(call).postRequest(new OkhttpPost.successResponse<NewNewsBean>() {
            @Override
            public void success(NewNewsBean bean) {
                // This news service reports success as status 0.
                if (bean.getStatus() != 0 || bean.getNews_list() == null) return;
                List<NewNewsBean.News_listEntity> news = new ArrayList<>();
                // The news_list items arrive as generic maps. Each one is written back to JSON and
                // parsed as News_listEntity, a round trip through Gson that yields typed objects.
                for (Object item : bean.getNews_list()) {
                    String json = GsonUtil.parseMapToJson((Map) item);
                    news.add(GsonUtil.parseJsonToBean(json, NewNewsBean.News_listEntity.class));
                }
                // Only the first two items are shown. With a single item, textView2 keeps its
                // earlier text and listener.
                showNews(textView, news, 0);
                showNews(textView2, news, 1);
            }
        }, false);
    }

    /**
     * Fills one line with the news item at index. It returns without change when the view is null
     * or the list is too short; for example, index 1 with a list of size 1 does nothing.
     */
    private void showNews(TextView textView, List<NewNewsBean.News_listEntity> news, int index) {
        if (textView == null || news.size() <= index) return;
        NewNewsBean.News_listEntity entity = news.get(index);
        textView.setText("•  " + entity.getTitle());
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener captures the entity, so a tap opens MyWebView with the URL of the
                // item shown when the listener was set.
                Intent intent = new Intent(mContext, MyWebView.class);
                intent.putExtra("title", "新闻");
                intent.putExtra("url", entity.getNews_url());
                mContext.startActivity(intent);
            }
        });
    }

    /**
     * Shows the notice panel in place of the news panel, with the notice time: "HH:mm" for today,
     * else "MM-dd".
     */
    @Override
    public void kkHelper(TextView view, long size, LinearLayout linearLayout, RelativeLayout relativeLayout) {
        // Mirror of dealTextNews: the notice panel is shown and the news panel hidden. The time
        // text is set only when a view is given.
        if (linearLayout != null) linearLayout.setVisibility(View.GONE);
        if (relativeLayout != null) relativeLayout.setVisibility(View.VISIBLE);
        if (view == null) return;
        // Formatting both dates as yyyyMMdd in the default locale and time zone tests for the same
        // calendar day. A notice at 09:30 today shows 09:30; one from an earlier day shows its
        // month and day as MM-dd.
        SimpleDateFormat day = new SimpleDateFormat("yyyyMMdd", Locale.getDefault());
        // size is treated as epoch milliseconds.
        Date date = new Date(size);
        if (day.format(date).equals(day.format(new Date()))) {
            view.setText(new SimpleDateFormat("HH:mm", Locale.getDefault()).format(date));
        } else {
            view.setText(new SimpleDateFormat("MM-dd", Locale.getDefault()).format(date));
        }
    }

    /*通用点击记录*/
    @Override
    public void commonRecord(int policy) {
        User user = SPUtil.getUserInfo();
        Map<String, Object> params = new HashMap<>();
        // uid is optional, as in getSplashAndAdIndex, so clicks are recorded for logged-out users
        // too.
        if (user != null) {
            params.put("uid", user.getId());
        }
        params.put("policy", policy);
        Call<OrdinaryBean> call = RequestManager.creatBC().commonRecord(OtherTools.getRequestBody(params));
        new OkhttpPost<OrdinaryBean>(call).postRequest(new OkhttpPost.successResponse<OrdinaryBean>() {
            @Override
            public void success(OrdinaryBean info) {
                LogUtils.info("commonRecord:" + info.getState());
            }
        }, false);
    }

    /*返利*/
    @Override
    public void fanLiLogin() {
        if (!OtherTools.isLoginSuccess(mContext, "")) return;
        User user = SPUtil.getUserInfo();
        // This call takes the id and the decrypted phone as direct arguments rather than a JSON
        // body.
        Call<OrdinaryBean> call = RequestManager.creatBC().fanLi(user.getId(), DES.decrypt(user.getTelphone()));
        new OkhttpPost<OrdinaryBean>(call).postRequest(new OkhttpPost.successResponse<OrdinaryBean>() {
            @Override
            public void success(OrdinaryBean info) {
                // Success opens the returned result as a URL. Any other reply is shown as a toast.
                if (info.getState() == 200 && info.getResult() != null) {
                    OtherActivityUtil.toWXPayWebview(mContext, "返利", info.getResult().toString());
                } else {
                    OtherTools.shortToast(info.getDescript());
                }
            }
        }, false);
    }

    /**
     * Asks the server for the user's real-name record and hands the whole reply (OrdinaryBean
     * JSON; state 200 means verified and result holds the record as JSON with "idcard" and
     * "name") to the callback. Nothing is asked without a stored user.
     */
    @Override
    public void checkRealName(ForeignToken foreignToken) {
        User user = SPUtil.getUserInfo();
        if (user == null) return;
        // needRequest receives the full REAL_NAME_URL, so the endpoint is chosen here rather than
        // by the service interface.
        Call<OrdinaryBean> call = RequestManager.creatBC().needRequest(REAL_NAME_URL, user.getId(), DES.decrypt(user.getTelphone()));
        new OkhttpPost<OrdinaryBean>(call).postRequest(new OkhttpPost.successResponse<OrdinaryBean>() {
            @Override
            public void success(OrdinaryBean info) {
                // The reply is serialised back to JSON whatever its state, so the callback must
                // check state itself.
                foreignToken.getForeignToken(GsonUtil.getBeanToJson(info));
            }
        }, false);
    }

    // The electronic social security card steps below belong to the card SDK, which is not part
    // of the app; no screen calls them.
    @Override
    public void realName(String idcard, String authName) {
    }

    @Override
    public void getEssCardToken(String idcard, String authName) {
    }

    @Override
    public void signEssCard(String fullName, String mobile, String idcardNo) {
    }

    @Override
    public void signAliEssCard() {
    }

    @Override
    public void signHnEssCard() {
    }
}
