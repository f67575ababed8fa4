/*
 * Caches one Retrofit per base address, and every instance shares a single lazily built
 * OkHttpClient. That client runs ServerAddress's interceptor with 15-second connect, read and
 * write timeouts. Callbacks go to the main-thread executor of the app's other RetrofitManager.
 */
package com.zenratix.kksocialsecurity.civil.utils;

import com.zenratix.kksocialsecurity.utils.ServerAddress;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Retrofit clients of the civil-affairs servers, one per base address.
 */
public class RetrofitManager {

    /**
     * Keyed by the exact base URL string, so two addresses that differ only by a trailing slash
     * get separate instances.
     */
    private static final Map<String, Retrofit> RETROFITS = new HashMap<>();
    private static OkHttpClient client;

    private static synchronized OkHttpClient getClient() {
        if (client == null) {
            client = new OkHttpClient.Builder()
                    .addInterceptor(ServerAddress.interceptor())
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(15, TimeUnit.SECONDS)
                    .writeTimeout(15, TimeUnit.SECONDS)
                    .build();
        }
        return client;
    }

    /**
     * Synchronized because the map is a plain HashMap, which also keeps two first calls for the
     * same address from building two instances.
     */
    public static synchronized Retrofit getInstance(String baseUrl) {
        Retrofit retrofit = RETROFITS.get(baseUrl);
        if (retrofit == null) {
            retrofit = new Retrofit.Builder()
                    .baseUrl(baseUrl)
                    .client(getClient())
                    .callbackExecutor(com.zenratix.kksocialsecurity.utils.RetrofitManager.MAIN_THREAD)
                    .addConverterFactory(ScalarsConverterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
            RETROFITS.put(baseUrl, retrofit);
        }
        return retrofit;
    }
}
