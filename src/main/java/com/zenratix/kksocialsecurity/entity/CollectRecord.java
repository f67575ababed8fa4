/*
 * A plain record with Lombok accessors: the person's name and identity number, when it was made, a
 * description and a numeric data_state.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * One information-collection record of the user.
 */
@Data
public class CollectRecord implements Serializable {
    private String name;
    private String identityNumber;
    private String createTime;
    private String description;
    private int data_state;
}
