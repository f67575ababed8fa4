/*
 * Carries an int code, a des text and a list of ResultBean records, each holding ticket, gift,
 * payment and delivery details as text, plus the int recordId and giftNum. Both classes are plain
 * accessor beans that store any value, null included, without checks. The outer toString prints
 * code, des and the list, and the list in turn calls each ResultBean's toString, so one call
 * renders every field of every record.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;
import java.util.List;

public class ScorePrizeBean implements Serializable {

    private int code;
    private String des;
    /**
     * Null until setResult is called; the getter returns this same list, not a copy.
     */
    private List<ResultBean> result;

    /**
     * Overrides Object.toString, so string concatenation and logging of this bean use this text.
     */
    @Override
    public String toString() {
        // For code 0, des null and an empty list, this yields ScorePrizeBean{code=0, des='null',
        // result=[]}.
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
     * Implements Serializable so it can travel inside a serialized outer bean's list.
     */
    public static class ResultBean implements Serializable{

        private String ticketNo;
        /**
         * recordId and giftNum are the only numeric fields. Every other value, times and
         * randomMoney included, is kept as text, and this class neither parses nor checks it.
         */
        private int recordId;
        private String giftName;
        private String giftId;
        /**
         * expressTelphone and expressTelephone are two separate fields with separate accessors.
         * Setting one leaves the other unchanged, and toString prints both.
         */
        private String expressTelphone;
        private String reviceStr;
        private String lotterStatus;
        private String createTime;
        private String userorderno;
        private String validityData;
        private String payScreenName;
        private String payIcoUrl;
        private int giftNum;
        private String payOrderNo;
        private String payTime;
        private String orderRequestTime;
        /**
         * Kept as a String, so any arithmetic on it needs parsing by the caller.
         */
        private String randomMoney;
        private String expressName;
        private String expressTelephone;
        private String expressAdress;
        private String expressOrderNO;
        private String remark;


        /**
         * Accessors are declared in a different order from the fields; toString follows the field
         * order.
         */
        public String getExpressName() {
            return expressName;
        }

        public void setExpressName(String expressName) {
            this.expressName = expressName;
        }

        public String getExpressTelephone() {
            return expressTelephone;
        }

        public void setExpressTelephone(String expressTelephone) {
            this.expressTelephone = expressTelephone;
        }

        public String getExpressAdress() {
            return expressAdress;
        }

        public void setExpressAdress(String expressAdress) {
            this.expressAdress = expressAdress;
        }

        public String getExpressOrderNO() {
            return expressOrderNO;
        }

        public void setExpressOrderNO(String expressOrderNO) {
            this.expressOrderNO = expressOrderNO;
        }

        public String getRemark() {
            return remark;
        }

        public void setRemark(String remark) {
            this.remark = remark;
        }

        public String getRandomMoney() {
            return randomMoney;
        }

        public void setRandomMoney(String randomMoney) {
            this.randomMoney = randomMoney;
        }

        public String getTicketNo() {
            return ticketNo;
        }

        public void setTicketNo(String ticketNo) {
            this.ticketNo = ticketNo;
        }

        public String getOrderRequestTime() {
            return orderRequestTime;
        }

        public void setOrderRequestTime(String orderRequestTime) {
            this.orderRequestTime = orderRequestTime;
        }

        public String getPayTime() {
            return payTime;
        }

        public void setPayTime(String payTime) {
            this.payTime = payTime;
        }

        public int getRecordId() {
            return recordId;
        }

        public void setRecordId(int recordId) {
            this.recordId = recordId;
        }

        public String getGiftName() {
            return giftName;
        }

        public void setGiftName(String giftName) {
            this.giftName = giftName;
        }

        public String getGiftId() {
            return giftId;
        }

        public void setGiftId(String giftId) {
            this.giftId = giftId;
        }

        public String getExpressTelphone() {
            return expressTelphone;
        }

        public void setExpressTelphone(String expressTelphone) {
            this.expressTelphone = expressTelphone;
        }

        public String getReviceStr() {
            return reviceStr;
        }

        public void setReviceStr(String reviceStr) {
            this.reviceStr = reviceStr;
        }

        public String getLotterStatus() {
            return lotterStatus;
        }

        public void setLotterStatus(String lotterStatus) {
            this.lotterStatus = lotterStatus;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public String getUserorderno() {
            return userorderno;
        }

        public void setUserorderno(String userorderno) {
            this.userorderno = userorderno;
        }

        public String getValidityData() {
            return validityData;
        }

        public void setValidityData(String validityData) {
            this.validityData = validityData;
        }

        public String getPayScreenName() {
            return payScreenName;
        }

        public void setPayScreenName(String payScreenName) {
            this.payScreenName = payScreenName;
        }

        public String getPayIcoUrl() {
            return payIcoUrl;
        }

        public void setPayIcoUrl(String payIcoUrl) {
            this.payIcoUrl = payIcoUrl;
        }

        public int getGiftNum() {
            return giftNum;
        }

        public void setGiftNum(int giftNum) {
            this.giftNum = giftNum;
        }

        public String getPayOrderNo() {
            return payOrderNo;
        }

        public void setPayOrderNo(String payOrderNo) {
            this.payOrderNo = payOrderNo;
        }

        /**
         * Called for each element when the outer toString prints the list, since the standard list
         * toString uses each element's toString.
         */
        @Override
        public String toString() {
            // Lists all 22 fields in declaration order. Text fields are wrapped in single quotes
            // and a null one prints as 'null', while the two ints print bare; a new bean starts
            // with ticketNo='null', recordId=0.
            return "ResultBean{" +
                    "ticketNo='" + ticketNo + '\'' +
                    ", recordId=" + recordId +
                    ", giftName='" + giftName + '\'' +
                    ", giftId='" + giftId + '\'' +
                    ", expressTelphone='" + expressTelphone + '\'' +
                    ", reviceStr='" + reviceStr + '\'' +
                    ", lotterStatus='" + lotterStatus + '\'' +
                    ", createTime='" + createTime + '\'' +
                    ", userorderno='" + userorderno + '\'' +
                    ", validityData='" + validityData + '\'' +
                    ", payScreenName='" + payScreenName + '\'' +
                    ", payIcoUrl='" + payIcoUrl + '\'' +
                    ", giftNum=" + giftNum +
                    ", payOrderNo='" + payOrderNo + '\'' +
                    ", payTime='" + payTime + '\'' +
                    ", orderRequestTime='" + orderRequestTime + '\'' +
                    ", randomMoney='" + randomMoney + '\'' +
                    ", expressName='" + expressName + '\'' +
                    ", expressTelephone='" + expressTelephone + '\'' +
                    ", expressAdress='" + expressAdress + '\'' +
                    ", expressOrderNO='" + expressOrderNO + '\'' +
                    ", remark='" + remark + '\'' +
                    '}';
        }

    }
}
