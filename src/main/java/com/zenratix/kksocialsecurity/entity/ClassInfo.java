package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * Envelope of the main API: code 0 is success, msg the server message, bak an extra value.
 */
@Data
public class ClassInfo<T> implements Serializable {
    private int code;
    private String msg;
    private String bak;
    private T result;
}
