/*
 * Models a reward status reply in three nested levels: a code and des text, then a ResultBean with
 * a status, a long nextPlayTime and a list of ActivelistBean entries. Each level has a
 * hand-written toString that prints its own fields and delegates to the next level's toString.
 */
package com.zenratix.kksocialsecurity.entity;

import java.util.List;

/**
 * Not Serializable and without Lombok, so equals and hashCode remain those of Object and compare
 * identity.
 */
public class QueryRewardState {

    private int code;
    private String des;
    private ResultBean result;

    @Override
    public String toString() {
        // Prints result through ResultBean.toString, and shows "null" when no result was set.
        return "QueryRewardState{" +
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

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private int status;
        private long nextPlayTime;

        @Override
        public String toString() {
            // Concatenation calls activelist's toString. For a standard List that prints each
            // ActivelistBean through its own toString inside brackets, or prints null when unset.
            return "ResultBean{" +
                    "status=" + status +
                    ", nextPlayTime=" + nextPlayTime +
                    ", activelist=" + activelist +
                    '}';
        }

        /**
         * Declared after toString but still usable there, because fields are visible across the
         * whole class body.
         */
        private List<ActivelistBean> activelist;

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public long getNextPlayTime() {
            return nextPlayTime;
        }

        public void setNextPlayTime(long nextPlayTime) {
            this.nextPlayTime = nextPlayTime;
        }

        public List<ActivelistBean> getActivelist() {
            return activelist;
        }

        public void setActivelist(List<ActivelistBean> activelist) {
            this.activelist = activelist;
        }

        public static class ActivelistBean {

            private boolean isclick;
            private int totalcount;
            private int currentcount;
            private String activeName;
            private int activeId;

            @Override
            public String toString() {
                // Prints activeId first even though it is declared last, so the output order does
                // not follow the field order.
                return "ActivelistBean{" +
                        "activeId=" + activeId +
                        ", isclick=" + isclick +
                        ", totalcount=" + totalcount +
                        ", currentcount=" + currentcount +
                        ", activeName='" + activeName + '\'' +
                        '}';
            }

            public int getActiveId() {
                return activeId;
            }

            public void setActiveId(int activeId) {
                this.activeId = activeId;
            }

            /**
             * The boolean field isclick gets the getter isIsclick, so JavaBeans introspection sees
             * a property named isclick.
             */
            public boolean isIsclick() {
                return isclick;
            }

            public void setIsclick(boolean isclick) {
                this.isclick = isclick;
            }

            public int getTotalcount() {
                return totalcount;
            }

            public void setTotalcount(int totalcount) {
                this.totalcount = totalcount;
            }

            public int getCurrentcount() {
                return currentcount;
            }

            public void setCurrentcount(int currentcount) {
                this.currentcount = currentcount;
            }

            public String getActiveName() {
                return activeName;
            }

            public void setActiveName(String activeName) {
                this.activeName = activeName;
            }
        }
    }
}
