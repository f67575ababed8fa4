/*
 * Lombok @Data supplies accessors, equals, hashCode and toString for both String fields.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class Area_City implements Serializable {
    private String id;
    private String city_name;
}
