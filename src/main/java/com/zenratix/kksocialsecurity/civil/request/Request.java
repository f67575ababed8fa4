package com.zenratix.kksocialsecurity.civil.request;

import com.zenratix.kksocialsecurity.civil.bean.KKTokenBean;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Token service of the civil-affairs server (base address from civil RetrofitManager).
 */
public interface Request {

    @FormUrlEncoded
    @POST("civil/token")
    Call<KKTokenBean> getToken(@Field("id") int id, @Field("telphone") String telphone, @Field("account_type") int accountType);
}
