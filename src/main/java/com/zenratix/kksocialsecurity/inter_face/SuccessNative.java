/*
 * Turns a menu entry into an action chosen by its string type code. The action may open a home
 * target or web page, launch a mini program, fetch a link or URL from a backend, or start an
 * applet. Several branches first check OtherTools.isLoginSuccess and read the user from SPUtil,
 * decrypting the stored phone with DES before sending it. unionLogin and provideTicket pass a
 * parameter map and a millisecond timestamp to OtherTools.getOilHeader to build request headers,
 * and they act only on state 200 responses.
 */
package com.zenratix.kksocialsecurity.inter_face;

import android.content.Context;

import com.syvonix.lib.applet.client.FinAppClient;
import com.zenratix.kksocialsecurity.EventManager;
import com.zenratix.kksocialsecurity.entity.FtBean;
import com.zenratix.kksocialsecurity.entity.HomeQhbBean;
import com.zenratix.kksocialsecurity.entity.OrdinaryBean;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.event.InvokeMethod;
import com.zenratix.kksocialsecurity.piggybank.RequestManager;
import com.zenratix.kksocialsecurity.utils.CensusUtils;
import com.zenratix.kksocialsecurity.utils.DES;
import com.zenratix.kksocialsecurity.utils.GsonUtil;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.OtherActivityUtil;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.SPUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.RequestBody;

import org.json.JSONObject;

import retrofit2.Call;

public class SuccessNative {
    private static SuccessNative singleton;
    private Context mContext;

    /**
     * Leaves mContext null. Of the methods here, only provideTicket never reads mContext.
     */
    public SuccessNative() {
    }

    public SuccessNative(Context context) {
        mContext = context;
    }

    /**
     * Serialized with Gson and handed to the forum listener, so the field names path and id become
     * the JSON keys.
     */
    static class Router {
        String path;
        String id;

        public Router(String path, String id) {
            this.path = path;
            this.id = id;
        }
    }

