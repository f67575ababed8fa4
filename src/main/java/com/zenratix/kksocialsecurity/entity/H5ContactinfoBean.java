/*
 * Pairs a contact name with a number, both strings set only by the constructor and exposed through
 * no accessors.
 */
package com.zenratix.kksocialsecurity.entity;

public class H5ContactinfoBean {
    private String name;
    private String number;

    public H5ContactinfoBean(String name, String number) {
        this.name = name;
        this.number = number;
    }
}
