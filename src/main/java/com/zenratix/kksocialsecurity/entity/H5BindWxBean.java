/*
 * Wraps one isBind integer that is fixed at construction and has no getter or setter.
 */
package com.zenratix.kksocialsecurity.entity;

public class H5BindWxBean {
    private int isBind;

    public H5BindWxBean(int isBind) {
        this.isBind = isBind;
    }
}
