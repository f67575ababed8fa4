/*
 * Fetches named menu configurations from the server and hands the parsed HomeQhbBean to a
 * callback; the class is a lazily created singleton. dealMenu first serves a stored copy when
 * TimeUtil says the menu may not be reloaded yet. Otherwise it posts a body carrying the menu
 * name, app, version, platform, location and user, and good answers are stored for later cached
 * calls. The user is kept in the shared mUser field: both dealMenu overloads set it, and dealList
 * and requestNewData read it. getMenuConfig is a separate, simpler lookup that returns the result
 * as text.
 */
package com.zenratix.kksocialsecurity.inter_face;

import com.zenratix.kksocialsecurity.app.MyApplication;
import com.zenratix.kksocialsecurity.entity.HomeQhbBean;
import com.zenratix.kksocialsecurity.entity.OrdinaryBean;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.piggybank.RequestManager;
import com.zenratix.kksocialsecurity.utils.GsonUtil;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.SPUtil;
import com.zenratix.kksocialsecurity.utils.TimeUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import retrofit2.Call;

public class AppShow {

    private static AppShow singleton = null;
    /**
     * Last user set by a dealMenu overload. dealMenuList does not set it, so its request sends the
     * uid of whichever user was stored before, or none.
     */
    private User mUser;

    private AppShow() {
    }

    public static AppShow getInstanse() {
        if (singleton == null) {
            synchronized (AppShow.class) {
                if (singleton == null) {
                    singleton = new AppShow();
                }
            }
        }
        return singleton;
    }

    public void dealMenu(String menuName, CallBack back) {
        // The stored copy is used only when reloading is not allowed and something was stored. The
        // callback then runs synchronously, before dealMenu returns.
        if (!TimeUtil.isCanLoadMenu(menuName)) {
            String menuConfig = SPUtil.getMenuConfig(menuName);
            if (!menuConfig.equals("")) {
                LogUtils.info(menuName + ":" + menuConfig);
                HomeQhbBean bean = GsonUtil.parseJsonToBean(menuConfig, HomeQhbBean.class);
                back.back(bean);
                return;
            }
        }
        // Reached when reloading is allowed or no copy is stored; the user is read again from
        // storage for each request.
        mUser = SPUtil.getUserInfo();
        requestNewData(menuName, back);
    }

    /**
     * Always goes to the network with the given user and skips the stored copy; this user also
     * becomes mUser for later dealMenuList calls.
     */
    public void dealMenu(User user,String menuName, CallBack back) {
        mUser = user;
        requestNewData(menuName, back);
    }

    public void dealMenuList(String menuName, CallBackList back) {
        // No stored copy is consulted and nothing is saved, so results come only from the network.
        dealList(menuName, back);
    }

    public void getMenuConfig(String configName, CallBackString callBack) {
        Map<String, Object> map = new HashMap<>();
        map.put("configName", configName);
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.parseMapToJson(map));
        Call<OrdinaryBean> call = RequestManager.creatBC().getConfig(body);
        new OkhttpPost<OrdinaryBean>(call).postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object response) {
                OrdinaryBean onlineBean = (OrdinaryBean) response;
                int state = onlineBean.getState();
                if (state == 200) {
                    // The result is passed on as its toString text. A state other than 200 gives
                    // no callback at all.
                    String result = onlineBean.getResult().toString();
                    callBack.back(result);
                }
            }
        }, false);
    }

    public interface CallBackString {
        void back(String result);
    }

    public interface CallBack {
        void back(HomeQhbBean result);
    }

    public interface CallBackList {
        void back(List<HomeQhbBean.ResultBean> list);
    }

    private void dealList(String menuName, CallBackList backList) {
        int versionCode = OtherTools.getVersionCode();
        Map<String, Object> map = new HashMap<>();
        String province = null;
        String city = null;
        // A failed read or cast leaves that value null, and null or empty values are left out of
        // the body.
        try {
            province = (String) SPUtil.getParam(MyApplication.sMyApplication, "choose_province", "");
            city = (String) SPUtil.getParam(MyApplication.sMyApplication, "choose_city", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Example: menuName LifeBottomPager02, with no stored province or city and no user, sends
        // only configName, appName, version and systemType.
        map.put("configName", menuName);
        map.put("appName", "kksh");
        map.put("version", versionCode);
        map.put("systemType", "Android");
        if (province != null && !province.equals("")) {
            map.put("province", province);
        }
        if (city != null && !city.equals("")) {
            map.put("city", city);
        }
        if (mUser != null) {
            map.put("uid", mUser.getId());
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.parseMapToJson(map));
        Call<HomeQhbBean> call = RequestManager.creatBC().homeFloat(body);
        new OkhttpPost<HomeQhbBean>(call).postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object response) {
                HomeQhbBean onlineBean = (HomeQhbBean) response;
                int state = onlineBean.getState();
                if (state == 200) {
                    List<HomeQhbBean.ResultBean> result = onlineBean.getResult();
                    // The callback runs only for state 200 with at least one item; on any other
                    // answer the caller hears nothing.
                    if (backList != null && result != null && result.size() > 0) {
                        backList.back(result);
                    }
                }
            }
        }, false);
    }

    private void requestNewData(String menuName,CallBack callBack) {
        int versionCode = OtherTools.getVersionCode();
        Map<String, Object> map = new HashMap<>();
        String province = null;
        String city = null;
        try {
            province = (String) SPUtil.getParam(MyApplication.sMyApplication, "choose_province", "");
            city = (String) SPUtil.getParam(MyApplication.sMyApplication, "choose_city", "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        map.put("configName", menuName);
        map.put("appName", "kksh");
        map.put("version", versionCode);
        map.put("systemType", "Android");
        if (mUser != null) {
            map.put("uid", mUser.getId());
        }
        if (province != null && !province.equals("")) {
            map.put("province", province);
        }
        if (city != null && !city.equals("")) {
            map.put("city", city);
        }
        // Only this request adds the stored GInsightManager value as gid, and only when that value
        // is not empty.
        String s = (String) SPUtil.getParam(MyApplication.sMyApplication, "GInsightManager", "");
        if (s != null && !s.equals("")) {
            map.put("gid", s);
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.parseMapToJson(map));
        Call<HomeQhbBean> call = RequestManager.creatBC().homeFloat(body);
        new OkhttpPost<HomeQhbBean>(call).postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object response) {
                HomeQhbBean onlineBean = (HomeQhbBean) response;
                // Stored after the callback returns and only for state 200, so only a good
                // response replaces the copy; with no callback nothing is stored.
                if (callBack != null){
                    // The callback receives the bean whatever its state, so callers must check
                    // getState themselves.
                    callBack.back(onlineBean);
                    if (onlineBean.getState() == 200) {
                        SPUtil.setMenuConfig(menuName,GsonUtil.getBeanToJson(onlineBean));
                    }
                }
            }
        }, false);
    }
}
