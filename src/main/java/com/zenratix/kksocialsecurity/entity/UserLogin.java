package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * Login answer: status 0 is success, with the user in userinfo; otherwise errormsg says why.
 */
@Data
public class UserLogin implements Serializable {
    private int status;
    private String errormsg;
    private User userinfo;
}
