package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * state is Integer here, so it can be null, unlike the int state elsewhere.
 */
@Data
public class AwardComfirmBean implements Serializable {


    /**
     * state : 0
     * describe : success
     * result : {"taskAwardType":1,"taskAward":"0.05"}
     */

    private Integer state;
    private String describe;
    private ResultDTO result;

    @Data
    public static class ResultDTO implements Serializable {
        /**
         * taskAwardType : 1
         * taskAward : 0.05
         */

        private Integer taskAwardType; //返回奖励类型：1余额 2金币 3流量 4积分 5时长 6体力 7美容币
        /**
         * Text, as in "0.05"; its unit depends on taskAwardType.
         */
        private String taskAward;
    }
}
