// Stand-in for MobTech's SecVerify (operator one-tap login). The operator service can't be had,
// so it answers as the real SDK does when one-tap login is not available on the device: both
// pre-verify and verify fail through their callbacks (on the main thread), and the app falls back
// to its SMS / WeChat login.
package com.mob.secverify;

import android.os.Handler;
import android.os.Looper;

import com.mob.secverify.common.exception.VerifyException;
import com.mob.secverify.ui.component.LoginAdapter;

public class SecVerify {
    /** The SDK's "one-tap login not available" code. */
    private static final int NOT_AVAILABLE = 6119140;
    private static final String NOT_AVAILABLE_MSG = "one-tap login not available";

    public static void preVerify(PreVerifyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(new VerifyException(NOT_AVAILABLE, NOT_AVAILABLE_MSG)));
    }

    public static void verify(VerifyCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(new VerifyException(NOT_AVAILABLE, NOT_AVAILABLE_MSG)));
    }

    public static void setAdapterClass(Class<? extends LoginAdapter> adapterClass) {
    }

    public static void finishOAuthPage() {
    }
}
