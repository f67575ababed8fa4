/*
 * Declares the HTTP requests the app sends to several backend hosts, with one abstract method per
 * request, for Retrofit to implement. Each method's annotations set the verb and the target, which
 * is one of three kinds: a path relative to the base URL of the Retrofit instance that builds it,
 * a full URL that replaces that base, or a @Url argument given at call time. Arguments become
 * query keys, form fields, headers or a prebuilt OkHttp RequestBody. The declared Call type tells
 * the converter what to parse the reply into. The interface holds no state, and every method only
 * builds an unstarted Call that the caller runs with execute or enqueue.
 */
package com.zenratix.kksocialsecurity.service;

import com.zenratix.kksocialsecurity.custom.GoldExchangeBean;
import com.zenratix.kksocialsecurity.custom.GoldMissionStatus;
import com.zenratix.kksocialsecurity.custom.ResponseAdd;
import com.zenratix.kksocialsecurity.custom.ShengYangADResponse;
import com.zenratix.kksocialsecurity.entity.AdVert;
import com.zenratix.kksocialsecurity.entity.AgentUserBean;
import com.zenratix.kksocialsecurity.entity.AllGoldDetail;
import com.zenratix.kksocialsecurity.entity.AuthNewInfoBean;
import com.zenratix.kksocialsecurity.entity.AuthNewListBean;
import com.zenratix.kksocialsecurity.entity.AuthNewResultBean;
import com.zenratix.kksocialsecurity.entity.AwardComfirmBean;
import com.zenratix.kksocialsecurity.entity.CheckUserActivityBean;
import com.zenratix.kksocialsecurity.entity.DaySignBean;
import com.zenratix.kksocialsecurity.entity.DownLoadConfigBean;
import com.zenratix.kksocialsecurity.entity.EssCardActivityBean;
import com.zenratix.kksocialsecurity.entity.EssSdkSignBean;
import com.zenratix.kksocialsecurity.entity.EssSignListBean;
import com.zenratix.kksocialsecurity.entity.EsskinshipListBean;
import com.zenratix.kksocialsecurity.entity.GoldCenterBean;
import com.zenratix.kksocialsecurity.entity.GoldCenterTaskBean;
import com.zenratix.kksocialsecurity.entity.GoldProfit2Wechat;
import com.zenratix.kksocialsecurity.entity.GoldProfitDetailBean;
import com.zenratix.kksocialsecurity.entity.GoodsBean;
import com.zenratix.kksocialsecurity.entity.GroupBean;
import com.zenratix.kksocialsecurity.entity.GroupPopBean;
import com.zenratix.kksocialsecurity.entity.HomeQhbBean;
import com.zenratix.kksocialsecurity.entity.IdPhotoBean;
import com.zenratix.kksocialsecurity.entity.InviteLotteryChanceBean;
import com.zenratix.kksocialsecurity.entity.LifeNewTaskBean;
import com.zenratix.kksocialsecurity.entity.LoginResultBean;
import com.zenratix.kksocialsecurity.entity.NewNewsBean;
import com.zenratix.kksocialsecurity.entity.NewTaskListBean;
import com.zenratix.kksocialsecurity.entity.NucleicAcidBean;
import com.zenratix.kksocialsecurity.entity.OpenAccountMoney;
import com.zenratix.kksocialsecurity.entity.OpenAccountStatus;
import com.zenratix.kksocialsecurity.entity.OrdinaryBean;
import com.zenratix.kksocialsecurity.entity.QueryCouponsBean;
import com.zenratix.kksocialsecurity.entity.QueryRewardState;
import com.zenratix.kksocialsecurity.entity.RankCenterListBean;
import com.zenratix.kksocialsecurity.entity.RankGoldCenterBean;
import com.zenratix.kksocialsecurity.entity.RealExtraBean;
import com.zenratix.kksocialsecurity.entity.ScoreChanceBean;
import com.zenratix.kksocialsecurity.entity.ScoreNewPrizeBean;
import com.zenratix.kksocialsecurity.entity.ScorePrizeBean;
import com.zenratix.kksocialsecurity.entity.ScoreResultBean;
import com.zenratix.kksocialsecurity.entity.SecondStartBean;
import com.zenratix.kksocialsecurity.entity.ShareUrlBean;
import com.zenratix.kksocialsecurity.entity.ShareUserBean;
import com.zenratix.kksocialsecurity.entity.SignEveryDayBean;
import com.zenratix.kksocialsecurity.entity.SocialPayBean;
import com.zenratix.kksocialsecurity.entity.SplashBean;
import com.zenratix.kksocialsecurity.entity.StepHealthCountBean;
import com.zenratix.kksocialsecurity.entity.ValidateBindResult;
import com.zenratix.kksocialsecurity.entity.VideoListBean;
import com.zenratix.kksocialsecurity.entity.isOpenAcctBean;
import com.zenratix.kksocialsecurity.entity.stepBean;
import com.zenratix.kksocialsecurity.piggybank.service_provides.bean.ActivityBusinessBean;
import com.zenratix.kksocialsecurity.video.MaxProgressBean;
import com.zenratix.kksocialsecurity.video.Video2MoneyBean;
import com.zenratix.kksocialsecurity.video.VideoGoldBean;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/**
 * Retrofit.create turns this interface into a proxy, and invoking a method sends nothing until the
 * returned Call is executed or enqueued. A Call runs once only, so a retry needs call.clone().
 * Methods typed Call<ResponseBody> skip conversion and return the raw body, which the caller must
 * read and close to release the connection.
 */
