/*
 * Lombok data bean whose all-arguments constructor takes versionCode, system and appName in that
 * order.
 */
package com.zenratix.kksocialsecurity.entity;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class AppInfoBean {

    private int versionCode;
    private String system;
    private String appName;
}
