package com.zenratix.kksocialsecurity.web;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.webkit.DownloadListener;

import com.zenratix.kksocialsecurity.utils.OtherTools;

/**
 * Shows a document link (.pdf) under a title bar; a file the WebView cannot show is handed to a viewer app.
 * Extras: "titlebarName" (title shown in the bar), "url" (page to load).
 */
public class PDFWebActivity extends SimpleWebActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mWebView.setDownloadListener(new DownloadListener() {
            @Override
            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                try {
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setDataAndType(Uri.parse(url), mimetype == null || mimetype.isEmpty() ? "application/pdf" : mimetype);
                    startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                    OtherTools.shortToast("未找到可打开此文件的应用!");
                }
            }
        });
    }
}
