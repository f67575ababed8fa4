// Stand-in for MobTech's MobPushCallback: an asynchronous MobPush answer.
package com.mob.pushsdk;

public interface MobPushCallback<T> {
    void onCallback(T data);
}
