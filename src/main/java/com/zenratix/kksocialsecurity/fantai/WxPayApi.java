/*
 * Handles the applet's requestPayment call by building a WeChat PayReq and sending it through an
 * IWXAPI created for the stored context. Success is not reported here, and only a failed sendReq
 * reaches the callback.
 */
package com.zenratix.kksocialsecurity.fantai;

import android.content.Context;

import com.syvonix.lib.applet.api.AbsApi;
import com.syvonix.lib.applet.interfaces.ICallback;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONObject;

public class WxPayApi extends AbsApi {
    private final Context context;

    private static final String API_NAME_REQUEST_PAYMENT = "requestPayment";

    public WxPayApi(Context context) {
        this.context = context;
    }

    @Override
    public void invoke(String s, JSONObject jsonObject, ICallback iCallback) {
        // A new IWXAPI is created on each call, with a null app id.
        IWXAPI api = WXAPIFactory.createWXAPI(context,null);

        PayReq payReq = new PayReq();
        // Every PayReq field is set from a fixed string, and invoke reads neither the api name nor
        // the JSON parameters.
        payReq.appId = "WX_APP_ID_PLACEHOLDER";
        payReq.partnerId = "mchid";
        payReq.prepayId = "prepayId";
        payReq.packageValue = "Sign=WXPay";
        payReq.nonceStr = "nonceStr";
        payReq.timeStamp = "timeStamp";
        payReq.sign = "sign";

        // sendReq answers false when no WeChat app can take the request: the payment then fails
        // through the callback instead of leaving the mini-program waiting.
        if (!api.sendReq(payReq)) {
            iCallback.onFail();
        }

    }

    @Override
    public String[] apis() {
        return new String[] { API_NAME_REQUEST_PAYMENT };
    }
}
