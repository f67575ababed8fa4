/*
 * Models a response made of a state, a description and a list of nested entries. Lombok @Data
 * generates getters, setters, equals, hashCode and toString for both classes.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class HomeQhbBean implements Serializable {
    private int state;
    private String describe;
    private List<ResultBean> result;

    @Data
    public static class ResultBean implements Serializable {
        private int id;
        private int configId;
        private String menuIcon;
        private String menuName;
        private String menuTag;
        private String type;
        private String content;
        private int softIndex;
        private int whetherLogin;
        private String createTime;
        private int status;
        private String gifIcon;
        /**
         * Typed as Object, so any value can be stored here with no type enforced.
         */
        private Object adview;
    }
}
