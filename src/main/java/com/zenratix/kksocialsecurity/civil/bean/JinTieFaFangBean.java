/*
 * Plain data holder for a response made of a numeric state, a describe text and a list of
 * ResultBean records. Each record carries a person name, identity number, bank name, bank number,
 * play time text and an integer money amount, plus many fields typed only as Object. No method
 * holds logic: every getter returns its field directly and every setter overwrites it. Values are
 * never validated, so callers must handle nulls and unexpected types themselves.
 */
package com.zenratix.kksocialsecurity.civil.bean;

import java.util.List;

public class JinTieFaFangBean {

    /**
     * Primitive int, so it reads 0 until set and an unset state cannot be told apart from a real
     * 0.
     */
    private int state;
    private String describe;
    /**
     * Null until setResult is called; an empty list and a missing list are different cases for
     * callers.
     */
    private List<ResultBean> result;

    public int getState() {
        return state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getDescribe() {
        return describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it also change this bean.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    /**
     * Keeps the reference it is given without copying, and accepts null.
     */
    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    /**
     * Static nested class, so records can be created without an enclosing JinTieFaFangBean.
     */
    public static class ResultBean {

        /**
         * This and the other Object fields carry no fixed type; callers must check the runtime
         * type before casting, and each one is null until set.
         */
        private Object id;
        private Object userid;
        private Object libId;
        private Object areaId;
        /**
         * One of the few String fields in the record, together with identityNumber, bankName,
         * bankNo and playTime.
         */
        private String personName;
        private String identityNumber;
        private Object verifyTypes;
        private Object birthday;
        private Object recordphoto;
        private Object recordfeature;
        private Object comparisonvalue;
        private Object matchState;
        private Object frommodel;
        private Object addressrelation;
        private Object lal;
        private Object nowaddress;
        private Object createtime;
        /**
         * The year and month fields are Object as well, so neither arithmetic nor comparison is
         * possible without a cast.
         */
        private Object verYear;
        private Object verMonth;
        private Object age;
        private Object indentityfacephoto;
        private Object bak01;
        private Object bakInt;
        private Object palyStatus;
        private Object grade;
        private Object cardId;
        private String bankName;
        private String bankNo;
        /**
         * Kept as raw text; nothing here parses or checks its format.
         */
        private String playTime;
        private Object playTimeApp;
        /**
         * Primitive int, so it reads 0 when never set, and a missing amount looks the same as a
         * zero payment.
         */
        private int money;

        /**
         * Accessors appear in a different order from the fields, but each pair still reads and
         * writes only its own field.
         */
        public String getIdentityNumber() {
            return identityNumber;
        }

        public void setIdentityNumber(String identityNumber) {
            this.identityNumber = identityNumber;
        }

        public Object getId() {
            return id;
        }

        public void setId(Object id) {
            this.id = id;
        }

        public Object getUserid() {
            return userid;
        }

        public void setUserid(Object userid) {
            this.userid = userid;
        }

        public Object getLibId() {
            return libId;
        }

        public void setLibId(Object libId) {
            this.libId = libId;
        }

        public Object getAreaId() {
            return areaId;
        }

        public void setAreaId(Object areaId) {
            this.areaId = areaId;
        }

        public Object getVerifyTypes() {
            return verifyTypes;
        }

        public void setVerifyTypes(Object verifyTypes) {
            this.verifyTypes = verifyTypes;
        }

        public Object getBirthday() {
            return birthday;
        }

        public void setBirthday(Object birthday) {
            this.birthday = birthday;
        }

        public Object getRecordphoto() {
            return recordphoto;
        }

        public void setRecordphoto(Object recordphoto) {
            this.recordphoto = recordphoto;
        }

        public Object getRecordfeature() {
            return recordfeature;
        }

        public void setRecordfeature(Object recordfeature) {
            this.recordfeature = recordfeature;
        }

        public Object getComparisonvalue() {
            return comparisonvalue;
        }

        public void setComparisonvalue(Object comparisonvalue) {
            this.comparisonvalue = comparisonvalue;
        }

        public Object getMatchState() {
            return matchState;
        }

        public void setMatchState(Object matchState) {
            this.matchState = matchState;
        }

        public Object getFrommodel() {
            return frommodel;
        }

        public void setFrommodel(Object frommodel) {
            this.frommodel = frommodel;
        }

        public Object getAddressrelation() {
            return addressrelation;
        }

        public void setAddressrelation(Object addressrelation) {
            this.addressrelation = addressrelation;
        }

        public Object getLal() {
            return lal;
        }

        public void setLal(Object lal) {
            this.lal = lal;
        }

        public Object getNowaddress() {
            return nowaddress;
        }

        public void setNowaddress(Object nowaddress) {
            this.nowaddress = nowaddress;
        }

        public Object getCreatetime() {
            return createtime;
        }

        public void setCreatetime(Object createtime) {
            this.createtime = createtime;
        }

        public Object getIndentityfacephoto() {
            return indentityfacephoto;
        }

        public void setIndentityfacephoto(Object indentityfacephoto) {
            this.indentityfacephoto = indentityfacephoto;
        }

        public Object getBak01() {
            return bak01;
        }

        public void setBak01(Object bak01) {
            this.bak01 = bak01;
        }

        public Object getBakInt() {
            return bakInt;
        }

        public void setBakInt(Object bakInt) {
            this.bakInt = bakInt;
        }

        public Object getVerMonth() {
            return verMonth;
        }

        public void setVerMonth(Object verMonth) {
            this.verMonth = verMonth;
        }

        public Object getGrade() {
            return grade;
        }

        public void setGrade(Object grade) {
            this.grade = grade;
        }

        public Object getAge() {
            return age;
        }

        public void setAge(Object age) {
            this.age = age;
        }

        public Object getVerYear() {
            return verYear;
        }

        public void setVerYear(Object verYear) {
            this.verYear = verYear;
        }

        public Object getPalyStatus() {
            return palyStatus;
        }

        public void setPalyStatus(Object palyStatus) {
            this.palyStatus = palyStatus;
        }

        public Object getCardId() {
            return cardId;
        }

        public void setCardId(Object cardId) {
            this.cardId = cardId;
        }

        public String getPersonName() {
            return personName;
        }

        public void setPersonName(String personName) {
            this.personName = personName;
        }

        public String getBankName() {
            return bankName;
        }

        public void setBankName(String bankName) {
            this.bankName = bankName;
        }

        public String getBankNo() {
            return bankNo;
        }

        public void setBankNo(String bankNo) {
            this.bankNo = bankNo;
        }

        /**
         * Unlike playTime, this value is an untyped Object.
         */
        public Object getPlayTimeApp() {
            return playTimeApp;
        }

        public void setPlayTimeApp(Object playTimeApp) {
            this.playTimeApp = playTimeApp;
        }

        /**
         * Returns the stored text unchanged, or null if it was never set.
         */
        public String getPlayTime() {
            return playTime;
        }

        public void setPlayTime(String playTime) {
            this.playTime = playTime;
        }

        public int getMoney() {
            return money;
        }

        /**
         * Accepts any int, including negative values; no range is enforced.
         */
        public void setMoney(int money) {
            this.money = money;
        }
    }
}
