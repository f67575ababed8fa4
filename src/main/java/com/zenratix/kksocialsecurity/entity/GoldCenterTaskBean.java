/*
 * Models a task-center reply made of a numeric code, a description and a list of task entries.
 * Each entry mixes fields filled from the reply, such as task ID, status, score and event texts,
 * with fields the client sets itself: click flag, click time, click description and icon URL. Each
 * entry also has slots for a KsFeedAd and a TTNativeExpressAd object, so it can carry an ad object
 * alongside its task data.
 */
package com.zenratix.kksocialsecurity.entity;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.kwad.sdk.api.KsFeedAd;

import java.io.Serializable;
import java.util.List;

public class GoldCenterTaskBean implements Serializable {
    /**
     * code : 0
     * des : success
     * result : [{"taskId":"5","taskStatus":"1","sourceScore":"100","taskStatusDes":"完成","eventTypeName":"激励视频投放活动","eventFlag":"241","eventTitle":"浏览10分钟中视频得金币","eventDes":"领取成功！","eventParam":"[]"}]
     */

    private int code;
    private String des;
    /**
     * Stays null until setResult is called or a parser fills it, since there is no empty-list
     * default, so readers must check for null before iterating.
     */
    private List<TaskstatusBean> result;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getDes() {
        return des;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public List<TaskstatusBean> getResult() {
        return result;
    }

    public void setResult(List<TaskstatusBean> result) {
        this.result = result;
    }

    /**
     * clickeventFlag, clickTime, clickDesc and icoUrl are absent from the sample reply above.
     * Unless a reply carries them, they keep their defaults of 0 or null until code sets them.
     */
    public static class TaskstatusBean implements Serializable {
        private int clickeventFlag;
        private int clickTime;
        private String clickDesc;
        /**
         * Marked transient so Java serialization skips the SDK ad objects. A copy rebuilt from
         * serialized form holds null here and in the next field, and the ad has to be attached
         * again.
         */
        private transient KsFeedAd mKsFeedAd;
        private transient TTNativeExpressAd mTTNativeExpressAd;
        private String icoUrl;
        /**
         * taskId : 5
         * taskStatus : 1
         * sourceScore : 100
         * taskStatusDes : 完成
         * eventTypeName : 激励视频投放活动
         * eventFlag : 241
         * eventTitle : 浏览10分钟中视频得金币
         * eventDes : 领取成功！
         * eventParam : []
         */

        private int taskId;
        private int taskStatus;
        private String taskStatusDes;
        private int sourceScore;
        private String eventTypeName;
        private int eventFlag;
        private String eventTitle;
        private String eventDes;
        /**
         * Kept as raw text: the sample value "[]" is a JSON array carried as a string, and nothing
         * here parses it.
         */
        private String eventParam;

        public int getClickeventFlag() {
            return clickeventFlag;
        }

        public void setClickeventFlag(int clickeventFlag) {
            this.clickeventFlag = clickeventFlag;
        }

        public int getClickTime() {
            return clickTime;
        }

        public void setClickTime(int clickTime) {
            this.clickTime = clickTime;
        }

        public String getClickDesc() {
            return clickDesc;
        }

        public void setClickDesc(String clickDesc) {
            this.clickDesc = clickDesc;
        }

        public TTNativeExpressAd getTTNativeExpressAd() {
            return mTTNativeExpressAd;
        }

        /**
         * The parameter shares the type's name, and inside the body the bare name refers to the
         * parameter, so the assignment stores the argument passed in.
         */
        public void setTTNativeExpressAd(TTNativeExpressAd TTNativeExpressAd) {
            mTTNativeExpressAd = TTNativeExpressAd;
        }

        public String getIcoUrl() {
            return icoUrl;
        }

        public void setIcoUrl(String icoUrl) {
            this.icoUrl = icoUrl;
        }

        public String getTaskStatusDes() {
            return taskStatusDes;
        }

        public void setTaskStatusDes(String taskStatusDes) {
            this.taskStatusDes = taskStatusDes;
        }

        /**
         * The accessor names drop the m prefix, so the bean properties read as ksFeedAd and
         * TTNativeExpressAd rather than as the field names.
         */
        public KsFeedAd getKsFeedAd() {
            return mKsFeedAd;
        }

        public void setKsFeedAd(KsFeedAd ksFeedAd) {
            mKsFeedAd = ksFeedAd;
        }

        public int getTaskStatus() {
            return taskStatus;
        }

        public void setTaskStatus(int taskStatus) {
            this.taskStatus = taskStatus;
        }

        public int getTaskId() {
            return taskId;
        }

        public void setTaskId(int taskId) {
            this.taskId = taskId;
        }

        public int getSourceScore() {
            return sourceScore;
        }

        public void setSourceScore(int sourceScore) {
            this.sourceScore = sourceScore;
        }

        public String getEventTypeName() {
            return eventTypeName;
        }

        public void setEventTypeName(String eventTypeName) {
            this.eventTypeName = eventTypeName;
        }

        public int getEventFlag() {
            return eventFlag;
        }

        public void setEventFlag(int eventFlag) {
            this.eventFlag = eventFlag;
        }

        public String getEventTitle() {
            return eventTitle;
        }

        public void setEventTitle(String eventTitle) {
            this.eventTitle = eventTitle;
        }

        public String getEventDes() {
            return eventDes;
        }

        public void setEventDes(String eventDes) {
            this.eventDes = eventDes;
        }

        public String getEventParam() {
            return eventParam;
        }

        public void setEventParam(String eventParam) {
            this.eventParam = eventParam;
        }
    }
}
