/*
 * Holds a reply with a state, a description and a list of app entries, each giving an index,
 * package, status, name and extension text.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class GetAppInfo implements Serializable {

    //010000成功，010001失败

    private int state;

    private String describe;

    private List<ResultBean> result;

    @Data
    public static class ResultBean implements Serializable {

        //应用序号
        private int appindex;

        //app包名
        private String apppackage;

        //应用状态，01有效、02暂停、03删除
        private int appstatus;

        //应用名称
        private String appname;

        //应用扩展内容，不能带" "
        private String appextend;

        /**
         * Lombok names this boolean's accessors isInstall() and setInstall(), so the setter drops
         * the "is" prefix.
         */
        private boolean isInstall;
    }
}
