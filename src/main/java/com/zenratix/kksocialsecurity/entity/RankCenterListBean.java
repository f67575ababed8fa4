/*
 * A ranking answer: the user's rank number and percentage as text, plus a list of entries with a
 * name, a photo and an accumulated amount; here the amount is a String, whereas RankGoldCenterBean
 * keeps it as an int.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class RankCenterListBean implements Serializable {
    private int code;
    private String des;
    private ResultBean result;

    @Data
    public static class ResultBean implements Serializable {
        private String rankNo;
        private String percentage;
        private List<RankListBean> rankList;

        @Data
        public static class RankListBean implements Serializable {
            private String cusname;
            private String accountphoto;
            private String accumulatedmoney;
        }
    }
}
