/*
 * Models a response envelope of state, a describe message and one nested result carrying auth
 * status, identity, time, type info and record id. Lombok @Data supplies the accessors.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class AuthNewResultBean implements Serializable {


    /**
     * state : 0
     * describe : success
     * result : {"authStatus":2,"name":"","idCard":"","authTime":"","authTypeInfo":"成功","compareInfo":"0:0","recordId":""}
     */

    private int state;
    private String describe;
    private ResultDTO result;

    @Data
    public static class ResultDTO implements Serializable {
        /**
         * authStatus : 2
         * name :
         * idCard :
         * authTime :
         * authTypeInfo : 成功
         * compareInfo : 0:0
         * recordId :
         */

        private int authStatus;
        private String name;
        private String idCard;
        private String authTime;
        private String authTypeInfo;
        /**
         * The sample value 0:0 is two numbers joined by a colon, but it is kept here as an
         * unparsed String.
         */
        private String compareInfo;
        private String recordId;
    }
}
