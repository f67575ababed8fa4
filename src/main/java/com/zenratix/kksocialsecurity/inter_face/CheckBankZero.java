/*
 * Callback interface whose isBankZero method receives one boolean.
 */
package com.zenratix.kksocialsecurity.inter_face;

public interface CheckBankZero {
    public void isBankZero(boolean isZero);
}
