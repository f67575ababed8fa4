/*
 * Callback reporting, as one boolean, whether an account is already open.
 */
package com.zenratix.kksocialsecurity.piggybank.bankinterface;

public interface CheckAccount {
    /**
     * 是否已经开户
     */
     void isOpened(boolean opened);
}
