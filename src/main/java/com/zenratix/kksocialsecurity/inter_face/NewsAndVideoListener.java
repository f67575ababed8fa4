/*
 * Callback that passes a single int to its init method.
 */
package com.zenratix.kksocialsecurity.inter_face;

public interface NewsAndVideoListener {
    void init(int i);
}
