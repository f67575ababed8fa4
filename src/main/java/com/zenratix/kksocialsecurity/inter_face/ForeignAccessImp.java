/*
 * Fetches web URLs and tokens for third-party services from fixed endpoints and passes them to
 * callbacks: a `ForeignToken` gets a string, and a `ForeignObject` gets the whole `OrdinaryBean`.
 * Each method builds a Retrofit call, mostly on `mService`, and sends it through `OkhttpPost`.
 * Several methods first run `getLocalToken` and send their own request only inside its callback,
 * so the two requests always run in that order. `mPhone` is set only by the two-argument
 * constructor; after the one-argument constructor it stays null and is sent as null. Most methods
 * read the logged-in user from `SPUtil` at call time. `toBicai`, `toBicaiAssets` and `getXMYB`
 * chain a URL request into opening a web view.
 */
package com.zenratix.kksocialsecurity.inter_face;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.zenratix.kksocialsecurity.entity.ModeBean;
import com.zenratix.kksocialsecurity.entity.OrdinaryBean;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.entity.YsfRecordBean;
import com.zenratix.kksocialsecurity.piggybank.bankinterface.BCCallBackListener;
import com.zenratix.kksocialsecurity.piggybank.util.BCUtils;
import com.zenratix.kksocialsecurity.service.InformationService;
import com.zenratix.kksocialsecurity.service.News2Money;
import com.zenratix.kksocialsecurity.utils.DES;
import com.zenratix.kksocialsecurity.utils.GpsUtil;
import com.zenratix.kksocialsecurity.utils.GsonUtil;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.OtherActivityUtil;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.RequestManager;
import com.zenratix.kksocialsecurity.utils.RetrofitManager;
import com.zenratix.kksocialsecurity.utils.SPUtil;
import com.zenratix.kksocialsecurity.web.WXPayWebActivity;

