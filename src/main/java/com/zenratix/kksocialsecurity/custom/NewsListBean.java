package com.zenratix.kksocialsecurity.custom;

/**
 * Response of the old news-reward list. Only its element types are named (by
 * News2MoneyAdapter's unused constructor); no request returns it any more.
 */
public class NewsListBean {

    public static class ResultBean {

        public static class DetailInfoBean {
        }

        public static class ExpendListBean {
        }
    }
}
