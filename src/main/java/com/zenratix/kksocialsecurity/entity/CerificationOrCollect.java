/*
 * Application record holding completion time, person name, ID number, suggestion, a numeric style
 * and match_state, and a province. Its hand-written getters and setters store and return values
 * unchanged. Unlike the other String fields, customProvince starts as an empty string, so a fresh
 * object returns "" rather than null until it is set.
 */
package com.zenratix.kksocialsecurity.entity;

public class CerificationOrCollect {

    public String getCustomProvince() {
        return customProvince;
    }

    public void setCustomProvince(String customProvince) {
        this.customProvince = customProvince;
    }

    /*申请完成时间*/
    private String createTime;
    /*客户名称*/
    private String personName;
    /*客户的身份证*/
    private String identityNumber;
    /*申请的人意见*/
    private String suggest;
    /*数据类型*/
    private int style;

    /**
     * Like style, this is a primitive int, so it reads 0 until set; the class gives no meaning to
     * any value.
     */
    private int match_state;

    public int getStyle() {
        return style;
    }

    public void setStyle(int style) {
        this.style = style;
    }

    /*是那个省的*/
    private String customProvince ="";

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
