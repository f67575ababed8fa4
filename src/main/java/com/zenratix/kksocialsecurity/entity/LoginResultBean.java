/*
 * Holds a login response's message, code and a data block of user and session values, all as
 * public mutable fields.
 */
package com.zenratix.kksocialsecurity.entity;

import java.util.List;

public class LoginResultBean {
    public String msg;
    public String code;
    public DataBean data;

    /**
     * Embeds data through string concatenation, which prints null when data is unset and otherwise
     * DataBean's inherited Object.toString, since DataBean does not override it.
     */
    @Override
    public String toString() {
        return "LoginResultBean{" +
                "msg='" + msg + '\'' +
                ", code='" + code + '\'' +
                ", data=" + data +
                '}';
    }

    /**
     * Non-static inner class, so each instance is tied to an enclosing LoginResultBean.
     */
    public class DataBean {
        public String partyId;

        public String groupName;
        public int cartSize;
        public boolean newUser;
        /**
         * Raw List: element types are unchecked, as with productList below.
         */
        public List roles;
        public String statusId;
        public String websiteId;
        public String follow;
        public List productList;
        public String openId;
        public String userToken;

        public String phoneStatus;
    }
}
