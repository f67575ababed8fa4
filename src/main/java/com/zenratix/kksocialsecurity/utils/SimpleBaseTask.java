/*
 * Runs one Retrofit call asynchronously and hands its body to a ResponseListener only on success.
 * Every outcome first closes the optional progress dialog. When there is no network, an HTTP error
 * or a transport failure, the user gets a toast and the listener is never called.
 */
package com.zenratix.kksocialsecurity.utils;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.custom.MyProgressDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.zenratix.kksocialsecurity.app.MyApplication.sMyApplication;
import static com.zenratix.kksocialsecurity.utils.OtherTools.shortToast;

/**
 * Wraps one Retrofit call whose body is handed on as it is (no envelope is unwrapped).
 */
public class SimpleBaseTask<T> {

    /**
     * A Retrofit Call can be enqueued only once, so simpleHandleResponse works once per task.
     */
    private Call<T> mCall;

    public SimpleBaseTask(Call<T> call) {
        this.mCall = call;
    }

    /**
     * @param myProgressDialog closed when the call ends; null for none
     */
    public void simpleHandleResponse(final ResponseListener responseListener, final MyProgressDialog myProgressDialog) {
        // When NetUtil reports -1, the call is never enqueued.
        if (NetUtil.getNetWorkState(sMyApplication) == -1) {
            shortToast(sMyApplication.getString(R.string.not_connect_web));
            dismiss(myProgressDialog);
            return;
        }
        mCall.enqueue(new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                dismiss(myProgressDialog);
                // Only 2xx responses without an error body reach the listener; the body, even when
                // null, is passed on unchanged.
                if (response.isSuccessful() && response.errorBody() == null) {
                    responseListener.onSuccess(response.body());
                } else {
                    LogUtils.info("错误码-->" + response.code());
                    shortToast(sMyApplication.getString(R.string.failure));
                }
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                dismiss(myProgressDialog);
                shortToast(sMyApplication.getString(R.string.failure));
            }
        });
    }

    /**
     * Accepts a null or already closed dialog, so every path can call it.
     */
    private static void dismiss(MyProgressDialog dialog) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public interface ResponseListener {
        void onSuccess(Object response);
    }
}
