/*
 * Callback with one four-argument method, handed to MainActivityModel's auth display methods.
 */
package com.zenratix.kksocialsecurity.inter_face;

public interface MainActivityAuthSuccessPeople {
    void authSuccess(String from,String teleType,boolean iswl, int type);
}
