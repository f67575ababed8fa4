package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * Earlier successful check of a person; verifyPhoto is Base64.
 */
@Data
public class SuccessInfoBean implements Serializable {
    private String verifyPhoto;
}
