/*
 * The same layout as RankCenterListBean, but the list is named list and each entry's accumulated
 * total is an int.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class RankGoldCenterBean implements Serializable {
    private int code;
    private String des;
    private ResultBean result;

    @Data
    public static class ResultBean implements Serializable {
        private String rankNo;
        private String percentage;
        private List<ScoreRankParam> list;

        /**
         * cusname is DES ciphertext.
         */
        @Data
        public static class ScoreRankParam implements Serializable {
            private String cusname;
            private String accountphoto;
            /**
             * An int, so a total above 2147483647 cannot be held.
             */
            private int accumulated;
        }
    }
}
