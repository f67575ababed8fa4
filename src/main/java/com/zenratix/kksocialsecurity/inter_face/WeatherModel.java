/*
 * Fetches the device's location from its IP address, and a city's current weather, over HTTP. Both
 * requests go through one OkHttpClient that is built lazily and then shared. Each request is
 * enqueued, so its callback runs on an OkHttp worker thread, and the parsed answer is posted to
 * the UI thread through ThreadUtil before the listener is called. A successful IP lookup is also
 * saved as JSON through SPUtil, and getIp later reads it back without a network call. Network
 * errors and unparseable bodies are only logged.
 */
package com.zenratix.kksocialsecurity.inter_face;

import com.zenratix.kksocialsecurity.entity.IpBean;
import com.zenratix.kksocialsecurity.entity.TencentWeatherBean;
import com.zenratix.kksocialsecurity.utils.GsonUtil;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.SPUtil;
import com.zenratix.kksocialsecurity.utils.ServerAddress;
import com.zenratix.kksocialsecurity.utils.ThreadUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Location by IP address and the current weather of a city. Answers come back on the UI thread;
 * a failed request gives no answer.
 */
public class WeatherModel {

    private static final String IP_LOCATION_URL = "https://h5.service.example/20200228/ws/location/ip";
    private static final String WEATHER_URL = "https://h5.service.example/20200228/ws/weather/current";
    /*最近一次 IP 定位结果(IpBean.ResultDTO 的 JSON)*/
    private static final String KEY_IP_LOCATION = "ip_location";

    /**
     * Built on first use by getClient and reused afterwards; nothing here resets it.
     */
    private static OkHttpClient client;

    /**
     * Synchronized so that two threads making the first request at once cannot each build a
     * client; both get the same instance.
     */
    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .addInterceptor(ServerAddress.interceptor())
                    .build();
        }
        return client;
    }

    /**
     * The last IP location found by getIpLocation, or null when there is none yet.
     */
    public static IpBean.ResultDTO getIp() {
        // Reads back the JSON that getIpLocation stored; when the key is absent, the default makes
        // the next check return null.
        String json = (String) SPUtil.getMMValue(KEY_IP_LOCATION, "");
        if (json == null || json.equals("")) {
            return null;
        }
        return GsonUtil.parseJsonToBean(json, IpBean.ResultDTO.class);
    }

    /**
     * Locates the device by its IP address; the listener gets the city and the province.
     */
    public static void getIpLocation(IpLocationListener listener) {
        Request request = new Request.Builder().url(IP_LOCATION_URL).get().build();
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.info("ip定位失败:" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read fully into a string before the response is closed; a response
                // with no body becomes an empty string.
                String body = response.body() != null ? response.body().string() : "";
                response.close();
                IpBean ipBean;
                try {
                    ipBean = GsonUtil.parseJsonToBean(body, IpBean.class);
                } catch (Exception e) {
                    LogUtils.info("ip定位:" + body);
                    return;
                }
                // Only a state of 200 that comes with a result is accepted; any other answer ends
                // the call silently, and the listener is not called.
                if (ipBean == null || ipBean.getState() != 200 || ipBean.getResult() == null) {
                    return;
                }
                IpBean.ResultDTO result = ipBean.getResult();
                // Saved before the post to the UI thread, so a listener that calls getIp inside
                // back already sees this result.
                SPUtil.setMMValue(KEY_IP_LOCATION, GsonUtil.getBeanToJson(result));
                ThreadUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.back(result.getCity(), result.getProvince());
                    }
                });
            }
        });
    }

    /**
     * The current weather of a city (status 200 = found).
     */
    public static void getTencentWeather(String province, String city, TencentListener listener) {
        // A null province or city is sent as an empty query value rather than dropped; HttpUrl
        // percent-encodes both values.
        HttpUrl url = HttpUrl.get(WEATHER_URL).newBuilder()
                .addQueryParameter("province", province == null ? "" : province)
                .addQueryParameter("city", city == null ? "" : city)
                .build();
        Request request = new Request.Builder().url(url).get().build();
        getClient().newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                LogUtils.info("天气失败:" + e.getMessage());
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String body = response.body() != null ? response.body().string() : "";
                response.close();
                TencentWeatherBean bean;
                try {
                    bean = GsonUtil.parseJsonToBean(body, TencentWeatherBean.class);
                } catch (Exception e) {
                    LogUtils.info("天气:" + body);
                    return;
                }
                // Any parsed bean is passed on, whatever its status field says, so the listener
                // has to check for 200 itself.
                if (bean == null) {
                    return;
                }
                ThreadUtil.runOnUIThread(new Runnable() {
                    @Override
                    public void run() {
                        listener.back(bean);
                    }
                });
            }
        });
    }
}
