/*
 * Serializable Lombok data bean holding a person's card fields, photo bytes, and location and
 * contact details, with generated accessors, equals, hashCode and toString.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class People implements Serializable {

    private String name;
    /**
     * Lombok derives the accessors getID and setID from this field name.
     */
    private String ID;
    private String address;
    private String sex;
    private String nation;
    private String age;
    private String signOffice;
    private String valid;
    /**
     * Because this is an array, the generated equals and hashCode compare its contents.
     */
    private byte[] head_img;
    private String compressPath;//拍照图片地址
    private String province;//省
    private String city;//市
    private String sql_id;
    private String telephone;
    private String countryName;
    private String townName;
    private int verify_type;
    private String sign;

}
