/*
 * Holds one location entirely as strings: coordinates, province, city, sub-locality, a feature
 * name and a detail text, with Lombok adding getters, setters, equals and toString.
 */
package com.zenratix.kksocialsecurity.entity;

import lombok.Data;

@Data
public class GpsBean {
    //经度
    private String longitude;
    //纬度
    private String latitude;
    //省
    private String provice;
    //市
    private String city;
    //县
    private String subLocality;

    private String featureName;

    private String detail;

    /**
     * There is no no-arg constructor, so every GpsBean must be built with all seven values in this
     * order, longitude before latitude.
     */
    public GpsBean(String longitude, String latitude, String provice, String city, String subLocality, String featureName, String detail) {
        this.longitude = longitude;
        this.latitude = latitude;
        this.provice = provice;
        this.city = city;
        this.subLocality = subLocality;
        this.featureName = featureName;
        this.detail = detail;
    }
}
