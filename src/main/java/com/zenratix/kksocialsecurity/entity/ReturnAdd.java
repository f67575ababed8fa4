package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * Address the server already holds for a person.
 */
@Data
public class ReturnAdd implements Serializable {
    private String provinceName;
    private String cityName;
    private String countryName;
    private String townName;
    private String villageName;
}
