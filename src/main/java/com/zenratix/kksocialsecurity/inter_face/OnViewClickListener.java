/*
 * Click callback with no arguments, unlike Android's View.OnClickListener.
 */
package com.zenratix.kksocialsecurity.inter_face;

public interface OnViewClickListener {
    void onClick();
}
