/*
 * Holds a task-list response as plain data. A status code and description wrap a result, and the
 * result carries three task counts plus two lists: per-task info entries and task level entries.
 * Lombok's @Data generates the getters, setters, equals, hashCode and toString for each class, and
 * every class is Serializable.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

@Data
public class NewTaskListBean implements Serializable {

    private Integer code;
    private String des;
    private ResultDTO result;

    @Data
    public static class ResultDTO implements Serializable{

        /**
         * The three counts are primitive ints, so they read 0 when unset, while the Integer fields
         * elsewhere stay null.
         */
        private int totalTaskCount;
        private int finalTaskCount;
        private int notFinalTaskCount;
        private List<TaskInfoListDTO> taskInfoList;
        private List<TaskLevelListDTO> taskLevelList;

        @Data
        public static class TaskInfoListDTO implements Serializable {

            private Integer taskId;
            private Integer sourceScore;
            private String eventTypeName;
            private Integer eventFlag;
            private String eventTitle;
            private String eventDes;
            private String eventParam;
            private Integer taskStatus;
            private String icoUrl;
            private String taskStatusDes;
            private Integer clickeventFlag;
            private Integer clickTime;
            private String clickDesc;


        }

        @Data
        public static class TaskLevelListDTO implements Serializable {

            private Integer taskId;
            /**
             * These Object fields accept any value type, so callers must check the runtime type
             * before casting.
             */
            private Object eventType;
            private Object eventParams;
            private String taskName;
            private Object taskDescribed;
            private Integer taskRequireType;
            private String taskRequire;
            private String taskAwardType;
            private String taskAward;
            private String taskImage;
            private String taskFinishImage;
            /**
             * A primitive int, so this defaults to 0 when never set, unlike the nullable taskId
             * and taskRequireType.
             */
            private int performStatus;

        }
    }
}
