/*
 * An answer with a code and des around per-day step counts, each labelled with day and week text.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class StepHealthCountBean implements Serializable {
    private int code;
    private String des;
    private List<ResultBean> result;

    @Data
    public static class ResultBean implements Serializable {
        private String dayStr;
        private String weekStr;
        private int stepCount;
    }
}
