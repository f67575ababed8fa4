/*
 * Marker interface with no methods, implemented by LuckDrawActivityModelImp.
 */
package com.zenratix.kksocialsecurity.inter_face;

public interface LuckDrawActivityModel {
}
