/*
 * Carries a service reply with an integer state, a description and a list of plain string results.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class EsskinshipListBean implements Serializable {
    
    //010000成功，010001失败
    
    private int state;

    private String describe;

    private List<String> result;

}
