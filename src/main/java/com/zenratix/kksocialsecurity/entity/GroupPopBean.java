/*
 * Serializable holder with Lombok accessors for a state code, a description and one result object
 * whose only field is the needPop integer.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
public class GroupPopBean implements Serializable {

    private int state;
    private String describe;
    private ResultDTO result;

    @NoArgsConstructor
    @Data
    public static class ResultDTO implements Serializable {

        private int needPop;
    }
}
