package com.zenratix.kksocialsecurity.allowance.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * Province, city and county chosen in the address dialog.
 */
@Data
public class ThreeAddressBean implements Serializable {

    private String province;
    private String city;
    private String county;
}
