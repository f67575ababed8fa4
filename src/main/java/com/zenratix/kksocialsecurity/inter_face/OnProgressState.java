/*
 * Callback that reports an integer state through setOnProgressState.
 */
package com.zenratix.kksocialsecurity.inter_face;

public interface OnProgressState {
    void setOnProgressState(int state);
}
