/*
 * Pairs a bank name with a card number. Only the two-argument constructor exists, so there is no
 * no-argument form.
 */
package com.zenratix.kksocialsecurity.entity;

import lombok.Data;

/**
 * 银行卡信息
 */
@Data
public class BankBean {

    private String bankName;        //银行名称
    private String bankNum;         //卡号

    public BankBean(String bankName, String bankNum) {
        this.bankName = bankName;
        this.bankNum = bankNum;
    }
}
