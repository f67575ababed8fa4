/*
 * Declares the bank service calls. Each path is relative to url, and every call uses POST, with
 * form fields on two of them.
 */
package com.zenratix.kksocialsecurity.piggybank.bankinterface;

import com.zenratix.kksocialsecurity.entity.OrdinaryBean;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 小金库银行服务，路径相对于 url。
 */
public interface BankInterface {

    /**
     * The trailing slash is needed, because Retrofit rejects a base URL that does not end in "/".
     */
    String url = "https://wallet.example/walletService/";

    /**
     * 活体检测阈值，result 为数值
     */
    @POST("liveScore")
    Call<OrdinaryBean> liveScore();

    /**
     * 银行产品列表，返回 ProductListBean 的 JSON
     */
    @FormUrlEncoded
    @POST("productList")
    Call<ResponseBody> productList(@Field("token") String token);

    /**
     * 查询用户开户信息：state 200 时 result 为 Base64 编码的 AccountDetailBean JSON，201 为未开户
     */
    @FormUrlEncoded
    @POST("queryUserId")
    Call<OrdinaryBean> queryUserId(@Field("bankName") String bankName, @Field("uid") int uid, @Field("tel") String tel, @Field("cardNo") String cardNo);
}
