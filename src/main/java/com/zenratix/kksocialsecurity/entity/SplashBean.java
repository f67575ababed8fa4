/*
 * An answer with state and describe whose result wraps one pop-up: a long id, an image address, an
 * event flag and an event parameter.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * The app's own splash, kept in MMKV "self_splash_bean".
 */
@Data
public class SplashBean implements Serializable {
    private int state;
    private String describe;
    private ResultBean result;

    @Data
    public static class ResultBean implements Serializable {
        private PopUpInfoBean popUpInfo;

        @Data
        public static class PopUpInfoBean implements Serializable {
            /**
             * A long, so ids beyond the int range still fit.
             */
            private long id;
            private String popImg;
            private int eventFlag;
            private String eventParam;
        }
    }
}
