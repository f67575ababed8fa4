/*
 * Callback that passes one boolean result flag back to its implementer.
 */
package com.zenratix.kksocialsecurity.piggybank.bankinterface;

public interface ToMyPropertyBack {
    void myPropertyBack(boolean isOk);
}
