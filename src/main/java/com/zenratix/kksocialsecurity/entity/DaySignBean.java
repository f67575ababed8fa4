/*
 * Wraps an int state and a describe text around a nested result of display and share values.
 * Lombok @Data supplies the accessors, equals, hashCode and toString.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class DaySignBean implements Serializable {

    private int state;
    private String describe;
    private ResultDTO result;

    @Data
    public static class ResultDTO implements Serializable {

        private String imgUrl;
        private String copywriting;
        private String partsUrl;
        private String fontColor;
        private int fontSize;
        private int year;
        private String date;
        private int shareCount;

    }
}
