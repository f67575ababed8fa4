/*
 * A bare code and des answer with no result field.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class stepBean implements Serializable {
    private int code;
    private String des;
}
