/*
 * Response with a state code, a description and a list of entries, each a banner string paired
 * with a target URL; both levels are Serializable.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class OilBannerBean implements Serializable {
    private int state;
    private String describe;
    private List<ResultBean> result;

    @Data
    public static class ResultBean implements Serializable {
        private String banner;
        private String targetUrl;
    }
}
