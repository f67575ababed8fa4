/*
 * Holds a code and des pair with one ResultBean of four strings; Lombok's @Data supplies accessors
 * and equality, without validation.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class ShareUrlBean implements Serializable {

    private int code;
    private String des;
    private ResultBean result;

    @Data
    public static class ResultBean implements Serializable {

        private String title;
        private String targetUrl;
        private String icoUrl;
        private String description;

    }
}
