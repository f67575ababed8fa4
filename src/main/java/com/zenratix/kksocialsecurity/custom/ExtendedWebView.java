package com.zenratix.kksocialsecurity.custom;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app's page view (H5 container, forum): a LollipopFixedWebView, so it always gets a context
 * of its own.
 */
public class ExtendedWebView extends LollipopFixedWebView {

    public ExtendedWebView(Context context) {
        super(context);
    }

    public ExtendedWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
