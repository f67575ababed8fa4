package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * Progress of a manual review: when it was recorded and when it was reviewed.
 */
@Data
public class VerifyProgress implements Serializable {
    private int code;
    private String msg;
    private ResultBean result;

    @Data
    public static class ResultBean implements Serializable {
        private String recordTime;
        private String reviewTime;
    }
}
