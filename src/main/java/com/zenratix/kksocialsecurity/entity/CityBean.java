/*
 * A Serializable holder for three city strings, with accessors and equality generated by Lombok.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class CityBean implements Serializable {

    private String cityFirst;
    private String cityName;
    private String city_of_province;
}
