/*
 * Holds the reply to the gold-reward request: a status code, a description string and a nested
 * ResultEntity of reward figures. BaiduVideoActivity reads only the code and result's score,
 * showing "+score" when the code is 1006. The rest is plain getters and setters.
 */
package com.zenratix.kksocialsecurity.video;

public class VideoGoldBean {

    private ResultEntity result;
    private int code;
    private String des;

    public void setResult(ResultEntity result) {
        this.result = result;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setDes(String des) {
        this.des = des;
    }

    public ResultEntity getResult() {
        return result;
    }

    public int getCode() {
        return code;
    }

    public String getDes() {
        return des;
    }

    /**
     * result is printed through ResultEntity's inherited Object.toString, since it has no
     * override, so the reward fields don't appear.
     */
    @Override
    public String toString() {
        return "VideoGoldBean{" +
                "result=" + result +
                ", code=" + code +
                ", des='" + des + '\'' +
                '}';
    }

    /**
     * Non-static inner class: each instance holds a reference to an enclosing VideoGoldBean, so
     * creating one needs a bean instance.
     */
    public class ResultEntity {

        /**
         * score is the figure getGold displays, and it stays 0 if never set.
         */
        private int score;
        private int resourceScore;
        private int rewardType;
        private int addScore;
        private double doubling;
        private double rewardMoney;
        private int differenceTime;
        private int recordId;
        private String packageMoney;

        public int getRecordId() {
            return recordId;
        }

        public void setRecordId(int recordId) {
            this.recordId = recordId;
        }

        public String getPackageMoney() {
            return packageMoney;
        }

        public void setPackageMoney(String packageMoney) {
            this.packageMoney = packageMoney;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public void setResourceScore(int resourceScore) {
            this.resourceScore = resourceScore;
        }

        public void setRewardType(int rewardType) {
            this.rewardType = rewardType;
        }

        public void setAddScore(int addScore) {
            this.addScore = addScore;
        }

        public void setDoubling(double doubling) {
            this.doubling = doubling;
        }

        public void setRewardMoney(double rewardMoney) {
            this.rewardMoney = rewardMoney;
        }

        public void setDifferenceTime(int differenceTime) {
            this.differenceTime = differenceTime;
        }

        public int getScore() {
            return score;
        }

        public int getResourceScore() {
            return resourceScore;
        }

        public int getRewardType() {
            return rewardType;
        }

        public int getAddScore() {
            return addScore;
        }

        public double getDoubling() {
            return doubling;
        }

        public double getRewardMoney() {
            return rewardMoney;
        }

        public int getDifferenceTime() {
            return differenceTime;
        }
    }
}
