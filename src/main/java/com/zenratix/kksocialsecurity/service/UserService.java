package com.zenratix.kksocialsecurity.service;

import com.zenratix.kksocialsecurity.entity.AdVert;
import com.zenratix.kksocialsecurity.entity.AuthResult;
import com.zenratix.kksocialsecurity.entity.CertificationRecord;
import com.zenratix.kksocialsecurity.entity.ClassInfo;
import com.zenratix.kksocialsecurity.entity.CollectRecord;
import com.zenratix.kksocialsecurity.entity.OrdinaryBean;
import com.zenratix.kksocialsecurity.entity.PersonalInfoBean;
import com.zenratix.kksocialsecurity.entity.UnreadStateBean;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.entity.UserLogin;

import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * Accounts: log-in (password, SMS code, WeChat, one-tap), profile, feedback state and the user's
 * records. Account, phone and code values are DES ciphertext; the password is its MD5 sign.
 */
public interface UserService {

    //账号密码登录
    @FormUrlEncoded
    @POST("user/login")
    Call<UserLogin> login(@Field("account") String account,
                          @Field("password") String password,
                          @Field("deviceId") String deviceId,
                          @Field("loginType") int loginType,
                          @Field("wxUid") String wxUid,
                          @Field("authName") String authName,
                          @Field("screenName") String screenName,
                          @Field("iconUrl") String iconUrl);

    //短信验证码登录
    @FormUrlEncoded
    @POST("user/convenientLogin")
    Call<ClassInfo<User>> convenientLogin(@Field("account") String account,
                                          @Field("code") String code);

    //获取短信验证码
    @FormUrlEncoded
    @POST("user/getVerificationcode")
    Call<ResponseBody> getVerificationcode(@Field("telphone") String telphone,
                                           @Field("type") int type,
                                           @Field("flag") int flag,
                                           @Field("sign") String sign);

    //微信登录
    @FormUrlEncoded
    @POST("user/wechatLogin")
    Call<UserLogin> wechatLogin(@Field("account") String account,
                                @Field("password") String password,
                                @Field("wxUid") String wxUid,
                                @Field("loginType") int loginType,
                                @Field("authName") String authName,
                                @Field("screenName") String screenName,
                                @Field("sign") String sign,
                                @Field("iconUrl") String iconUrl);

    //秒验一键登录
    @FormUrlEncoded
    @POST("user/miaoYanLogin")
    Call<ClassInfo<User>> miaoYanLogin(@Field("appKey") String appKey,
                                       @Field("appSecret") String appSecret,
                                       @Field("channel") String channel,
                                       @Field("channelCode") String channelCode,
                                       @Field("timestamp") String timestamp,
                                       @Field("opToken") String opToken,
                                       @Field("token") String token,
                                       @Field("operator") String operator);

    //微信登录后用秒验绑定手机号
    @FormUrlEncoded
    @POST("user/miaoYanBindWechat")
    Call<UserLogin> miaoYanBindWechat(@Field("id") int id,
                                      @Field("wxUid") String wxUid,
                                      @Field("loginType") String loginType,
                                      @Field("authName") String authName,
                                      @Field("iconUrl") String iconUrl,
                                      @Field("screenName") String screenName,
                                      @Field("account") String account,
                                      @Field("appKey") String appKey,
                                      @Field("appSecret") String appSecret,
                                      @Field("deviceId") String deviceId,
                                      @Field("timestamp") String timestamp,
                                      @Field("sign") String sign,
                                      @Field("channel") String channel,
                                      @Field("province") String province,
                                      @Field("city") String city,
                                      @Field("channelCode") String channelCode,
                                      @Field("md5") String md5,
                                      @Field("code") String code,
                                      @Field("password") String password,
                                      @Field("opToken") String opToken,
                                      @Field("token") String token,
                                      @Field("operator") String operator);

    //认证成功的人员
    @FormUrlEncoded
    @POST("user/authSuccess")
    Call<AuthResult> authSuccess(@Field("userId") int userId,
                                 @Field("flag") int flag,
                                 @Field("telphone") String telphone);

    //意见反馈未读状态
    @FormUrlEncoded
    @POST("user/getUnreadState")
    Call<UnreadStateBean> getUnreadState(@Field("userId") int userId);

    //个人资料
    @FormUrlEncoded
    @POST("user/getPersonalInfo")
    Call<PersonalInfoBean> getPersonalInfo(@Field("userId") int userId,
                                           @Field("telphone") String telphone);

    //上传个人资料
    @FormUrlEncoded
    @POST("user/upPersonalInfo")
    Call<AdVert> upPersonalInfo(@Field("userId") int userId,
                                @Field("telphone") String telphone,
                                @Field("sex") String sex,
                                @Field("zodiac") String zodiac,
                                @Field("constellation") String constellation,
                                @Field("provincename") String provincename,
                                @Field("cityname") String cityname,
                                @Field("countryname") String countryname,
                                @Field("profession") String profession,
                                @Field("education") String education,
                                @Field("birthStr") String birthStr);

    //更新合伙人资料
    @POST("user/updateAgentUserInfo")
    Call<OrdinaryBean> updateAgentUserInfo(@Body RequestBody body);

    //更新用户资料(头像)
    @Multipart
    @POST("user/updateUserInfo")
    Call<ResponseBody> updateUserInfo(@Query("flag") int flag,
                                      @Query("userId") int userId,
                                      @Query("cus_name") String cusName,
                                      @Query("sex") String sex,
                                      @Query("birth") String birth,
                                      @Query("address") String address,
                                      @Part MultipartBody.Part photo);

    //我的认证记录
    @FormUrlEncoded
    @POST("user/myCertificationRecord")
    Call<ClassInfo<List<CertificationRecord>>> myCertificationRecord(@Field("userId") int userId,
                                                                      @Field("page") int page,
                                                                      @Field("province_name") String provinceName);

    //我的采集记录
    @FormUrlEncoded
    @POST("user/getMyCollectRecords")
    Call<ClassInfo<List<CollectRecord>>> getMyCollectRecords(@Field("telphone") String telphone,
                                                             @Field("page") int page,
                                                             @Field("province_name") String provinceName,
                                                             @Field("userId") int userId);
}
