// Stand-in for MobTech's MobPush. There is no push service behind it: the device never gets a
// registration id (the callback is not called) and aliases are dropped.
package com.mob.pushsdk;

public class MobPush {
    public static void getRegistrationId(MobPushCallback<String> callback) {
    }

    public static void setAlias(String alias) {
    }
}
