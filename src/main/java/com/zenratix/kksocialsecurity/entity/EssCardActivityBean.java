/*
 * Pairs a state code and describe text with a result of three boolean flags, an image URL, event
 * fields and an activity id, and @Data supplies accessors.
 */
package com.zenratix.kksocialsecurity.entity;

import lombok.Data;

@Data
public class EssCardActivityBean {

    private int state;
    private String describe;
    private ResultDTO result;

    @Data
    public static class ResultDTO {

        private boolean pop;
        private boolean receive;
        private boolean jump;
        private String imageUrl;
        private int eventFlag;
        private String eventParam;
        private int activityId;
    }
}
