/*
 * Carries four string values that are set only through the constructor; the class declares no
 * getters or setters.
 */
package com.zenratix.kksocialsecurity.entity;

public class OcrToH5Bean {
    private String id;
    private String name;
    private String address;
    private String nation;

    public OcrToH5Bean(String id, String name, String address, String nation) {
        this.id = id;
        this.name = name;
        this.address = address;
        this.nation = nation;
    }

}
