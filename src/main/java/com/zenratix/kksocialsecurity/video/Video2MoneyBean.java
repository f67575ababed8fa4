package com.zenratix.kksocialsecurity.video;

/**
 * Reply to a video money claim: code 0 pays result (yuan), 9992 means no more rewards.
 */
public class Video2MoneyBean {

    private int code;
    private String des;
    private double result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public double getResult() {
        return result;
    }

    public void setResult(double result) {
        this.result = result;
    }
}
