package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * A link the page asks to share.
 */
@Data
public class shareUnknownBean implements Serializable {
    public String url;
    public String title;
    public String describe;
    public String type;

    public String getDescription() {
        return describe;
    }
}
