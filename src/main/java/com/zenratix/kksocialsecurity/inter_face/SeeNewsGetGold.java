/*
 * Callback that delivers a gold score as a String to getGoldScore.
 */
package com.zenratix.kksocialsecurity.inter_face;

public interface SeeNewsGetGold {
    void getGoldScore(String gold);
}