    /**
     * Compares the type with type.equals, so a null type throws at the first check. An unknown
     * type runs no branch. The event log at the end uses the bean id as the event name and runs
     * after any branch that returns without throwing.
     */
    public void getNative(HomeQhbBean.ResultBean bean) {

        String type = bean.getType();
        final String content = bean.getContent();
        final String menuName = bean.getMenuName();

        if (type.equals("1001")) {
            // For the one named menu entry, a logged-in user is moved to pager item 2. The menu
            // tag is split on '|' into path and id; for example, "a|b" gives path a and id b. A
            // tag without '|' throws on split[1], and that exception is caught and printed.
            if (menuName.equals("看看社区")) {
                if (OtherTools.isLoginSuccess(mContext, "")) {
                    try {
                        EventManager.setPagerItem(2);
                        String[] split = bean.getMenuTag().split("\\|");
                        Router router = new Router(split[0], split[1]);
                        EventManager.setForumFragmentListener(GsonUtil.getBeanToJson(router));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            } else InvokeMethod.invokeHome(mContext, content);

        } else if (type.equals("1002")) {
            OtherActivityUtil.toWXPayWebview(mContext, menuName, content);

        } else if (type.equals("1003")) {
            try {
                // Type "1003" expects JSON content with userId and path keys. A missing key or
                // invalid JSON is caught and printed.
                JSONObject jsonObject = new JSONObject(content);
                String userId = jsonObject.getString("userId");
                String path = jsonObject.getString("path");
                OtherTools.smallProgram(mContext, userId, path);
            } catch (Exception e) {
                e.printStackTrace();
            }

        } else if (type.equals("1004")) {
            HashMap<String, Object> p = new HashMap<>();
            int id = 0;
            String tel = "";
            // Without stored user info, the request still goes out with uid 0 and an empty tel.
            if (SPUtil.getUserInfo() != null) {
                id = SPUtil.getUserInfo().getId();
                tel = DES.decrypt(SPUtil.getUserInfo().getTelphone());
            }
            p.put("uid", id);  //用户的id
            p.put("tel", tel); //用户的手机号
            RequestBody oilHeader_ali = OtherTools.getRequestBody(p);
            Call<OrdinaryBean> call_ali = RequestManager.creatBC().alipayBank(content, oilHeader_ali);
            new OkhttpPost<OrdinaryBean>(call_ali).postRequest(new OkhttpPost.successResponse<OrdinaryBean>() {
                                                                   @Override
                                                                   public void success(OrdinaryBean ali) {
                                                                       // On state 200, the result's string form is opened
                                                                       // as a special URI.
                                                                       if (ali.getState() == 200) {
                                                                           String schemaUri = ali.getResult().toString();
                                                                           OtherActivityUtil.toSpecialUri(mContext, schemaUri);
                                                                       }
                                                                   }
                                                               }
                    , false);

        } else if (type.equals("1005")) {
            if (OtherTools.isLoginSuccess(mContext, "")) {
                User user = SPUtil.getUserInfo();
                // Only this one fixed URL is replaced by a local page URL built from the user id
                // and decrypted phone. Any other content, including null, goes to unionLogin.
                if (content != null && content.equals("https://web.walletvendor.example:444/common/forward/KK_WALLET")) {
                    OtherActivityUtil.toWXPayWebview(mContext, menuName, "https://nginx.appvendor.example/appH5/kk_wallet/#/?userId=" + user.getId() + "&phone=" + DES.decrypt(user.getTelphone()));

                } else unionLogin(user, menuName, content);
            }
        } else if (type.equals("1006")) {  //跳转微信小程序
            try {
                // Same launch as type "1003", but the JSON key for the mini program id is userName
                // instead of userId.
                JSONObject jsonObject = new JSONObject(content);
                String userName = jsonObject.getString("userName");
                String path = jsonObject.getString("path");
                OtherTools.smallProgram(mContext, userName, path);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else if (type.equals("1007")) { //关注公众号
            OtherTools.foucsWechat(mContext, content);
        } else if (type.equals("1008")) {   //跳转支付宝
            // When the app checked by isInstallAlipay is present, an alipayPath starting with
            // "http" opens in the web view, and any other value opens as a special URI. When that
            // app is absent, wxId and wxPath from the same JSON launch a mini program instead.
            if (OtherTools.isInstallAlipay(mContext)) {    //检查是否安装支付宝
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    String alipayPath = jsonObject.getString("alipayPath");
                    if (alipayPath.startsWith("http")) {
                        OtherActivityUtil.toWXPayWebview(mContext, "", alipayPath);
                    } else {
                        OtherActivityUtil.toSpecialUri(mContext, alipayPath);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {   //拉起微信小程序
                try {
                    JSONObject jsonObject = new JSONObject(content);
                    String wxId = jsonObject.getString("wxId");
                    String wxPath = jsonObject.getString("wxPath");
                    OtherTools.smallProgram(mContext, wxId, wxPath);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else if (type.equals("1009")) {  // 获取返款小程序信息并启动
            if (OtherTools.isLoginSuccess(mContext, "")) {
                HashMap<String, Object> p = new HashMap<>();
                // Login was checked on the line above, so getUserInfo is expected to be non-null
                // here.
                p.put("uid", SPUtil.getUserInfo().getId());  //用户的id
                p.put("tel", DES.decrypt(SPUtil.getUserInfo().getTelphone())); //用户的手机号
                RequestBody oilHeader = OtherTools.getRequestBody(p);
                Call<FtBean> call = RequestManager.creatBC().axFantan(content, oilHeader);
                new OkhttpPost<FtBean>(call).postRequest(new OkhttpPost.successResponse<FtBean>() {
                    @Override
                    public void success(FtBean obj) {
                        if (obj.getState() == 200) {
                            FtBean.Result result = obj.getResult();
                            String appId = result.getAppId();
                            HashMap<String, String> params = new HashMap<>();
                            String path = result.getPath();
                            String query = result.getQuery();
                            // Path and query enter the params map only when non-null, so the
                            // applet may start with an empty map.
                            if (path != null) params.put("path", path);
                            if (query != null) params.put("query", query);
                            FinAppClient finAppClient = FinAppClient.INSTANCE;
                            finAppClient.getAppletApiManager().startApplet(mContext, appId, params, null);
                        }
                    }

                }, false);

            }
        }

        CensusUtils.eventGs(bean.getId() + "");

    }

    //统一登录:1005
    public void unionLogin(final User user, final String nam, final String url) {

        // The one timestamp value goes into the signed map and is also passed to getOilHeader. The
        // request sends url, uid and decrypted tel, with the resulting header map.
        long timestamp = System.currentTimeMillis();  //当前时间戳
        HashMap<String, Object> p = new HashMap<>();
        p.put("uid", user.getId());
        p.put("tel", DES.decrypt(user.getTelphone()));
        p.put("timestamp", timestamp);
        Map<String, String> oilMap = OtherTools.getOilHeader(p, timestamp);

        Call<OrdinaryBean> requestBodyCall = RequestManager.creatBC().needRequest(url, user.getId(), DES.decrypt(user.getTelphone()), oilMap);
        new OkhttpPost<OrdinaryBean>(requestBodyCall).postRequest(new OkhttpPost.successResponse<OrdinaryBean>() {
                                                                      @Override
                                                                      public void success(OrdinaryBean obj) {
                                                                          // On state 200, the result's string form opens in
                                                                          // the web view, titled nam.
                                                                          if (obj.getState() == 200) {
                                                                              OtherActivityUtil.toWXPayWebview(mContext, nam, obj.getResult().toString());
                                                                          }
                                                                      }
                                                                  },
                false);

    }

    /**
     * 发放优惠券
     *
     * @param activityId 活动id
     */
    public void provideTicket(String activityId, final CallBackTicket callBackTicket) {
        User user = SPUtil.getUserInfo();
        HashMap<String, Object> p = new HashMap<>();
        // Without a stored user, uid and tel are left out, and only timestamp and activityId are
        // signed and sent.
        if (user != null) {
            p.put("uid", user.getId());
            p.put("tel", DES.decrypt(user.getTelphone()));
        }
        long timestamp = System.currentTimeMillis();  //当前时间戳
        p.put("timestamp", timestamp);
        p.put("activityId", activityId);
        Map<String, String> oilHeader = OtherTools.getOilHeader(p, timestamp);
        // The same map is both signed into headers and sent as the request body.
        Call<OrdinaryBean> call = RequestManager.creatBC().couponGrant(OtherTools.getRequestBody(p), oilHeader);
        new OkhttpPost<OrdinaryBean>(call).postRequest(new OkhttpPost.successResponse<OrdinaryBean>() {
            @Override
            public void success(OrdinaryBean obj) {
                if (obj.getState() == 200) {
                    // The callback runs only on state 200, while the response is logged either
                    // way. callBackTicket must be non-null for a successful grant.
                    callBackTicket.ticket();
                }
                LogUtils.info(obj.toString());
            }
        }, false);

    }

    /**
     * Notified when a coupon grant returns state 200.
     */
    public interface CallBackTicket {
        void ticket();
    }

}
