/*
 * An answer with a code, the message des and a result that holds one total amount as a double.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class GoldProfit2Wechat implements Serializable {
    private int code;
    private String des;
    private ResultBean result;

    @Data
    public static class ResultBean implements Serializable {
        private double totalMoney;
    }
}
