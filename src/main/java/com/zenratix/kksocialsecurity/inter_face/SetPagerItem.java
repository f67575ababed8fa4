/*
 * Callback that carries a single int item to pagerItem.
 */
package com.zenratix.kksocialsecurity.inter_face;

public interface SetPagerItem {
    void pagerItem(int item);
}
