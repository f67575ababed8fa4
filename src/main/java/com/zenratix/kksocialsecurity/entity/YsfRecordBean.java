/*
 * An answer with state and describe whose result carries a response code and a message, both as
 * text.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class YsfRecordBean implements Serializable {
    private int state;
    private String describe;
    private ResultBean result;

    @Data
    public static class ResultBean implements Serializable {
        private String respCode;
        private String respMsg;
    }
}
