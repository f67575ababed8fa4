package com.zenratix.kksocialsecurity.service;

import com.zenratix.kksocialsecurity.entity.Area_Province;
import com.zenratix.kksocialsecurity.entity.ClassInfo;
import com.zenratix.kksocialsecurity.entity.OrdinaryBean;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Information collection, emergency contacts and feedback. Names and ID numbers go as AES
 * ciphertext, phones and feedback text as DES ciphertext.
 */
public interface OtherService {

    //紧急联系人
    @FormUrlEncoded
    @POST("other/getContactInfo")
    Call<OrdinaryBean> getContactInfo(@Field("userId") int userId,
                                      @Field("flag") String flag,
                                      @Field("contactInfo") String contactInfo);

    //省份列表
    @POST("other/getProvince")
    Call<ClassInfo<List<Area_Province>>> getProvince();

    //简单采集(带 OCR 头像)
    @Multipart
    @POST("other/findLibInfoSimple")
    Call<ClassInfo<String>> findLibInfo_simple(@Query("flag") int flag,
                                               @Query("identityNumber") String identityNumber,
                                               @Query("name") String name,
                                               @Query("phone_number") String phoneNumber,
                                               @Query("userId") int userId,
                                               @Query("versionCode") int versionCode,
                                               @Part MultipartBody.Part ocrHeadPhoto);

    //简单采集
    @FormUrlEncoded
    @POST("other/findLibInfoSimple2")
    Call<ClassInfo<String>> findLibInfo_simple2(@Field("flag") int flag,
                                                @Field("identityNumber") String identityNumber,
                                                @Field("name") String name,
                                                @Field("phone_number") String phoneNumber,
                                                @Field("userId") int userId,
                                                @Field("versionCode") int versionCode);

    //修改被采集人手机号
    @FormUrlEncoded
    @POST("other/updateUserPhone")
    Call<ResponseBody> updateUserPhone(@Field("userId") int userId,
                                       @Field("flag") int flag,
                                       @Field("identityNumber") String identityNumber,
                                       @Field("name") String name,
                                       @Field("phone_number") String phoneNumber);

    //修改被采集人姓名
    @FormUrlEncoded
    @POST("other/updateUserName")
    Call<ClassInfo<String>> updateUserName(@Field("name") String name,
                                           @Field("identityNumber") String identityNumber,
                                           @Field("proCode") String proCode);

    //普通采集上传
    @Multipart
    @POST("other/insertInfo")
    Call<ClassInfo<String>> insertInfo(@Part MultipartBody.Part ocrHeadPhoto,
                                       @Part MultipartBody.Part ocrTotalPhoto,
                                       @Part MultipartBody.Part[] photo,
                                       @Query("flag") int flag,
                                       @Query("name") String name,
                                       @Query("identityNumber") String identityNumber,
                                       @Query("province_name") String provinceName,
                                       @Query("city_name") String cityName,
                                       @Query("county_name") String countyName,
                                       @Query("town_name") String townName,
                                       @Query("village_name") String villageName,
                                       @Query("phone_number") String phoneNumber,
                                       @Query("company_name") String companyName,
                                       @Query("verify_type") int verifyType,
                                       @Query("sign") String sign,
                                       @Query("userId") int userId);

    //意见反馈(带图片)
    @Multipart
    @POST("other/adviceInfo")
    Call<ClassInfo<String>> adviceInfo(@Query("userId") int userId,
                                       @Query("telphone") String telphone,
                                       @Query("content") String content,
                                       @Query("adviceType") int adviceType,
                                       @Part MultipartBody.Part[] photo,
                                       @Query("contact") String contact,
                                       @Query("terminalType") int terminalType,
                                       @Query("phoneType") String phoneType,
                                       @Query("phoneBrand") String phoneBrand,
                                       @Query("phoneVersion") String phoneVersion,
                                       @Query("appVersion") String appVersion,
                                       @Query("networkState") int networkState,
                                       @Query("source") int source);

    //意见反馈
    @FormUrlEncoded
    @POST("other/adviceInfo")
    Call<ClassInfo<String>> adviceInfoNopPic(@Field("userId") int userId,
                                             @Field("telphone") String telphone,
                                             @Field("content") String content,
                                             @Field("adviceType") int adviceType,
                                             @Field("contact") String contact,
                                             @Field("terminalType") int terminalType,
                                             @Field("phoneType") String phoneType,
                                             @Field("phoneBrand") String phoneBrand,
                                             @Field("phoneVersion") String phoneVersion,
                                             @Field("appVersion") String appVersion,
                                             @Field("networkState") int networkState,
                                             @Field("source") int source);
}
