/*
 * Test screen whose first five buttons each request token parameters for one fixed user and, on a
 * 200 state, open an applet with the returned app id, path and query. The sixth button instead
 * calls InvokeMethod.invokeHome with the method name "ftHexin".
 */
package com.zenratix.kksocialsecurity;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.syvonix.lib.applet.client.FinAppClient;
import com.syvonix.lib.applet.sdk.api.request.IFinAppletRequest;
import com.zenratix.kksocialsecurity.entity.FtBean;
import com.zenratix.kksocialsecurity.event.InvokeMethod;
import com.zenratix.kksocialsecurity.piggybank.RequestManager;
import com.zenratix.kksocialsecurity.utils.KKConfig;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.OtherTools;

import java.util.HashMap;

import retrofit2.Call;

public class TestActivity extends AppCompatActivity {
    /**
     * tel and id are paired by index: entry i of each goes into the same request, and onClick only
     * passes indices 0 to 4.
     */
    private String[] tel = new String[]{"13000000001", "13000000002", "13000000003", "13000000004", "13000000005"};
    private int[] id = new int[]{12345, 23456, 12544, 41578, 12033};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test2);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.button_01, R.id.button_02, R.id.button_03, R.id.button_04, R.id.button_05, R.id.button_06})
    public void onClick(View view) {
        // Button n maps to index n-1; for example, button_03 calls ftHexin(2), which sends uid
        // 12544 with tel "13000000003".
        switch (view.getId()) {
            case R.id.button_01:
                ftHexin(0);
                break;
            case R.id.button_02:
                ftHexin(1);
                break;
            case R.id.button_03:
                ftHexin(2);
                break;
            case R.id.button_04:
                ftHexin(3);
                break;
            case R.id.button_05:
                ftHexin(4);
                break;
            case R.id.button_06:
                InvokeMethod.invokeHome(TestActivity.this, "ftHexin");
                break;
        }
    }

    /**
     * code must be between 0 and 4 to match the arrays' length; it selects the uid and tel posted
     * as the request body.
     */
    public void ftHexin(int code) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("uid", id[code]);
        map.put("tel", tel[code]);
        String ftHexin = "http://local.example:6001/securities/getTokenParams/cjhx";
        // OtherTools.getRequestBody turns the map into the request body, and
        // RequestManager.creatBC().axFantan targets the given URL.
        Call<FtBean> call = RequestManager.creatBC().axFantan(ftHexin, OtherTools.getRequestBody(map));

        OkhttpPost<FtBean> haFanTanPost = new OkhttpPost<>(call);
        haFanTanPost.postRequest(new OkhttpPost.successResponse<FtBean>() {
            @Override
            public void success(FtBean backObj) {
                LogUtils.info("创金合信基金:" + backObj.toString());
                // Any state other than 200 is only logged above, and no applet is started.
                if (backObj.getState() == 200) {
                    FtBean.Result res = backObj.getResult();
                    String appId = res.getAppId();
                    HashMap<String, String> paramsHashMap = new HashMap<>();
                    String path = res.getPath();
                    String query = res.getQuery();
                    // Query and path enter the start parameters only when present, so a null
                    // leaves that key absent rather than mapping it to null.
                    if (query != null) {
                        paramsHashMap.put("query", query);
                    }
                    if (path != null) {
                        paramsHashMap.put("path", path);
                    }

                    // Opens the applet over this activity, identified by KKConfig.FT_KANKAN and
                    // the returned appId, passing the collected start parameters.
                    FinAppClient.INSTANCE.getAppletApiManager()
                            .startApplet(TestActivity.this,
                                    IFinAppletRequest.Companion.fromAppId(KKConfig.FT_KANKAN, appId).setStartParams(paramsHashMap), null);
                }
            }
        }, false);
    }
}