public interface News2Money {

    /**
     * Interface fields are implicitly public static final, so this is a compile-time constant. It
     * ends with a slash, which Retrofit needs on a base URL so that a relative path such as
     * score/increateScore is appended after scoreService/ instead of replacing that segment. A
     * path that starts with a slash keeps only the base's scheme, host and port, and a full URL in
     * an annotation ignores the base entirely.
     */
    public final static String url = "http://172.16.10.215:8080/scoreService/";

    @POST("score/increateScore")
    Call<ScoreResultBean> increateScore(@Query("userId") int userId, @Query("telephone") String telephone,
                                        @Query("scoreType") String scoreType, @Query("reqTimesTamp") long reqTimesTamp,
                                        @Query("sign") String sign, @Query("fromModel") String fromModel,
                                        @Query("termalInfo") String termalInfo, @Query("versionCode") int versionCode,
                                        @Query("oaId") String imei, @Query("modelType") String modelType);

    /**
     * 中奖记录获取
     */
    @POST("score/getwinRecord")
    Call<ScorePrizeBean> lotterRecord(@Query("userId") int userId, @Query("telephone") String telephone,
                                      @Query("reqTimesTamp") long reqTimesTamp, @Query("sign") String sign);

    /**
     * 中奖记录获取
     */
    @POST("score/getwinRecord")
    Call<ScoreNewPrizeBean> lotterNewRecord(@Query("userId") int userId, @Query("telephone") String telephone,
                                            @Query("reqTimesTamp") long reqTimesTamp, @Query("sign") String sign);

    /**
     * Posts to the same score/excharge path as truePrize, with only the five keys the two share.
     * The keys are spelled telphone and requestTimeStamp here, not telephone and reqTimesTamp as
     * in the score calls above, and the server receives exactly these spellings.
     */
    @POST("score/excharge")
    Call<ValidateBindResult> changeGold(@Query("userId") int userId, @Query("telphone") String telphone,
                                        @Query("requestTimeStamp") long requestTimeStamp, @Query("sysorderNo") String sysorderNo,
                                        @Query("sign") String sign);

    /**
     * Adds expressName, expressTelephone, expressAdress and remark to the keys changeGold sends.
     * Any of these four passed as null is left out of the query string rather than sent as an
     * empty value.
     */
    @POST("score/excharge")
    Call<ValidateBindResult> truePrize(@Query("userId") int userId, @Query("telphone") String telphone,
                                       @Query("requestTimeStamp") long requestTimeStamp, @Query("sysorderNo") String sysorderNo,
                                       @Query("sign") String sign, @Query("expressName") String expressName,
                                       @Query("expressTelephone") String expressTelephone, @Query("expressAdress") String expressAdress,
                                       @Query("remark") String remark);

    /**
     * 查找用户累计领取的爱豆
     */
    @POST("score/getpersonintegrals")
    Call<ResponseBody> getpersonintegrals(@Query("userId") int userId, @Query("telephone") String telephone);

    /**
     * Returns the raw ResponseBody, so the caller parses it and must close it. The two watch
     * timestamps and slidingTime are long values sent as plain decimal numbers, and nothing here
     * converts their units.
     */
    @POST("news/readnews")
    Call<ResponseBody> readNews(@Query("uid") int uid, @Query("telphone") String telphone,
                                @Query("watchstarttime") long watchstarttime, @Query("watchendtime") long watchendtime,
                                @Query("currentpagetotalheight") int currentpagetotalheight,
                                @Query("currentNewsHeight") int currentNewsHeight, @Query("currentPageUrl") String currentPageUrl,
                                @Query("frommodel") int frommodel, @Query("eventype") int eventype,
                                @Query("slidingdistance") int slidingdistance, @Query("slidingTime") long slidingTime);

    /**
     * versionCode is a boxed Integer, so a null omits the versionCode key, while every primitive
     * argument is always present. The watch-time keys match readNews, but here frommodel is a
     * String rather than an int.
     */
    @POST("news/moneybynews")
    Call<Video2MoneyBean> getVideomoney(@Query("uid") int uid, @Query("telphone") String telphone,
                                        @Query("scoreType") String scoreType, @Query("watchstarttime") long watchstarttime,
                                        @Query("watchendtime") long watchendtime, @Query("frommodel") String frommodel,
                                        @Query("versionCode") Integer versionCode, @Query("termalInfo") String termalInfo,
                                        @Query("wathchRecordId") String wathchRecordId, @Query("sign") String sign);

    /**
     * 查看爱豆总数
     */
    @POST("score/findtotalscore")
    Call<ResponseBody> findtotalscore(@Query("uid") int uid);

    /**
     * 金币转开心现金接口
     */
    @POST("score/canExchangeMoney")
    Call<ResponseBody> canExchangeMoney(@Query("userId") int userId, @Query("goldNum") int goldNum);

