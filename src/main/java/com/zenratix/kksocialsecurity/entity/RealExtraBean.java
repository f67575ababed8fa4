/*
 * Holds an int state, a describe text and one nested ResultDTO whose fields are all text except
 * the int loginId. Lombok @Data generates getters, setters, equals, hashCode and toString for both
 * classes.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class RealExtraBean implements Serializable {

    private int state;
    private String describe;
    private ResultDTO result;

    @Data
    public static class ResultDTO implements Serializable {
        private String id;
        private int loginId;
        private String loginTel;
        private String name;
        private String sex;
        private String nationality;
        private String certificateType;
        private String idCard;
        private String vaildPeriod;
        private String professional;
        private String address;
        private String phone;
        private String idCardPositive;
        private String idCardReverse;
        private String createTime;
    }
}
