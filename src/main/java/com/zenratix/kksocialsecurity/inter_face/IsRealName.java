package com.zenratix.kksocialsecurity.inter_face;

/**
 * description: 是否实名认证的回调接口
 */
public interface IsRealName {

    /**
     * @param name:真实姓名
     * @param code:状态码
     */
    void isInit(String name, int code);
}
