/*
 * Shares a mini-program card through Umeng. The constructor only stores the arguments. share()
 * builds a UMMin from them with the image URL as thumbnail and sends it to the chosen platform
 * with the given callback.
 */
package com.zenratix.kksocialsecurity.thirdclass;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

public class UmMiniProgramShare {

    private Activity activity;
    private String defaultUrl;
    private String imageUrl;
    private String title;
    private String des;
    private String path;
    private String useName;
    private SHARE_MEDIA shareMedia;
    private UMShareListenerImp umShareListenerImp;

    public UmMiniProgramShare(Activity activity, String defaultUrl, String imageUrl, String title, String des, String path, String useName, SHARE_MEDIA shareMedia, UMShareListenerImp umShareListenerImp) {
        this.activity = activity;
        this.defaultUrl = defaultUrl;
        this.imageUrl = imageUrl;
        this.title = title;
        this.des = des;
        this.path = path;
        this.useName = useName;
        this.shareMedia = shareMedia;
        this.umShareListenerImp = umShareListenerImp;
    }

    public void share(){
        // defaultUrl goes to UMMin's constructor as the page link; the other values are set on it
        // afterwards.
        UMMin umMin = new UMMin(defaultUrl);
        UMImage image = new UMImage(activity,imageUrl);
        //缩略图
        umMin.setThumb(image);
        // 小程序消息标题
        umMin.setTitle(title);
        // 小程序消息描述
        umMin.setDescription(des);
        // 小程序页面路径
        umMin.setPath(path);
        // 小程序的原始 ID
        umMin.setUserName(useName);

        // A new ShareAction is created on every call, so share() can be called again with the same
        // stored values.
        new ShareAction(activity).withMedia(umMin).setPlatform(shareMedia).setCallback(umShareListenerImp).share();
    }
}
