/*
 * Umeng share callback that logs the start and shows a toast on success, failure or cancellation,
 * taking the texts from the application's string resources.
 */
package com.zenratix.kksocialsecurity.thirdclass;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.app.MyApplication;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.OtherTools;

public class UMShareListenerImp implements UMShareListener {

    @Override
    public void onStart(SHARE_MEDIA platform) {
        LogUtils.info("开始分享!");
    }

    @Override
    public void onResult(SHARE_MEDIA platform) {
        OtherTools.shortToast(MyApplication.sMyApplication.getString(R.string.share_success));
    }

    @Override
    public void onError(SHARE_MEDIA platform, Throwable t) {
        // The failure toast appends the throwable's message, which is also logged; a throwable
        // with no message adds the text null.
        OtherTools.shortToast(MyApplication.sMyApplication.getString(R.string.share_failed) + "原因:" + t.getMessage());
        LogUtils.info(t.getMessage());
    }

    @Override
    public void onCancel(SHARE_MEDIA platform) {
        OtherTools.shortToast(MyApplication.sMyApplication.getString(R.string.share_cancel));
    }
}
