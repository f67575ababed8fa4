/*
 * Models a response carrying a state, a description and a nested location result, with accessors
 * generated by Lombok @Data.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class IpBean implements Serializable {
    private int state;
    private String describe;
    private ResultDTO result;

    @Data
    public static class ResultDTO implements Serializable {
        private String province;
        private String city;
        private String district;
        /**
         * Boxed Double, so an absent coordinate stays null.
         */
        private Double lng;
        private Double lat;
    }
}