    /**
     * 绑定微信接口
     */
    @POST("scorepay/accountBind")
    Call<ResponseBody> bindWx(@Query("userid") int userid, @Query("screenname") String screenname,
                              @Query("iconurl") String iconurl, @Query("openid") String openid,
                              @Query("uid") String uid, @Query("token") String foenToken, @Query("telephone") String telephone,
                              @Query("accounttype") int accounttype, @Query("fromModel") String fromModel,
                              @Query("requestTimeStamp") long requestTimeStamp, @Query("sign") String sign,
                              @Query("appIdType") Integer appIdType, @Query("terminal") String terminal);

    /**
     * 获取用户的账户状态
     */
    @POST("scorepay/validateBind")
    Call<ValidateBindResult> validateBind(@Query("userid") int userId, @Query("telephone") String telephone,
                                          @Query("accounttype") int accountType, @Query("fromModel") String fromModel,
                                          @Query("requestTimeStamp") long requestTimeStamp, @Query("sign") String sign,
                                          @Query("appIdType") Integer appIdType, @Query("terminal") String terminal);

    /**
     * 提现
     */
    @POST("scorepay/cashtowall")
    Call<GoldProfit2Wechat> cashtowall(@Query("userid") Integer userid, @Query("telephone") String telephone,
                                       @Query("requestTimeStamp") long requestTimeStamp, @Query("paystyle") int paystyle,
                                       @Query("cashlevel") int cashlevel, @Query("sign") String sign,
                                       @Query("appIdType") Integer appIdType, @Query("terminal") String terminal);

    /**
     * 提现
     */
    @POST("scorepay/cashMoney")
    Call<ValidateBindResult> cashMoney(@Query("userid") Integer userid, @Query("telephone") String telephone,
                                       @Query("requestTimeStamp") Long requestTimeStamp, @Query("recordId") Long recordId,
                                       @Query("userorderno") String userorderno, @Query("giftId") Integer giftId,
                                       @Query("paystyle") Integer paystyle, @Query("sign") String sign,
                                       @Query("appIdType") Integer appIdType, @Query("terminal") String terminal);

    /**
     * 查询提现记录
     */
    @POST("scorePayService/validateCashRecord")
    Call<GoldProfit2Wechat> validateCashRecord(@Query("userId") Integer userId, @Query("telephone") String telephone);

    /**
     * Shares the GoldProfitDetailBean result type with gettransaction, so both replies go through
     * the same converter mapping. This call also sends telephone and posts to a different path.
     */
    @POST("userQuery/getTodayProfit")
    Call<GoldProfitDetailBean> getTodayprofit(@Query("userId") int userId, @Query("telephone") String telephone);

    /**
     * Sends only the userId query key, with an empty POST body.
     */
    @POST("score/gettransaction")
    Call<GoldProfitDetailBean> gettransaction(@Query("userId") int userId);

    /**
     * 用户每日任务完成情况
     */
    @POST("score/getuserTaskStatus")
    Call<GoldMissionStatus> getuserTaskStatus(@Query("userId") int userId, @Query("telephone") String telephone,
                                              @Query("fromModel") String fromModel, @Query("sign") String sign);

    /**
     * 激励视频签名获取金币
     */
    @POST("news/readVideoMoney")
    Call<VideoGoldBean> RewardVideoAd(@Query("userId") int userId, @Query("telephone") String telephone,
                                      @Query("taskId") int taskId, @Query("reqStamp") long reqStamp,
                                      @Query("fromModel") String fromModel, @Query("versionCode") Integer versionCode,
                                      @Query("termalInfo") String termalInfo, @Query("sign") String sign);

    /**
     * 激励视频金币翻倍
     */
    @POST("exchargeservice/doubleExcharge")
    Call<VideoGoldBean> DoubleGold(@Query("userId") int userId, @Query("taskid") int taskid,
                                   @Query("recordId") int recordId, @Query("reqStamp") long reqStamp);

    /**
     * The relative path begins with 3rd/ and no leading slash, so it is appended under the base
     * path like the score paths. The Java userId is sent under the key UUId, with that exact case.
     * scoreType is the only boxed argument and so the only one a null can drop. fromModel and
     * versionCode are ints here, while most score calls send fromModel as a String.
     */
    @POST("3rd/scoreservice/consumeScore")
    Call<VideoGoldBean> consumeScore(@Query("UUId") int userId, @Query("telephone") String telephone,
                                     @Query("plusScore") int plusScore, @Query("scoreType") Integer scoreType,
                                     @Query("fromModel") int fromModel, @Query("versionCode") int versionCode,
                                     @Query("termalInfo") String termalInfo, @Query("orderNo") String orderNo);

    /**
     * 更新视频获取金币进度
     */
    @POST("score/increateScore")
    Call<VideoGoldBean> getVideoGold(@Query("userId") int userId, @Query("telephone") String telephone,
                                     @Query("scoreType") String scoreType, @Query("reqTimesTamp") long reqTimesTamp,
                                     @Query("fromModel") String fromModel, @Query("versionCode") Integer versionCode,
                                     @Query("termalInfo") String termalInfo, @Query("wathchRecordId") String wathchRecordId,
                                     @Query("sign") String sign);

