/*
 * Callback with one method, loadListener, that passes a single boolean flag to its implementer.
 */
package com.zenratix.kksocialsecurity.inter_face;

public interface UpLoadStepListener {
    void loadListener(boolean isLoad);
}
