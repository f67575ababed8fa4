package com.zenratix.kksocialsecurity.service;

import com.zenratix.kksocialsecurity.entity.ClassInfo;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Fee orders paid with WeChat Pay.
 */
public interface PayService {

    //微信支付订单状态
    @FormUrlEncoded
    @POST("pay/getWxPayStatus")
    Call<ClassInfo<String>> getWxPayStatus(@Field("orderNo") String orderNo,
                                           @Field("identityNumber") String identityNumber);
}
