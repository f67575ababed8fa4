/*
 * Carries three face-check readings. Because @AllArgsConstructor is present, Lombok builds only
 * the three-argument constructor, taking the fields in declaration order.
 */
package com.zenratix.kksocialsecurity.entity;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.ToString;

@Data
@ToString
@AllArgsConstructor
public class DetectFaceBean {

    //人脸正对手机的程度
    private float positiveFace;
    //活体概率（动作合法性）
    private float liveFace;
    //静默活体检测
    private boolean staticState;

}