    @POST("http://points.example:8075/scoreService/score/addInviteLotteryChance")
    Call<InviteLotteryChanceBean> addInviteLotteryChance(@Query("userId") int userId, @Query("telephone") String telephone,
                                                         @Query("reqTimesTamp") long reqTimesTamp, @Query("inviteUid") int inviteUid,
                                                         @Query("sign") String sign);

    /**
     * The only input is the userId query key, and the POST body is empty.
     */
    @POST("score/getrdactivelist")
    Call<QueryRewardState> queryRewardVideoState(@Query("userId") int userId);

    /**
     * 随阳广告的返回信息
     */
    @POST
    Call<ShengYangADResponse> getShengYangAD(@Url() String url, @Body RequestBody body);

    /**
     * 健步金币推送
     */
    @POST("walkservice/getstep")
    Call<stepBean> upStep(@Query("userid") int userid, @Query("telephone") String telephone,
                          @Query("stepNum") Integer stepNum, @Query("sign") String sign, @Query("reqStamp") long reqStamp);

    /**
     * 查询用户的某一周的运动数据
     */
    @POST("walkservice/getWeekStep")
    Call<StepHealthCountBean> getWeekStep(@Query("userid") int userid);

    /**
     * 判断用户是否开户
     */
    @POST("https://wallet.example/walletService/isOpenAcct")
    Call<isOpenAcctBean> isOpenAcct(@Body RequestBody requestBody);

    /**
     * 根据广告模块获取用户是否参加了活动
     */
    @POST("https://portal.example:444/pop/active/common/check")
    Call<CheckUserActivityBean> checkUser(@Body RequestBody requestBody);

    /**
     * 判断用户是否在当前地区有社保存在
     */
    @GET("https://stats.example/app/get_shebao_pay")
    Call<SocialPayBean> socialPay(@Query("ver") int ver, @Query("os") String os,
                                  @Query("alipay") int alipay);

    /**
     * 获取地区热门社保
     */
    @GET("https://stats.example/app/shebao_pay_count")
    Call<ResponseBody> hotPay(@Query("province") String province);

    /**
     * 获取分享的图片和文字
     */
    @FormUrlEncoded
    @POST("http://points.example:8075/scoreService/shareservice/getShareUrl")
    Call<ShareUrlBean> getShareUrl(@Field("userId") int userId, @Field("telephone") String telephone,
                                   @Field("fromModel") int fromModel, @Field("shareType") int shareType,
                                   @Field("platform") String platform, @Field("version") int version
    );

    @FormUrlEncoded
    @POST("http://points.example:8075/scoreService/shareservice/getshredusers")
    Call<ShareUserBean> getShareUser(@Field("userId") int userId, @Field("telephone") String telephone,
                                     @Field("fromModel") int fromModel, @Field("shareType") int shareType,
                                     @Field("platform") String platform, @Field("version") int version
    );

    /**
     * 查询开户有无金额
     */
    @GET()
    Call<OpenAccountMoney> getAccountMoney(@Url String url);

    @GET()
    Call<OrdinaryBean> wechatPush(@Url String url, @Query("name") String name, @Query("pre") String pre,
                                  @Query("result") String result, @Query("telephone") String telephone,
                                  @Query("url") String url2);

    /**
     * The path keeps its trailing slash, so the request goes to AndroidVideoParam/ under the base
     * path. activeType is boxed, and passing null sends no activeType key at all.
     */
    @POST("sysinit/AndroidVideoParam/")
    Call<MaxProgressBean> getMaxProgress(@Query("activeType") Integer activeType);

    // 获取内容
    @GET
    Call<AdVert> getAd(@Url() String url);

    // 获取内容
    @POST()
    Call<ResponseAdd> getAd(@Url() String url, @Body RequestBody body, @Header("Authorization") String jwt);

    /**
     * 获取社保展示开关
     */
    @POST("https://portal.example:444/navigate/get/config")
    Call<DownLoadConfigBean> getConfig(@Body RequestBody requestBody);

    /**
     * 弹窗信息
     */
    @POST("https://portal.example:444/app/pop/check")
    Call<GroupPopBean> checkPop(@Body RequestBody requestBody);

    /**
     * 关闭弹窗
     */
    @POST("https://portal.example:444/pop/active/clear")
    Call<OrdinaryBean> clearPop(@Body RequestBody requestBody);

    /**
     * gold center Task
     */
    @POST("taskservice/initTaskQuery")
    Call<GoldCenterTaskBean> getGoldCenterTask(@Query("userId") int userId, @Query("telephone") String telephone,
                                               @Query("fromModel") int fromModel, @Query("fromAPP") String fromAPP,
                                               @Query("version") int version, @Query("reqstamp") long reqstamp,
                                               @Query("isOpenPush") Integer isOpenPush);

    /**
     * 获得新版金币任务列表
     */
    @POST("taskservice/getNewTaskInfo")
    Call<NewTaskListBean> getNewTaskInfo(@Query("userId") int userId, @Query("telephone") String telephone,
                                         @Query("fromModel") int fromModel, @Query("fromAPP") String fromAPP,
                                         @Query("version") int version, @Query("reqstamp") long reqstamp,
                                         @Query("isOpenPush") Integer isOpenPush);

