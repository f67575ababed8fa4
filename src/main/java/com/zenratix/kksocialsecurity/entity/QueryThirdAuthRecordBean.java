/*
 * Models a reply made of an int state, a describe text and a list of ResultBean rows holding uid,
 * name, tel, idcard, type, terminal, version and two time strings. It follows the same pattern as
 * QueryCouponsBean, with hand-written accessors next to Lombok's @Data.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class QueryThirdAuthRecordBean implements Serializable {

    private int state;
    private String describe;

    public int getState() {
        return state;
    }

    public String getDescribe() {
        return describe;
    }

    /**
     * Returns the stored list reference, which is null until setResult runs.
     */
    public List<ResultBean> getResult() {
        return result;
    }

    public void setState(int state) {
        this.state = state;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public void setResult(List<ResultBean> result) {
        this.result = result;
    }

    private List<ResultBean> result;

    @Data
    public static class ResultBean implements Serializable {

        private int id;
        /**
         * uid is an int here, unlike the string uid in QueryCouponsBean.ResultDTO, so the two
         * cannot be compared directly.
         */
        private int uid;
        private String name;
        private String tel;
        private String idcard;
        private String type;
        private String terminal;
        private String version;
        private String createTime;
        /**
         * createTime and createTimeStr are independent strings, and setting one does not fill the
         * other.
         */
        private String createTimeStr;

        public int getId() {
            return id;
        }

        public int getUid() {
            return uid;
        }

        public String getName() {
            return name;
        }

        public String getTel() {
            return tel;
        }

        public String getIdcard() {
            return idcard;
        }

        public String getType() {
            return type;
        }

        public String getTerminal() {
            return terminal;
        }

        public String getVersion() {
            return version;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getCreateTimeStr() {
            return createTimeStr;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUid(int uid) {
            this.uid = uid;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setTel(String tel) {
            this.tel = tel;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }

        public void setType(String type) {
            this.type = type;
        }

        public void setTerminal(String terminal) {
            this.terminal = terminal;
        }

        public void setVersion(String version) {
            this.version = version;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }

        public void setCreateTimeStr(String createTimeStr) {
            this.createTimeStr = createTimeStr;
        }
    }
}
