/*
 * Opens gold, money, ranking and lucky-draw screens, and a signed-in web page, for the current
 * user. Each public to* method first checks OtherTools.isLoginSuccess with its own tag and stops
 * there if that check fails. The private counterparts then fetch the user's integrals with
 * News2Money.getpersonintegrals and open an activity only when the reply parses with code 0.
 * toYdWebview instead signs a login request, caches the resulting jump URL per target URL for 90
 * seconds, and opens it in WXPayWebActivity. No new-task flag is added to any intent, so an
 * Activity context is expected.
 */
package com.zenratix.kksocialsecurity.inter_face;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.google.gson.Gson;
import com.zenratix.kksocialsecurity.activity.LuckDrawActivity;
import com.zenratix.kksocialsecurity.custom.LoginGoldResultDialog;
import com.zenratix.kksocialsecurity.custom.PersonalGoldInfo;
import com.zenratix.kksocialsecurity.entity.LoginAuthBean;
import com.zenratix.kksocialsecurity.entity.LoginResultBean;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.other_activity.GoldCenterActivity;
import com.zenratix.kksocialsecurity.other_activity.GoldProfitActivity;
import com.zenratix.kksocialsecurity.other_activity.PersonalRankListActivity;
import com.zenratix.kksocialsecurity.service.News2Money;
import com.zenratix.kksocialsecurity.utils.DES;
import com.zenratix.kksocialsecurity.utils.GsonUtil;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.Md5Util;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.RetrofitManager;
import com.zenratix.kksocialsecurity.utils.SPUtil;
import com.zenratix.kksocialsecurity.web.WXPayWebActivity;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LuckDrawActivityModelImp implements LuckDrawActivityModel {
    /**
     * Used for login checks, preference reads and writes, and every startActivity call; it is held
     * for the object's lifetime.
     */
    private Context mContext;
    public LuckDrawActivityModelImp(Context context){
        this.mContext = context;
    }
    public void toLuckDrawActivity(){
        if (OtherTools.isLoginSuccess(mContext,"lifeLucky")) {
            toLuckDraw();
        }
    }

    public void toMineGoldCenter(){
        if (OtherTools.isLoginSuccess(mContext,"mineMyGold")) {
            toGoldCenter();
        }
    }
    public void toMineMoneyCenter(){
        if (OtherTools.isLoginSuccess(mContext,"mineMyMoney")) {
            toMoneyCenter();
        }
    }
    public void toMineAllMoney(){
        if (OtherTools.isLoginSuccess(mContext,"mineAllMoney")) {
            toAllMoney();
        }
    }

    /**
     * Creates and shows a new LoginGoldResultDialog for the given status on each call; no
     * reference to the dialog is kept.
     */
    public void showLoginCashResult(String status){
        LoginGoldResultDialog loginGoldResultDialog = new LoginGoldResultDialog(mContext, status);
        loginGoldResultDialog.show();
    }

    /**
     * Passes an empty tag to isLoginSuccess. The url is the preference key for the last login
     * time, and the url with "url" appended is the key for the cached jump URL.
     */
    public void toYdWebview(final String url){
                        if (OtherTools.isLoginSuccess(mContext,"")) {
                            // The default of 0 makes the first call for a url always log in again,
                            // because now minus 0 is far above 90000. If the stored time is T and
                            // the call comes at T+60000 ms, 60000 is not above 90000, so the
                            // cached URL is used.
                            long oldtime = (long) SPUtil.getParam(mContext,url, 0L);
                            // 90秒内复用缓存的跳转地址，否则重新登录获取
                            if (System.currentTimeMillis() - oldtime > 90 * 1000) {
                                User user = SPUtil.getUserInfo();
                                // The timestamp is 14 digits, year through second, and the same
                                // string goes into both the signature and the request body.
                                SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault());
                                String timestamp = sdf.format(new Date());
                                // The stored phone is DES-encrypted; it is decrypted here because
                                // both the signature and the request carry the plain number.
                                String telphone = DES.decrypt(user.getTelphone());
                                // The signature is the MD5 of the appId, phone, timestamp and key
                                // pairs, joined in this fixed order. Changing the order or any
                                // value changes the digest, and it is upper-cased before it is
                                // sent.
                                String appKey = Md5Util.stringToMD5("appId=" + "YOUR_APP_ID" + "&phone=" + telphone + "&timestamp=" + timestamp + "&key=" + "YOUR_SIGN_KEY");
                                LoginAuthBean loginAuthBean = new LoginAuthBean("YOUR_APP_ID", timestamp, telphone, appKey.toUpperCase());
                                String param0 = new Gson().toJson(loginAuthBean);
                                RequestBody body = RequestBody.create(MediaType.parse("application/json;charset=utf-8"), param0);
                                // The call goes through the second Retrofit instance, with an
                                // absolute URL passed to yd.
                                retrofit2.Call<LoginResultBean> call = RetrofitManager.getInstance2().create(News2Money.class).yd("https://pharmacy-login.example/user/login/open", body);
                                new OkhttpPost<LoginResultBean>(call).postRequest(new OkhttpPost.successResponse<LoginResultBean>() {
                                    @Override
                                    public void success(LoginResultBean res) {
                                        // Only code "0000" counts as success. Any other code shows
                                        // the server's msg as a toast and leaves both cache
                                        // entries unchanged, so the next call logs in again.
                                        if (res.code.equals("0000")) {
                                            long currentTimeMillis = System.currentTimeMillis();
                                            // The time and the jump URL are written together only
                                            // on this path, so a reuse inside the 90-second window
                                            // finds the URL from the same reply.
                                            SPUtil.setParam(mContext,url, currentTimeMillis);//缓存一次进首页的时间
                                            LoginResultBean.DataBean data = res.data;
                                            Gson gson = new Gson();
                                            // The data object is serialised back to JSON, and
                                            // Uri.encode escapes it so it travels as a single
                                            // query parameter.
                                            String json = gson.toJson(data);
                                            String  jumpUrl;
                                            // Uses "&" if url already has a query string,
                                            // otherwise "?". For example, a/b?x=1 becomes
                                            // a/b?x=1&data=<encoded json>.
                                            if (url.contains("?")){
                                                jumpUrl = url + "&data=" + Uri.encode(json);
                                            }else {
                                                jumpUrl = url + "?data=" + Uri.encode(json);
                                            }

                                            SPUtil.setParam(mContext,url + "url", jumpUrl);
                                            LogUtils.info("指向url:" + jumpUrl);

                                            // The web activity gets a fixed title and the signed
                                            // URL; the cached branch below starts it the same way.
                                            Intent intent = new Intent(mContext, WXPayWebActivity.class);
                                            intent.putExtra("titlebarName", "平价药房");
                                            intent.putExtra("url", jumpUrl);
                                            mContext.startActivity(intent);
                                        } else {
                                            OtherTools.shortToast(res.msg);
                                        }
                                    }
                                }, true);

                        } else {
                            // Reads the jump URL saved at the last successful login for this url,
                            // or an empty string if none was stored.
                            String jumpUrl = (String) SPUtil.getParam(mContext, url + "url", "");
                            LogUtils.info("指向url:" + jumpUrl);
                            Intent intent = new Intent(mContext, WXPayWebActivity.class);
                            intent.putExtra("titlebarName", "平价药房");
                            intent.putExtra("url", jumpUrl);
                            mContext.startActivity(intent);
                        }
                        }

    }

    /**
     * Fetches integrals for the stored user id and the stored phone value, which is not decrypted
     * here as it is in toYdWebview. On HTTP success with code 0 it opens LuckDrawActivity, with
     * the whole result under "result" inside a bundle extra named "bundle"; a null result is still
     * put.
     */
    private void toLuckDraw(){
        RetrofitManager.getInstance2().create(News2Money.class).getpersonintegrals(SPUtil.getUserInfo().getId(), SPUtil.getUserInfo().getTelphone()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                // body().string() consumes the stream, so the text is read once into s2 and parsed
                // from there.
                if (response.isSuccessful() && response.errorBody() == null) {

                    try {
                        String s2 = response.body().string();
                        PersonalGoldInfo entity = GsonUtil.parseJsonToBean(s2,PersonalGoldInfo.class);
                        // A null parse or any non-zero code opens nothing and shows nothing.
                        if (entity != null && entity.getCode()==0){
                            PersonalGoldInfo.ResultBean result = entity.getResult();
                            Bundle bundle = new Bundle();
                            Intent intent = new Intent(mContext, LuckDrawActivity.class);

                            bundle.putSerializable("result", result);
                            intent.putExtra("bundle", bundle);
                            mContext.startActivity(intent);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    // On an HTTP error the error body is only logged; no screen opens and the user
                    // gets no message.
                    try {
                        LogUtils.info("错误:"+response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            // Network failures are ignored, so the user stays on the current screen with no
            // feedback.
            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Sends the same request as toLuckDraw. GoldCenterActivity receives only totalScore, as a
     * string (a score of 120 becomes "120"), and the bundle is sent empty when result is null.
     */
    private void toGoldCenter() {
        RetrofitManager.getInstance2().create(News2Money.class).getpersonintegrals(SPUtil.getUserInfo().getId(), SPUtil.getUserInfo().getTelphone()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response.errorBody() == null) {

                    try {
                        String s2 = response.body().string();
                        PersonalGoldInfo entity = GsonUtil.parseJsonToBean(s2,PersonalGoldInfo.class);
                        if (entity != null && entity.getCode()==0){
                            PersonalGoldInfo.ResultBean result = entity.getResult();


                            Intent intent = new Intent(mContext, GoldCenterActivity.class);

                            Bundle bundle = new Bundle();
                            if (result != null) {
                                bundle.putString("totalScore", result.getTotalScore()+"");
                            }
                            intent.putExtra("bundle", bundle);
                            mContext.startActivity(intent);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    try {
                        LogUtils.info("错误:"+response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }
    /**
     * Sends the same request. PersonalRankListActivity opens only when result is non-null, and it
     * receives the result directly as the "goldResult" extra rather than inside a bundle.
     */
    private void toAllMoney() {
        RetrofitManager.getInstance2().create(News2Money.class).getpersonintegrals(SPUtil.getUserInfo().getId(), SPUtil.getUserInfo().getTelphone()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response.errorBody() == null) {

                    try {
                        String s2 = response.body().string();
                        PersonalGoldInfo entity = GsonUtil.parseJsonToBean(s2,PersonalGoldInfo.class);
                        if (entity != null && entity.getCode()==0){
                            PersonalGoldInfo.ResultBean result = entity.getResult();
                            if (result!=null) {


                                Intent intent = new Intent(mContext, PersonalRankListActivity.class);

                                intent.putExtra("goldResult", result);
                                mContext.startActivity(intent);
                            }
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    try {
                        LogUtils.info("错误:"+response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * Sends the same request. GoldProfitActivity gets the whole serialised result under
     * "totalScore", the key toGoldCenter uses for a string, so readers must use getSerializable.
     */
    private void toMoneyCenter() {
        RetrofitManager.getInstance2().create(News2Money.class).getpersonintegrals(SPUtil.getUserInfo().getId(), SPUtil.getUserInfo().getTelphone()).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                if (response.isSuccessful() && response.errorBody() == null) {

                    try {
                        String s2 = response.body().string();
                        PersonalGoldInfo entity = GsonUtil.parseJsonToBean(s2,PersonalGoldInfo.class);
                        if (entity != null && entity.getCode()==0){
                            PersonalGoldInfo.ResultBean result = entity.getResult();

                            Intent intent = new Intent(mContext, GoldProfitActivity.class);
                            Bundle bundle = new Bundle();
                            if (result != null) {
                                bundle.putSerializable("totalScore", result);
                            }
                            intent.putExtra("bundle", bundle);

                            mContext.startActivity(intent);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                } else {
                    try {
                        LogUtils.info("错误:"+response.errorBody().string());
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }
}
