/*
 * Holds a response with an int code, a message and one nested person record; Lombok generates
 * accessors, equals, hashCode and toString for both levels.
 */
package com.zenratix.kksocialsecurity.entity;

import lombok.Data;

@Data
public class NucleicAcidBean {
    private int code;
    private String msg;
    private DataBean data;

    @Data
    public static class DataBean {
        private int userId;
        /**
         * The record id is a long while userId is an int.
         */
        private long id;
        private String name;
        private String idCard;
        private String phone;
        private String householdPlace;
        private String currentHomeAddress;
        private int isValid;
    }
}
