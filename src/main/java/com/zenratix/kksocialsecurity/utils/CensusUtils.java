/*
 * Sends analytics events. TJ reports a string by appending it to a fixed base URL and ignores the
 * outcome. eventGs forwards a custom event id to both KKAddSdk and GsManager.
 */
package com.zenratix.kksocialsecurity.utils;

import com.getui.gs.sdk.GsManager;
import com.zenratix.customgt.KKAddSdk;
import com.zenratix.kksocialsecurity.service.News2Money;

import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CensusUtils {
    private final String url = "http://access.census.example/";
    /**
     * Created on the first TJ call from RetrofitManager.getInstance2() and reused on later calls.
     */
    private News2Money news2Money;

    /**
     * 上报统计信息，结果不做处理
     */
    public void TJ(String json) {
        if (news2Money == null) {
            news2Money = RetrofitManager.getInstance2().create(News2Money.class);
        }
        // The request path is the base URL, then "android/", then json; TJ("abc") ends in
        // android/abc. Both callbacks are empty, so responses and failures are dropped.
        news2Money.jiance(url + "android/" + json).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {

            }
        });
    }

    /**
     * 更精准的埋点中心自定义处理类型 -- 个推
     *
     * @param eventId         自定义事件ID
     */
    public static void eventGs(String eventId) {
        // Exceptions from either SDK are caught and printed, so the caller never sees them. If
        // KKAddSdk throws, GsManager is not called.
        try {
            KKAddSdk.eventId(eventId);
            GsManager.getInstance().onEvent(eventId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 更精准的埋点中心自定义处理类型 -- 个推
     *
     * @param eventId         自定义事件ID
     */
    public static void eventGs(String eventId, HashMap<String, Object> taskParams) {
        // taskParams go only to KKAddSdk; GsManager receives the event id alone.
        try {
            KKAddSdk.eventId(eventId, taskParams);
            GsManager.getInstance().onEvent(eventId);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
