/*
 * Serializable holder with Lombok accessors for a status code, a visit time kept as text, and a
 * list of news entries, each pairing a news URL with its title.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;
import java.util.List;

import lombok.Data;
import lombok.NoArgsConstructor;

@Data
public class HomeNewsBean implements Serializable {

    private int status;
    private String visit_time;
    private List<NewsListDTO> news_list;

    @NoArgsConstructor
    @Data
    public static class NewsListDTO implements Serializable {

        private String news_url;
        private String title;
    }
}
