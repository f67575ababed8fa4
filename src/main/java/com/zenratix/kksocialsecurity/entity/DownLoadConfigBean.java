/*
 * Pairs a state code and describe text with a nested result record, and Lombok @Data generates
 * accessors, equals, hashCode and toString for both classes.
 */
package com.zenratix.kksocialsecurity.entity;

import lombok.Data;

@Data
public class DownLoadConfigBean {

    private int state;
    private String describe;
    private resultBean result;

    @Data
    public static class resultBean {

        private String fileName;
        private String url;
        private String versionCode;
        private String msg;
        private boolean useMarket;
    }
}
