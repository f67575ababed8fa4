/*
 * Base activity that, after the parent onCreate, applies setWindows and requests a light native
 * status bar for its subclasses.
 */
package com.zenratix.kksocialsecurity.utils;

import android.os.Bundle;

public abstract class BasicActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setWindows();
        boolean lightColor = true;
        setAndroidNativeLightStatusBar(this, lightColor);
    }
}
