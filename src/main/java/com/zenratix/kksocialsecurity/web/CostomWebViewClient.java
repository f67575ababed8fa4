/*
 * Shows a centered animated loading image over the hosting activity while a WebView page loads,
 * and hides it when loading ends. When the page finishes, it pushes stored user data, app version,
 * location and region values into the page by calling named JavaScript functions through
 * WebViewUtil.toJsValue, or sends error-coded placeholder objects when no user is stored. The
 * image view is created in onPageStarted and kept in a field that onPageFinished later hides, so
 * one instance is reused across page loads.
 */
package com.zenratix.kksocialsecurity.web;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.AnimationDrawable;
import android.view.Gravity;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.InfoToJsBean;
import com.zenratix.kksocialsecurity.entity.KkHelperBean;
import com.zenratix.kksocialsecurity.entity.WechatGroupBean;
import com.zenratix.kksocialsecurity.utils.DES;
import com.zenratix.kksocialsecurity.utils.GpsUtil;
import com.zenratix.kksocialsecurity.utils.GsonUtil;
import com.zenratix.kksocialsecurity.utils.KKConfig;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.SPUtil;

public class CostomWebViewClient extends WebViewClient {

    /**
     * The loading image is attached to the screen only when this context is an Activity; with any
     * other context the view is still created and started but never shown.
     */
    private Context mContext;

    public CostomWebViewClient(Context mContext) {
        this.mContext = mContext;
    }

    private ImageView imageView;

    /**
     * 页面开始加载
     *
     * @param view
     * @param url
     * @param favicon
     */
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        try {
            // Created lazily and kept, so repeated page starts reuse one view instead of stacking
            // new ones.
            if (imageView == null) {
                imageView = new ImageView(mContext);
            }
            FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
            lp.gravity = Gravity.CENTER;
            // The parent check stops a second addContentView of the same view, which Android
            // rejects because a view can have only one parent; on later loads the attached view is
            // just made visible again.
            if (mContext instanceof Activity && imageView.getParent() == null){
                ((Activity) mContext).addContentView(imageView, lp);
            }
            imageView.setVisibility(View.VISIBLE);
            imageView.setImageResource(R.drawable.anim_loading_view);
            // The cast holds only if the drawable resource is an animation list; any failure here
            // is caught below and the page load goes on without the loading image.
            AnimationDrawable drawable = (AnimationDrawable) imageView.getDrawable();
            drawable.start();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);


        InfoToJsBean dsInfo;
        InfoToJsBean appMsg;
        // A page of another site than the opened one is answered as when no user is stored.
        if (SPUtil.getUserInfo() != null && WebViewUtil.isOpenedOrigin(view, url)) {
            // Both objects carry code 200 and the same fields except the third: dsInfo passes the
            // stored telephone value as is, while appMsg passes it through DES.decrypt.
            dsInfo = new InfoToJsBean(200, SPUtil.getUserInfo().getId(),
                    SPUtil.getUserInfo().getTelphone(), SPUtil.getUserInfo().getTelphone(), OtherTools.getVersionCode(), "android",SPUtil.getUserInfo().getPhoto());
            appMsg = new InfoToJsBean(200, SPUtil.getUserInfo().getId(),
                    DES.decrypt(SPUtil.getUserInfo().getTelphone()), SPUtil.getUserInfo().getTelphone(), OtherTools.getVersionCode(), "android",SPUtil.getUserInfo().getPhoto());

            WebViewUtil.toJsValue(view,"javascript:NbJsToDsInfo(" + GsonUtil.getBeanToJson(dsInfo) + ")");
            WebViewUtil.toJsValue(view,"javascript:getAppMsg(" + GsonUtil.getBeanToJson(appMsg) + ")");

            WebViewUtil.toJsValue(view,"javascript:getAppInfo(" + GsonUtil.getBeanToJson(new WechatGroupBean(
                    KKConfig.people.getProvince(),
                    KKConfig.people.getCity(),
                    KKConfig.people.getCountryName(),
                    "kksh",
                    "0",
                    KKConfig.people.getTelephone()
            )) + ")");
            // Empty strings are sent when no GPS info is available, so getInfoFromApp still
            // receives both location values.
            String Longitude = "";
            String Latitude = "";
            if (GpsUtil.getGpsInfo() != null) {
                Longitude = GpsUtil.getGpsInfo().getLongitude();
                Latitude = GpsUtil.getGpsInfo().getLatitude();
            }

            WebViewUtil.toJsValue(view,"javascript:getInfoFromApp(" + GsonUtil.getBeanToJson(new KkHelperBean(
                    SPUtil.getUserInfo().getId(),
                    SPUtil.getUserInfo().getTelphone(),
                    "kksh",
                    OtherTools.getVersionCode(),
                    1,
                    Longitude,
                    Latitude
            )) + ")");

        } else {
            // Code 999 marks the no-user case; only NbJsToDsInfo and getAppMsg are called here, so
            // getAppInfo and getInfoFromApp receive nothing on this path.
            dsInfo = new InfoToJsBean(999, 0, "", "", 0, "android", "错误信息");
            appMsg = new InfoToJsBean(999, 0, "", "", OtherTools.getVersionCode(), "android", "");
            WebViewUtil.toJsValue(view,"javascript:NbJsToDsInfo(" + GsonUtil.getBeanToJson(dsInfo) + ")");
            WebViewUtil.toJsValue(view,"javascript:getAppMsg(" + GsonUtil.getBeanToJson(appMsg) + ")");

        }
        // imageView is null only if onPageStarted never ran; otherwise the loading image is hidden
        // on every finish, with or without a stored user.
        if (imageView != null) {
            imageView.clearAnimation();
            imageView.setVisibility(View.GONE);
        }
    }
}
