package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * A fee order to pay.
 */
@Data
public class Order implements Serializable {
    private String orderNo;
    private String realPayMoney;
}
