/*
 * Declares Retrofit calls for registering, querying, binding and resetting an agent account, and
 * for uploading a cover image. Every path is built from the url constant, so these requests go to
 * that absolute address whatever base URL the Retrofit instance has.
 */
package com.zenratix.kksocialsecurity.piggybank.service_provides;

import com.zenratix.kksocialsecurity.entity.OrdinaryBean;
import com.zenratix.kksocialsecurity.piggybank.service_provides.bean.NewProviderUpFileBean;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface NewProvider {
    /**
     * The form upload sends the file as a single string field. The query call sends userPhone as a
     * URL parameter, and the other calls post a RequestBody built by the caller.
     */
    public static final String url = "https://web.service.example:444/";

    // 账号信息注册
    @POST(url + "agent/info/regist")
    Call<NewProviderUpFileBean> providerRegist(@Body RequestBody file);

    // 账号信息封面照上传
    @FormUrlEncoded
    @POST(url + "agent/uploadfile")
    Call<NewProviderUpFileBean> providerUpFile(@Field("fileBaseStr") String file);

    // 账号信息查询
    @POST(url + "agent/info/select")
    Call<OrdinaryBean> providerQuery(@Query("userPhone") String userPhone);

    // 账号绑定
    @POST(url + "agent/bind/save")
    Call<NewProviderUpFileBean> agentBind(@Body RequestBody file);

    // 账号找回
    @POST(url + "agent/info/reset")
    Call<NewProviderUpFileBean> providerReset(@Body RequestBody file);
}