    /**
     * 公共请求方式Post body
     */
    @POST()
    Call<OrdinaryBean> currencyPost(@Url String url, @Body RequestBody requestBody);

    /**
     * 公共请求方式Post body  指定token
     */
    @POST()
    Call<OrdinaryBean> octoberPost(@Url String url, @Body RequestBody requestBody, @Header("token") String token);

    /**
     * 公共请求方式Post body
     */
    @POST()
    Call<ResponseBody> dealImage(@Url String url, @Body RequestBody requestBody);

    /**
     * 下载文件
     */
    @Streaming
    @GET()
    Call<ResponseBody> downLoadFile(@Url String url);

    /**
     * Sends the caller's RequestBody to a URL given at call time and parses the reply as
     * LoginResultBean. The RequestBody's own media type becomes the Content-Type header.
     */
    @POST()
    Call<LoginResultBean> yd(@Url String url, @Body RequestBody requestBody);

    /**
     * GET to a caller-given URL with phone appended as a query key. A null phone means the phone
     * key is not sent at all.
     */
    @GET()
    Call<OrdinaryBean> getYdUrl(@Url String url, @Query("phone") String phone);

    /**
     * Plain GET to a caller-given URL that returns the unparsed body, which the caller must close
     * after reading.
     */
    @GET()
    Call<ResponseBody> jiance(@Url String url);

    /**
     * 识别身份证信息
     */
    @POST("http://staging.example/face/id_photo/")
    Call<IdPhotoBean> getPhoto(@Body RequestBody requestBody);

    /**
     * 根据身份证号码获取手动录入身份证图
     */
    @GET()
    Call<OrdinaryBean> idCardPhoto(@Url String url, @Query("idCard") String idCard);

    /**
     * 手动录入图片
     */
    @FormUrlEncoded
    @POST()
    Call<OrdinaryBean> wechatimg(@Url String url, @Field("provicename") String provicename, @Field("cityname") String cityname,
                                 @Field("countryname") String countryname, @Field("townname") String townname,
                                 @Field("verytype") String verytype);

    /**
     * 金币中心任务
     */
    @POST("taskservice/initTask")
    Call<GoldCenterBean> initGoldSign(@Query("uid") int uid, @Query("frommodel") int frommodel,
                                      @Query("versionCode") int versionCode, @Query("termalInfo") String termalInfo);

    /**
     * 领取签到金币获取签到进度(V2)
     */
    @POST("score/V2/initsignTask")
    Call<SignEveryDayBean> initSignV2(@Query("userId") int userId, @Query("telephone") String telephone,
                                      @Query("fromModel") String fromModel, @Query("reqTimesTamp") long reqstamp,
                                      @Query("sign") String sign, @Query("oaId") String oaId,
                                      @Query("termalInfo") String termalInfo, @Query("versionCode") int versionCode);

    /**
     * 获取金币排行榜
     */
    @POST("userservice/getScoreRank")
    Call<RankGoldCenterBean> getGoldRank(@Query("userId") int userId, @Query("telephone") String telephone);

    /**
     * 获取排行榜
     */
    @POST("userservice/getRanking")
    Call<RankCenterListBean> getRank(@Query("userId") int userId, @Query("telephone") String telephone);

    /**
     * Every argument is boxed or a String, so any null is silently left out of the query instead
     * of failing. Most keys use snake_case, such as opp_id and user_id, but goldNum and sign do
     * not. expend_memo is typed Integer, so only whole numbers can be sent under it.
     */
    @POST("zenratix/goldToMoney")
    Call<GoldExchangeBean> exchange(@Query("opp_id") String opp_id, @Query("user_id") Integer user_id, @Query("goldNum") Integer goldNum,
                                    @Query("sign") String sign, @Query("expend_type") Integer expend_type, @Query("expend_memo") Integer expend_memo,
                                    @Query("source_terminal") Integer source_terminal);

    /**
     * Posts a caller-built body to a URL given at call time, the same shape as currencyPost, and
     * parses the reply as OrdinaryBean.
     */
    @POST()
    Call<OrdinaryBean> getFmBank(@Url String url, @Body RequestBody requestBody);

    /**
     * 获取任务列表
     */
    @POST("https://activity.example:388/common_task/task_list")
    Call<LifeNewTaskBean> getTaskList(@Body RequestBody requestBody);

    /**
     * 绑定邀请码
     */
    @POST("https://portal.example:444/active_invite/invite")
    Call<SecondStartBean> bindInvited(@Body RequestBody requestBody);

    /**
     * The Java parameter uid is sent under the key userId, not under uid as in findtotalscore.
     */
    @POST("score/getAllScoreDetail")
    Call<AllGoldDetail> getAllScoreDetail(@Query("userId") int uid);

    /**
     * The full URL means the base URL plays no part here. The reply type EssCardActivityBean is
     * shared with getCopyCode.
     */
    @POST("https://activity.example:388/electronic/social/fission/callback")
    Call<EssCardActivityBean> essCallBack(@Body RequestBody requestBody);

    /**
     * 发放奖励
     */
    @POST("https://activity.example:388/common_task/grant_task_award")
    Call<AwardComfirmBean> addAwardAgain(@Body RequestBody requestBody, @HeaderMap Map<String, String> headerMap);

