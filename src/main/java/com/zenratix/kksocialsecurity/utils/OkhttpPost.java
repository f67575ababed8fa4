/*
 * Wraps a Retrofit Call so a screen can send it asynchronously with an optional progress dialog
 * and failure toast, and also offers a static fetch of a score value. An instance holds the call
 * and dialog given to its constructor. postRequest and getResponse both show the dialog, enqueue
 * the call, dismiss the dialog on every outcome and hand a successful body to the caller's
 * callback. They differ in that getResponse also reports errors through fail. getLiveScore uses
 * its own request and reports 0.05 whenever no score can be read.
 */
package com.zenratix.kksocialsecurity.utils;

import androidx.annotation.NonNull;

import com.zenratix.kksocialsecurity.custom.MyProgressDialog;
import com.zenratix.kksocialsecurity.entity.OrdinaryBean;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class OkhttpPost<T> {
    private MyProgressDialog mMyProgressDialog;
    /**
     * Set only through the constructors. A Retrofit Call can be enqueued once, so each instance
     * sends one request through either method.
     */
    private Call<T> call;

    private static OkhttpPost singleton = null;

    /**
     * Lazily creates one shared instance with double-checked locking and the no-argument
     * constructor, so that instance carries no call or dialog of its own.
     */
    public static OkhttpPost getInstanse() {
        if (singleton == null) {
            synchronized (OkhttpPost.class) {
                if (singleton == null) {
                    singleton = new OkhttpPost();
                }
            }
        }
        return singleton;
    }

    public OkhttpPost(Call call){
        this.call = call;
    }

    public OkhttpPost(Call call, MyProgressDialog mMyProgressDialog){
        this.mMyProgressDialog = mMyProgressDialog;
        this.call = call;
    }

    public OkhttpPost() {
    }

    /**
     * 判断是否发送成功
     */
    public void postRequest(successResponse sucess, boolean isToast) {
        // The isShowing check avoids calling show again on a dialog that is already visible.
        if (mMyProgressDialog != null && !mMyProgressDialog.isShowing())
            mMyProgressDialog.show();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
                if (mMyProgressDialog != null)
                    mMyProgressDialog.dismiss();
                if (response.isSuccessful() && response.errorBody() == null) {
                    // The body is passed through as is, so the callback can receive null, for
                    // example on a 204 response.
                    T t = response.body();
                    if (sucess != null) {
                        sucess.success(t);
                    }
                } else {
                    if (response.errorBody() != null) {
                        try {
                            // string() consumes the error body. Here the message is only logged,
                            // and the toast below still follows when isToast is set.
                            String message = response.errorBody().string();
                            LogUtils.info("错误信息:" + message);
                        } catch (IOException e) {
                            LogUtils.info(e.getMessage());
                            e.printStackTrace();
                        }
                    }
                    if (isToast)
                        OtherTools.shortToast("网络异常,请稍后再试!");
                }
            }

            @Override
            public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
                if (mMyProgressDialog != null)
                    mMyProgressDialog.dismiss();
                if (isToast)
                    OtherTools.shortToast("网络出小差了!");
                LogUtils.info("http_error:" + t.getMessage() + "/:" + call.request().url().toString());
            }
        });
    }

    /**
     * 判断是否发送成功
     */
    public void getResponse(boolean isToast, getResponse getResponse) {
        if (mMyProgressDialog != null && !mMyProgressDialog.isShowing())
            mMyProgressDialog.show();
        call.enqueue(new Callback<T>() {
            @Override
            public void onResponse(@NonNull Call<T> call, @NonNull Response<T> response) {
                if (mMyProgressDialog != null)
                    mMyProgressDialog.dismiss();
                if (response.isSuccessful() && response.errorBody() == null) {
                    T t = response.body();
                    if (getResponse != null) {
                        getResponse.success(t);
                    }
                } else {
                    if (response.errorBody() != null) {
                        try {
                            String message = response.errorBody().string();
                            LogUtils.info("错误信息:" + message);
                            // Unlike postRequest, getResponse passes the server's error text to
                            // the caller through fail, with a prefix.
                            getResponse.fail("服务异常:" + message);

                        } catch (IOException e) {
                            LogUtils.info(e.getMessage());
                            e.printStackTrace();
                        }
                    }
                    if (isToast)
                        OtherTools.shortToast("网络异常,请稍后再试!");
                }
            }

            @Override
            public void onFailure(@NonNull Call<T> call, @NonNull Throwable t) {
                if (mMyProgressDialog != null)
                    mMyProgressDialog.dismiss();
                if (isToast)
                    OtherTools.shortToast("网络出小差了!");
                LogUtils.info("http_error:" + t.getMessage());
                // Transport failures such as a timeout or lost connection reach fail with the
                // exception message prefixed.
                getResponse.fail("网络异常:" + t.getMessage());
            }
        });
    }


    public static void getLiveScore(callBackScore callBackScore) {
        com.zenratix.kksocialsecurity.piggybank.RequestManager.creat().liveScore().enqueue(new Callback<OrdinaryBean>() {
            @Override
            public void onResponse(Call<OrdinaryBean> call, Response<OrdinaryBean> response) {
                if (response.isSuccessful() && response.errorBody() == null) {
                    OrdinaryBean t = response.body();
                    // Only state 200 yields a parsed score: the result's toString must be numeric
                    // text, so "1.5" gives 1.5f. Any other state, a non-2xx response or a failure
                    // reports the fallback 0.05f instead.
                    if (t.getState() == 200) {
                        Object result = t.getResult();
                        float f = Float.parseFloat(result.toString());
                        callBackScore.backScore(f);
                    } else {
                        callBackScore.backScore(0.05f);
                    }
                } else {
                    callBackScore.backScore(0.05f);
                }
            }

            @Override
            public void onFailure(Call<OrdinaryBean> call, Throwable t) {
                callBackScore.backScore(0.05f);
            }
        });
    }


    /**
     * 成功请求
     *
     * @param <T>
     */
    public interface successResponse<T> {
        void success(T t);
    }

    public interface getResponse<T> {
        void success(T t);

        void fail(String message);
    }

    public interface callBackScore {
        void backScore(float f);
    }

}
