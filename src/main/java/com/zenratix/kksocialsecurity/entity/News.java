/*
 * One banner item: a numeric id, a title, an image path and a url.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * A banner news item.
 */
@Data
public class News implements Serializable {
    private int id;
    private String title;
    private String imagepath;
    private String url;
}
