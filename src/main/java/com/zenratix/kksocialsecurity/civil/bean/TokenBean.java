/*
 * Plain data holder for an account type, a long time value, a user id and a nested InfoEntity with
 * login id, account type and telephone. Getters and setters read and write fields directly, with
 * no checks.
 */
package com.zenratix.kksocialsecurity.civil.bean;

public class TokenBean {

    private int accountType;
    /**
     * Stored as long, so values past the int range fit.
     */
    private long time;
    private int userId;
    private InfoEntity info;

    public void setAccountType(int accountType) {
        this.accountType = accountType;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setInfo(InfoEntity info) {
        this.info = info;
    }

    public int getAccountType() {
        return accountType;
    }

    public long getTime() {
        return time;
    }

    public int getUserId() {
        return userId;
    }

    public InfoEntity getInfo() {
        return info;
    }

    /**
     * Non-static inner class, so each InfoEntity needs an enclosing TokenBean instance to be
     * created.
     */
    public class InfoEntity {

        private int loginId;
        /**
         * Separate from the outer accountType; the two are never synced.
         */
        private int accountType;
        private String telephone;

        public void setLoginId(int loginId) {
            this.loginId = loginId;
        }

        public void setAccountType(int accountType) {
            this.accountType = accountType;
        }

        public void setTelephone(String telephone) {
            this.telephone = telephone;
        }

        public int getLoginId() {
            return loginId;
        }

        public int getAccountType() {
            return accountType;
        }

        public String getTelephone() {
            return telephone;
        }
    }
}
