/*
 * Data model for the nested answer of the ID query: outer state and describe, a result with code
 * and desc, and the person data with a list of verification types and their regions from province
 * down to village. Lombok @Data generates accessors, equals, hashCode and toString at each level.
 */
package com.zenratix.kksocialsecurity.civil.bean;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Answer of the civil-affairs ID-number query (quierIDCard): state 200 with result.code
 * (200000 found, 200003 other channel, 200004-200007 refusals) and the person's data.
 */
@Data
public class Civil_QueryID implements Serializable {

    private int state;
    private String describe;
    private ResultBean result;

    @Data
    public static class ResultBean implements Serializable {
        private int code;
        private String desc;
        private DataBean data;

        @Data
        public static class DataBean implements Serializable {
            private String personName;
            private String telphone;
            /**
             * A boxed Long, so an absent libid stays null instead of 0.
             */
            private Long libid;
            private String identityNumber;
            private List<TypesBean> types;

            @Data
            public static class TypesBean implements Serializable {
                private String verifytypeText;
                private String verifytype;
                private String provinceName;
                private String cityName;
                private String countryName;
                private String townName;
                private String villageName;
            }
        }
    }
}
