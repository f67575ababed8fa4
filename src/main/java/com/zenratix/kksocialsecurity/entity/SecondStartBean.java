/*
 * Holds a nested response: a state and describe pair wrapping a ResultBean, which carries isPopUp
 * and a PopUpInfoBean. Lombok's @Data generates accessors, equals, hashCode and toString at each
 * level, and no value is checked.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class SecondStartBean implements Serializable {

    private int state;
    private String describe;
    private ResultBean result;

    @Data
    public static class ResultBean implements Serializable {

        private int isPopUp;
        private PopUpInfoBean popUpInfo;

        @Data
        public static class PopUpInfoBean implements Serializable {

            private long id;
            private String popName;
            private String popDesc;
            /**
             * Typed as Object, so any value can be stored here without conversion.
             */
            private Object popUrl;
            private String popImg;
            private int popType;
            private int eventFlag;
            private String eventParam;
            private Object isLogin;
            private String version;
            private int terminalType;
            private String sourceApp;
            private int executeFrequency;
            private Object standbyField;
        }
    }


}
