/*
 * Lombok response bean holding a code, a des and a nested result with factoryIndex, facotryName,
 * isOpenFullScreen and plusScore.
 */
package com.zenratix.kksocialsecurity.entity;

import lombok.Data;

@Data
public class AdVert {

    private int code;
    private String des;
    private ResultBean result;

    @Data
    public static class ResultBean {

        private int factoryIndex;
        private String facotryName;
        private int isOpenFullScreen;
        private int plusScore;
    }
}
