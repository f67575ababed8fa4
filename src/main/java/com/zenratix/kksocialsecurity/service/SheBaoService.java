package com.zenratix.kksocialsecurity.service;

import com.zenratix.kksocialsecurity.entity.VerifyProgress;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * Social-security review queries.
 */
public interface SheBaoService {

    //人工审核进度
    @FormUrlEncoded
    @POST("shebao/verifyProgress")
    Call<VerifyProgress> verifyProgress(@Field("identityNumber") String identityNumber,
                                        @Field("name") String name);
}
