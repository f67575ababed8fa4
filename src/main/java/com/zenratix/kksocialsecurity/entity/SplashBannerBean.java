package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * A full-screen banner; eventflag 101 home method, 102 follow WeChat, 103 mini program, 104 web
 * page.
 */
@Data
public class SplashBannerBean implements Serializable {
    private int state;
    private String describe;
    private ResultBean result;

    @Data
    public static class ResultBean implements Serializable {
        private String title;
        private String imagepath;
        private String targeturl;
        private int eventflag;
        private String eventparam;
    }
}
