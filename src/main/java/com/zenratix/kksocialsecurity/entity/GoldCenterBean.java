/*
 * An answer envelope with a code and the message des around a list of tasks, each with an id, a
 * name and a numeric status.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * Gold-centre tasks; status 1 = done.
 */
@Data
public class GoldCenterBean implements Serializable {
    private int code;
    private String des;
    private List<ResultBean> result;

    @Data
    public static class ResultBean implements Serializable {
        private int taskId;
        private String taskName;
        private int status;
    }
}
