/*
 * Holds user, phone, app, version, model and coordinate values set once by the constructor. With
 * no accessors, the private fields can be read only through reflection. Coordinates are kept as
 * String here.
 */
package com.zenratix.kksocialsecurity.entity;

public class KkHelperBean {
    private int userid;
    private String telphone;
    private String fromapp;
    private int version;
    private int frommodel;
    private String lng;
    private String lat;

    public KkHelperBean(int userid, String telphone, String fromapp, int version, int frommodel, String lng, String lat) {
        this.userid = userid;
        this.telphone = telphone;
        this.fromapp = fromapp;
        this.version = version;
        this.frommodel = frommodel;
        this.lng = lng;
        this.lat = lat;
    }


}
