/*
 * Ties a HookReceiver to the activity's lifetime. It is registered in onCreate for the
 * once-a-minute ACTION_TIME_TICK broadcast and unregistered in onDestroy, on top of the
 * light-status-bar setup from BasicActivity.
 */
package com.zenratix.kksocialsecurity.utils;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;

public abstract class BasicReceiverActivity extends BasicActivity {
    private HookReceiver mHookReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reuses an existing receiver instead of creating a second one.
        if (mHookReceiver == null) {
            mHookReceiver = new HookReceiver();
        }
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Intent.ACTION_TIME_TICK);
        registerReceiver(mHookReceiver, intentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHookReceiver != null) {
            unregisterReceiver(mHookReceiver);
        }
    }
}
