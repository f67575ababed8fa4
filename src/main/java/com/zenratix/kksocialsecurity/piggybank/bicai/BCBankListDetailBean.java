/*
 * Carries a state code, a describe text, and a result left as a plain Object.
 */
package com.zenratix.kksocialsecurity.piggybank.bicai;

import lombok.Data;

@Data
public class BCBankListDetailBean {

    private int state;
    private String describe;
    private Object result;
}
