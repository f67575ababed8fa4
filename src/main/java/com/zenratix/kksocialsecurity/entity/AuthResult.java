/*
 * An answer with a numeric code, a message and a list of entries, each carrying a name, an
 * identity number and a creation time, with Lombok accessors.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class AuthResult implements Serializable {
    private int code;
    private String msg;
    private List<ResultBeanX.ResultBean> result;

    /**
     * Has no fields of its own; it only encloses ResultBean, the element type of the result list.
     */
    @Data
    public static class ResultBeanX implements Serializable {

        @Data
        public static class ResultBean implements Serializable {
            private String name;
            private String identityNumber;
            private String createTime;
        }
    }
}
