/*
 * Lombok data bean whose all-arguments constructor takes versionName first, then versionCode.
 */
package com.zenratix.kksocialsecurity.entity;

import lombok.AllArgsConstructor;
import lombok.Data;

@Data
@AllArgsConstructor
public class AppVersionBean {

    private String versionName;
    private int versionCode;

}
