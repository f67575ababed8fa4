/*
 * Holds one city's weather reply, with today's conditions in a nested bean whose temperatures are
 * strings, not numbers; Lombok generates accessors and equality.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

import lombok.Data;

@Data
public class SinaWeatherBean implements Serializable {

    private String city;
    private TodayBean today;

    @Data
    public static class TodayBean  implements Serializable{

        private String weather;
        private String high_temp;
        private String low_temp;
        private String wind;
        private String temp;
        private String ganmao;
    }
}
