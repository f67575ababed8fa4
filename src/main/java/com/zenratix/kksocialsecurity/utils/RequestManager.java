/*
 * Creates Retrofit services whose requests carry the stored user token and can be redirected by
 * ServerAddress. Each request passes the token interceptor first and then
 * ServerAddress.interceptor(). That second step changes only scheme, host and port, so the token
 * header survives the redirect.
 */
package com.zenratix.kksocialsecurity.utils;

import android.content.Context;

import java.net.Proxy;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Services for the partner pages: the main API base, with the logged-in user's token (stored as
 * "userToken") sent in the "token" header of every request.
 */
public class RequestManager {
    private static final String BASE_URL = "https://main.app.example:8066/api/";

    public static <T> T creat(Context context, Class<T> service) {
        // The interceptor holds this context as long as the client lives, so the application
        // context is used, with the given one as the fallback when it is null.
        final Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .writeTimeout(15, TimeUnit.SECONDS)
                .readTimeout(15, TimeUnit.SECONDS)
                .proxy(Proxy.NO_PROXY)
                .addInterceptor(chain -> {
                    Request request = chain.request();
                    // The token is read on every request, so a login after the service was built
                    // applies to its next call; an absent or empty token means no header is sent.
                    Object token = SPUtil.getParam(appContext, "userToken", "");
                    if (token != null && !token.toString().isEmpty()) {
                        request = request.newBuilder().header("token", token.toString()).build();
                    }
                    return chain.proceed(request);
                })
                .addInterceptor(ServerAddress.interceptor())
                .build();
        // Scalars is registered before Gson, so String return types get the raw body text and
        // other types are parsed as JSON.
        return new Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(client)
                .callbackExecutor(RetrofitManager.MAIN_THREAD)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build()
                .create(service);
    }
}
