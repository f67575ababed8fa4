package com.zenratix.kksocialsecurity.civil.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * Authentication mode settings (getMode): the description shown on the form and the default
 * alive-detection score.
 */
@Data
public class ModeBean implements Serializable {

    private int state;
    private String describe;
    private ResultBean result;

    @Data
    public static class ResultBean implements Serializable {
        private Object authdec;
        private Float aliveScore;
    }
}
