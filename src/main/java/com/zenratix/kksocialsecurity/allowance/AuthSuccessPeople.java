package com.zenratix.kksocialsecurity.allowance;

import lombok.Data;

/**
 * A person already authenticated on this device, kept as JSON in the "recordpeople" list:
 * the name and the (AES-encrypted) ID number.
 */
@Data
public class AuthSuccessPeople {

    private String idname;
    private String idcard;
}
