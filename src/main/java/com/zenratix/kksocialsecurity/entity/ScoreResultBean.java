/*
 * Carries an int code, a des text and a single ResultBean of score and reward values, which may
 * nest a SignTicketInfoBean of ticket texts and an int distinctId. All three classes are plain
 * accessor beans that store values without checks. Unset ints and doubles read as zero and unset
 * objects as null. None of these classes implements Serializable.
 */
package com.zenratix.kksocialsecurity.entity;

public class ScoreResultBean {

    private int code;
    private String des;
    /**
     * A single object, not a list; null until setResult is called.
     */
    private ResultBean result;

    @Override
    public String toString() {
        // Embeds ResultBean's own toString, so the differenceTime and signTicketInfo values never
        // appear in this text.
        return "ScoreResultBean{" +
                "code=" + code +
                ", des='" + des + '\'' +
                ", result=" + result +
                '}';
    }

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

    public ResultBean getResult() {
        return result;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    /**
     * Score counts are ints, doubling and rewardMoney are doubles and differenceTime is a long.
     * This class does no arithmetic between them.
     */
    public static class ResultBean {

        private int addScore;
        private double doubling;
        private int resourceScore;
        private int score;
        private int rewardType;
        private double rewardMoney;
        private long differenceTime;
        /**
         * Null when no ticket details are set, so callers must check it before reading its fields.
         */
        private SignTicketInfoBean signTicketInfo;

        @Override
        public String toString() {
            // Prints only the six score and reward fields, with doubles in Java's default form,
            // e.g. doubling=2.0 and rewardMoney=0.5. differenceTime and signTicketInfo are left
            // out.
            return "ResultBean{" +
                    "addScore=" + addScore +
                    ", doubling=" + doubling +
                    ", resourceScore=" + resourceScore +
                    ", score=" + score +
                    ", rewardType=" + rewardType +
                    ", rewardMoney=" + rewardMoney +
                    '}';
        }

        public SignTicketInfoBean getSignTicketInfo() {
            return signTicketInfo;
        }

        public void setSignTicketInfo(SignTicketInfoBean signTicketInfo) {
            this.signTicketInfo = signTicketInfo;
        }

        public long getDifferenceTime() {
            return differenceTime;
        }

        public void setDifferenceTime(long differenceTime) {
            this.differenceTime = differenceTime;
        }

        public int getAddScore() {
            return addScore;
        }

        public void setAddScore(int addScore) {
            this.addScore = addScore;
        }

        public double getDoubling() {
            return doubling;
        }

        public void setDoubling(double doubling) {
            this.doubling = doubling;
        }

        public int getResourceScore() {
            return resourceScore;
        }

        public void setResourceScore(int resourceScore) {
            this.resourceScore = resourceScore;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public int getRewardType() {
            return rewardType;
        }

        public void setRewardType(int rewardType) {
            this.rewardType = rewardType;
        }

        public double getRewardMoney() {
            return rewardMoney;
        }

        public void setRewardMoney(double rewardMoney) {
            this.rewardMoney = rewardMoney;
        }

        /**
         * Has no toString override, so printing it shows only Object's class-name-and-hash form.
         */
        public static class SignTicketInfoBean {

            private int distinctId;
            private String ticketInfo;
            private String expireStr;
            private String tickerType;
            private String desc;

            public String getDesc() {
                return desc;
            }

            public void setDesc(String desc) {
                this.desc = desc;
            }

            public int getDistinctId() {
                return distinctId;
            }

            public void setDistinctId(int distinctId) {
                this.distinctId = distinctId;
            }

            public String getExpireStr() {
                return expireStr;
            }

            public void setExpireStr(String expireStr) {
                this.expireStr = expireStr;
            }

            public String getTickerType() {
                return tickerType;
            }

            public void setTickerType(String tickerType) {
                this.tickerType = tickerType;
            }

            public String getTicketInfo() {
                return ticketInfo;
            }

            public void setTicketInfo(String ticketInfo) {
                this.ticketInfo = ticketInfo;
            }
        }
    }
}
