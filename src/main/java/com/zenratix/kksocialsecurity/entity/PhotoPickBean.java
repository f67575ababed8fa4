package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * A photo on the device offered in the picker.
 */
@Data
public class PhotoPickBean implements Serializable {
    private String photoPath;
    private boolean choose;
}
