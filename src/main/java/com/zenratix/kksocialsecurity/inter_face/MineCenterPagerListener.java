/*
 * Callback with one no-argument method, centerPager, that returns nothing.
 */
package com.zenratix.kksocialsecurity.inter_face;

public interface MineCenterPagerListener {
    void centerPager();
}
