/*
 * Declares Retrofit endpoint bindings. Each method maps one HTTP call to a response bean, and
 * callers run the returned Call themselves. Nearly every method carries an absolute URL on one
 * shared host and port, so Retrofit's base URL does not apply to them. Four methods instead take
 * the full target as an @Url argument. Request data mostly travels as a prebuilt RequestBody, and
 * some calls add query parameters, form fields or a per-call header map. The purchase, recharge,
 * redemption and withdrawal flows each have check, commit and confirm endpoints, and those share
 * their response types across the four flows.
 */
package com.zenratix.kksocialsecurity.piggybank.bankinterface;

import com.zenratix.kksocialsecurity.entity.FtBean;
import com.zenratix.kksocialsecurity.entity.HomeQhbBean;
import com.zenratix.kksocialsecurity.entity.IdPhotoBean;
import com.zenratix.kksocialsecurity.entity.InsuranceBean;
import com.zenratix.kksocialsecurity.entity.OrdinaryBean;
import com.zenratix.kksocialsecurity.entity.QueryThirdAuthRecordBean;
import com.zenratix.kksocialsecurity.entity.WxChBean;
import com.zenratix.kksocialsecurity.piggybank.bean.AllBalanceBean;
import com.zenratix.kksocialsecurity.piggybank.bean.BcWelfareBean;
import com.zenratix.kksocialsecurity.piggybank.bean.MyAllMoneyBean;
import com.zenratix.kksocialsecurity.piggybank.bicai.BCAlreadyOpenBean;
import com.zenratix.kksocialsecurity.piggybank.bicai.BCAuthBean;
import com.zenratix.kksocialsecurity.piggybank.bicai.BCAuthCodeBean;
import com.zenratix.kksocialsecurity.piggybank.bicai.BCBankListBean;
import com.zenratix.kksocialsecurity.piggybank.bicai.BCBankListDetailBean;
import com.zenratix.kksocialsecurity.piggybank.bicai.BCBankOrgListBean;
import com.zenratix.kksocialsecurity.piggybank.bicai.BCCheckOpenBean;
import com.zenratix.kksocialsecurity.piggybank.bicai.BCEleAccountBean;
import com.zenratix.kksocialsecurity.piggybank.bicai.BCInfoShowBackBean;
import com.zenratix.kksocialsecurity.piggybank.bicai.BCLiveCheckBean;
import com.zenratix.kksocialsecurity.piggybank.bicai.BCLiveNameBean;
import com.zenratix.kksocialsecurity.piggybank.bicai.BCOpenCommitBean;
import com.zenratix.kksocialsecurity.piggybank.bicai.BCOpenConfirmBean;
import com.zenratix.kksocialsecurity.piggybank.bicai.BCQueryHoldInfoBean;
import com.zenratix.kksocialsecurity.piggybank.bicai.BCRechargeConfirmBean;
import com.zenratix.kksocialsecurity.piggybank.bicai.BCSupportBankBean;
import com.zenratix.kksocialsecurity.piggybank.bicai.BCTradeDetailBean;
import com.zenratix.kksocialsecurity.piggybank.bicai.BCqueryBankCardBean;
import com.zenratix.kksocialsecurity.piggybank.bicai.BcOpenAgreementBean;
import com.zenratix.kksocialsecurity.piggybank.bicai.BcQueryBankCenterBean;
import com.zenratix.kksocialsecurity.piggybank.bicai.BcRedemptionBean;
import com.zenratix.kksocialsecurity.piggybank.bicai.UpdateIdCardBean;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Query;
import retrofit2.http.Url;

public interface BiCaiInterface {

    /**
     * Interface fields are implicitly public static final. Because this one is a compile-time
     * constant, it can be joined inside annotation values such as url + "/piggyBank/allBalance".
     * Most methods spell out the same host literally instead, so editing this constant moves only
     * the methods built from it.
     */
    String url = "https://api.service.example:444";

    /**
     * 资产/余额
     */
    @POST("https://api.service.example:444/bc/wapper/all/amount")
    Call<MyAllMoneyBean> allAmount(@Body RequestBody body);
    /**
     *  余额宝
     */
    @POST(url + "/piggyBank/allBalance")
    Call<AllBalanceBean> allBalance(@Body RequestBody requestBody, @HeaderMap Map<String, String> jws);

    /**
     * 必财已开通
     */
    @POST("https://api.service.example:444/bc/wapper/bank/queryBanksBalance_H5")
    Call<BCAlreadyOpenBean> BCAlreadyOpen_h5(@Body RequestBody body);

    @POST
    Call<OrdinaryBean> alipayBank(@Url String url, @Body RequestBody body);

    /**
     * 添加赠送项目
     */
    @POST(url + "/coupon/grant/group")
    Call<OrdinaryBean> couponGrant(@Body RequestBody body, @HeaderMap Map<String, String> jws);

