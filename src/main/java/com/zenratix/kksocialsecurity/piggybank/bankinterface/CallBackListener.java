/*
 * Callback contract that passes a bank name string back to a listener.
 */
package com.zenratix.kksocialsecurity.piggybank.bankinterface;

public interface CallBackListener {
    /**
     * 回调银行名称
     */
    void callListener(String bankName);
}
