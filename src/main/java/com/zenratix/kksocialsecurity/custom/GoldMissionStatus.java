/*
 * Nests three Serializable beans: the reply's code and des, a ResultBean for the week, and
 * DateTaskStatusBean entries for the days. The fields are plain values behind accessors, with no
 * checks on range or list length.
 */
package com.zenratix.kksocialsecurity.custom;

import java.io.Serializable;
import java.util.List;

/**
 * The user's sign-in week: currentDayofWeek is 1-7, dateTaskStatus holds one entry per day of
 * that week (status 302 = signed that day, 301 = missed, 304 = made up).
 */
public class GoldMissionStatus implements Serializable {

    private int code;
    private String des;
    /**
     * Stays null until it is set, so callers must null-check it before reading the week.
     */
    private ResultBean result;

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

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean implements Serializable {

        private int currentDayofWeek;
        /**
         * The list is returned exactly as it was set. It is null until set, and its size is never
         * checked against seven.
         */
        private List<DateTaskStatusBean> dateTaskStatus;

        public int getCurrentDayofWeek() {
            return currentDayofWeek;
        }

        public void setCurrentDayofWeek(int currentDayofWeek) {
            this.currentDayofWeek = currentDayofWeek;
        }

        public List<DateTaskStatusBean> getDateTaskStatus() {
            return dateTaskStatus;
        }

        public void setDateTaskStatus(List<DateTaskStatusBean> dateTaskStatus) {
            this.dateTaskStatus = dateTaskStatus;
        }

        public static class DateTaskStatusBean implements Serializable {

            private int status;
            private String desc;
            /**
             * Has a getter but no setter, so nothing in this class changes it from its default of
             * 0.
             */
            private int sourceScore;

            public int getSourceScore() {
                return sourceScore;
            }

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }
        }
    }
}
