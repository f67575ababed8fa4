/*
 * An answer with a code and msg around one user's profile: sex, birth text, constellation, zodiac,
 * education, profession, and the provincename, cityname and countryname fields, all as strings.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class PersonalInfoBean implements Serializable {
    private int code;
    private String msg;
    private ResultBean result;

    @Data
    public static class ResultBean implements Serializable {
        private String sex;
        private String birthStr;
        private String constellation;
        private String zodiac;
        private String education;
        private String profession;
        private String provincename;
        private String cityname;
        private String countryname;
    }
}
