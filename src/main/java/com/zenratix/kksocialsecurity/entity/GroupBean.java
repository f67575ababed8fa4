/*
 * Serializable holder with Lombok accessors for a state code, a description and a list of entries
 * that each pair a function tag with a group tag.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
public class GroupBean implements Serializable {

    private int state;
    private String describe;
    private List<ResultDTO> result;

    @NoArgsConstructor
    @Data
    public static class ResultDTO implements Serializable {

        private String functionTag;
        private String groupTag;
    }
}
