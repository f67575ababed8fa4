package com.zenratix.kksocialsecurity.civil.bean;

import java.io.Serializable;

import lombok.Data;

/**
 * Answer of the civil-affairs token request: state 200 and the token in result.
 */
@Data
public class KKTokenBean implements Serializable {

    private int state;
    private String describe;
    private String result;
}
