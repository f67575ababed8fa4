/*
 * Holds a reply of state, describe and a nested ResultBean with two amount strings; Lombok's @Data
 * fills in getters, setters, equals, hashCode and toString.
 */
package com.zenratix.kksocialsecurity.piggybank.bean;

import lombok.Data;

@Data
public class MyAllMoneyBean {

    /**
     * state : 1
     * describe : 请求成功
     * result : {"sumAmount":"7655636.32","yibaoAmount":"0.00"}
     */

    private int state;
    private String describe;
    private ResultBean result;

    @Data
    public static class ResultBean {
        /**
         * sumAmount : 7655636.32
         * yibaoAmount : 0.00
         */

        private String sumAmount;  //存钱罐中所有总额（四舍五入保留小数点后两位）
        private String yibaoAmount; //登陆用户在易宝的余额（四舍五入保留小数点后两位）


        public void setSumAmount(String sumAmount) {
            this.sumAmount = sumAmount;
        }

        public void setYibaoAmount(String yibaoAmount) {
            this.yibaoAmount = yibaoAmount;
        }

        public String getSumAmount() {
            return sumAmount;
        }

        public String getYibaoAmount() {
            return yibaoAmount;
        }

        @Override
        public String toString() {
            return "MyAllMoneyBean.ResultBean(" +
                    "sumAmount=" + sumAmount +
                    ", yibaoAmount=" + yibaoAmount +
                    ')';
        }
    }
}
