/*
 * Receives the parsed response from RequestManager.requestBcPost, typed only as Object.
 */
package com.zenratix.kksocialsecurity.piggybank.bankinterface;

public interface BCCallBackListener {
    /**
     * 回调必财接口返回的对象
     */
    void callListener(Object object);
}
