/*
 * Collects Retrofit calls for the app's information, news, advert and partner pages. Most methods
 * take the full target address as an @Url argument at call time, and Retrofit uses it in place of
 * the base URL. Others hard-code an absolute address in the annotation, and a few use a path
 * relative to the base URL. Responses are converted into the entity beans, or returned as raw
 * ResponseBody where the result is not read as a bean. Callers build any @Body RequestBody
 * themselves, including its content type.
 */
package com.zenratix.kksocialsecurity.service;

import com.zenratix.kksocialsecurity.entity.AdVert;
import com.zenratix.kksocialsecurity.entity.ClassInfo;
import com.zenratix.kksocialsecurity.entity.GetAppInfo;
import com.zenratix.kksocialsecurity.entity.HomeNewsBean;
import com.zenratix.kksocialsecurity.entity.ModeBean;
import com.zenratix.kksocialsecurity.entity.NewNewsBean;
import com.zenratix.kksocialsecurity.entity.News;
import com.zenratix.kksocialsecurity.entity.OrdinaryBean;
import com.zenratix.kksocialsecurity.entity.SecondStartBean;
import com.zenratix.kksocialsecurity.entity.YsfRecordBean;

import java.util.List;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface InformationService {
    @GET()
    Call<OrdinaryBean> getGuojin(@Url String url);

    /**
     * The three query values are appended to the supplied url.
     */
    @GET()
    Call<OrdinaryBean> chooseWallet(@Url String url,
                                    @Query("tel") String tel,
                                    @Query("province") String province,
                                    @Query("fromModel") String fromModel);

    /**
     * Same shape as getGuojin, but the response is converted to ModeBean instead of OrdinaryBean.
     */
    @GET()
    Call<ModeBean> chooseNewsAd(@Url String url);

    /**
     * This absolute URL overrides the Retrofit base URL. The body is sent exactly as the caller
     * built it.
     */
    @POST("http://h5.service.example/20200228/appinfo/getappinfo")
    Call<GetAppInfo> getAppInfo(@Body RequestBody data);

    /**
     * Uses the same host and body form as getAppInfo, but the setappinfo path.
     */
    @POST("http://h5.service.example/20200228/appinfo/setappinfo")
    Call<GetAppInfo> setAppInfo(@Body RequestBody data);

    @FormUrlEncoded
    @POST()
    Call<OrdinaryBean> getYbUrl(@Url String url,
                                @Field("tel") String tel,
                                @Field("uid") int uid,
                                @Field("version") String version,
                                @Field("systemType") String system
    );

    /**
     * The token goes in a request header named token, while phone and id go in the query.
     */
    @GET()
    Call<OrdinaryBean> getBicaiUrl(@Url String url,
                                   @Query("phone") String tel,
                                   @Header("token") String token,
                                   @Query("id") int pushId
    );

    /**
     * Differs from getBicaiUrl only in sending orgId as a String instead of an int id.
     */
    @GET()
    Call<OrdinaryBean> getBicaiOrgUrl(@Url String url, @Query("phone") String tel,
                                      @Header("token") String token,
                                      @Query("orgId") String pushId
    );


    /**
     * The header named token takes the argument called opening.
     */
    @GET()
    Call<OrdinaryBean> getAiDaUrl(@Url String url,
                                  @Query("uid") int uid,
                                  @Query("mobile") String mobile,
                                  @Query("deviceid") String deviceid,
                                  @Header("token") String opening
    );

    /**
     * Same parameters as getAiDaUrl but sent as POST. The values still go in the query string, so
     * the body stays empty.
     */
    @POST()
    Call<OrdinaryBean> postAiDaUrl(@Url String url,
                                   @Query("uid") int uid,
                                   @Query("mobile") String mobile,
                                   @Query("deviceid") String deviceid,
                                   @Header("token") String opening
    );

    /**
     * Sends the login id and telephone as query values to a caller-supplied address.
     */
    @GET()
    Call<OrdinaryBean> getToken(@Url String url,
                                @Query("loginId") int loginId,
                                @Query("telephone") String phone
    );

    /**
     * A POST whose only data is the mobile query value.
     */
    @POST()
    Call<OrdinaryBean> getKadUrl(@Url String url, @Query("mobile") String mobile);

    /**
     * userid is a long here, while most other user ids in this interface are int.
     */
    @GET()
    Call<OrdinaryBean> getXMYB(@Url String url,
                               @Query("name") String name,
                               @Header("token") String token,
                               @Query("userid") long userid
    );

    /**
     * Sends the phone and an id as query values to the supplied address.
     */
    @POST()
    Call<OrdinaryBean> getMovieUrl(@Url String url, @Query("tel") String tel, @Query("id") int id);

    /**
     * The query key is uid even though the Java parameter is named tel.
     */
    @GET()
    Call<OrdinaryBean> pasteWord(@Url String url, @Query("uid") String tel);

    /**
     * Fixed absolute address on a non-default port. Only the type query value varies.
     */
    @GET("https://web.portal.example:444/fetch/jawl/word")
    Call<OrdinaryBean> pasteWord2(@Query("type") String type);

    @POST
    Call<OrdinaryBean> showActivity(@Url String url, @Query("type") int type);

    /**
     * All four values go in the query string of the supplied url.
     */
    @POST
    Call<OrdinaryBean> getNewKadUrl(@Url String url,
                                    @Query("name") String name,
                                    @Query("phone") String phone,
                                    @Query("openId") int openId,
                                    @Query("pageType") int pageType);

    /**
     * Sends the user id and phone as query values to the supplied url.
     */
    @POST
    Call<OrdinaryBean> getGuaHaoUrl(@Url String url,
                                    @Query("uid") int userId,
                                    @Query("phone") String phone
    );


    /**
     * The response is converted to YsfRecordBean, not OrdinaryBean.
     */
    @GET()
    Call<YsfRecordBean> ysfRecord(@Url String url, @Query("phone") String phone);

    /**
     * One of the few relative paths here, resolved against the Retrofit base URL.
     */
    @POST("advert/getAdvert")
    Call<AdVert> getAdvert(@Query("fromModel") int fromModel, @Query("adverType") int adverType);

    /**
     * Both calls post a caller-built body to the same host and port and decode a SecondStartBean.
     */
    @POST("https://web.portal.example:444/pop/active/second/start/app")
    Call<SecondStartBean> secondStart(@Body RequestBody info);

    /**
     * Differs from secondStart only in the path.
     */
    @POST("https://web.portal.example:444/pop/active/auth/success")
    Call<SecondStartBean> secondAuth(@Body RequestBody info);

    /*------------------------------------以下为资讯接口------------------------------------------*/

    @POST("kankan/getNews")
    Call<ClassInfo<List<News>>> getNews(
            @Query("showType") int showType,
            @Query("locationCoordinate") String JSONLocations,
            @Query("address") String address,
            @Query("fromSys") int fromSys,
            @Query("fromApp") String fromApp,
            @Query("versionId") int versionId
    );

    //首页资讯的接口
    @POST("https://kk.service.example/news/roll_news/")
    Call<HomeNewsBean> getHomeNews(@Body RequestBody info);

    //资讯的接口
    @POST("https://kk.service.example/news/news_data/")
    Call<NewNewsBean> getNewNews1(@Body RequestBody info);

    //首页资讯的接口
    @POST("https://kk.service.example/news/roll_news/")
    Call<NewNewsBean> getNewNewsHome(@Body RequestBody info);

    //资讯的接口
    @POST("https://kk.service.example/news/usr_info/")
    Call<NewNewsBean> getNewNewsInfo(@Body RequestBody info);

    //资讯访问次数统计
    @POST("http://test4.service.example/news/vist_count/")
    Call<ResponseBody> newsClickCount(@Body RequestBody info);

    //监听模式消息日志统计
    @POST("https://h5.service.example/notice/msg")
    Call<ResponseBody> noticeMsg(@Body RequestBody info);

    //医护服务上传信息统计
    @FormUrlEncoded
    @POST()
    Call<OrdinaryBean> postHaodaifu(@Url String haodaifu,
                                    @Field("userId") int phone,
                                    @Field("telphone") String data);
}
