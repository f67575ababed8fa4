/*
 * Carries everything one collection needs: the person, a phone, five address levels, a company,
 * the check kind, a user id, photo addresses and the head image.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * One offline information collection, kept until it is uploaded.
 */
@Data
public class OFCollect implements Serializable {
    private String flag;
    private String name;
    private String identityNumber;
    private String phone_number;
    private String province_name;
    private String city_name;
    private String county_name;
    private String town_name;
    private String village_name;
    private String company_name;
    private int verify_type;
    private int userId;
    private String idCard_photo_url;
    private String ocrHeadUrl;
    /**
     * Raw image bytes, so the size of an instance grows with the photo.
     */
    private byte[] head_img;
}
