package com.zenratix.kksocialsecurity.inter_face;

public interface IpLocationListener {

    /**
     * 请求地址返回的信息
     * @param country 国家
     * @param province 省
     */
    void back(String country, String province);
}
