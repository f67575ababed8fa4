/*
 * Holds state and describe text with a list of records, each with an id, name, idCard, remark and
 * deletable flag.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class EssSignListBean implements Serializable {

    private int state;
    private String describe;
    /**
     * This list stays null until it is set, and its elements are Serializable so default
     * serialization of the bean can include them.
     */
    private List<ResultDTO> result;

    @Data
    public static class ResultDTO implements Serializable {

        private String id;
        private String name;
        private String idCard;
        private String remark;
        private boolean deletable;
    }
}
