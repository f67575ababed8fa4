/*
 * Holds an int code, a des text and a String result, with Lombok-generated accessors.
 */
package com.zenratix.kksocialsecurity.entity;

import lombok.Data;

@Data
public class ScoreChanceBean {
    private int code;
    private String des;
    private String result;
}
