/*
 * Callback interface with one method, cLRealName, taking a single boolean.
 */
package com.zenratix.kksocialsecurity.inter_face;

public interface ChangLiangRealName {
    public void cLRealName(boolean isRealName);
}
