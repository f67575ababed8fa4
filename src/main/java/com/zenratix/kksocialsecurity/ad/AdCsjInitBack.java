/*
 * Callback for the outcome of an ad SDK start: either success, or failure with the SDK's code and
 * message.
 */
package com.zenratix.kksocialsecurity.ad;

public interface AdCsjInitBack {

    void success();

    void fail(int code, String msg);

}