    /**
     * 必财福利
     */
    @POST("https://api.service.example:444/bc/activity/criterion")
    Call<BcWelfareBean> bcWelfare(@Query("userId") int userId);

    /**
     * 预约开户接口1
     */
    @POST("https://api.service.example:444/bc/data/account/v1/registInfoShowBack")
    Call<BCInfoShowBackBean> BCShowBack(@Body RequestBody body);

    /**
     * 预约开户获取token返回录脸Auth获取
     */
    @POST("https://api.service.example:444/bc/data/account/v1/livingCheck")
    Call<BCLiveNameBean> BCOpenLive(@Body RequestBody body);
    /**
     * 预约开户弹框坐标调用传递后台
     */
    @POST("https://api.service.example:444/bc/data/detection/v1/check")
    Call<BCLiveCheckBean> BCLiveCheck(@Body RequestBody body);

    /**
     * Returns the raw ResponseBody, so no converter runs. The caller must read and close the body
     * itself, and the same applies to the commit call declared just below.
     */
    @POST("https://api.service.example:444/bc/data/detection/v1/living")
    Call<ResponseBody> BCLiveName(@Body RequestBody body);
    /**
     * 预约开户选择客户信息接口2
     */
    @POST("https://api.service.example:444/bc/data/account/v1/commit")
    Call<ResponseBody> BCOpenCommit(@Body RequestBody body);
    /**
     * 预约开户短信验证
     */
    @POST("https://api.service.example:444/bc/data/user/v1/authCodeVerify")
    Call<BCAuthCodeBean> BCAuthCode(@Body RequestBody body);
    /**
     * 预约开户确认3
     */
    @POST("https://api.service.example:444/bc/data/account/v1/confirm")
    Call<BCOpenConfirmBean> BCOpenConfirm(@Body RequestBody body);

    /**
     * 获取配置
     */
    @POST("https://api.service.example:444/navigate/get/config")
    Call<OrdinaryBean> getConfig(@Body RequestBody body);

    /**
     * 获取电子账户接口
     */
    @POST("https://api.service.example:444/bc/data/common/v1/elec")
    Call<BCEleAccountBean> bcEleAccount(@Body RequestBody body);

    /**
     * 开户校验接口
     */
    @POST("https://api.service.example:444/bc/data/account/v1/check")
    Call<BCCheckOpenBean> BCCheckOpen(@Body RequestBody body);
    /**
     * 鉴权
     */
    @POST("https://api.service.example:444/bc/data/user/v1/auth")
    Call<BCAuthBean> BCAuth(@Body RequestBody body);

    /**
     * 获取活期列表
     */
    @POST("https://api.service.example:444/bc/data/product/v1/list")
    Call<BCBankListBean> BCList(@Body RequestBody body);
    /**
     * 获取活期产品详情
     */
    @POST("https://api.service.example:444/bc/data/product/v1/info")
    Call<BCBankListDetailBean> BCListDetail(@Body RequestBody body);

    /**
     * 获取必财合作银行列表
     */
    @POST("https://api.service.example:444/bc/data/common/v1/orgList")
    Call<BCBankOrgListBean> BCBankOrgList(@Body RequestBody body);
    /**
     * 生成开户协议
     */
    @POST("https://api.service.example:444/bc/data/account/v1/agreement")
    Call<BcOpenAgreementBean> bcOpenAgreement(@Body RequestBody body);
    /**
     * 生成申购协议
     */
    @POST("https://api.service.example:444/bc/data/purchase/v1/agreement")
    Call<BcOpenAgreementBean> bcPurchaseAgreement(@Body RequestBody body);
    /**
     * 申购交易：检验接口 check
     */
    @POST("https://api.service.example:444/bc/data/purchase/v1/check")
    Call<BCCheckOpenBean> bcPurchaseCheck(@Body RequestBody body);
    /**
     *申购提交 commit
     */
    @POST("https://api.service.example:444/bc/data/purchase/v1/commit")
    Call<BCOpenCommitBean> bcPurchaseCommit(@Body RequestBody body);
    /**
     * 申购交易最终确认接口
     */
    @POST("https://api.service.example:444/bc/data/purchase/v1/confirm")
    Call<BCRechargeConfirmBean> bcPurchaseConfirm(@Body RequestBody body);

