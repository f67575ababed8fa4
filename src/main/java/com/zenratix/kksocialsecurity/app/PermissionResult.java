/*
 * Callback pair that reports whether a permission check passed or failed.
 */
package com.zenratix.kksocialsecurity.app;

/**
 * Outcome of AppPermissionRequest.checkPermission.
 */
public interface PermissionResult {
    void onSuccess();

    void onFail();
}
