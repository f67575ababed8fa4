/*
 * A name and identity-number pair with Lombok accessors, equality and toString.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class BindID implements Serializable {
    private String name;
    private String identityNumber;
}
