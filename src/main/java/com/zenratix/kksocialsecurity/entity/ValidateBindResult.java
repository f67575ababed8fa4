package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * Score-service answer (code 0 = success, des = message) for WeChat binding, exchanges and
 * cash-outs.
 */
@Data
public class ValidateBindResult implements Serializable {
    private int code;
    private String des;
    private ResultBean result;

    @Data
    public static class ResultBean implements Serializable {
        private String iconUrl;
        private String screenName;
        private String moneyDetail;
        private String payTime;
        private String ticketNo;
        private String totalMoney;
    }
}
