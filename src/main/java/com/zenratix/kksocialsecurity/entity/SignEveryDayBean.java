/*
 * Holds a daily sign-in reply: a status code and description wrapping a result with a streak
 * count, score fields and per-day sign records. Lombok @Data generates getters, setters, equals,
 * hashCode and toString at all three nesting levels.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class SignEveryDayBean implements Serializable {

    private int code;
    private String des;
    private ResultDTO result;

    @Data
    public static class ResultDTO implements Serializable {

        private int continuousDay;
        private int currentDaySigned;
        private String signTitle;
        private String activeRole;
        private int scorType;
        private int doubleMutileScore;
        private int doubleMutiple;
        private int currentSignDayScore;
        private List<SignRecordListDTO> signRecordList;

        /**
         * Entries implement Serializable, which Java serialization of the outer bean needs for the
         * list's elements.
         */
        @Data
        public static class SignRecordListDTO implements Serializable{

            private String icopath;
            private int signScore;
            private int signDay;
            private int signed;
            private int isshowScore;
        }
    }
}
