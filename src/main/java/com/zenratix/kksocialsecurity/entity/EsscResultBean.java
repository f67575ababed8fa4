package com.zenratix.kksocialsecurity.entity;

import lombok.Data;

@Data
public class EsscResultBean {

    //动作类型 1：首次签约2：重签3：升级
    private String actionType;

    //签约级别 1:一般签约 5:刷脸三级分销签约
    private String signLevel;

    //电子社保卡编号
    private String signNo;

    //有效期到
    private String validDate;

    //城市编号
    private String aab301;

    //签约日期时间
    private String signDate;

    //医保收款方二维码
    private String qrcodePay;

    //医保平台流水号
    private String busiSeq;

    //个人计算机代码
    private String aac002;

    private String aac003;

    //请求调用时间戳
    private String timestamp;

    //业务标识号
    private String aaz571;

    //WeChatScheme自定义Scheme
    private String customScheme;
}
