/*
 * Response listing the banks where an account already exists, each with its org id, name and
 * balance text.
 */
package com.zenratix.kksocialsecurity.piggybank.bicai;

import java.util.List;

import lombok.Data;

@Data
public class BCAlreadyOpenBean {

    private int state;
    private String describe;
    private ResultBean result;

    @Data
    public static class ResultBean {
        /**
         * Each entry pairs an orgId and name with a balance kept as a string.
         */
        private List<BanksBean> banks; //已开户银行

        @Data
        public static class BanksBean {
            private int orgId;
            private String orgName;
            private String balance; //账户余额
        }
    }
}
