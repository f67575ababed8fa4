package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * Registered address returned with an identity check; verify_type tells how the person is
 * checked.
 */
@Data
public class AuthAddressBean implements Serializable {
    private String provinceName;
    private String cityName;
    private String countryName;
    private String townName;
    private String villageName;
    private String companyName;
    private String telphoneValue;
    private int verify_type;
}
