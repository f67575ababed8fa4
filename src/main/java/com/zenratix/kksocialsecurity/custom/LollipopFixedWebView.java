/*
 * Builds a WebView from a derived Context instead of the one the caller supplies. Every
 * constructor passes its context through getFixedContext before reaching the WebView superclass.
 */
package com.zenratix.kksocialsecurity.custom;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.webkit.WebView;

public class LollipopFixedWebView extends WebView {

    public LollipopFixedWebView(Context context) {
        super(getFixedContext(context));
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs) {
        super(getFixedContext(context), attrs);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(getFixedContext(context), attrs, defStyleAttr);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr,
                                int defStyleRes) {
        super(getFixedContext(context), attrs, defStyleAttr, defStyleRes);
    }

    public LollipopFixedWebView(Context context, AttributeSet attrs, int defStyleAttr,
                                boolean privateBrowsing) {
        super(getFixedContext(context), attrs, defStyleAttr, privateBrowsing);
    }

    /**
     * 以默认配置创建新的 Context 供 WebView 使用
     */
    public static Context getFixedContext(Context context) {
        // Derives a new Context with an empty Configuration as the override, and a null context
        // throws NullPointerException.
        return context.createConfigurationContext(new Configuration());

    }
}
