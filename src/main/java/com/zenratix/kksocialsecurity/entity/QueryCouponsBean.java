/*
 * Models a coupon query reply made of an int state, a describe text and a list of coupon entries,
 * each a nested ResultDTO of flat fields. Both levels are mutable beans whose accessors are
 * written out by hand next to Lombok's @Data.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class QueryCouponsBean implements Serializable {

    /**
     * state is primitive, so a reply that lacks it leaves 0.
     */
    private int state;
    private String describe;

    public int getState() {
        return state;
    }

    public String getDescribe() {
        return describe;
    }

    /**
     * Returns the held list itself, which is null until setResult is called, and edits made
     * through it change this bean.
     */
    public List<ResultDTO> getResult() {
        return result;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setResult(List<ResultDTO> result) {
        this.result = result;
    }

    /**
     * Declared after its accessors, which Java permits. Lombok's toString and equals take fields
     * in declaration order, so result comes last.
     */
    private List<ResultDTO> result;


    @Data
    public static class ResultDTO implements Serializable {

        private int id;
        private String couponName;
        private String limitDescription;
        private int businessType;
        private int isRate;
        /**
         * The amounts are strings, so any arithmetic needs parsing first. Equality compares the
         * text, so "10" and "10.0" count as different.
         */
        private String subAmount;
        private String fullAmount;
        private int status;
        private String extendInfo;
        /**
         * createTime and expireTime are kept as raw strings and never parsed.
         */
        private String createTime;
        private String uid;
        private int couponId;
        private String couponNo;
        private String expireTime;
        private String fromModel;

        public int getId() {
            return id;
        }

        public String getCouponName() {
            return couponName;
        }

        public String getLimitDescription() {
            return limitDescription;
        }

        public int getBusinessType() {
            return businessType;
        }

        public int getIsRate() {
            return isRate;
        }

        public String getSubAmount() {
            return subAmount;
        }

        public String getFullAmount() {
            return fullAmount;
        }

        public int getStatus() {
            return status;
        }

        public String getExtendInfo() {
            return extendInfo;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getUid() {
            return uid;
        }

        public int getCouponId() {
            return couponId;
        }

        public String getCouponNo() {
            return couponNo;
        }

        public String getExpireTime() {
            return expireTime;
        }

        public String getFromModel() {
            return fromModel;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setCouponName(String couponName) {
            this.couponName = couponName;
        }

        public void setLimitDescription(String limitDescription) {
            this.limitDescription = limitDescription;
        }

        public void setBusinessType(int businessType) {
            this.businessType = businessType;
        }

        public void setIsRate(int isRate) {
            this.isRate = isRate;
        }

        public void setSubAmount(String subAmount) {
            this.subAmount = subAmount;
        }

        public void setFullAmount(String fullAmount) {
            this.fullAmount = fullAmount;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setExtendInfo(String extendInfo) {
            this.extendInfo = extendInfo;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setCouponId(int couponId) {
            this.couponId = couponId;
        }

        public void setCouponNo(String couponNo) {
            this.couponNo = couponNo;
        }

        public void setExpireTime(String expireTime) {
            this.expireTime = expireTime;
        }

        public void setFromModel(String fromModel) {
            this.fromModel = fromModel;
        }
    }
}
