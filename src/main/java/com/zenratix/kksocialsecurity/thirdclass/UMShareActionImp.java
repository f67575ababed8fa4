/*
 * Wraps Umeng's ShareAction so a share can be built from one set of arguments. Each constructor
 * stores one image source (URL, resource id, Base64 text, raw bytes or a file) plus the target
 * platform and callback. The caller then picks toShareImage to send the image alone, or toShare to
 * send a web link with that image as thumbnail. Fields not filled by the chosen constructor stay
 * null or 0, and the two share methods pick the source by checking these fields in a fixed order.
 */
package com.zenratix.kksocialsecurity.thirdclass;

import android.app.Activity;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zenratix.kksocialsecurity.utils.Base64;

import java.io.File;

/**
 * 分享动作重写
 */

public class UMShareActionImp extends ShareAction {

    private Activity mActivity;
    private String url;
    /**
     * Resource id used only by toShare when no image URL is set; it stays 0 unless the resource
     * constructor was used.
     */
    private int drawble;
    private String drawbleUrl;
    private String drawbleBase64;
    private byte[] drawbleByte;
    private File drawbleFile;
    private String title;
    private String description;
    private SHARE_MEDIA mSHAREMedia;
    private UMShareListenerImp mUMShareListenerImp;

    /**
     * 分享网页，缩略图为网络图片
     * @param mActivity
     * @param url
     * @param drawbleUrl
     * @param title
     * @param description
     * @param mSHAREMedia
     * @param mUMShareListenerImp
     */
    public UMShareActionImp(Activity mActivity, String url, String drawbleUrl, String title, String description, SHARE_MEDIA mSHAREMedia, UMShareListenerImp mUMShareListenerImp) {
        super(mActivity);
        this.mActivity = mActivity;
        this.url = url;
        this.drawbleUrl = drawbleUrl;
        this.title = title;
        this.description = description;
        this.mSHAREMedia = mSHAREMedia;
        this.mUMShareListenerImp = mUMShareListenerImp;
    }

    /**
     * 分享网页，缩略图为本地资源图片
     * @param mActivity
     * @param suffix
     * @param drawble
     * @param title
     * @param description
     * @param mSHAREMedia
     * @param mUMShareListenerImp
     */
    public UMShareActionImp(Activity mActivity, String suffix, int drawble, String title, String description, SHARE_MEDIA mSHAREMedia, UMShareListenerImp mUMShareListenerImp) {
        super(mActivity);
        this.mActivity = mActivity;
        // The suffix argument is stored as the page URL that toShare hands to UMWeb.
        this.url = suffix;
        this.drawble = drawble;
        this.title = title;
        this.description = description;
        this.mSHAREMedia = mSHAREMedia;
        this.mUMShareListenerImp = mUMShareListenerImp;
    }


    /**
     * 分享对应平台
     *
     * @param mActivity
     * @param mSHAREMedia         QQ  QZONE   WEIXIN  WEIXIN_CIRCLE    SINA    FACEBOOK
     * @param mUMShareListenerImp
     */
    public UMShareActionImp(Activity mActivity, SHARE_MEDIA mSHAREMedia, String BASE64, UMShareListenerImp mUMShareListenerImp) {
        // Overloads are told apart only by argument order: this one takes SHARE_MEDIA before a
        // String holding Base64 image data, while the String-first overload below treats the
        // String as an image URL.
        super(mActivity);
        this.mActivity = mActivity;
        this.drawbleBase64 = BASE64;
        this.mSHAREMedia = mSHAREMedia;
        this.mUMShareListenerImp = mUMShareListenerImp;
    }

    /**
     * 分享对应平台
     *
     * @param mActivity
     * @param mSHAREMedia         QQ  QZONE   WEIXIN  WEIXIN_CIRCLE    SINA    FACEBOOK
     * @param mUMShareListenerImp
     */
    public UMShareActionImp(Activity mActivity, byte[] mShotPhoto, SHARE_MEDIA mSHAREMedia, UMShareListenerImp mUMShareListenerImp) {
        super(mActivity);
        this.mActivity = mActivity;
        this.drawbleByte = mShotPhoto;
        this.mSHAREMedia = mSHAREMedia;
        this.mUMShareListenerImp = mUMShareListenerImp;
    }

    /**
     * 分享对应平台
     *
     * @param mActivity
     * @param mSHAREMedia         QQ  QZONE   WEIXIN  WEIXIN_CIRCLE    SINA    FACEBOOK
     * @param mUMShareListenerImp
     */
    public UMShareActionImp(Activity mActivity, String drawbleUrl, SHARE_MEDIA mSHAREMedia, UMShareListenerImp mUMShareListenerImp) {
        super(mActivity);
        this.mActivity = mActivity;
        this.drawbleUrl = drawbleUrl;
        this.mSHAREMedia = mSHAREMedia;
        this.mUMShareListenerImp = mUMShareListenerImp;
    }

    public UMShareActionImp(Activity mActivity, File drawbleUrl, SHARE_MEDIA mSHAREMedia, UMShareListenerImp mUMShareListenerImp) {
        super(mActivity);
        this.mActivity = mActivity;
        this.drawbleFile = drawbleUrl;
        this.mSHAREMedia = mSHAREMedia;
        this.mUMShareListenerImp = mUMShareListenerImp;
    }

    /**
     * 直接分享图片
     */
    public void toShareImage() {
        UMImage image;
        // Sources are tried in order: a non-empty URL first, then Base64 text, then a file, and
        // the byte array last, which is null when no constructor set it.
        if (drawbleUrl != null && !drawbleUrl.equals("")) {
            image = new UMImage(mActivity, drawbleUrl);
        } else if(drawbleBase64 != null) {
            image = new UMImage(mActivity,Base64.decode(drawbleBase64));
        }else if(drawbleFile != null){
            image = new UMImage(mActivity,drawbleFile);
        } else {
            image = new UMImage(mActivity, drawbleByte);
        }
        // The image is set as its own thumbnail, so the preview and the shared picture come from
        // the same source.
        image.setThumb(image);   //缩略图
        withMedia(image).setPlatform(mSHAREMedia)
                .setCallback(mUMShareListenerImp)
                .share();
    }

    /**
     * 格式化对应分享信息且分享
     */
    public void toShare() {
        UMImage image;
        // An empty URL counts as absent, so a caller built with the resource constructor, or one
        // passing "", gets the drawble resource id as thumbnail.
        if (drawbleUrl != null && !drawbleUrl.equals("")) {
            image = new UMImage(mActivity, drawbleUrl);
        } else {
            image = new UMImage(mActivity, drawble);
        }
        // url is set only by the two web-page constructors; the image-only ones leave it null.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);
        web.setThumb(image);   //缩略图
        web.setDescription(description);

        withMedia(web).setPlatform(mSHAREMedia)
                .setCallback(mUMShareListenerImp)
                .share();
    }
}
