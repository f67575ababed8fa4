package com.zenratix.kksocialsecurity.inter_face;

/**
 * description: 获取是否有红包的接口方法
 */
public interface HbState {

    /**
     * description: 获取是否有红包
     * @param flag:是否有红包
     */
    void hbState(boolean flag);
}
