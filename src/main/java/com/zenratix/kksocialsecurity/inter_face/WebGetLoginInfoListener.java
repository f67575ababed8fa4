/*
 * Callback with one method, loginInfoListener, that hands a User object to its implementer.
 */
package com.zenratix.kksocialsecurity.inter_face;

import com.zenratix.kksocialsecurity.entity.User;

public interface WebGetLoginInfoListener {
    void loginInfoListener(User user);
}