    /**
     * 生成充值协议
     */
    @POST("https://api.service.example:444/bc/data/recharge/v1/agreement")
    Call<BcOpenAgreementBean> bcRechargeAgreement(@Body RequestBody body);
    /**
     * 充值交易：检验接口 check
     */
    @POST("https://api.service.example:444/bc/data/recharge/v1/check")
    Call<BCCheckOpenBean> bcRechargeCheck(@Body RequestBody body);
    /**
     *提交接口 commit
     */
    @POST("https://api.service.example:444/bc/data/recharge/v1/commit")
    Call<BCOpenCommitBean> bcRechargeCommit(@Body RequestBody body);
    /**
     * 充值交易最终确认接口
     */
    @POST("https://api.service.example:444/bc/data/recharge/v1/confirm")
    Call<BCRechargeConfirmBean> bcRechargeConfirm(@Body RequestBody body);

    /**
     * 必财赎回计算
     */
    @POST("https://api.service.example:444/bc/data/redemption/v1/calc")
    Call<BcRedemptionBean> bcRedemption(@Body RequestBody body);
    /**
     * 必财赎回check
     */
    @POST("https://api.service.example:444/bc/data/redemption/v1/check")
    Call<BCCheckOpenBean> bcRedemptionCheck(@Body RequestBody body);
    /**
     * 必财赎回commit
     */

    @POST("https://api.service.example:444/bc/data/redemption/v1/commit")
    Call<BCOpenCommitBean> bcRedemptionCommit(@Body RequestBody body);
    /**
     * 必财赎回confirm
     */

    @POST("https://api.service.example:444/bc/data/redemption/v1/confirm")
    Call<BCRechargeConfirmBean> bcRedemptionConfirm(@Body RequestBody body);
    /**
     * 获取电子账户交易明细接口
     */
    @POST("https://api.service.example:444/bc/data/bank/v1/queryTradeDetail")
    Call<BCTradeDetailBean> queryTradeDetail(@Body RequestBody body);
    /**
     * 必财取现
     */
    @POST("https://api.service.example:444/bc/data/withdrawal/v1/check")
    Call<BCCheckOpenBean> bcWithdrawalCheck(@Body RequestBody body);

    /**
     * Withdrawal commit returns BCOpenCommitBean, the type every other commit endpoint also uses.
     */
    @POST("https://api.service.example:444/bc/data/withdrawal/v1/commit")
    Call<BCOpenCommitBean> bcWithdrawalCommit(@Body RequestBody body);

    /**
     * BCRechargeConfirmBean also serves the recharge, purchase and redemption confirms plus
     * signApply and signAtiveVerif, so any change to that bean reaches all of those calls.
     */
    @POST("https://api.service.example:444/bc/data/withdrawal/v1/confirm")
    Call<BCRechargeConfirmBean>bcWithdrawalConfirm(@Body RequestBody body);

    /**
     * 签约申请接口
     */
    @POST("https://api.service.example:444/bc/data/recharge/v1/signApply")
    Call<BCRechargeConfirmBean> signApply(@Body RequestBody body);
    /**
     * 主动签约申请接口
     */
    @POST("https://api.service.example:444/bc/data/recharge/v1/signAtiveApply")
    Call<BCOpenCommitBean> signAtiveApply(@Body RequestBody body);
    /**
     * 主动签约提交验证接口
     */
    @POST("https://api.service.example:444/bc/data/recharge/v1/signAtiveVerif")
    Call<BCRechargeConfirmBean> signAtiveVerif(@Body RequestBody body);

    /**
     * Sits on a v2 user path while its neighbours use v1, and maps the reply to UpdateIdCardBean.
     */
    @POST("https://api.service.example:444/bc/data/user/v2/updateIdCard")
    Call<UpdateIdCardBean> updateIdCard(@Body RequestBody body);

    /**
     * Points at its own address and port instead of the shared host, so it must be maintained
     * separately from the url constant and the literal host strings.
     */
    @POST("http://203.0.113.10:5000/face/id_photo/")
    Call<IdPhotoBean> getPhoto(@Body RequestBody body);


    /**
     * Parses into MyAllMoneyBean, the same type as allAmount, so both endpoints' replies must fit
     * one structure.
     */
    @POST("https://api.service.example:444/bc/wapper/bank/selectSumAmount_H5")
    Call<MyAllMoneyBean> selectSumAmount(@Body RequestBody body);

    /**
     * Like alipayBank, the target URL is supplied per call, but here the reply is parsed as FtBean
     * rather than OrdinaryBean.
     */
    @POST
    Call<FtBean> axFantan(@Url String url, @Body RequestBody body);

    @POST("https://api.service.example:444/old/bcdata/check")
    Call<OrdinaryBean> bcdataCheck(@Query("phone") String phone);

    /**
     * Posts a body to the advert switch path and reads back only the generic OrdinaryBean.
     */
    @POST("https://api.service.example:444/switch/get/advert")
    Call<OrdinaryBean> switchOpen(@Body RequestBody body);

    /**
     * 查询银行卡所属机构
     */
    @POST("https://api.service.example:444/bc/data/common/v1/checkBankCardOrg")
    Call<BCqueryBankCardBean>queryBankCardBin(@Body RequestBody body);

