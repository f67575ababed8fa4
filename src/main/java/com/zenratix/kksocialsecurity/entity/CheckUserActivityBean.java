/*
 * Holds an int state, a describe text and a nested result that pairs a pop-up flag with one
 * pop-up's details. Lombok @Data gives every level getters, setters, equals, hashCode and
 * toString.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class CheckUserActivityBean implements Serializable {

    private int state;
    private String describe;
    private ResultDTO result;

    @Data
    public static class ResultDTO implements Serializable {

        /**
         * An int, so an unset value reads as 0, whereas isPop further down is a Boolean that can
         * be null.
         */
        private int isPopUp;
        private PopUpInfoDTO popUpInfo;

        @Data
        public static class PopUpInfoDTO implements Serializable {

            private String id;
            private String popName;
            private String popDesc;
            private String popUrl;
            private String popImg;
            private int popType;
            private int eventFlag;
            private String eventParam;
            private int isLogin;
            private String version;
            private int terminalType;
            private String sourceApp;
            private int period;
            /**
             * Declared as Object, so it accepts any type and readers must check and cast it before
             * use.
             */
            private Object periodUnit;
            private int executeFrequency;
            private String standbyField;
            private int isValid;
            private String createTime;
            private String updateTime;
            private Boolean isPop;
            private Double weight;
            private String checkRole;
            private String afterPop;
        }
    }
}
