/*
 * Plain holder for one person's ID number, name, signing time and channel, kept in public fields.
 */
package com.zenratix.kksocialsecurity.entity;

public class AuthSuccessPeople {

    public String idcard;//身份证号码
    public String idname;//用户名
    public String time;//签约成功时间
    public int channel; //手机卡的渠道号

    public AuthSuccessPeople(String idcard, String idname, String time, int channel) {
        this.idcard = idcard;
        this.idname = idname;
        this.time = time;
        this.channel = channel;
    }

    /**
     * This constructor leaves channel at its int default of 0.
     */
    public AuthSuccessPeople(String idcard, String idname, String time) {
        this.idcard = idcard;
        this.idname = idname;
        this.time = time;
    }
}
