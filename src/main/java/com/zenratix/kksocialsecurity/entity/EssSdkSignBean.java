/*
 * Nests a token and a three-string data record under state, describe and result, and @Data
 * supplies accessors.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class EssSdkSignBean implements Serializable {

    private int state;
    private String describe;
    private ResultDTO result;

    /**
     * The nested types are Serializable too, because otherwise default serialization of a non-null
     * result or data throws NotSerializableException.
     */
    @Data
    public static class ResultDTO implements Serializable {

        private DataDTO data;
        private String token;

        @Data
        public static class DataDTO implements Serializable{
            private String bindStatus;
            private String returnUrl;
            private String bizId;
        }
    }
}
