/*
 * Holds a reply with a status, error text and a result splitting province entries into hot and all
 * lists of the same PayBean type; Lombok generates accessors and equality.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SocialPayBean implements Serializable {

    private String err_info;
    private int status;
    private ResultBean result;

    @Data
    public static class ResultBean implements Serializable {
        private List<PayBean> hot;
        private List<PayBean> all;

        @Data
        public static class PayBean implements Serializable {

            private String province;
            private int type;
            private String url;
        }
    }
}
