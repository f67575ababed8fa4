/*
 * Hand-written response bean: a top-level code and des wrap a ResultBean, which holds an int
 * codestr and a list of DetailInfoBean records. Each record carries scoreid, a value in the field
 * spelled socre, typeInfo, a create_time string and a sourcestr string. Every member is a plain
 * getter or setter with no checks, so result and detailInfo stay null until they are set, and
 * callers reading nested values must allow for that.
 */
package com.zenratix.kksocialsecurity.entity;

import java.util.List;

public class AllGoldDetail {

    private ResultBean result;
    private int code;
    private String des;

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

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public static class ResultBean {

        private int codestr;
        /**
         * Null until setDetailInfo is called, so code that iterates it must test for null first.
         */
        private List<DetailInfoBean> detailInfo;

        public int getCodestr() {
            return codestr;
        }

        public void setCodestr(int codestr) {
            this.codestr = codestr;
        }

        public List<DetailInfoBean> getDetailInfo() {
            return detailInfo;
        }

        public void setDetailInfo(List<DetailInfoBean> detailInfo) {
            this.detailInfo = detailInfo;
        }

        public static class DetailInfoBean {

            private int scoreid;
            /**
             * The spelling socre is also used by its accessors getSocre and setSocre, so any
             * name-based mapping must match it exactly.
             */
            private int socre;
            private int typeInfo;
            /**
             * Kept as a raw string and never parsed into a date type.
             */
            private String create_time;
            private String sourcestr;

            public int getScoreid() {
                return scoreid;
            }

            public void setScoreid(int scoreid) {
                this.scoreid = scoreid;
            }

            public int getTypeInfo() {
                return typeInfo;
            }

            public void setTypeInfo(int typeInfo) {
                this.typeInfo = typeInfo;
            }

            public String getCreate_time() {
                return create_time;
            }

            public void setCreate_time(String create_time) {
                this.create_time = create_time;
            }

            public String getSourcestr() {
                return sourcestr;
            }

            public void setSourcestr(String sourcestr) {
                this.sourcestr = sourcestr;
            }

            public int getSocre() {
                return socre;
            }

            public void setSocre(int socre) {
                this.socre = socre;
            }
        }
    }
}
