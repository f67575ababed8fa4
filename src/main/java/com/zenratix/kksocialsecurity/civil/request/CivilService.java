package com.zenratix.kksocialsecurity.civil.request;

import com.zenratix.kksocialsecurity.civil.bean.Civil_QueryID;
import com.zenratix.kksocialsecurity.civil.bean.ModeBean;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

/**
 * Civil-affairs (allowance) service: check settings, the ID-number query and the WeChat result push.
 */
public interface CivilService {

    @GET("civil/mode")
    Call<ModeBean> getMode();

    /** idCard is AES-encrypted; token is the civil token (Constans.TOKEN). */
    @FormUrlEncoded
    @POST("civil/queryIdCard")
    Call<Civil_QueryID> quierIDCard(@Field("idCard") String idCard, @Field("token") String token);

    @FormUrlEncoded
    @POST
    Call<ResponseBody> sendWX_MSG(@Url String url, @Field("name") String name, @Field("title") String title,
                                  @Field("msg") String msg, @Field("phone") String phone, @Field("link") String link);
}
