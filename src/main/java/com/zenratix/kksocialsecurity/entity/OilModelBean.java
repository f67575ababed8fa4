/*
 * Oil types, each with an id, a name and a list of grades; each grade repeats its oilType and adds
 * a checked flag.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class OilModelBean implements Serializable {
    private int state;
    private String describe;
    private List<ResultBean> result;

    @Data
    public static class ResultBean implements Serializable {
        private int oilType;
        private String oilTypeName;
        private List<OliNoListBean> oliNoList;

        @Data
        public static class OliNoListBean implements Serializable {
            private int oilType;
            private int oilNo;
            private String oilName;
            /**
             * Lombok equality includes this flag, so toggling it changes equals and hashCode.
             */
            private boolean checked;
        }
    }
}
