/*
 * Serializable holder for a response made of a status code, a description and a ResultBean of
 * score and money figures, filled through plain getters and setters with no logic. Scores are
 * ints, the two profit fields are doubles and the other money fields are strings, so those strings
 * reach callers unparsed. Unset fields keep Java defaults: 0, 0.0 or null.
 */
package com.zenratix.kksocialsecurity.custom;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so one is computed from the class shape; adding or removing
 * fields breaks reading older serialized copies.
 */
public class PersonalGoldInfo implements Serializable {

    private int code;
    private String des;
    /**
     * Null unless setResult was called or the deserialized data held one.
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

    /**
     * Must itself be Serializable because result is a serialized field of the outer class; writing
     * an instance with a non-null result would otherwise throw NotSerializableException.
     */
    public static class ResultBean implements Serializable {

        private int exchangeRate;
        private int todaySore;
        /**
         * double stores these values in binary floating point, so decimal amounts may come back
         * slightly off, unlike the string fields, which keep their text as given.
         */
        private double currentotalProfit;
        private double todayProfit;
        private int totalScore;
        /**
         * Money amounts held as strings stay null until set and need parsing before any
         * arithmetic.
         */
        private String caculationMoney;
        private String amountMoney;
        private int expendScore;
        private String currenttotalMoney;
        private String currentDayProfit;
        private String userCurrentAccrue;
        private int willExpireScore;

        public int getWillExpireScore() {
            return willExpireScore;
        }

        public void setWillExpireScore(int willExpireScore) {
            this.willExpireScore = willExpireScore;
        }

        public String getUserCurrentAccrue() {
            return userCurrentAccrue;
        }

        public void setUserCurrentAccrue(String userCurrentAccrue) {
            this.userCurrentAccrue = userCurrentAccrue;
        }

        public String getCurrentDayProfit() {
            return currentDayProfit;
        }

        public void setCurrentDayProfit(String currentDayProfit) {
            this.currentDayProfit = currentDayProfit;
        }

        public String getCurrenttotalMoney() {
            return currenttotalMoney;
        }

        public void setCurrenttotalMoney(String currenttotalMoney) {
            this.currenttotalMoney = currenttotalMoney;
        }

        public String getAmountMoney() {
            return amountMoney;
        }

        public void setAmountMoney(String amountMoney) {
            this.amountMoney = amountMoney;
        }

        public int getExpendScore() {
            return expendScore;
        }

        public void setExpendScore(int expendScore) {
            this.expendScore = expendScore;
        }

        public String getCaculationMoney() {
            return caculationMoney;
        }

        public void setCaculationMoney(String caculationMoney) {
            this.caculationMoney = caculationMoney;
        }

        public int getTotalScore() {
            return totalScore;
        }

        public void setTotalScore(int totalScore) {
            this.totalScore = totalScore;
        }

        public int getTodaySore() {
            return todaySore;
        }

        public void setTodaySore(int todaySore) {
            this.todaySore = todaySore;
        }

        public double getCurrentotalProfit() {
            return currentotalProfit;
        }

        public void setCurrentotalProfit(double currentotalProfit) {
            this.currentotalProfit = currentotalProfit;
        }

        public double getTodayProfit() {
            return todayProfit;
        }

        public void setTodayProfit(double todayProfit) {
            this.todayProfit = todayProfit;
        }

        public int getExchangeRate() {
            return exchangeRate;
        }

        public void setExchangeRate(int exchangeRate) {
            this.exchangeRate = exchangeRate;
        }
    }
}
