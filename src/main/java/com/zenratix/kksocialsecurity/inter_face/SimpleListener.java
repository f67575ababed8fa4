/*
 * Callback that carries a single int through its simple method.
 */
package com.zenratix.kksocialsecurity.inter_face;

public interface SimpleListener {
    void simple(int i);
}
