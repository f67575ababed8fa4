package com.zenratix.kksocialsecurity.civil.utils;

import lombok.Data;

/**
 * Generic server answer: state, description and the result of type T.
 */
@Data
public class Response<T> {

    private int state;
    private String describe;
    private T result;
}
