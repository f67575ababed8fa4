package com.zenratix.kksocialsecurity.inter_face;

/**
 * description: 返回请求得到的字符串结果
 */
public interface ForeignToken {

    /**
     * description: 返回token或url等字符串
     * @param token:token
     */
    void getForeignToken(String token);

}
