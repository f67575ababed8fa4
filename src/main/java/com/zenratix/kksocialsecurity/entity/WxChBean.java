/*
 * A state, describe and Object result envelope, shaped like the oil answers.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class WxChBean implements Serializable {
    private int state;
    private String describe;
    private Object result;
}
