/*
 * Lists partner banks, each as an int orgId with a display name.
 */
package com.zenratix.kksocialsecurity.piggybank.bicai;

import java.util.List;

import lombok.Data;

@Data
public class BCBankOrgListBean {

    private int state;
    private String describe;
    private ResultBean result;

    @Data
    public static class ResultBean {
        /**
         * Each entry pairs an orgId with its display name.
         */
        private List<OrgListBean> orgList; //必财合作银行

        @Data
        public static class OrgListBean {
            private int orgId;
            private String orgName;
        }
    }
}
