/*
 * Callback interface whose check method receives one String, named url.
 */
package com.zenratix.kksocialsecurity.inter_face;

public interface CheckUpDate {
    public void check(String url);
}
