/*
 * Holds a state number, a description and a nested ResultDTO of bank account details, with
 * Lombok-generated accessors.
 */
package com.zenratix.kksocialsecurity.entity;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @describe 用于进行开户的实体类
 */
@Data
public class OpenAccountStatus {

    private int state;
    private String describe;
    private ResultDTO result;

    @NoArgsConstructor
    @Data
    public static class ResultDTO {

        private String bankFlag;
        /**
         * Unlike the BigDecimal amounts in OpenAccountMoney, this total is a binary double.
         */
        private double accountTotalAmount;
        private int accountStatus;
        /**
         * Typed as Object, so any value is accepted and readers must cast it.
         */
        private Object accountList;
    }
}
