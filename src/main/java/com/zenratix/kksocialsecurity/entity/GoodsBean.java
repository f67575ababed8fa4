/*
 * Lombok-generated accessors make GoodsBean a serializable holder for a state code, a description
 * and a list of goods, where each ResultDTO entry carries one good's identity, type, prices,
 * image, exchange limits and how many times it was already exchanged.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
public class GoodsBean implements Serializable {

    private int state;
    private String describe;
    private List<ResultDTO> result;

    @NoArgsConstructor
    @Data
    public static class ResultDTO implements Serializable {

        private int id;
        private String name;
        private String description;
        private String standard;
        private int goodType;
        /**
         * Both prices are kept as strings, so any arithmetic on them needs parsing first.
         */
        private String scorePrice;
        private String cashPrice;
        private String thumbnailImage;
        private int restrictionPeriod;
        private Object extraInfo;
        private int restrictionCount;//配合restrictionPeriod限制时间段内可兑奖的次数
        private String restrictionUnit;//限制单位
        private int hadExchangeCount;
    }
}
