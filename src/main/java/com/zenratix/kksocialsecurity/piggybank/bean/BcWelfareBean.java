/*
 * Holds a state code, a describe text and an untyped result; Lombok generates the accessors.
 */
package com.zenratix.kksocialsecurity.piggybank.bean;

import lombok.Data;

@Data
public class BcWelfareBean {

    private int state;
    private String describe;
    private Object result;
}
