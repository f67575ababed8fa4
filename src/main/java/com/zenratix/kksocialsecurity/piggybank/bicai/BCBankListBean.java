/*
 * Product list with code and message instead of state and describe. Only PrdListBean is
 * Serializable, because single products travel as the "bicai_detail" intent extra.
 */
package com.zenratix.kksocialsecurity.piggybank.bicai;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class BCBankListBean {

    private int code;
    private String message;
    private DataBean data;

    @Data
    public static class DataBean {
        private List<PrdListBean> prdList; //活期产品列表

        @Data
        public static class PrdListBean implements Serializable {
            /**
             * orgId is sent with the buy request in ProductDetailsActivity.
             */
            private int orgId;
            private String orgName;
            private String prdName;  //产品名称
            private String rate;     //利率
            private String minAmount; //起存金额
            private String enable;   //2: 已售罄
        }
    }
}
