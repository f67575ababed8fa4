package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * What was typed in for an information collection; style is the collection kind.
 */
@Data
public class TestInputInformation implements Serializable {
    private String en_name;
    private String en_ID;
    private String my_province01;
    private String my_city01;
    private String my_district01;
    private String my_towns;
    private String my_village;
    private String phone01;
    private String company;
    private int style;
    private String sign;
}
