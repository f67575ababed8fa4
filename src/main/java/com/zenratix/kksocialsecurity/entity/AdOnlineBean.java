/*
 * Lombok data bean holding app and code IDs for several ad providers; the two ks IDs are long
 * values and all the others are strings.
 */
package com.zenratix.kksocialsecurity.entity;

import lombok.Data;

@Data
public class AdOnlineBean {
    private String csjAppId;
    private String csjCodeId;
    private String gromoreCodeId;
    private String ksAppId;
    private long ksCodeId;
    private long ksVideoId;
    private String beiziAppId;
    private String beiziCodeId;
    private String aidiAppId;
    private String aidiCodeId;
}
