/*
 * Holds the four values of a login authentication request; with no setters or getters declared,
 * they can be set only through the constructor.
 */
package com.zenratix.kksocialsecurity.entity;

public class LoginAuthBean {
    private String appId;

    private String timestamp;

    private String phone;

    private String sign;

    public LoginAuthBean(String appId, String timestamp, String phone, String sign) {
        this.appId = appId;
        this.timestamp = timestamp;
        this.phone = phone;
        this.sign = sign;
    }
}
