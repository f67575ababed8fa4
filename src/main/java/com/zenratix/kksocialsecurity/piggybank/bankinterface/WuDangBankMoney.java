/*
 * Callback that hands back an account amount as a string for the receiver to parse.
 */
package com.zenratix.kksocialsecurity.piggybank.bankinterface;

public interface WuDangBankMoney {
    /**
     * 调取余额宝账户金额
     */
    void bankMoney(String str);
}
