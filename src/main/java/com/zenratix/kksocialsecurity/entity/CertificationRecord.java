/*
 * Serializable certification record with completion time, person name, ID number, suggestion,
 * current address and match_state, each with a plain getter and setter. It has the same fields as
 * CerificationOrCollect except style and customProvince, and adds nowAddress.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

public class CertificationRecord implements Serializable {

    /*申请完成时间*/
    private String createTime;
    /*客户名称*/
    private String personName;
    /*客户的身份证*/
    private String identityNumber;

    public String getNowAddress() {
        return nowAddress;
    }

    public void setNowAddress(String nowAddress) {
        this.nowAddress = nowAddress;
    }

    /*申请的人意见*/
    private String suggest;

    private String nowAddress;

    /**
     * This is a primitive, so it reads 0 until set, while every String field reads null; the class
     * assigns no meaning to its values.
     */
    private int match_state;


    public int getMatch_state() {
        return match_state;
    }

    public void setMatch_state(int match_state) {
        this.match_state = match_state;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getPersonName() {
        return personName;
    }

    public void setPersonName(String personName) {
        this.personName = personName;
    }

    public String getIdentityNumber() {
        return identityNumber;
    }

    public void setIdentityNumber(String identityNumber) {
        this.identityNumber = identityNumber;
    }

    public String getSuggest() {
        return suggest;
    }

    public void setSuggest(String suggest) {
        this.suggest = suggest;
    }
}
