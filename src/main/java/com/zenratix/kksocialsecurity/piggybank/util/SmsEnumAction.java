/*
 * With one constant, every value of this type is BICAIBANK_PRODUCT or null.
 */
package com.zenratix.kksocialsecurity.piggybank.util;

/**
 * 产品详情页的来源
 */
public enum SmsEnumAction {
    BICAIBANK_PRODUCT //必财银行产品
}
