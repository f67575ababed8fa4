/*
 * Callback interface whose essCard method receives one boolean, isHas.
 */
package com.zenratix.kksocialsecurity.inter_face;

public interface EssCardLisener {
    public void essCard(boolean isHas);
}
