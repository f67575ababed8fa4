/*
 * One call record: number, date, type and duration, all held as Strings.
 */
package com.zenratix.kksocialsecurity.entity;

import lombok.Data;

@Data
public class CallInfoLog {
    /*
    * 通话用的信息类
    * */
    private String number;
    private String date;
    private String type;
    private String duration;
}
