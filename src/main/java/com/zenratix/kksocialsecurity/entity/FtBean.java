/*
 * Holds a reply with a state and a description, plus one nested Result that names an appId, a path
 * and query parameters.
 */
package com.zenratix.kksocialsecurity.entity;

import lombok.Data;

@Data
public class FtBean {

    private String describe;

    private Result result;

    private int state;

    @Data
    public class Result {

        //appId
        private String appId;

        //路径
        private String path;

        //查询参数
        private String query;

    }

}