    /**
     * Each map entry becomes one request header, and a null map, key or value makes the request
     * fail with IllegalArgumentException, so the map must be fully filled. addAwardAgain takes the
     * same two inputs but posts to grant_task_award and parses AwardComfirmBean instead.
     */
    @POST("https://activity.example:388/common_task/add_grant_task_award")
    Call<OrdinaryBean> addAward(@Body RequestBody requestBody, @HeaderMap Map<String, String> headerMap);

    /**
     * 获取兑换码
     */
    @POST("https://activity.example:388/common_task/resolutionCode")
    Call<EssCardActivityBean> getCopyCode(@Body RequestBody requestBody);

    /**
     * ess 保存证书
     */
    @POST("https://portal.example:444/electronic/social/certification/saveCertification")
    Call<OrdinaryBean> saveCertification(@Body RequestBody requestBody, @Header("token") String token);

    /**
     * ess 确认手绘
     */
    @POST("https://portal.example:444/electronic/social/issuance/updateSign")
    Call<OrdinaryBean> updateSign(@Body RequestBody requestBody, @Header("token") String token);

    /**
     * 是否为重发
     */
    @POST("https://portal.example:444/electronic/social/issuance/reissue")
    Call<OrdinaryBean> isReBindCheck(@Body RequestBody requestBody);

    /**
     * 更新备注
     */
    @POST("https://portal.example:444/electronic/social/issuance/updateRemark")
    Call<OrdinaryBean> updateRemark(@Body RequestBody requestBody);

    /**
     * 绑定列表
     */
    @POST("https://portal.example:444/electronic/social/issuance/bindList")
    Call<EssSignListBean> essCardListOld(@Body RequestBody requestBody);

    /**
     * 绑定列表
     */
    @POST("https://portal.example:444/electronic/social/issuance/bindListNoTransfer")
    Call<EssSignListBean> essCardList(@Body RequestBody requestBody);

    /**
     * 保存标签
     */
    @POST("https://portal.example:444/xlx/save/tag")
    Call<OrdinaryBean> adSaveTag(@Body RequestBody requestBody);

    /**
     * 专门处理上传图片
     */
    @POST("https://portal.example:444/file/upload/image")
    Call<OrdinaryBean> currencyImageUpload(@Body RequestBody requestBody);

    /**
     * Pairs with eleShareAward618. Both post a body under invite/share/, this one to invite_share
     * and the other to grant_share_award. The same invite_share and grant_share_award pairing
     * recurs for the august and experience_share paths below.
     */
    @POST("https://activity.example:388/invite/share/invite_share")
    Call<OrdinaryBean> eleUsershare618(@Body RequestBody requestBody);

    /**
     * The grant_share_award half of the pair, parsed as OrdinaryBean like most calls here that
     * post a prebuilt body.
     */
    @POST("https://activity.example:388/invite/share/grant_share_award")
    Call<OrdinaryBean> eleShareAward618(@Body RequestBody requestBody);

    /**
     * Full URL with query keys and an empty body. The Java names differ from the keys sent: userid
     * goes as uid and telephone goes as telphone.
     */
    @POST("http://points.example:8075/scoreService/drawservice/plusdraw")
    Call<ScoreChanceBean> plusStatus(@Query("uid") int userid, @Query("eventype") int eventype,
                                     @Query("telphone") String telephone, @Query("frommodel") int frommodel);

    /**
     * Same host and drawservice path prefix as plusStatus and the same ScoreChanceBean result,
     * with only uid and eventype sent.
     */
    @POST("http://points.example:8075/scoreService/drawservice/drawStatus")
    Call<ScoreChanceBean> drawStatus(@Query("uid") int userId, @Query("eventype") int eventType);

    /**
     * The invite_share call under the august path prefix, with the same body-in, OrdinaryBean-out
     * shape as eleUsershare618.
     */
    @POST("https://activity.example:388/august/invite/share/invite_share")
    Call<OrdinaryBean> augustSure(@Body RequestBody requestBody);

    /**
     * The grant_share_award call under the august path prefix, pairing with augustSure.
     */
    @POST("https://activity.example:388/august/invite/share/grant_share_award")
    Call<OrdinaryBean> augustSureAward(@Body RequestBody requestBody);

    /**
     * Posts a caller-built body to user_authentication/to_authentication and parses the reply as
     * OrdinaryBean.
     */
    @POST("https://activity.example:388/user_authentication/to_authentication")
    Call<OrdinaryBean> authEntication(@Body RequestBody requestBody);

    /**
     * Body-only post whose reply is parsed as DaySignBean.
     */
    @POST("https://portal.example:444/dayCard/today")
    Call<DaySignBean> dayCard(@Body RequestBody requestBody);

    /**
     * Takes no token header argument, unlike saveCertification and updateSign on the same issuance
     * path, so only the body travels with it.
     */
    @POST("https://portal.example:444/electronic/social/issuance/delKin")
    Call<OrdinaryBean> deleteKin(@Body RequestBody requestBody);

    /**
     * This path ends with a slash after grant_share_award, which the paired user_share call lacks,
     * and Retrofit sends each path exactly as written.
     */
    @POST("https://portal.example:444/electric_active/grant_share_award/")
    Call<OrdinaryBean> eleShareAward(@Body RequestBody requestBody);

