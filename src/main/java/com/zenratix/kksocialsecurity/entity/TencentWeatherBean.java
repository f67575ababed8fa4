/*
 * Nests the reading as data.observe, which holds degree and weather_short as strings; a null data
 * or observe must be checked before either is read.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * Current weather: status 200 = ok.
 */
@Data
public class TencentWeatherBean implements Serializable {
    private int status;
    private String message;
    private DataDTO data;

    @Data
    public static class DataDTO implements Serializable {
        private ObserveDTO observe;

        @Data
        public static class ObserveDTO implements Serializable {
            private String degree;
            private String weather_short;
        }
    }
}
