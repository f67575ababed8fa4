/*
 * Holds one batch of news with its type, visit time, user id, numeric status and a list of news
 * items. The list is a CopyOnWriteArrayList, so readers can iterate it while other threads add
 * items, with each write copying the backing array. Items are typed as Object. News_listEntity
 * describes a single news entry with its channel, counts, pictures, view type, source, time and
 * link, but nothing here ties the list elements to it.
 */
package com.zenratix.kksocialsecurity.entity;

import java.util.concurrent.CopyOnWriteArrayList;

public class NewNewsBean {
    private String news_type;
    private String visit_time;
    /**
     * Iterators over this list see a snapshot and never throw ConcurrentModificationException; the
     * cost is a full array copy on every add or remove, so it suits lists read far more often than
     * written.
     */
    private CopyOnWriteArrayList<Object> news_list;
    private String usr_id;
    /**
     * Defaults to 0 until setStatus is called.
     */
    private int status;

    public  String getUsr_id() {
        return usr_id;
    }

    public  void setUsr_id(String usr_id) {
        this.usr_id = usr_id;
    }

    /**
     * Keeps the caller's list instance rather than a copy, so later changes through either
     * reference are shared.
     */
    public  void setNews_list(CopyOnWriteArrayList<Object> news_list) {
        this.news_list = news_list;
    }

    public  void setNews_type(String news_type) {
        this.news_type = news_type;
    }

    public  void setVisit_time(String visit_time) {
        this.visit_time = visit_time;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * Returns the live list, not a copy; it is null until setNews_list is called.
     */
    public CopyOnWriteArrayList<Object> getNews_list() {
        return news_list;
    }

    public String getNews_type() {
        return news_type;
    }

    public String getVisit_time() {
        return visit_time;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Non-static inner class: an instance can be created only with an enclosing NewNewsBean, for
     * example outer.new News_listEntity().
     */
    public class News_listEntity{
        private String news_channel;
        private String loc_url;
        /**
         * Counts are kept as strings, so arithmetic on total_num or news_num needs parsing first
         * and fails on non-numeric text.
         */
        private String total_num;
        private String news_num;
        private String news_type;
        /**
         * The three picture fields are public, so they can be read or written directly as well as
         * through the thumbnail accessors below.
         */
        public String news_pic_01;
        public String news_pic_02;
        public String news_pic_03;
        private String news_pic;
        private int view_type;
        private String news_from;
        private String news_time;
        private String news_url;
        private String title;
        /**
         * A separate long alongside the string news_time; the setters update each independently,
         * so nothing keeps the two in step.
         */
        private long news_time_s;
        /**
         * An int flag rather than a boolean, so any value can be stored; 0 when never set.
         */
        private int isTop;
        public int getIsTop() {
            return isTop;
        }

        public void setIsTop(int isTop) {
            this.isTop = isTop;
        }

        public String getNews_channel() {
            return news_channel;
        }

        public void setNews_channel(String news_channel) {
            this.news_channel = news_channel;
        }

        public String getLoc_url() {
            return loc_url;
        }

        public void setLoc_url(String loc_url) {
            this.loc_url = loc_url;
        }

        public String getTotal_num() {
            return total_num;
        }

        public void setTotal_num(String total_num) {
            this.total_num = total_num;
        }

        public String getNews_num() {
            return news_num;
        }

        public void setNews_num(String news_num) {
            this.news_num = news_num;
        }

        public String getNews_type() {
            return news_type;
        }

        public void setNews_type(String news_type) {
            this.news_type = news_type;
        }

        /**
         * Accessor names differ from the field names: bean-style tools derive a property
         * thumbnail_pic_s01 here, while field-based ones see news_pic_01.
         */
        public String getThumbnail_pic_s01() {
            return news_pic_01;
        }

        public void setThumbnail_pic_s01(String news_pic_01) {
            this.news_pic_01 = news_pic_01;
        }

        public String getThumbnail_pic_s02() {
            return news_pic_02;
        }

        public void setThumbnail_pic_s02(String news_pic_02) {
            this.news_pic_02 = news_pic_02;
        }

        public String getThumbnail_pic_s03() {
            return news_pic_03;
        }

        public void setThumbnail_pic_s03(String news_pic_03) {
            this.news_pic_03 = news_pic_03;
        }

        public void setNews_pic(String news_pic) {
            this.news_pic = news_pic;
        }

        public void setView_type(int view_type) {
            this.view_type = view_type;
        }

        public void setNews_from(String news_from) {
            this.news_from = news_from;
        }

        public void setNews_time(String news_time) {
            this.news_time = news_time;
        }

        public void setNews_url(String news_url) {
            this.news_url = news_url;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setNews_time_s(long news_time_s) {
            this.news_time_s = news_time_s;
        }

        public String getNews_pic() {
            return news_pic;
        }

        public int getView_type() {
            return view_type;
        }

        public String getNews_from() {
            return news_from;
        }

        public String getNews_time() {
            return news_time;
        }

        public String getNews_url() {
            return news_url;
        }

        public String getTitle() {
            return title;
        }

        public long getNews_time_s() {
            return news_time_s;
        }
    }
}
