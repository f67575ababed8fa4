/*
 * Declares two callbacks, one receiving a result object and one reporting failure.
 */
package com.zenratix.kksocialsecurity.civil.basemvp;

public interface View {
    void getDataSuccess(Object response);
    void getDataFail();
}
