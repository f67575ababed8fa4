package com.zenratix.kksocialsecurity.video;

/**
 * Reply to the watch-length query: result is the progress (in ticks) a video must reach before it pays.
 */
public class MaxProgressBean {

    private int code;
    private String des;
    private int result;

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

    public int getResult() {
        return result;
    }

    public void setResult(int result) {
        this.result = result;
    }
}
