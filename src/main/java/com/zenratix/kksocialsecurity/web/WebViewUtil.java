package com.zenratix.kksocialsecurity.web;

import android.net.Uri;
import android.webkit.WebBackForwardList;
import android.webkit.WebView;

/**
 * Calls into the page's JavaScript and tells app-link schemes from web pages.
 */
public class WebViewUtil {

    /**
     * Runs a script ("javascript:fn(...)") in the page, on the WebView's own thread.
     */
    public static void toJsValue(final WebView webView, String js) {
        if (webView == null || js == null) {
            return;
        }
        final String script = js.startsWith("javascript:") ? js.substring("javascript:".length()) : js;
        webView.post(new Runnable() {
            @Override
            public void run() {
                webView.evaluateJavascript(script, null);
            }
        });
    }

    /**
     * Calls the page function jsFunctionName with value (a JSON text or a quoted literal; empty for none).
     */
    public static void toJsValue(WebView webView, String value, String jsFunctionName) {
        toJsValue(webView, "javascript:" + jsFunctionName + "(" + (value == null ? "" : value) + ")");
    }

    /**
     * True when url has the scheme, host and port of the first page in the view's history: the
     * page the screen opened, after its redirects. Only that site is handed the user's details.
     */
    public static boolean isOpenedOrigin(WebView webView, String url) {
        WebBackForwardList history = webView.copyBackForwardList();
        if (url == null || history.getSize() == 0) {
            return false;
        }
        return sameOrigin(Uri.parse(history.getItemAtIndex(0).getUrl()), Uri.parse(url));
    }

    /**
     * True when uri has home's scheme, host (both case-insensitive) and port; a home without
     * scheme or host matches nothing.
     */
    public static boolean sameOrigin(Uri home, Uri uri) {
        return home.getScheme() != null && home.getScheme().equalsIgnoreCase(uri.getScheme())
                && home.getHost() != null && home.getHost().equalsIgnoreCase(uri.getHost())
                && home.getPort() == uri.getPort();
    }

    /**
     * True for a link that wakes another app (any scheme other than http/https/file/about/data/javascript).
     */
    public static boolean isSupportScheme(String url) {
        if (url == null || !url.contains(":")) {
            return false;
        }
        String scheme = url.substring(0, url.indexOf(':')).toLowerCase();
        return !(scheme.equals("http") || scheme.equals("https") || scheme.equals("file")
                || scheme.equals("about") || scheme.equals("data") || scheme.equals("javascript"));
    }
}
