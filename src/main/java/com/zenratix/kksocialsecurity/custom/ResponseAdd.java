/*
 * Plain data holders for an ad bid reply: a top-level result that carries a list of ads, where
 * each ad holds one creative-elements object with a single image string. There is no logic beyond
 * getters, setters and toString. Setters store the given references directly, so a list passed in
 * or read out through a getter is the same object held here. The toString methods nest, so
 * printing a ResponseAdd prints every ad and its creative elements in one string.
 */
package com.zenratix.kksocialsecurity.custom;

import java.util.List;

public class ResponseAdd {
    @Override
    public String toString() {
        // Fields are joined in declaration order, and a null field prints as "null". The ads list
        // prints through List.toString, which calls AdsBean.toString for each element.
        return "ResponseAdd{" +
                "success=" + success +
                ", id='" + id + '\'' +
                ", nbr=" + nbr +
                ", bidid='" + bidid + '\'' +
                ", ads=" + ads +
                '}';
    }

    /**
     * - success	boolean
     * - id	string	请求的 uuid
     * - nbr	integer	错误码
     * - bidid	string	竞价 id
     * - ads	list	广告列表
     */

    private boolean success;
    private String id;
    /**
     * success and nbr are primitives, so an object whose setters were never called reports false
     * and 0. A reply that really carries 0 or false cannot be told apart from one where the value
     * was never set.
     */
    private int nbr;
    private String bidid;
    /**
     * This stays null until setAds is called. Callers that iterate over getAds() must handle null
     * as well as an empty list.
     */
    private List<AdsBean> ads;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getNbr() {
        return nbr;
    }

    public void setNbr(int nbr) {
        this.nbr = nbr;
    }

    public String getBidid() {
        return bidid;
    }

    public void setBidid(String bidid) {
        this.bidid = bidid;
    }

    public List<AdsBean> getAds() {
        return ads;
    }

    /**
     * The list is stored without copying, so later changes the caller makes to it show up here
     * too.
     */
    public void setAds(List<AdsBean> ads) {
        this.ads = ads;
    }

    /**
     * Static nested class, so each ad can be built and used without a ResponseAdd instance. Field
     * names keep the underscored form used in the key list below.
     */
    public static class AdsBean {
        @Override
        public String toString() {
            return "AdsBean{" +
                    "id='" + id + '\'' +
                    ", price=" + price +
                    ", cost_type=" + cost_type +
                    ", pos_id='" + pos_id + '\'' +
                    ", interaction_type=" + interaction_type +
                    ", creative_elements=" + creative_elements +
                    ", site_url='" + site_url + '\'' +
                    ", click_tracking_url='" + click_tracking_url + '\'' +
                    ", click_through_url='" + click_through_url + '\'' +
                    ", imp_tracking_urls=" + imp_tracking_urls +
                    ", click_tracking_urls=" + click_tracking_urls +
                    '}';
        }

        /**
         * - id	string	广告编号
         * - price	int	价格
         * - cost_type	int	计费方式
         * - pos_id	string	广告位编号
         * - interaction_type	int	交互类型
         * - creative_elements	obj	创意元素
         * - site_url	string	站点地址
         * - click_tracking_url	string	点击监测地址
         * - click_through_url	string	点击跳转地址
         * - imp_tracking_urls	List	展示监测地址
         */


        private String id;
        /**
         * price and cost_type are plain ints with no unit or range check here, and they default to
         * 0 when unset.
         */
        private int price;
        private int cost_type;
        private String pos_id;
        private int interaction_type;
        private CreativeElementsBean creative_elements;
        private String site_url;
        private String click_tracking_url;
        private String click_through_url;
        private List<String> imp_tracking_urls;
        /**
         * This list is not in the key list above, but it has its own getter and setter and is
         * printed by toString, like imp_tracking_urls.
         */
        private List<String> click_tracking_urls;

        public List<String> getClick_tracking_urls() {
            return click_tracking_urls;
        }

        public void setClick_tracking_urls(List<String> click_tracking_urls) {
            this.click_tracking_urls = click_tracking_urls;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public int getPrice() {
            return price;
        }

        public void setPrice(int price) {
            this.price = price;
        }

        public int getCost_type() {
            return cost_type;
        }

        public void setCost_type(int cost_type) {
            this.cost_type = cost_type;
        }

        public String getPos_id() {
            return pos_id;
        }

        public void setPos_id(String pos_id) {
            this.pos_id = pos_id;
        }

        public int getInteraction_type() {
            return interaction_type;
        }

        public void setInteraction_type(int interaction_type) {
            this.interaction_type = interaction_type;
        }

        public CreativeElementsBean getCreative_elements() {
            return creative_elements;
        }

        public void setCreative_elements(CreativeElementsBean creative_elements) {
            this.creative_elements = creative_elements;
        }

        public String getSite_url() {
            return site_url;
        }

        public void setSite_url(String site_url) {
            this.site_url = site_url;
        }

        public String getClick_tracking_url() {
            return click_tracking_url;
        }

        public void setClick_tracking_url(String click_tracking_url) {
            this.click_tracking_url = click_tracking_url;
        }

        public String getClick_through_url() {
            return click_through_url;
        }

        public void setClick_through_url(String click_through_url) {
            this.click_through_url = click_through_url;
        }

        public List<String> getImp_tracking_urls() {
            return imp_tracking_urls;
        }

        public void setImp_tracking_urls(List<String> imp_tracking_urls) {
            this.imp_tracking_urls = imp_tracking_urls;
        }

        /**
         * Static nested as well, so creative elements can exist without an enclosing AdsBean.
         */
        public static class CreativeElementsBean {
            /**
             * - image	string	图片地址
             */


            private String image;

            @Override
            public String toString() {
                // The output labels the image field as "CallImage", so log searches for this value
                // must use that label rather than the field name.
                return "CreativeElementsBean{" +
                        "CallImage='" + image + '\'' +
                        '}';
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }
        }
    }
}
