package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class AuthNewListBean implements Serializable {


    /**
     * state : 0
     * describe : success
     * result : [{"name":"","idCard":"","verifyMode":"人脸识别+银行卡三要素","authTypeInfo":"成功","authStatus":2,"authTime":"","errorMsg":"","auditInfo":""}]
     */

    private int state;
    private String describe;
    /**
     * A list, so callers must handle an empty result with no records.
     */
    private List<ResultDTO> result;

    @Data
    public static class ResultDTO implements Serializable {
        /**
         * name :
         * idCard :
         * verifyMode : 人脸识别+银行卡三要素
         * authTypeInfo : 成功
         * authStatus : 2
         * authTime :
         * errorMsg :
         * auditInfo :
         */

        private String name;
        private String idCard;
        private String verifyMode;
        private String authTypeInfo;
        /**
         * Values absent from the trailing comment, such as 3 or 5, have no named meaning here.
         */
        private int authStatus; // 0 add 1 reviewing 2 success 4 failed 6 verify
        private String authTime;
        private String errorMsg;
        private String auditInfo;
    }
}
