/*
 * Callback with one no-argument method, fail, for reporting failure.
 */
package com.zenratix.kksocialsecurity.inter_face;

/*
 * Describe ://广告的一些injerface
 */
public interface AdResponse {
    void fail();
}
