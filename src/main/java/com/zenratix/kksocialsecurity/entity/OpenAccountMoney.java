/*
 * Holds a status code, a text description and a nested DataDTO of deposit and income figures;
 * Lombok @Data generates the accessors, equals, hashCode and toString for both classes.
 */
package com.zenratix.kksocialsecurity.entity;

import java.math.BigDecimal;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * @describe 开户后的金额实体类
 */
@Data
public class OpenAccountMoney {

    private int code;
    private DataDTO data;
    private String describe;

    @NoArgsConstructor
    @Data
    public static class DataDTO {

        /**
         * Amounts and the rate are BigDecimal, so they keep exact decimal digits; only depositTime
         * is an int.
         */
        private BigDecimal deposit;
        private int depositTime;
        private BigDecimal amount;
        private BigDecimal rate;
        private BigDecimal yesterdayincome;
        private BigDecimal accumulated_amount;
        private BigDecimal cum_amount;
    }
}