    /**
     * The user_share half of the pair with eleShareAward, posted as a body and parsed as
     * OrdinaryBean.
     */
    @POST("https://portal.example:444/electric_active/user_share")
    Call<OrdinaryBean> eleUsershare(@Body RequestBody requestBody);

    /**
     * Posts a body to faceCompare under the issuance path and parses the reply as OrdinaryBean.
     */
    @POST("https://portal.example:444/electronic/social/issuance/faceCompare")
    Call<OrdinaryBean> faceCompare(@Body RequestBody requestBody);

    /**
     * Posts to dynamic/menu/list and parses OrdinaryBean. searchList posts to a path with the same
     * tail on another host and parses HomeQhbBean instead.
     */
    @POST("https://portal.example:444/dynamic/menu/list")
    Call<OrdinaryBean> fmList(@Body RequestBody requestBody);

    /**
     * Posts to the same host and walletService prefix as isOpenAcct, and the reply is parsed as
     * OpenAccountStatus.
     */
    @POST("https://wallet.example/walletService/getAccountstatus")
    Call<OpenAccountStatus> getAccountstatus(@Body RequestBody requestBody);

    /**
     * A relative GET, so the Retrofit instance's base URL decides the host. activeIndex is always
     * sent, and any of the six String arguments left null is dropped from the query.
     */
    @GET("active/getActiveInfo")
    Call<ActivityBusinessBean> getActivityInfo(@Query("activeIndex") int activeIndex, @Query("provinceName") String provinceName,
                                               @Query("cityName") String cityName, @Query("countryName") String countryName,
                                               @Query("fromSys") String fromSys, @Query("fromApp") String fromApp,
                                               @Query("isplayVersionStr") String isplayVersionStr);

    /**
     * getCartoonPhoto, vipCartoonPhoto and getPhoto all post a body under the same face/ prefix
     * and parse IdPhotoBean. Their trailing slashes are sent as written.
     */
    @POST("http://staging.example/face/cartoon/")
    Call<IdPhotoBean> getCartoonPhoto(@Body RequestBody requestBody);

    @POST("https://portal.example:444/mall/goods/list/all")
    Call<GoodsBean> getGoods(@Query("uid") int uid);

    /**
     * Body-only post to gt/group/list, with the reply parsed as GroupBean.
     */
    @POST("https://portal.example:444/gt/group/list")
    Call<GroupBean> getGroup(@Body RequestBody requestBody);

    /**
     * One of three calls that parse EssSdkSignBean, alongside getSdkSign and getSdkSign1. This one
     * posts to jbxSign.
     */
    @POST("https://portal.example:444/electronic/social/issuance/jbxSign")
    Call<EssSdkSignBean> getJbxSign(@Body RequestBody requestBody);

    /**
     * Posts a body and parses the reply as NewNewsBean.
     */
    @POST("https://news.example/news/news_data/")
    Call<NewNewsBean> getKeyWords(@Body RequestBody requestBody);

    /**
     * Takes no arguments at all, so it is a bare GET whose reply is parsed as EsskinshipListBean.
     */
    @GET("https://portal.example:444/electronic/social/issuance/kinship")
    Call<EsskinshipListBean> getKinship();

    /**
     * Body-only post to getOrBindAgentUserInfo, parsed as AgentUserBean.
     */
    @POST("https://agent.example/agent/activity/getOrBindAgentUserInfo")
    Call<AgentUserBean> getOrBindAgentUser(@Body RequestBody requestBody);

    /**
     * Same body-only shape and EssSdkSignBean result as getSdkSign1, which differs only in the
     * fixed URL it posts to.
     */
    @POST("https://portal.example:444/electronic/social/issuance/getSign")
    Call<EssSdkSignBean> getSdkSign(@Body RequestBody requestBody);

    /**
     * Identical signature to getSdkSign except the fixed URL, so moving a caller between the two
     * changes only which server is reached.
     */
    @POST("http://172.16.10.116:8017/demo/getSdkSign")
    Call<EssSdkSignBean> getSdkSign1(@Body RequestBody requestBody);

    /**
     * The token argument goes into a header named token, and a null token leaves that header out.
     * The body carries everything else.
     */
    @POST("https://portal.example:444/electronic/social/issuance/refreshToken")
    Call<OrdinaryBean> getToken(@Body RequestBody requestBody, @Header("token") String token);

    /**
     * The path starts with a slash, so Retrofit resolves it against the base URL's host and drops
     * the base's path, unlike the relative score paths. saveNucleicAcid and saveUserInfo resolve
     * the same way.
     */
    @POST("/nucleicAcidUserInfo/user_info_get")
    Call<NucleicAcidBean> getUserInfo(@Body RequestBody requestBody);

    /**
     * Posts a body to random/cash on the same host as plusStatus and parses the reply as
     * OrdinaryBean.
     */
    @POST("http://points.example:8075/scoreService/random/cash")
    Call<OrdinaryBean> giveCash(@Body RequestBody requestBody);

    /**
     * Body-only post to a fixed URL under userInvite/invite, parsed as OrdinaryBean.
     */
    @POST("http://172.16.10.18:8088/renshe/userInvite/invite")
    Call<OrdinaryBean> inviteUser(@Body RequestBody requestBody);

