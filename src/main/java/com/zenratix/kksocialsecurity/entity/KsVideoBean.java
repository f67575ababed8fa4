/*
 * Holds a title, a long content value and an int, with Lombok-generated accessors.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class KsVideoBean implements Serializable {
    private String title;
    private long content;
    private int big;
}
