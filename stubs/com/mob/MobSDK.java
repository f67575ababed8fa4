// Stand-in for MobTech's MobSDK core: only getContext(), which answers the application context
// (the real SDK takes it on start-up by itself).
package com.mob;

import android.content.Context;

public class MobSDK {
    public static Context getContext() {
        try {
            return (Context) Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null);
        } catch (ReflectiveOperationException e) {
            return null;
        }
    }
}
