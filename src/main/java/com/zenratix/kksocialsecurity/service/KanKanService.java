/*
 * Declares the Retrofit calls behind identity verification and the binding of an area to a user. A
 * user is checked by name and identity number, photos are uploaded as multipart parts, and the
 * chosen province-to-village address is then attached. The green-channel calls carry the same data
 * through separate endpoints. Most results arrive as ClassInfo<String>. getAlreadyCount and
 * showGreen return AlreadyCountBean instead.
 */
package com.zenratix.kksocialsecurity.service;

import com.zenratix.kksocialsecurity.entity.AlreadyCountBean;
import com.zenratix.kksocialsecurity.entity.ClassInfo;

import java.util.Map;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.PartMap;
import retrofit2.http.Query;

public interface KanKanService {

    //验证用户（收集姓名身份证号，并通过接口判断当前是否可用）
    @FormUrlEncoded
    @POST("kankan/verify")
    Call<ClassInfo<String>> verifyID(@Field("name") String name,
                                     @Field("identityNumber") String idcard,
                                     @Field("sign") String sign,
                                     @Field("flag") int flag,
                                     @Field("userId") int userId
    );

    //手工覆核
    @Multipart
    @POST("kankan/manualVerification")
    Call<ClassInfo<String>> manualVerification(
            @Part MultipartBody.Part frontPart,
            @Part MultipartBody.Part backUrlPart,
            @Query("flag") int flag,
            @Query("id") String name,
            @Query("identityNumber") String idcard,
            @Query("name") String userId
    );


    //验证身份证照片
    @POST("kankan/validateIdCardPhoto")
    Call<ClassInfo<String>> validateIdCardPhoto(@Query("id") String flag,
                                                @Query("identityNumber") String name,
                                                @Query("name") String idcard
    );

    //上传用户信息及照片
    @Multipart
    @POST("kankan/verifyPhoto")
    Call<ClassInfo<String>> submit(
            @Part MultipartBody.Part frontUrlPart,
            @PartMap Map<String, RequestBody> partMap,
            @Part MultipartBody.Part[] img_array
    );

    //绿色通道上传用户信息及照片
    @Multipart
    @POST("kankan/greenChannelInsert")
    Call<ClassInfo<String>> lvsetongdao_collect(
            @Part MultipartBody.Part frontUrlPart,
            @Part MultipartBody.Part front_surfaceUrl_Part,
            @Part MultipartBody.Part[] img_array,
            @Query("flag") int flag,
            @Query("name") String name,
            @Query("identityNumber") String idcard,
            @Query("province_name") String province_name,
            @Query("city_name") String city_name,
            @Query("county_name") String county_name,
            @Query("town_name") String town_name,
            @Query("village_name") String village_name,
            @Query("phone_number") String phone_number,
            @Query("company_name") String company_name,
            @Query("verify_type") int verify_type,
            @Query("sign") String sign,
            @Query("userId") int userId
    );

    @Multipart
    @POST("kankan/greenChannelVerify")
    Call<ClassInfo<String>> lvsetongdao_verify(
            @Part MultipartBody.Part frontUrlPart,
            @PartMap Map<String, RequestBody> partMap,
            @Part MultipartBody.Part[] img_array
    );


    //插入用户绑定的权限信息（名字、省市区乡镇村）
    @Multipart
    @POST("kankan/verifyAddress")
    Call<ClassInfo<String>> bindingArea2(
            @Query("flag") int flag,
            @Query("name") String name,
            @Query("identityNumber") String idcard,
            @Query("province_name") String province_name,
            @Query("city_name") String city_name,
            @Query("county_name") String county_name,
            @Query("town_name") String town_name,
            @Query("village_name") String village_name,
            @Query("phone_number") String phone_number,
            @Query("company_name") String company_name,
            @Query("verify_type") int verify_type,
            @Query("sign") String sign,
            @Query("id") String userid,
            @Query("userId") int userId,
            @Part MultipartBody.Part frontPart,
            @Part MultipartBody.Part backPart
    );

    //插入用户绑定的权限信息（名字、省市区乡镇村）
    @POST("kankan/verifyAddress")
    Call<ClassInfo<String>> bindingArea(
            @Query("flag") int flag,
            @Query("name") String name,
            @Query("identityNumber") String idcard,
            @Query("province_name") String province_name,
            @Query("city_name") String city_name,
            @Query("county_name") String county_name,
            @Query("town_name") String town_name,
            @Query("village_name") String village_name,
            @Query("phone_number") String phone_number,
            @Query("company_name") String company_name,
            @Query("verify_type") int verify_type,
            @Query("sign") String sign,
            @Query("id") String userid,
            @Query("userId") int userId
    );


    //绑定地址关系
    @FormUrlEncoded
    @POST("kankan/addressRelation")
    Call<ClassInfo<String>> bingdingGps(
            @Field("flag") int flag,
            @Field("name") String name,
            @Field("identityNumber") String idcard,
            @Field("address_relation") int address_relation,
            @Field("now_address") String now_address,
            @Field("sign") String sign,
            @Field("id") String userid,
            @Field("phone_number") String phone_number
    );

    /**
     * Uses the verify/ path prefix instead of kankan/. All four values travel in the query string.
     */
    @POST("verify/getAlreadyCount")
    Call<AlreadyCountBean> getAlreadyCount(
            @Query("accountType") String accountType,
            @Query("userId") int userId,
            @Query("telephone") String telephone,
            @Query("iscert") String iscert
    );

    /**
     * Stores the outcome of a certification attempt. The status is passed as a String for the
     * server to interpret.
     */
    @POST("verify/insertCerRecord")
    Call<ClassInfo<String>> insertCerRecord(
            @Query("personName") String full_name,
            @Query("identityNumber") String user_idcard,
            @Query("certificationStatus") String certificationStatus,
            @Query("userId") int userid,
            @Query("telephone") String telephone
    );

    /**
     * verifyType is an Integer rather than an int, so a caller can pass null, and Retrofit then
     * leaves that query parameter out.
     */
    @POST("display/isCerGreenChannelShow")
    Call<AlreadyCountBean> showGreen(
            @Query("provinceName") String provinceName,
            @Query("cityName") String cityName,
            @Query("countryName") String countryName,
            @Query("verifyType") Integer verifyType,
            @Query("fromApp") String fromApp
    );
}
