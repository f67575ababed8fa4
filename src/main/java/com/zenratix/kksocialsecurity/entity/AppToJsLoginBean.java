/*
 * Each field is set once, by the constructor, and the class has no accessors, so outside code can
 * read these values only through reflection.
 */
package com.zenratix.kksocialsecurity.entity;

public class AppToJsLoginBean {

    private int id;
    private String tel;
    private String unTel;
    private String headUrl;
    private String nickName;

    public AppToJsLoginBean(int id, String tel, String unTel, String headUrl, String nickName) {
        this.id = id;
        this.tel = tel;
        this.unTel = unTel;
        this.headUrl = headUrl;
        this.nickName = nickName;
    }
}
