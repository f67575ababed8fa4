/*
 * Single-method callback that hands a `User` to its implementer through `setUser`.
 */
package com.zenratix.kksocialsecurity.inter_face;

import com.zenratix.kksocialsecurity.entity.User;

public interface GoldSignUserListener {

    /**
     * description:传递当前登录用户信息
     * @param user 用户实体类
     */
    void setUser(User user);
}