    /**
     * isBindEss and isBindOnOther both post a body under the issuance path and parse OrdinaryBean.
     * This one targets isBind.
     */
    @POST("https://portal.example:444/electronic/social/issuance/isBind")
    Call<OrdinaryBean> isBindEss(@Body RequestBody requestBody);

    /**
     * Targets getIssueStatus and shares the OrdinaryBean result with isBindEss.
     */
    @POST("https://portal.example:444/electronic/social/issuance/getIssueStatus")
    Call<OrdinaryBean> isBindOnOther(@Body RequestBody requestBody);

    /**
     * The invite_share call under the experience_share prefix, pairing with moneySure722.
     */
    @POST("https://activity.example:388/experience_share/invite_share")
    Call<OrdinaryBean> moneyShare722(@Body RequestBody requestBody);

    /**
     * The grant_share_award call under the experience_share prefix.
     */
    @POST("https://activity.example:388/experience_share/grant_share_award")
    Call<OrdinaryBean> moneySure722(@Body RequestBody requestBody);

    /**
     * One of three calls under multichannel/auth, together with newAuthList and newAuthQuery, each
     * with its own result type. This one posts to compare and parses AuthNewResultBean.
     */
    @POST("https://mobile.example/renshe/multichannel/auth/compare")
    Call<AuthNewResultBean> newAuthFace(@Body RequestBody requestBody);

    /**
     * Posts to record under the same auth prefix and parses AuthNewListBean.
     */
    @POST("https://mobile.example/renshe/multichannel/auth/record")
    Call<AuthNewListBean> newAuthList(@Body RequestBody requestBody);

    /**
     * Posts to query under the same auth prefix and parses AuthNewInfoBean.
     */
    @POST("https://mobile.example/renshe/multichannel/auth/query")
    Call<AuthNewInfoBean> newAuthQuery(@Body RequestBody requestBody);

    /**
     * Body-only post to fmyh/display/switch, parsed as OrdinaryBean.
     */
    @POST("https://portal.example:444/fmyh/display/switch")
    Call<OrdinaryBean> newBankFm(@Body RequestBody requestBody);

    /**
     * Pairs with saveCid: this one posts to query/cid and that one to save/cid, and both parse
     * OrdinaryBean.
     */
    @POST("https://portal.example:444/query/cid")
    Call<OrdinaryBean> queryCid(@Body RequestBody requestBody);

    /**
     * Posts to the electric_charge coupon query and parses QueryCouponsBean.
     */
    @POST("https://portal.example:444/electric_charge/query/cate/coupons")
    Call<QueryCouponsBean> queryCoupons(@Body RequestBody requestBody);

    /**
     * Pairs with updateExtraReal on the same auth extra/info prefix. The query reply is
     * RealExtraBean, while the update reply is OrdinaryBean.
     */
    @POST("https://portal.example:444/auth/query/extra/info")
    Call<RealExtraBean> queryExtraReal(@Body RequestBody requestBody);

    /**
     * The save/cid half of the pair with queryCid.
     */
    @POST("https://portal.example:444/save/cid")
    Call<OrdinaryBean> saveCid(@Body RequestBody requestBody);

    /**
     * A leading-slash path, so like getUserInfo it keeps only the host of the base URL.
     */
    @POST("/nucleicAcidRegistration/registration_save")
    Call<NucleicAcidBean> saveNucleicAcid(@Body RequestBody requestBody);

    /**
     * A leading-slash path, resolved against the base host like getUserInfo and parsed as
     * NucleicAcidBean.
     */
    @POST("/nucleicAcidUserInfo/user_info_save")
    Call<NucleicAcidBean> saveUserInfo(@Body RequestBody requestBody);

    /**
     * Fixed URL whose path tail matches fmList, but the reply is parsed as HomeQhbBean.
     */
    @POST("http://172.16.10.18:8017/dynamic/menu/list")
    Call<HomeQhbBean> searchList(@Body RequestBody requestBody);

    /**
     * Posts to pop/active/user/start/app and parses SplashBean.
     */
    @POST("https://portal.example:444/pop/active/user/start/app")
    Call<SplashBean> startApp(@Body RequestBody requestBody);

    /**
     * The update half of the extra/info pair with queryExtraReal.
     */
    @POST("https://portal.example:444/auth/update/extra/info")
    Call<OrdinaryBean> updateExtraReal(@Body RequestBody requestBody);

    /**
     * Posts to update/tel under the same multichannel auth prefix as the three auth calls above.
     */
    @POST("https://mobile.example/renshe/multichannel/auth/update/tel")
    Call<OrdinaryBean> updateTel(@Body RequestBody requestBody);

    /**
     * Posts a body under pop/active and parses VideoListBean.
     */
    @POST("https://portal.example:444/pop/active/videoList")
    Call<VideoListBean> videoList(@Body RequestBody requestBody);

    /**
     * Same host, face/ prefix and IdPhotoBean result as getCartoonPhoto, but posts to
     * cartoon_vip/.
     */
    @POST("http://staging.example/face/cartoon_vip/")
    Call<IdPhotoBean> vipCartoonPhoto(@Body RequestBody requestBody);
}