import java.util.HashMap;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class ForeignAccessImp implements ForeignAccess {

    private static final String getAida = "https://h5.service.example/20200228/aida/url";
    private static final String getBicai = "https://h5.service.example/20200228/login/bicai";
    private static final String getBicaiAssets = "https://h5.service.example/20200228/login/bicai/account";
    private static final String getBicaiAssetsDetail = "https://h5.service.example/20200228/login/bicai/org";
    private static final String getBicaiHBDetail = "https://h5.service.example/20200228/login/bicai/hb/org";
    private static final String getGuahaoUrl = "https://h5.service.example/20200228/jk160/geturl";
    private static final String getXMYB = "https://h5.service.example/20200228/xmyunbao";
    private static final String showActivity = "https://h5.service.example/20200228/check/request/type";
    private static final String chooseWallet = "http://web.gateway.example/" + "tel/list";
    private static final String haodaifu = "https://h5.service.example/20200228/haodaifu/auth";
    private static final String chooseNewsAd = "https://h5.service.example/" + "renshe/mode";
    private static final String kad = "https://h5.service.example/20200228/kad/url";
    private static final String newKad = "https://h5.service.example/20200228/new/kad/url";
    private static final String movieUrl = "https://h5.service.example/20200228/haiying/login";
    private static final String ybUrl = "https://web.gateway.example:444/" + "yb/url/get";
    private static final String Guojin = "https://h5.service.example/20200228/guojin/url";
    private static final String TencentGeo = "https://h5.service.example/20200228/ws/address/geocoder";
    private static final String YSFQuery = "http://172.16.10.18:8017/chinapay/record/user";
    private static final String FMBANK = "https://web.gateway.example:444/fmyh/access/url";
    private static final String TEST_URL = "http://172.16.10.18:8080/20200228/";
    /**
     * Base path that `getYaodouUrl` prefixes to its channel argument.
     */
    private static final String PRODUCE_URL = "https://h5.service.example/20200228/";
    /**
     * Plain-text phone number, decrypted once in the constructor and sent by most requests; later
     * changes to the stored user do not update it.
     */
    private String mPhone;
    /**
     * Device mark id, re-read by each Aida method just before it is used.
     */
    private String mANDROID_id;
    /**
     * Service built from the constructor's context and shared by most requests; `chooseNewsAd` and
     * the News2Money calls create their own.
     */
    private InformationService mService;
    /**
     * Used for the device id, the login check and starting activities.
     */
    private Context mContext;

    /**
     * Leaves `mPhone` null, so methods that send the phone send null.
     */
    public ForeignAccessImp(Context context) {
        mService = RequestManager.creat(context, InformationService.class);
        this.mContext = context;
    }

    /**
     * The user's telephone is stored encrypted, so it is decrypted here once for every later
     * request.
     */
    public ForeignAccessImp(Context context, User user) {
        mService = RequestManager.creat(context, InformationService.class);
        this.mContext = context;
        mPhone = DES.decrypt(user.getTelphone());
    }

    @Override
    public void getLocalToken(ForeignToken foreignToken) {
        // Sends the user id and plain phone to an inline token endpoint; through `dealCall`, a
        // non-200 state shows a toast and never calls back, so no chained request runs.
        Call<OrdinaryBean> token = mService.getToken("https://h5.service.example/renshe/user/token", SPUtil.getUserInfo().getId(), mPhone);
        dealCall(token, foreignToken);
    }


    /**
     * 爱答信用接口
     */
    @Override
    public void getAidaUrl(final ForeignToken foreignToken) {
        // The device id is stored before the token request, and the callback reads it after the
        // token arrives.
        mANDROID_id = OtherTools.getMarkId(mContext);
        getLocalToken(new ForeignToken() {
            @Override
            public void getForeignToken(String token) {
                // Runs only after `getLocalToken` delivers a token; phone and device id pass
                // through `Uri.encode` before they are sent.
                Call<OrdinaryBean> call = mService.getAiDaUrl(getAida, SPUtil.getUserInfo().getId(), Uri.encode(mPhone, "UTF-8"), Uri.encode(mANDROID_id, "UTF-8"), token);
                dealCall(call, foreignToken);
            }
        });
    }

    /**
     * 爱答信用接口使用Post请求
     */
    @Override
    public void postAidaUrl(final ForeignToken foreignToken) {
        // Same flow as `getAidaUrl`, but through the service's POST variant.
        mANDROID_id = OtherTools.getMarkId(mContext);
        getLocalToken(new ForeignToken() {
            @Override
            public void getForeignToken(String token) {
                Call<OrdinaryBean> call = mService.postAiDaUrl(getAida, SPUtil.getUserInfo().getId(), Uri.encode(mPhone, "UTF-8"), Uri.encode(mANDROID_id, "UTF-8"), token);
                dealCall(call, foreignToken);
            }
        });
    }

    @Override
    public void getBiCaiUrl(final ForeignToken foreignToken) {
        getLocalToken(new ForeignToken() {
            @Override
            public void getForeignToken(String token) {
                // Phone, token and user id go to the Bicai login endpoint; `getBicaiAssetsUrl`
                // reuses this service method with a different URL.
                Call<OrdinaryBean> call = mService.getBicaiUrl(getBicai, mPhone, token, SPUtil.getUserInfo().getId());
                dealCall(call, foreignToken);
            }
        });
    }

    @Override
    public void getBicaiAssetsUrl(final ForeignToken foreignToken) {
        getLocalToken(new ForeignToken() {
            @Override
            public void getForeignToken(String token) {
                Call<OrdinaryBean> call = mService.getBicaiUrl(getBicaiAssets, mPhone, token, SPUtil.getUserInfo().getId());
                dealCall(call, foreignToken);
            }
        });
    }

    @Override
    public void getBicaiOrgUrl(final ForeignToken foreignToken, final String orgId) {
        getLocalToken(new ForeignToken() {
            @Override
            public void getForeignToken(String token) {
                // `orgId` is final so the anonymous callback can capture it after the token
                // arrives.
                Call<OrdinaryBean> call = mService.getBicaiOrgUrl(getBicaiAssetsDetail, mPhone, token, orgId);
                dealCall(call, foreignToken);
            }
        });
    }

    @Override
    public void getBicaiOrgHBUrl(final ForeignToken foreignToken, final String orgId) {
        getLocalToken(new ForeignToken() {
            @Override
            public void getForeignToken(String token) {
                // Reuses the org service method with the HB endpoint; only the URL differs from
                // `getBicaiOrgUrl`.
                Call<OrdinaryBean> call = mService.getBicaiOrgUrl(getBicaiHBDetail, mPhone, token, orgId);
                dealCall(call, foreignToken);
            }
        });
    }

    @Override
    public void getXMYBUrl(final ForeignToken foreignToken) {

        getLocalToken(new ForeignToken() {
            @Override
            public void getForeignToken(String token) {
                // The customer name is stored encrypted and is decrypted on each request.
                Call<OrdinaryBean> call = mService.getXMYB(getXMYB, DES.decrypt(SPUtil.getUserInfo().getCus_name()), token, SPUtil.getUserInfo().getId());
                dealCall(call, foreignToken);
            }
        });
    }

    @Override
    public void chooseWallet(final ForeignToken foreignToken) {
        // Fixed default province, replaced by the GPS province whenever `GpsUtil` has location
        // info.
        String provice = "上海";
        if (GpsUtil.getGpsInfo() != null) {
            provice = GpsUtil.getGpsInfo().getProvice();
        }
        // Sends the telephone as stored, without `DES.decrypt`, unlike the methods that send
        // `mPhone`, plus a fixed "1".
        Call<OrdinaryBean> call = mService.chooseWallet(chooseWallet, SPUtil.getUserInfo().getTelphone(), provice, "1");
        new OkhttpPost(call).postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object o) {
                OrdinaryBean bean = (OrdinaryBean) o;
                // The whole bean is serialized to JSON and passed on whatever its state, so the
                // caller must check the state itself.
                foreignToken.getForeignToken(GsonUtil.getBeanToJson(bean));
            }
        }, false);
    }

    @Override
    public void getGuaHaoUrl(ForeignToken foreignToken) {
        // No token step: the user id and phone go straight to the endpoint.
        Call<OrdinaryBean> call = mService.getGuaHaoUrl(getGuahaoUrl, SPUtil.getUserInfo().getId(), mPhone);
        dealCall(call, foreignToken);
    }

    @Override
    public void isShowActivity(int type, final ForeignToken token) {
        Call<OrdinaryBean> call = mService.showActivity(showActivity, type);
        call.enqueue(new Callback<OrdinaryBean>() {
            @Override
            public void onResponse(Call<OrdinaryBean> call, Response<OrdinaryBean> response) {
                // The callback always gets a string: "true" or "false" from the result on state
                // 200, and "false" on a non-200 state, an HTTP error or a network failure.
                if (response.errorBody() == null && response.isSuccessful()) {
                    OrdinaryBean bean = response.body();
                    if (bean.getState() == 200) {
                        // The result is cast to boolean, so a state-200 response must carry a
                        // boolean result.
                        boolean flag = (boolean) bean.getResult();
                        token.getForeignToken(flag + "");
                    } else {
                        token.getForeignToken("false");
                    }

                } else {
                    token.getForeignToken("false");
                }
            }

            @Override
            public void onFailure(Call<OrdinaryBean> call, Throwable t) {
                token.getForeignToken("false");
            }
        });
    }

    @Override
    public void recordYSF(ForeignToken foreignToken) {
        // The `ForeignToken` argument is never called; the only outcome the user sees is a toast.
        Call<YsfRecordBean> ysfRecordCall = mService.ysfRecord(YSFQuery, mPhone);
        new OkhttpPost(ysfRecordCall).postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object o) {
                YsfRecordBean bean = (YsfRecordBean) o;
                if (bean.getState() == 200) {
                    YsfRecordBean.ResultBean result = bean.getResult();
                    String respCode = result.getRespCode();
                    // Response codes 1003, 0000 and 2209 show nothing; any other code shows the
                    // server's response message.
                    if (respCode.equals("1003") || respCode.equals("0000") || respCode.equals("2209")) {

                    } else {
                        OtherTools.shortToast(result.getRespMsg());
                    }
                } else {
                    OtherTools.shortToast("错误信息:" + bean.getDescribe());
                }
            }
        }, false);
    }

    @Override
    public void chooseNewsAd(Context context, final ForeignToken foreignToken) {
        // Builds the service from the `context` argument rather than the field, so it works with
        // whatever context the caller passes.
        InformationService service = RequestManager.creat(context, InformationService.class);
        Call<ModeBean> call = service.chooseNewsAd(chooseNewsAd);
        new OkhttpPost(call).postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object o) {
                ModeBean bean = (ModeBean) o;
                if (bean.getState() == 200) {
                    // The ad type is turned into a string, and the callback runs only on state
                    // 200; other states are silent.
                    String adType = "" + bean.getResult().getAdType();
                    foreignToken.getForeignToken(adType);
                }
            }
        }, false);
    }

    @Override
    public void haodaifu(ForeignToken foreignToken) {
        User user = SPUtil.getUserInfo();
        // Like `chooseWallet`, this sends the telephone as stored, not decrypted.
        Call<OrdinaryBean> call = mService.postHaodaifu(haodaifu, user.getId(), user.getTelphone());
        dealCall(call, foreignToken);
    }

    @Override
    public void getJdUrl(final ForeignToken foreignToken) {
        // Without a successful login check, no request is sent and the callback is never called.
        if (OtherTools.isLoginSuccess(mContext, "")) {
            User user = SPUtil.getUserInfo();
            HashMap<String, Object> hashMap = new HashMap<>();
            hashMap.put("tel", DES.decrypt(user.getTelphone()));
            hashMap.put("uid", user.getId());
            // The province, city and county keys are added only when GPS info exists; otherwise
            // the body holds just tel and uid.
            if (GpsUtil.getGpsInfo() != null) {
                hashMap.put("province", GpsUtil.getGpsInfo().getProvice());
                hashMap.put("city", GpsUtil.getGpsInfo().getCity());
                hashMap.put("county", GpsUtil.getGpsInfo().getSubLocality());
            }
            // Goes through the piggybank request manager, with the map wrapped into a body by
            // `BCUtils`; the callback runs only on state 200.
            com.zenratix.kksocialsecurity.piggybank.RequestManager.requestBcPost(com.zenratix.kksocialsecurity.piggybank.RequestManager.creatBC().getJdLogin(BCUtils.getBody(mContext, hashMap))
                    , null, new BCCallBackListener() {
                        @Override
                        public void callListener(Object o) {
                            OrdinaryBean bean = (OrdinaryBean) o;
                            if (bean.getState() == 200) {
                                String url = (String) bean.getResult();
                                foreignToken.getForeignToken(url);
                            }
                        }
                    });
        }
    }

    @Override
    public void getKadUrl(final ForeignToken foreignToken) {
        // Unlike `dealCall`, a non-200 state here is silent: no toast and no callback.
        Call<OrdinaryBean> call = mService.getKadUrl(kad, mPhone);
        new OkhttpPost(call).postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object o) {
                OrdinaryBean bean = (OrdinaryBean) o;
                if (bean.getState() == 200) {
                    String kadUrl = (String) bean.getResult();
                    foreignToken.getForeignToken(kadUrl);
                }
            }
        }, false);
    }

    @Override
    public void getNewKadUrl(final ForeignToken foreignToken, int flag) {
        // `flag` is passed through unchanged together with the decrypted name, phone and user id.
        Call<OrdinaryBean> call = mService.getNewKadUrl(newKad, DES.decrypt(SPUtil.getUserInfo().getCus_name()), mPhone, SPUtil.getUserInfo().getId(), flag);
        new OkhttpPost(call).postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object o) {
                OrdinaryBean bean = (OrdinaryBean) o;
                if (bean.getState() == 200) {
                    String newKadUrl = (String) bean.getResult();
                    foreignToken.getForeignToken(newKadUrl);
                }
            }
        }, false);
    }

    @Override
    public void getMovieUrl(final ForeignToken foreignToken) {
        // The local `movieUrl` in the callback shadows the endpoint constant of the same name.
        Call<OrdinaryBean> call = mService.getMovieUrl(movieUrl, mPhone, SPUtil.getUserInfo().getId());
        new OkhttpPost(call).postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object o) {
                OrdinaryBean bean = (OrdinaryBean) o;
                if (bean.getState() == 200) {
                    String movieUrl = (String) bean.getResult();
                    foreignToken.getForeignToken(movieUrl);
                }
            }
        }, false);
    }

    @Override
    public void getYbUrl(final ForeignObject foreignObject) {
        // The version code goes as a string and the platform as "android"; the bean is handed on
        // whatever its state.
        Call<OrdinaryBean> call = mService.getYbUrl(ybUrl, mPhone, SPUtil.getUserInfo().getId(), OtherTools.getVersionCode() + "", "android");
        new OkhttpPost<OrdinaryBean>(call).postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object o) {
                OrdinaryBean bean = (OrdinaryBean) o;
                foreignObject.getForeignObject(bean);
            }
        }, false);
    }

    @Override
    public void getGjUrl(final ForeignObject foreignObject) {
        // Sends no user data; the caller gets the raw bean and must check the state itself.
        Call<OrdinaryBean> call = mService.getGuojin(Guojin);
        new OkhttpPost<OrdinaryBean>(call).postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object o) {
                OrdinaryBean bean = (OrdinaryBean) o;
                foreignObject.getForeignObject(bean);
            }
        }, false);
    }

    @Override
    public void getYaodouUrl(String channel) {
        // The endpoint is `PRODUCE_URL` with the channel appended, e.g. channel "a/b" makes
        // `PRODUCE_URL` + "a/b"; no callback runs, because the method opens the page itself.
        Call<OrdinaryBean> call = RetrofitManager.getInstance2().create(News2Money.class).getYdUrl(PRODUCE_URL + channel, mPhone);
        new OkhttpPost<OrdinaryBean>(call).postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object o) {
                OrdinaryBean bean = (OrdinaryBean) o;
                if (bean.getState() == 200) {
                    String url = bean.getResult().toString();
                    LogUtils.info("平价药房:" + url);
                    // On state 200, opens `WXPayWebActivity` with the returned URL and a fixed
                    // title through `mContext`; other states do nothing.
                    Intent intent = new Intent(mContext, WXPayWebActivity.class);
                    intent.putExtra("titlebarName", "平价药房");
                    intent.putExtra("url", url);
                    mContext.startActivity(intent);
                }
            }
        }, false);
    }

    @Override
    public void getFmUrl(final ForeignToken foreignToken) {
        // The body is built from a one-entry map holding only the plain phone under "mobile".
        HashMap<String, Object> map = new HashMap<>();
        map.put("mobile", mPhone);
        Call<OrdinaryBean> call = RetrofitManager.getInstance2().create(News2Money.class)
                .getFmBank(FMBANK, OtherTools.getRequestBody(map));
        new OkhttpPost<OrdinaryBean>(call).postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object o) {
                OrdinaryBean bean = (OrdinaryBean) o;
                //请区分 HTTP 200
                if (bean.getState() == 200){
                    foreignToken.getForeignToken(bean.getResult().toString());
                }
            }
        }, false);
    }


    /**
     * Shared handler: the result must be a String on state 200; any other state shows a toast with
     * the bean's descript text and skips the callback.
     */
    private void dealCall(Call<OrdinaryBean> call, final ForeignToken foreignToken) {
        new OkhttpPost(call).postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object o) {
                OrdinaryBean bean = (OrdinaryBean) o;
                if (bean.getState() == 200) {
                    foreignToken.getForeignToken((String) bean.getResult());
                } else {
                    OtherTools.shortToast("信息错误:" + bean.getDescript());
                }
            }
        }, false);
    }

    /**
     * Opens the BC web view with the URL from `getBiCaiUrl`, which only arrives if both the token
     * and Bicai requests return state 200.
     */
    public void toBicai() {
        getBiCaiUrl(new ForeignToken() {
            @Override
            public void getForeignToken(String token) {
                LogUtils.info(token);
                OtherActivityUtil.toBCWebview(mContext, "存钱罐", token);
            }
        });
    }

    /**
     * Same as `toBicai`, but uses the assets endpoint URL.
     */
    public void toBicaiAssets() {
        getBicaiAssetsUrl(new ForeignToken() {
            @Override
            public void getForeignToken(String token) {
                OtherActivityUtil.toBCWebview(mContext, "存钱罐", token);
            }
        });
    }

    /**
     * Method and constant share a name; Java keeps fields and methods apart, so the `getXMYB` URL
     * constant is unaffected.
     */
    public void getXMYB() {
        getXMYBUrl(new ForeignToken() {
            @Override
            public void getForeignToken(String token) {
                LogUtils.info(token);
                // Opens the pay web view with the car-insurance URL once the token and XMYB
                // requests both succeed.
                OtherActivityUtil.toPayWebview(mContext, "车险", token);
            }
        });
    }
}
