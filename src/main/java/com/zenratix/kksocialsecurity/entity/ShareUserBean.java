/*
 * Holds a code and des pair with a list of ResultBean entries, each a nickName and photoUrl.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class ShareUserBean implements Serializable {

    private int code;
    private String des;
    /**
     * Nothing initialises this list, so it stays null until set.
     */
    private List<ResultBean> result;

    @Data
    public static class ResultBean implements Serializable {

        private String nickName;
        private String photoUrl;
    }
}
