package com.zenratix.kksocialsecurity.piggybank;

/**
 * 小金库配置
 */
public class PigConfig {
    /**
     * 银行产品列表请求所带的令牌
     */
    public static String token = "";
}
