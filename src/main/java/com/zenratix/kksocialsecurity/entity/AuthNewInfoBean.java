/*
 * Holds a response envelope: a numeric state, a describe message and one nested result of
 * verification and location fields. Lombok @Data generates accessors, equals, hashCode and
 * toString at both levels.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class AuthNewInfoBean implements Serializable {


    /**
     * state : 0
     * describe : success
     * result : {"verifyType":"02","insuredAddress":"","telephone":"","verifyInterfaceType":0,"province":"陕西","city":"安康","county":"汉阴县","sbVerifyType":null,"mzVerifyType":0}
     */

    private int state;
    private String describe;
    private ResultDTO result;

    @Data
    public static class ResultDTO implements Serializable {
        /**
         * verifyType : 02
         * insuredAddress :
         * telephone :
         * verifyInterfaceType : 0
         * province : 陕西
         * city : 安康
         * county : 汉阴县
         * sbVerifyType : null
         * mzVerifyType : 0
         */

        private String verifyType;
        private String insuredAddress;
        private String telephone;
        private int verifyInterfaceType;
        private String province;
        private String city;
        private String county;
        /**
         * Unlike the int fields, this is a boxed Integer, so it can hold null as in the sample
         * response. The int fields read 0 if never set.
         */
        private Integer sbVerifyType;
        private int mzVerifyType;
    }
}
