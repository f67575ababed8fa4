/*
 * Callback with one no-argument method, complete, that returns nothing.
 */
package com.zenratix.kksocialsecurity.inter_face;

public interface MissionGoldChangLiang {
    void complete();
}
