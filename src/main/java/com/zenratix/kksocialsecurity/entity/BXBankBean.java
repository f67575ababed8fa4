/*
 * Holds identity details in three groups: card-front details (name, id, nation, address, front),
 * card-back details (sign, valid, back), and a face value. Lombok's @Data adds getters, setters,
 * equals, hashCode and toString. Each constructor fills only its own group and leaves the other
 * fields null.
 */
package com.zenratix.kksocialsecurity.entity;

import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 保险银行(综合)子类实体类
 */
@Data
@NoArgsConstructor
public class BXBankBean {

    private String name;        //详细信息用户名
    private String id;          //详细信息身份证号
    private String nation;      //详细信息民族
    private String address;     //详细信息地址
    private String front;       //人脸正反面.. 用户名首次上传身份证正面
    private String sign;        //人脸正反面.. 签发时间
    private String valid;       //人脸正反面.. 有效期时间
    private String back;        //人脸正反面.. 用户名首次上传身份证反面
    private String face;        //人脸

    public BXBankBean(String name, String id, String nation, String address, String front) {
        this.name = name;
        this.id = id;
        this.nation = nation;
        this.address = address;
        this.front = front;
    }

    public BXBankBean(String sign, String valid, String back) {
        this.sign = sign;
        this.valid = valid;
        this.back = back;
    }

    /**
     * Only face is set here; every other field stays null.
     */
    public BXBankBean(String face) {
        this.face = face;
    }

}
