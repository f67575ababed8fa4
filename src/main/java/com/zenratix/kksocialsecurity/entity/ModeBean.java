package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * Which ad mode the news list uses.
 */
@Data
public class ModeBean implements Serializable {
    private int state;
    private String describe;
    private ResultBean result;

    @Data
    public static class ResultBean implements Serializable {
        private int adType;
    }
}
