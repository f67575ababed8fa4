/*
 * Carries an int code, a des text and a list of ResultBean records, each with prize identifiers,
 * an int state and style, time and URL texts, a fail-reason text and a needStandards flag. Both
 * classes are plain accessor beans with no checks, so any value, null included, is stored as
 * given. Only the outer class overrides toString.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;
import java.util.List;

public class ScoreNewPrizeBean implements Serializable {

    private int code;
    private String des;
    /**
     * Null until setResult is called; getResult hands back this same stored list, so changes made
     * through it change this bean.
     */
    private List<ResultBean> result;

    @Override
    public String toString() {
        // Builds the text from code, des and the list's own toString. ResultBean has no toString
        // of its own, so each element prints in Object's default class-name-and-hash form. A null
        // list prints as result=null.
        return "ScorePrizeBean{" +
                "code=" + code +
                ", des='" + des + '\'' +
                ", result=" + result +
                '}';
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public List<ResultBean> getResult() {
        return result;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Implements Serializable because a serialized outer bean needs its list elements to be
     * serializable too.
     */
    public static class ResultBean  implements Serializable{

        private String prizeOrderId;
        private int prizeState;
        private int prizeStyle;
        private String prizeNumber;
        private String prizeName;
        private String prizeId;
        private String prizeInvalidTime;
        private String prizeDescribe;
        private String prizeGetTime;
        private String prizeUrl;
        private String prizeFailReason;
        /**
         * Defaults to false when never set, just as the int fields default to 0.
         */
        private boolean needStandards;

        public String getPrizeOrderId() {
            return prizeOrderId;
        }

        public void setPrizeOrderId(String prizeOrderId) {
            this.prizeOrderId = prizeOrderId;
        }

        public String getPrizeName() {
            return prizeName;
        }

        public void setPrizeName(String prizeName) {
            this.prizeName = prizeName;
        }

        public String getPrizeId() {
            return prizeId;
        }

        public void setPrizeId(String prizeId) {
            this.prizeId = prizeId;
        }

        public int getPrizeStyle() {
            return prizeStyle;
        }

        public void setPrizeStyle(int prizeStyle) {
            this.prizeStyle = prizeStyle;
        }

        /**
         * Uses the is-prefix, the JavaBeans form for a primitive boolean, so property-based tools
         * see this as the needStandards property.
         */
        public boolean isNeedStandards() {
            return needStandards;
        }

        public void setNeedStandards(boolean needStandards) {
            this.needStandards = needStandards;
        }

        public String getPrizeNumber() {
            return prizeNumber;
        }

        public void setPrizeNumber(String prizeNumber) {
            this.prizeNumber = prizeNumber;
        }

        public String getPrizeDescribe() {
            return prizeDescribe;
        }

        public void setPrizeDescribe(String prizeDescribe) {
            this.prizeDescribe = prizeDescribe;
        }

        public int getPrizeState() {
            return prizeState;
        }

        public void setPrizeState(int prizeState) {
            this.prizeState = prizeState;
        }

        public String getPrizeGetTime() {
            return prizeGetTime;
        }

        public void setPrizeGetTime(String prizeGetTime) {
            this.prizeGetTime = prizeGetTime;
        }

        public String getPrizeInvalidTime() {
            return prizeInvalidTime;
        }

        public void setPrizeInvalidTime(String prizeInvalidTime) {
            this.prizeInvalidTime = prizeInvalidTime;
        }

        public String getPrizeUrl() {
            return prizeUrl;
        }

        public void setPrizeUrl(String prizeUrl) {
            this.prizeUrl = prizeUrl;
        }

        public String getPrizeFailReason() {
            return prizeFailReason;
        }

        public void setPrizeFailReason(String prizeFailReason) {
            this.prizeFailReason = prizeFailReason;
        }
    }
}
