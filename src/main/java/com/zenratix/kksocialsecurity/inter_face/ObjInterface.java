/*
 * Callback that passes one boolean through newsChannelSetting.
 */
package com.zenratix.kksocialsecurity.inter_face;

public interface ObjInterface {
    void newsChannelSetting(boolean key);
}
