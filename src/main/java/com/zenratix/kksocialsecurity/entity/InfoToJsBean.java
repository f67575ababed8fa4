/*
 * Bundles user and device values that are fixed at construction and exposed by no getters or
 * setters, so they leave only through toString or the protected fields.
 */
package com.zenratix.kksocialsecurity.entity;

/**
 * 用于app与前端js之间的数据交互
 */

public class InfoToJsBean {
    protected int state;
    protected int userId;
    protected String phone;
    protected String cipPhone;
    protected int versionCode;
    protected String system;
    protected String head;

    /**
     * phone and cipPhone are adjacent Strings, as are system and head, so swapping either pair
     * still compiles.
     */
    public InfoToJsBean(int state,int userId, String phone,String cipPhone,int versionCode, String system, String head) {
        this.state= state;
        this.userId = userId;
        this.phone = phone;
        this.cipPhone = cipPhone;
        this.versionCode = versionCode;
        this.system = system;
        this.head = head;
    }

    @Override
    public String toString() {
        // cipPhone is left out of this text, and state comes last although it is the first
        // constructor argument.
        return "InfoToJsBean{" +
                "userId=" + userId +
                ", phone='" + phone + '\'' +
                ", versionCode=" + versionCode +
                ", system='" + system + '\'' +
                ", head='" + head + '\'' +
                ", state=" + state +
                '}';
    }
}
