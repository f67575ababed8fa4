package com.zenratix.kksocialsecurity.other_activity;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.custom.Dialog_Get_Prize;
import com.zenratix.kksocialsecurity.custom.MyProgressDialog;
import com.zenratix.kksocialsecurity.entity.ScorePrizeBean;
import com.zenratix.kksocialsecurity.entity.ValidateBindResult;
import com.zenratix.kksocialsecurity.utils.AES;
import com.zenratix.kksocialsecurity.utils.BaseActivity;
import com.zenratix.kksocialsecurity.utils.DES;
import com.zenratix.kksocialsecurity.utils.GlideUtil;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.Md5Util;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.SPUtil;

import java.io.IOException;
import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * description: 金币中奖记录明细
 */
public class GoldPrizeDetailActivity extends BaseActivity {
    private ScorePrizeBean.ResultBean bean;
    private String iconurl = "";
    private ShareAction shareAction;
    private Dialog_Get_Prize mGet_prize;
    private MyProgressDialog dialog;
    @BindView(R.id.prize_bangding_num)
    TextView mPrizeBangdingNum;
    @BindView(R.id.prize_bangding_weixin_head)
    ImageView mPrizeBangdingWeixinHead;

    /**
     * 实物兑换
     */
    private void toPrizeGift(String name1, String phone1, String name2, String phone2, String bankName, String bankNo, String share_url) {
        initShareAction(share_url);
        HashMap<String, String> map = new HashMap<>();
        int userId = SPUtil.getUserInfo().getId();
        map.put("userId", userId + "");
        map.put("telphone", SPUtil.getUserInfo().getTelphone());
        long sysOrderNo = bean.getRecordId();
        map.put("sysorderNo", sysOrderNo + "");
        long currentTimeMillis = System.currentTimeMillis();
        map.put("requestTimeStamp", currentTimeMillis + "");
        String mySign = "";
        try {
            mySign = Md5Util.getSignature(map, "YOUR_PRIZE_SIGN_KEY");
        } catch (IOException e) {
            e.printStackTrace();
        }

        try {
            retrofit2.Call<ValidateBindResult> call = news2Money.truePrize(SPUtil.getUserInfo().getId(),
                    SPUtil.getUserInfo().getTelphone(),
                    currentTimeMillis,
                    sysOrderNo + "",
                    mySign,
                    AES.Encrypt_Exchange(name2),
                    AES.Encrypt_Exchange(phone2),
                    AES.Encrypt_Exchange(bankName + bankNo),
                    AES.Encrypt_Exchange(name1 + "," + phone1));
            new OkhttpPost<>(call)
                    .postRequest(new OkhttpPost.successResponse() {
                                     @Override
                                     public void success(Object response) {
                                         ValidateBindResult result = (ValidateBindResult) response;
                                         if (result.getCode() == 0) {
                                             bean.setLotterStatus("发放中");
                                             initState(bean);
                                             mGet_prize = new Dialog_Get_Prize(GoldPrizeDetailActivity.this, new Dialog_Get_Prize.toWxFx() {
                                                 @Override
                                                 public void toWxPyq() {
                                                     shareAction.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).share();
                                                 }

                                                 @Override
                                                 public void toWxHy() {
                                                     shareAction.setPlatform(SHARE_MEDIA.WEIXIN).share();
                                                 }
                                             });
                                             mGet_prize.show();
                                         } else {
                                             OtherTools.shortToast("错误信息:" + result.getDes());
                                         }
                                     }
                                 }
                            , true);

        } catch (Exception e) {
            LogUtils.info("实物兑换:" + e.getMessage());
            e.printStackTrace();
        }

    }

    private void toWechatMini(String ticket) {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboardManager != null) {
            clipboardManager.setText(DES.decrypt(ticket));
        }
        IWXAPI api = WXAPIFactory.createWXAPI(this,
                "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID";
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPROGRAM_TYPE_RELEASE;
        //拉起微信小程序
        api.sendReq(req);
        OtherTools.shortToast("兑换码已经复制!");
    }

    /**
     * 领取金币
     */
    private void changeGold() {
        //参加加密的字段只有四个
        HashMap<String, String> map = new HashMap<>();
        int id = SPUtil.getUserInfo().getId();
        map.put("userId", id + "");
        map.put("telphone", SPUtil.getUserInfo().getTelphone());
        long sysOrderNo = bean.getRecordId();
        map.put("sysorderNo", sysOrderNo + "");
        long currentTimeMillis = System.currentTimeMillis();
        map.put("requestTimeStamp", currentTimeMillis + "");
        String mySign = "";
        try {
            mySign = Md5Util.getSignature(map, "YOUR_PRIZE_SIGN_KEY");
        } catch (IOException e) {
            e.printStackTrace();
        }
        Call<ValidateBindResult> call = news2Money.changeGold(SPUtil.getUserInfo().getId(),
                SPUtil.getUserInfo().getTelphone(),
                currentTimeMillis,
                sysOrderNo + "",
                mySign);
        call.enqueue(new Callback<ValidateBindResult>() {
            @Override
            public void onResponse(Call<ValidateBindResult> call, Response<ValidateBindResult> response) {
                if (response.isSuccessful() && response.errorBody() == null) {
                    ValidateBindResult result = response.body();
                    LogUtils.info("金币:" + result.toString());
                    if (result.getCode() == 0) {
                        OtherTools.shortToast("领取成功!");
                        bean.setLotterStatus("已领取");
                        if (bean.getGiftId().equals("17") || bean.getGiftId().equals("21")) {
                            bean.setTicketNo(result.getResult().getTicketNo());
                            boolean isWechat = OtherTools.isApplicationAvilible(GoldPrizeDetailActivity.this, "com.tencent.mm");
                            if (isWechat) {
                                toWechatMini(bean.getTicketNo());
                            }
                        }
                        initState(bean);
                    } else {
                        OtherTools.shortToast("领取失败!");
                    }
                } else {
                    OtherTools.shortToast("网络异常!");
                }
            }

            @Override
            public void onFailure(Call<ValidateBindResult> call, Throwable t) {
                OtherTools.shortToast("网络错误!");
            }
        });
    }

    /**
     * 验证是否绑定
     */
    private void validateBind() {
        HashMap<String, String> map = new HashMap<>();
        int id = SPUtil.getUserInfo().getId();
        map.put("userid", id + "");
        map.put("telephone", SPUtil.getUserInfo().getTelphone());
        map.put("accounttype", 1 + "");
        map.put("fromModel", 1 + "");
        long currentTimeMillis = System.currentTimeMillis();
        map.put("requestTimeStamp", currentTimeMillis + "");
        String mySign = "";
        try {
            mySign = Md5Util.getSignature(map, "YOUR_BIND_SIGN_KEY");
        } catch (IOException e) {
            e.printStackTrace();
        }
        Call<ValidateBindResult> call = news2Money.validateBind(SPUtil.getUserInfo().getId(),
                SPUtil.getUserInfo().getTelphone(),
                1,
                1 + "",
                currentTimeMillis,
                mySign,
                503,
                "kksh");
        call.enqueue(new Callback<ValidateBindResult>() {
            @Override
            public void onResponse(Call<ValidateBindResult> call, Response<ValidateBindResult> response) {
                if (response.isSuccessful() && response.errorBody() == null) {
                    ValidateBindResult result = response.body();
                    int code = result.getCode();
                    switch (code) {
                        case 0:
                            String giftId = bean.getGiftId();
                            if (giftId.equals("9") || giftId.equals("10") || giftId.equals("11") || giftId.equals("14")) {
                                iconurl = result.getResult().getIconUrl();
                                GlideUtil.loadNormal(GoldPrizeDetailActivity.this, iconurl, mPrizeBangdingWeixinHead, GlideUtil.cropCircleImage(GoldPrizeDetailActivity.this), R.drawable.account_default_head);
                                mPrizeBangdingNum.setText(result.getResult().getScreenName());
                                mPrizeBangdingNum.setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, 0, 0);
                            }
                            break;
                        case 1018:
                            break;
                        default:
                            OtherTools.shortToast(result.getDes());
                            break;
                    }
                    LogUtils.info(result.toString());
                } else {
                    OtherTools.shortToast("网络错误!");
                }
            }

            @Override
            public void onFailure(Call<ValidateBindResult> call, Throwable t) {
                OtherTools.shortToast("网络异常!");
            }
        });
    }

    private void wechat2Cash() {
        dialog.show();
        HashMap<String, String> map = new HashMap<>();
        int id = SPUtil.getUserInfo().getId();
        map.put("userid", id + "");
        map.put("telephone", SPUtil.getUserInfo().getTelphone());
        long currentTimeMillis = System.currentTimeMillis();
        map.put("requestTimeStamp", currentTimeMillis + "");
        map.put("paystyle", "1");
        long recordId = bean.getRecordId();
        map.put("recordId", recordId + "");
        map.put("userorderno", bean.getUserorderno());
        map.put("giftId", bean.getGiftId());
        String mySign = "";
        try {
            mySign = Md5Util.getSignature(map, "YOUR_CASH_SIGN_KEY");
        } catch (IOException e) {
            e.printStackTrace();
        }
        retrofit2.Call<ValidateBindResult> call = news2Money.cashMoney(SPUtil.getUserInfo().getId(),
                SPUtil.getUserInfo().getTelphone(),
                currentTimeMillis,
                recordId,
                bean.getUserorderno(),
                Integer.parseInt(bean.getGiftId()),
                1,
                mySign,
                503,
                "kksh");
        call.enqueue(new Callback<ValidateBindResult>() {
            @Override
            public void onResponse(Call<ValidateBindResult> call, Response<ValidateBindResult> response) {
                if (response.isSuccessful() && response.errorBody() == null) {
                    ValidateBindResult result = response.body();
                    LogUtils.info("提现:" + result.toString());
                    int code = result.getCode();
                    switch (code) {
                        case 0:
                            bean.setLotterStatus("已领取");
                            bean.setPayTime(result.getResult().getPayTime());
                            OtherTools.shortToast("提现成功!");
                            initState(bean);
                            break;
                        case 1017:
                            OtherTools.shortToast("提现失败!");
                            break;
                        case 1018:
                            OtherTools.shortToast("账户未授权!");
                            break;
                        case 1023:
                        case 1024:
                            OtherTools.shortToast("账户异常!");
                            break;
                        default:
                            OtherTools.shortToast("账户异常,请联系客服!");
                            break;
                    }
                } else {
                    OtherTools.shortToast("网络异常,请稍后重试!");
                }
                dialog.dismiss();
            }

            @Override
            public void onFailure(Call<ValidateBindResult> call, Throwable t) {
                dialog.dismiss();
                OtherTools.shortToast("网络错误!");
            }
        });
    }

}
