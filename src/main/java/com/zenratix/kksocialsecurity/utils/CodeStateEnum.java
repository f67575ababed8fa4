package com.zenratix.kksocialsecurity.utils;

/**
 * Messages for the ID card photo checks.
 */
public enum CodeStateEnum {
    NoIdPhoto("未识别到身份证,请重新拍摄!"),
    NoIdHeadPhoto("未识别到身份证头像,请重新拍摄!");

    private final String value;

    CodeStateEnum(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
