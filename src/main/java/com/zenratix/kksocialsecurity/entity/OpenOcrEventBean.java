/*
 * Groups the events recorded while taking ID-card photos on Android, for the front side and the
 * back side, into one serializable Lombok data bean. Each event is held as a String, and each side
 * adds two boolean flags. The bean carries no logic beyond the accessors, equals, hashCode and
 * toString that Lombok generates.
 */
package com.zenratix.kksocialsecurity.entity;

import java.io.Serializable;

import lombok.Data;

/**
 * For the boolean fields, Lombok names the getters with an is prefix, such as isTakeOcrFrontDialog
 * and isAlwaysReturnBack, rather than get.
 */
@Data
public class OpenOcrEventBean implements Serializable {
    private String takeOcrFrontClose;  //Android拍照正面点击关闭
    private String takeOcrFrontBack;   //Android拍照正面点击返回
    private String takeOcrFrontClick;  //Android拍照正面点击拍照按钮
    private String takeOcrFrontIdFail; //Android拍照正面没有获取到ID_NUMBER
    private String takeOcrFrontNameFail; //Android拍照正面没有获取到NAME
    private String takeOcrFrontSuccess; //Android拍照正面识别成功
    private boolean takeOcrFrontDialog;  //Android拍照正面是否弹出确认身份界面
    private boolean alwaysReturnFront;//Android拍照正面总是返回

    private String takePhotoFrontClick; //Android拍照正面点击打开系统相机动作

    private String takeOcrBackClose; //Android拍照反面点击关闭
    private String takeOcrBackBack;  //Android拍照反面点击返回
    private String takeOcrBackClick; //Android拍照反面点击拍照按钮
    private String takeOcrBackSignFail; //Android拍照反面来源签发机关为空
    private String takeOcrBackTimeFail; //Android拍照反面有效期限为空
    private String takeOcrBackSuccess;  //Android拍照反面识别成功
    private boolean takeOcrBackDialog;  //Android拍照反面是否弹出确认身份界面
    private boolean alwaysReturnBack;//Android拍照反面总是返回

    private String takePhotoBackClick; //Android拍照反面点击打开系统相机动作

}
