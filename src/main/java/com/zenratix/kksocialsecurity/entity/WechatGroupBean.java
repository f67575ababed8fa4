/*
 * Six strings: the region, the app name, a type and a phone; the all-arguments constructor takes
 * them in field order.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Sent to the page as getAppInfo(...).
 */
@Data
@AllArgsConstructor
public class WechatGroupBean implements Serializable {
    private String province;
    private String city;
    private String county;
    private String appName;
    private String type;
    private String telephone;
}
