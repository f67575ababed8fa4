// Stand-in for MobTech's MobLink ActionListener: result or error of a MobLink request.
package com.mob.moblink;

public interface ActionListener<T> {
    void onResult(T result);

    void onError(Throwable throwable);
}
