/*
 * Name and phone pair with Lombok accessors, built only through the two-argument constructor.
 */
package com.zenratix.kksocialsecurity.entity;

import lombok.Data;

@Data
public class CallInfoDetail {
    private String name;
    private String phone;

    public CallInfoDetail(String name, String phone) {
        this.name = name;
        this.phone = phone;
    }
}
