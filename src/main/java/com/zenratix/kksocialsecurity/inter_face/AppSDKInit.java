package com.zenratix.kksocialsecurity.inter_face;

/*
 * Describe : SDK相关的sdk init
 */
public interface AppSDKInit {
    /**
     * Reports whether the related SDK initialization succeeded, as a boolean.
     */
    void isInit(boolean isIn);
}
