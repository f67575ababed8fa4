/*
 * An answer with a code and msg whose result carries one int, newUnread.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class UnreadStateBean implements Serializable {
    private int code;
    private String msg;
    private ResultBean result;

    @Data
    public static class ResultBean implements Serializable {
        private int newUnread;
    }
}
