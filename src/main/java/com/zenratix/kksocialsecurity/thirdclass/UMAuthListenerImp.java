/*
 * Umeng authorization listener that ignores start and completion and only shows a short toast when
 * authorization fails or is cancelled.
 */
package com.zenratix.kksocialsecurity.thirdclass;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenratix.kksocialsecurity.utils.OtherTools;

import java.util.Map;

/**
 * 友盟授权监听
 */

public class UMAuthListenerImp implements UMAuthListener {

    @Override
    public void onStart(SHARE_MEDIA platform) {

    }

    @Override
    public void onComplete(SHARE_MEDIA platform, int action, Map<String, String> data) {

    }

    /**
     * The detail in t is not shown; every failure gives the same message.
     */
    @Override
    public void onError(SHARE_MEDIA platform, int action, Throwable t) {
        OtherTools.shortToast("授权失败!");
    }

    @Override
    public void onCancel(SHARE_MEDIA platform, int action) {
        OtherTools.shortToast("取消授权!");
    }
}
