/*
 * Both fields have plain getters and setters and no checks; code stays 0 and des null until a
 * setter runs.
 */
package com.zenratix.kksocialsecurity.custom;

import java.io.Serializable;

/**
 * Reply holder: a status code and a description.
 */
public class GoldExchangeBean implements Serializable {

    private int code;
    private String des;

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
}
