/*
 * Models a response with a numeric state, a describe text and a result holding one task group's
 * name, image, app name, terminal type and list of task entries. Lombok's @Data generates
 * accessors, equals, hashCode and toString at each of the three levels, and every level implements
 * Serializable.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class LifeNewTaskBean implements Serializable{

    private int state;
    private String describe;
    private ResultDTO result;

    @Data
    public static class ResultDTO implements Serializable{

        private String taskGroupName;
        private String taskGroupImage;
        private String appName;
        /**
         * Integer rather than int, so this stays null when unset instead of defaulting to 0.
         */
        private Integer terminalType;
        private List<TaskDetailListDTO> taskDetailList;

        @Data
        public static class TaskDetailListDTO implements Serializable{

            private int taskId;
            private int eventType;
            private String eventParams;
            private String taskName;
            private String taskDescribed;
            /**
             * Also nullable, unlike the int type fields around it.
             */
            private Integer taskRequireType;
            private String taskRequire;
            private int taskAwardType;
            private String taskAward;
            private String taskImage;
            private String taskFinishImage;
            private int performStatus;
        }
    }
}
