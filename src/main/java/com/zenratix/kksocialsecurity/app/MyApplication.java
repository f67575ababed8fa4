package com.zenratix.kksocialsecurity.app;

import android.app.Application;

import com.tencent.mmkv.MMKV;
import com.zenratix.customgt.KKAddSdk;

/**
 * The application. sMyApplication is the process-wide context the rest of the app reads; it is
 * set before anything else runs. Third-party SDKs are not started here: the main page starts them
 * through AppStartUtil, and it is only reached once the user has agreed to the privacy terms.
 */
public class MyApplication extends Application {

    public static MyApplication sMyApplication;

    @Override
    public void onCreate() {
        super.onCreate();
        sMyApplication = this;
        MMKV.initialize(this);
        KKAddSdk.appContext = this;
    }
}