    /**
     * 查询持仓信息
     */
    @POST("https://api.service.example:444/bc/data/bank/v1/queryHoldInfo")
    Call<BCQueryHoldInfoBean> queryHoldInfo(@Body RequestBody body);

    /**
     * Kept under the account path, next to the account check, commit and confirm calls, and parsed
     * as BCSupportBankBean.
     */
    @POST("https://api.service.example:444/bc/data/account/v1/supportCards")
    Call<BCSupportBankBean> BCSupportBank(@Body RequestBody body);

    /**
     * Parses the reply into BcQueryBankCenterBean, which no other method here returns.
     */
    @POST("https://api.service.example:444/bc/data/bank/v1/queryBankCenter")
    Call<BcQueryBankCenterBean> queryBankCenter(@Body RequestBody body);

    @FormUrlEncoded
    @POST(url + "/ehtov/save/tag")
    Call<OrdinaryBean> gtGuid(@Field("uid") int uid, @Field("tel") String tel, @Field("gid") String gid, @Field("timestamp") long timestamp, @HeaderMap Map<String, String> jws);

    /**
     * Built from the url constant, so it follows that host. Unlike allBalance and couponGrant, it
     * sends no header map.
     */
    @POST(url +"/qmm/channel/info")
    Call<WxChBean> wx_cz(@Body RequestBody body);

    /**
     * Overloaded with the next method. This variant adds the caller's header map. Both take the
     * target URL per call and place uid and tel in the query string.
     */
    @GET
    Call<OrdinaryBean> needRequest(@Url String url, @Query("uid") int uid, @Query("tel") String tel, @HeaderMap Map<String, String> jws);

    /**
     * Headerless variant of needRequest. Retrofit leaves a null tel out of the query string rather
     * than sending the text null.
     */
    @GET
    Call<OrdinaryBean> needRequest(@Url String url, @Query("uid") int uid, @Query("tel") String tel);

    /**
     * Writes an auth record, and queryRecord reads records back from the sibling query path.
     */
    @POST("https://api.service.example:444/social/auth/record/save")
    Call<OrdinaryBean> saveRecord(@Body RequestBody body);

    /**
     * The reply is the generic OrdinaryBean, so the caller must pull whatever the path returns
     * from that bean's fields.
     */
    @POST("https://api.service.example:444/jingdong/get/login/url")
    Call<OrdinaryBean> getJdLogin(@Body RequestBody body);

    /**
     * A GET with uid and tel as query parameters and no body, sent to a fixed absolute URL rather
     * than a caller-supplied one as in needRequest.
     */
    @GET("https://api.service.example:444/get/fanli/url")
    Call<OrdinaryBean> fanLi(@Query("uid") int uid, @Query("tel") String tel);

    /**
     * Paired with saveRecord and parsed into QueryThirdAuthRecordBean.
     */
    @POST("https://api.service.example:444/social/auth/record/query")
    Call<QueryThirdAuthRecordBean> queryRecord(@Body RequestBody body);

    /**
     * This method and the next four post to the same menu path and all return HomeQhbBean. They
     * differ only in Java name, so the request body alone decides which menu comes back.
     */
    @POST("https://api.service.example:444/dynamic/menu/get")
    Call<HomeQhbBean> zwbm(@Body RequestBody body);

    /**
     * Same endpoint and type as zwbm; only the body the caller builds sets it apart.
     */
    @POST("https://api.service.example:444/dynamic/menu/get")
    Call<HomeQhbBean> fpjc(@Body RequestBody body);

    /**
     * Another alias of the shared menu endpoint.
     */
    @POST("https://api.service.example:444/dynamic/menu/get")
    Call<HomeQhbBean> homeFloat(@Body RequestBody body);

    @POST("https://api.service.example:444/dynamic/menu/get")
    Call<HomeQhbBean> qhb(@Body RequestBody body);

    /**
     * The last of the five aliases of the menu path; renaming or removing one does not affect the
     * others.
     */
    @POST("https://api.service.example:444/dynamic/menu/get")
    Call<HomeQhbBean> cl_url(@Body RequestBody body);

    /**
     * Parses into InsuranceBean, which no other method here returns.
     */
    @POST("https://api.service.example:444/forward/get/baoxian/url")
    Call<InsuranceBean> chooseInsurance(@Body RequestBody body);

    /**
     * Logs under the insurance record path, while commonRecord below logs under the common one;
     * both read only OrdinaryBean.
     */
    @POST("https://api.service.example:444/forward/baoxian/record/log")
    Call<OrdinaryBean> recordInsurance(@Body RequestBody body);

    @POST("https://api.service.example:444/forward/common/record/log")
    Call<OrdinaryBean> commonRecord(@Body RequestBody body);

}
