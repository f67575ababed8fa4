/*
 * Response with a state code, a description and a list of brand entries; both levels are
 * Serializable and get Lombok accessors.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class OilBrandBean implements Serializable {
    private int state;
    private String describe;
    private List<ResultBean> result;

    @Data
    public static class ResultBean implements Serializable {
        private String gasBrandName;
        private String gasBrandType;
        /**
         * Every new entry starts checked; Lombok names its accessors isChecked and setChecked.
         */
        private boolean isChecked = true;

    }
}
