/*
 * Single-method callback that delivers one message string to its implementer.
 */
package com.zenratix.kksocialsecurity.inter_face;

public interface ForumFragmentListener {
    /**
     *
     * @param message 需要获取的message值
     */
    void forumListener(String message);
}
