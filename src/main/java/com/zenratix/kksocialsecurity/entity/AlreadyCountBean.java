/*
 * Response bean pairing a code and des with a nested resultBean that holds three int counts:
 * certRealNameCount, maxcount and alreadyCount. The nested class name starts with a lowercase
 * letter. Its maxcount and alreadyCount fields are declared after some accessors, and that order
 * has no effect on behaviour.
 */
package com.zenratix.kksocialsecurity.entity;

public class AlreadyCountBean {

    private resultBean result;
    private int code;
    private String des;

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

    public resultBean getResult() {
        return result;
    }

    public void setResult(resultBean result) {
        this.result = result;
    }

    public static class resultBean{
        private int certRealNameCount;

        public int getCertRealNameCount() {
            return certRealNameCount;
        }

        public void setCertRealNameCount(int certRealNameCount) {
            this.certRealNameCount = certRealNameCount;
        }

        public int getMaxcount() {
            return maxcount;
        }

        public void setMaxcount(int maxcount) {
            this.maxcount = maxcount;
        }

        /**
         * Each count defaults to 0 when never set, so a stored 0 cannot be told apart from a value
         * that was never given.
         */
        private int maxcount;
        private int alreadyCount;

        public int getAlreadyCount() {
            return alreadyCount;
        }

        public void setAlreadyCount(int alreadyCount) {
            this.alreadyCount = alreadyCount;
        }
    }
}
