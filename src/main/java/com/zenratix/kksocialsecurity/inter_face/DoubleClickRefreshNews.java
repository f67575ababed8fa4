/*
 * Callback interface whose refreshNews method receives one boolean, isLogin.
 */
package com.zenratix.kksocialsecurity.inter_face;

public interface DoubleClickRefreshNews {
    public void refreshNews(boolean isLogin);
}
