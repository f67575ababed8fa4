package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * The logged-in user as the server returns it and SPUtil stores it. telphone and cus_name are
 * DES ciphertext; realName is the real-name state and account_type the account kind (0 =
 * ordinary).
 */
@Data
public class User implements Serializable {
    private int id;
    private String telphone;
    private String cus_name;
    private String cus_password;
    private int account_type;
    private String photo;
    private String token;
    private int loginType;
    private String provinceName;
    private int realName;
    /**
     * A home method name or a web address to open once the user is logged in; set by the login
     * screen from its "function" extra.
     */
    private String function;
}
