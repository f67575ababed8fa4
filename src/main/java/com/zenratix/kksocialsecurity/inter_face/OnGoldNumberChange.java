/*
 * Callback that passes a gold value as a String, not as a number.
 */
package com.zenratix.kksocialsecurity.inter_face;

public interface OnGoldNumberChange {
    void setOnGoldNumberChange(String str);
}
