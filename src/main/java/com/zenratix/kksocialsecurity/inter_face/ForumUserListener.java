/*
 * Single-method callback through which a `User` object reaches its implementer.
 */
package com.zenratix.kksocialsecurity.inter_face;

import com.zenratix.kksocialsecurity.entity.User;

public interface ForumUserListener {

    /**
     * description:传递当前登录的user信息
     * @param user:用户实体类
     */
    void userListener(User user);
}
