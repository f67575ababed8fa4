/*
 * Serializable holder for identity record details: a score, an image string, a type, phone
 * numbers, ID number, name, addresses, city and province, library and record ids, and record
 * fields. Being Serializable lets an instance travel in an Intent extra or Bundle between screens.
 * Wrapper fields such as Float and Long read null until set, while the int record code reads 0. No
 * method validates or transforms any value.
 */
package com.zenratix.kksocialsecurity.civil.bean;

import java.io.Serializable;

// 身份证调用接口 参数
public class Socail_civil_Bean implements Serializable {
    /**
     * Float wrapper, so it reads null, not 0, until setDefaultScroe is called.
     */
    private Float defaultScroe;
    /**
     * Held as a String; nothing here converts it to or from an image.
     */
    private String smallBitmap;
    private String civilType;
    private String tel;
    private String civil_idnum;
    private String civil_name;
    private String civil_address;
    private String civil_typecode;
    private String civil_change_tel;
    private String civil_cityname;
    /**
     * Long wrapper, null until set; unboxing it into a long while it is null throws
     * NullPointerException.
     */
    private Long civil_libid;
    private String civil_provincename;
    private String civil_addressrelation;
    private String civil_recordAddress;
    private String civil_recordDefultPhoto;
    private String civil_recordDsec;
    private String civil_recordOpenpath;
    private Long civil_recordid;
    /**
     * Primitive int, so it reads 0 until set.
     */
    private int civil_recordCode;

    public Float getDefaultScroe() {
        return defaultScroe;
    }

    public void setDefaultScroe(Float defaultScroe) {
        this.defaultScroe = defaultScroe;
    }

    public String getSmallBitmap() {
        return smallBitmap;
    }

    public void setSmallBitmap(String smallBitmap) {
        this.smallBitmap = smallBitmap;
    }

    public String getCivilType() {
        return civilType;
    }

    public void setCivilType(String civilType) {
        this.civilType = civilType;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getCivil_idnum() {
        return civil_idnum;
    }

    public void setCivil_idnum(String civil_idnum) {
        this.civil_idnum = civil_idnum;
    }

    public String getCivil_name() {
        return civil_name;
    }

    public void setCivil_name(String civil_name) {
        this.civil_name = civil_name;
    }

    public String getCivil_address() {
        return civil_address;
    }

    public void setCivil_address(String civil_address) {
        this.civil_address = civil_address;
    }

    public String getCivil_cityname() {
        return civil_cityname;
    }

    public void setCivil_cityname(String civil_cityname) {
        this.civil_cityname = civil_cityname;
    }

    public String getCivil_provincename() {
        return civil_provincename;
    }

    public void setCivil_provincename(String civil_provincename) {
        this.civil_provincename = civil_provincename;
    }

    public Long getCivil_libid() {
        return civil_libid;
    }

    public void setCivil_libid(Long civil_libid) {
        this.civil_libid = civil_libid;
    }

    public String getCivil_typecode() {
        return civil_typecode;
    }

    public void setCivil_typecode(String civil_typecode) {
        this.civil_typecode = civil_typecode;
    }

    public String getCivil_change_tel() {
        return civil_change_tel;
    }

    public void setCivil_change_tel(String civil_change_tel) {
        this.civil_change_tel = civil_change_tel;
    }

    public String getCivil_addressrelation() {
        return civil_addressrelation;
    }

    public void setCivil_addressrelation(String civil_addressrelation) {
        this.civil_addressrelation = civil_addressrelation;
    }


    public String getCivil_recordAddress() {
        return civil_recordAddress;
    }

    public void setCivil_recordAddress(String civil_recordAddress) {
        this.civil_recordAddress = civil_recordAddress;
    }

    public String getCivil_recordDefultPhoto() {
        return civil_recordDefultPhoto;
    }

    public void setCivil_recordDefultPhoto(String civil_recordDefultPhoto) {
        this.civil_recordDefultPhoto = civil_recordDefultPhoto;
    }

    public String getCivil_recordDsec() {
        return civil_recordDsec;
    }

    public void setCivil_recordDsec(String civil_recordDsec) {
        this.civil_recordDsec = civil_recordDsec;
    }

    /**
     * Returns the primitive int, so callers never see null here.
     */
    public int getCivil_recordCode() {
        return civil_recordCode;
    }

    /**
     * Takes an Integer but stores into an int, so passing null throws NullPointerException on
     * unboxing.
     */
    public void setCivil_recordCode(Integer civil_recordCode) {
        this.civil_recordCode = civil_recordCode;
    }

    public String getCivil_recordOpenpath() {
        return civil_recordOpenpath;
    }

    public void setCivil_recordOpenpath(String civil_recordOpenpath) {
        this.civil_recordOpenpath = civil_recordOpenpath;
    }

    /**
     * May return null when no record id has been set.
     */
    public Long getCivil_recordid() {
        return civil_recordid;
    }

    public void setCivil_recordid(Long civil_recordid) {
        this.civil_recordid = civil_recordid;
    }
}
