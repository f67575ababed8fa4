/*
 * Runs one Retrofit call whose body is a ClassInfo envelope, asynchronously, and turns the outcome
 * into toasts and a single listener callback. Both entry points first check connectivity through
 * NetUtil. When offline they only show a toast and close the optional progress dialog; nothing is
 * enqueued. When online, the call is enqueued and the dialog is closed on response or on failure.
 * handleResponse passes on the inner result only when the envelope code is 0, while
 * simpleHandleResponse hands over the whole envelope. A Retrofit Call can be enqueued only once,
 * so each instance drives a single request.
 */
package com.zenratix.kksocialsecurity.utils;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.custom.MyProgressDialog;
import com.zenratix.kksocialsecurity.entity.ClassInfo;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import static com.zenratix.kksocialsecurity.app.MyApplication.sMyApplication;
import static com.zenratix.kksocialsecurity.utils.OtherTools.shortToast;

public class BaseTask<T> {

    /**
     * The caller's Call is used as given and never cloned, so only one handle method can run it,
     * and only once.
     */
    private Call<ClassInfo<T>> mCall;

    public BaseTask(Call<ClassInfo<T>> call) {
        this.mCall = call;
    }

    /**
     * @param myProgressDialog 加载进度条，传null不显示
     */
    public void handleResponse(final ResponseListener ResponseListener, final MyProgressDialog myProgressDialog) {
        // A result of -1 means no connection. The request is then skipped entirely and the
        // listener is never called.
        if (NetUtil.getNetWorkState(sMyApplication) == -1) {//判断网络连接
            shortToast(sMyApplication.getString(R.string.not_connect_web));
            if (myProgressDialog != null && myProgressDialog.isShowing()) {
                myProgressDialog.dismiss(); // 关闭ProgressDialog
            }
        } else {
            mCall.enqueue(new Callback<ClassInfo<T>>() {
                @Override
                public void onResponse(Call<ClassInfo<T>> call, Response<ClassInfo<T>> response) {
                    if (myProgressDialog != null && myProgressDialog.isShowing()) {
                        myProgressDialog.dismiss(); // 关闭ProgressDialog
                    }
                    // errorBody() is checked as well as isSuccessful(), so only a plain 2xx body
                    // reaches envelope parsing.
                    if (response.isSuccessful() && response.errorBody() == null) {
                        ClassInfo<T> classInfo = response.body();
                        LogUtils.info(classInfo.toString());
                        int code = classInfo.getCode();
                        // Code 0 marks success, and only then is the inner result passed to the
                        // listener. Any other code is mapped by OtherTools.getStatusString to a
                        // toast, and the listener stays silent.
                        if (code == 0) {
                            ResponseListener.onSuccess(response.body().getResult());
                        } else {
                            String string = OtherTools.getStatusString(code);
                            shortToast(string);
                        }
                    } else {
                        // Non-2xx responses get the failure toast; the listener is not called.
                        System.out.println("错误码-->" + response.code());
                        shortToast(sMyApplication.getString(R.string.failure));
                    }
                }

                // Network and conversion errors end here: a failure toast, a log line and a dialog
                // dismissal, but no listener call.
                @Override
                public void onFailure(Call<ClassInfo<T>> call, Throwable t) {
                    shortToast(sMyApplication.getString(R.string.failure));
                    System.out.println("https测试-->" + t.toString());
                    if (myProgressDialog != null && myProgressDialog.isShowing()) {
                        myProgressDialog.dismiss(); // 关闭ProgressDialog
                    }
                }
            });
        }
    }

    /**
     * @param myProgressDialog 加载进度条，传null不显示
     * @Description 简化内容
     */
    public void simpleHandleResponse(final ResponseListener ResponseListener, final MyProgressDialog myProgressDialog) {
        if (NetUtil.getNetWorkState(sMyApplication) == -1) {//判断网络连接
            shortToast(sMyApplication.getString(R.string.not_connect_web));
            if (myProgressDialog != null && myProgressDialog.isShowing()) {
                myProgressDialog.dismiss(); // 关闭ProgressDialog
            }
        } else {
            mCall.enqueue(new Callback<ClassInfo<T>>() {
                @Override
                public void onResponse(Call<ClassInfo<T>> call, Response<ClassInfo<T>> response) {
                    if (myProgressDialog != null && myProgressDialog.isShowing()) {
                        myProgressDialog.dismiss(); // 关闭ProgressDialog
                    }
                    // Unlike handleResponse, the whole ClassInfo is passed on without checking its
                    // code. Non-2xx responses get the failure toast.
                    if (response.isSuccessful() && response.errorBody() == null) {
                        ResponseListener.onSuccess(response.body());
                    } else {
                        shortToast(sMyApplication.getString(R.string.failure));
                    }
                }

                @Override
                public void onFailure(Call<ClassInfo<T>> call, Throwable t) {
                    shortToast(sMyApplication.getString(R.string.failure));
                    if (myProgressDialog != null && myProgressDialog.isShowing()) {
                        myProgressDialog.dismiss(); // 关闭ProgressDialog
                    }
                }
            });
        }
    }

    /**
     * Receives the unwrapped result from handleResponse or the whole ClassInfo from
     * simpleHandleResponse. Both call sites use the raw type, so the argument type is not checked
     * at compile time.
     */
    public interface ResponseListener<T> {
        void onSuccess(T response);
    }
}
