/*
 * Builds and caches the networking pieces for the piggy-bank screens. These are one OkHttpClient,
 * shared by two Retrofit service proxies that are each created on first use. The two request
 * helpers enqueue a call, close an optional progress dialog when it ends, and pass a successful
 * body to the listener. Failures and non-2xx answers are only logged, so a listener never learns
 * that a call failed.
 */
package com.zenratix.kksocialsecurity.piggybank;

import android.app.Dialog;

import androidx.annotation.NonNull;

import com.zenratix.kksocialsecurity.piggybank.bankinterface.BCCallBackListener;
import com.zenratix.kksocialsecurity.piggybank.bankinterface.BankInterface;
import com.zenratix.kksocialsecurity.piggybank.bankinterface.BiCaiInterface;
import com.zenratix.kksocialsecurity.piggybank.bankinterface.CallBackListener;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.RetrofitManager;
import com.zenratix.kksocialsecurity.utils.ServerAddress;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * 小金库网络请求：必财接口 creatBC()，银行接口 creat()，回调都在主线程。
 */
public class RequestManager {

    /**
     * These are created lazily and guarded by the class lock of the synchronized static methods.
     */
    private static OkHttpClient sClient;
    private static BiCaiInterface sBiCaiInterface;
    private static BankInterface sBankInterface;

    /**
     * build is called from inside creatBC and creat, which already hold this same class lock. The
     * lock is reentrant, so the nested call does not block.
     */
    private static synchronized OkHttpClient getClient() {
        if (sClient == null) {
            sClient = new OkHttpClient.Builder()
                    .connectTimeout(15, TimeUnit.SECONDS)
                    .readTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(20, TimeUnit.SECONDS)
                    .addInterceptor(ServerAddress.interceptor())
                    .build();
        }
        return sClient;
    }

    private static Retrofit build(String baseUrl) {
        // All callbacks are delivered on the main thread, so listeners may touch views directly.
        // The scalars factory is listed first, so String and primitive types use it and other
        // types go to Gson.
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(getClient())
                .callbackExecutor(RetrofitManager.MAIN_THREAD)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .build();
    }

    /**
     * 必财接口（地址都写在接口上）
     */
    public static synchronized BiCaiInterface creatBC() {
        if (sBiCaiInterface == null) {
            // Retrofit requires a base URL that ends in "/", so one is appended here.
            sBiCaiInterface = build(BiCaiInterface.url + "/").create(BiCaiInterface.class);
        }
        return sBiCaiInterface;
    }

    /**
     * 小金库银行接口
     */
    public static synchronized BankInterface creat() {
        if (sBankInterface == null) {
            // The shown url already ends in "/", so a path such as "productList" resolves to
            // .../walletService/productList.
            sBankInterface = build(BankInterface.url).create(BankInterface.class);
        }
        return sBankInterface;
    }

    /**
     * 必财请求：成功时把解析好的对象交给 listener；dialog 不为空时在结束后关闭。
     */
    public static <T> void requestBcPost(Call<T> call, final Dialog dialog, final BCCallBackListener listener) {
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
                // The dialog is closed before anything else on every outcome, so it is gone even
                // if the listener throws.
                dismiss(dialog);
                T body = response.body();
                // A non-2xx status or a missing body only logs the code and URL; the listener is
                // not called.
                if (response.isSuccessful() && body != null) {
                    if (listener != null) {
                        listener.callListener(body);
                    }
                } else {
                    LogUtils.info("bc_error:" + response.code() + "/:" + call.request().url());
                }
            }

            @Override
            public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
                dismiss(dialog);
                LogUtils.info("bc_error:" + t.getMessage() + "/:" + call.request().url());
            }
        });
    }

    /**
     * 银行请求：成功时把返回的 JSON 文本交给 listener；dialog 不为空时在结束后关闭。
     */
    public static void requestPost(Call<ResponseBody> call, final Dialog dialog, final CallBackListener listener) {
        call.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(@NonNull Call<ResponseBody> call, @NonNull Response<ResponseBody> response) {
                dismiss(dialog);
                ResponseBody body = response.body();
                if (response.isSuccessful() && body != null) {
                    String json;
                    try {
                        // string() reads the whole body in one go. A read error logs and returns
                        // without calling the listener.
                        json = body.string();
                    } catch (IOException e) {
                        LogUtils.info("bank_error:" + e.getMessage());
                        return;
                    }
                    if (listener != null) {
                        listener.callListener(json);
                    }
                } else {
                    LogUtils.info("bank_error:" + response.code() + "/:" + call.request().url());
                }
            }

            @Override
            public void onFailure(@NonNull Call<ResponseBody> call, @NonNull Throwable t) {
                dismiss(dialog);
                LogUtils.info("bank_error:" + t.getMessage() + "/:" + call.request().url());
            }
        });
    }

    /**
     * A null dialog is allowed, and a dialog that is not showing is left alone.
     */
    private static void dismiss(Dialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
