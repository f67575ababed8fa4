package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * Whether the wallet account is open (result 1) or not (0).
 */
@Data
public class isOpenAcctBean implements Serializable {
    private int state;
    private String describe;
    private int result;
}
