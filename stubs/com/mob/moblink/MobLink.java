// Stand-in for MobTech's MobLink (deep-link scenes). There is no link service behind it: a scene
// id request fails through the listener's onError, and incoming intents carry no scene.
package com.mob.moblink;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

public class MobLink {
    public static void getMobID(Scene scene, ActionListener<String> listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.onError(new Throwable("MobLink not available")));
    }

    public static void updateNewIntent(Intent intent, Activity activity) {
    }
}
