/*
 * Flat record of one task with its flags, redirect URL, user details and token; Lombok supplies
 * getters, setters, equality and toString.
 */
package com.zenratix.kksocialsecurity.entity;

import lombok.Data;

@Data
public class OctoberActivityBean {
    private String taskId;
    private String taskName;
    private String taskDesc;
    private int isPerform;
    private int eventType;
    private String redirectUrl;
    /**
     * Typed as Object, so any value can be stored here.
     */
    private Object taskDetail;
    private String telephone;
    private int userId;
    private String octoberUrl;
    private String token;
}
