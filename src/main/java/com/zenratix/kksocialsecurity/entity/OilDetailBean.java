/*
 * An answer with state and describe whose result holds a list of oil grades, each with a numeric
 * type, a number and a name; every type nests inside the envelope.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class OilDetailBean implements Serializable {
    private int state;
    private String describe;
    private ResultBean result;

    @Data
    public static class ResultBean implements Serializable {
        private List<OilPriceListBean> oilPriceList;

        @Data
        public static class OilPriceListBean implements Serializable {
            private int oilType;
            private int oilNo;
            private String oilName;
        }
    }
}
