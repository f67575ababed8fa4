package com.zenratix.kksocialsecurity.custom;

import android.content.Context;
import android.net.http.SslError;
import android.os.Build;
import android.view.Gravity;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

/**********************************************************
 * 我的奖励的H5
 **********************************************************/

public class Dialog_Show_H5 extends AbstractDialog {

    @BindView(R.id.dialog_webview)
    WebView mDialogWebview;
    private WebSettings setting;
    private Context mContext;
    private String url = "http://nginx.app-host.example/lesson/award/src/award.html";

    public Dialog_Show_H5(Context context) {
        super(context, R.style.dialog_orders);
        this.mContext = context;
    }

    @Override
    protected void initView() {
        initDialogView(mContext, Gravity.CENTER, false, 0, 0, (int) (ScreenUtil.getScreenWidth(mContext) * 0.8), (int) (ScreenUtil.getScreenHeight(mContext) * 0.7));
        set();
        mDialogWebview.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);
        mDialogWebview.setLayerType(View.LAYER_TYPE_HARDWARE, null);
        mDialogWebview.loadUrl(url);

        mDialogWebview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (url.startsWith("tel:"))
                    return true;
                view.loadUrl(url);
                return true;
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
    }

    @Override
    protected void abstractSetContentView() {
        setContentView(R.layout.dialog_show_h5);
    }

    private void set() {
        setting = mDialogWebview.getSettings();
        // 支持http和https 混合模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            setting.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        setting.setPluginState(WebSettings.PluginState.ON);
        setting.setRenderPriority(WebSettings.RenderPriority.HIGH);
        setting.setJavaScriptEnabled(true);
        setting.setDomStorageEnabled(true);
        setting.setDatabaseEnabled(true);
        setting.setJavaScriptCanOpenWindowsAutomatically(true);
        setting.setBlockNetworkImage(false);
        setting.setAllowFileAccess(true);
        setting.setNeedInitialFocus(true);
        setting.setLoadsImagesAutomatically(true);
        setting.setDefaultTextEncodingName("UTF-8");
        setting.setBuiltInZoomControls(true);
        setting.setUseWideViewPort(true);
        setting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        setting.setLoadWithOverviewMode(true);
    }

}
