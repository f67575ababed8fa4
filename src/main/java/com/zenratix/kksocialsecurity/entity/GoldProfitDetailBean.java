/*
 * An answer with a code and the message des around a list of gold records, each with a title, an
 * amount kept as text, a creation time and two numeric codes.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class GoldProfitDetailBean implements Serializable {
    private int code;
    private String des;
    private List<ResultBean> result;

    /**
     * transactionType 1001 = gold in, 1002 = gold out; recordStatus 0 = normal, 1 = abnormal.
     */
    @Data
    public static class ResultBean implements Serializable {
        private String titleName;
        private String randomMoney;
        private String createTime;
        private int transactionType;
        private int recordStatus;
    }
}
