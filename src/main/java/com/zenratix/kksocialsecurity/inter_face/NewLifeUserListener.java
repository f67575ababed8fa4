/*
 * Callback that receives a User object through userListener.
 */
package com.zenratix.kksocialsecurity.inter_face;

import com.zenratix.kksocialsecurity.entity.User;

public interface NewLifeUserListener {
    void userListener(User user);
}
