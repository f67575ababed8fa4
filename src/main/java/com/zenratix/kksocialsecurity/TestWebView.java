/*
 * Test screen that loads a local HTML page into a WebView with JavaScript and DOM storage enabled,
 * and lets the user pick a video to process. The button stores the path returned by
 * OCRUtils.openLocalVideo. When the picker returns OK for request code 1000, a background task
 * compresses that video into the app's external "kankan" files folder and Base64-encodes it. It
 * writes both the plain and the URI-encoded text to files, with a progress dialog shown meanwhile.
 */
package com.zenratix.kksocialsecurity;

import android.content.Intent;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.iceteck.silicompressorr.SiliCompressor;
import com.zenratix.kksocialsecurity.app.MyApplication;
import com.zenratix.kksocialsecurity.custom.MyProgressDialog;
import com.zenratix.kksocialsecurity.utils.Base64;
import com.zenratix.kksocialsecurity.utils.OCRUtils;

import java.io.File;
import java.io.FileOutputStream;

public class TestWebView extends AppCompatActivity {
    @BindView(R.id.video_button)
    Button mVideoButton;
    @BindView(R.id.test_webview)
    WebView testWebview;
    private String videoPath;
    /**
     * Request code matched in onActivityResult to recognise the video pick.
     */
    private final int videoRequestCode=1000;
    private MyProgressDialog mDialog;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_test_web_view);
        ButterKnife.bind(this);
        WebSettings webSettings = testWebview.getSettings();
        if (Build.VERSION.SDK_INT>=Build.VERSION_CODES.LOLLIPOP){
            webSettings.setMixedContentMode(0);
        }
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setUseWideViewPort(true);
        webSettings.setPluginState(WebSettings.PluginState.ON);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setBlockNetworkImage(false);//开启数据加载
        testWebview.setHorizontalScrollBarEnabled(false);
        testWebview.setVerticalScrollBarEnabled(false);
        // Content comes from the app's assets folder, not the network.
        testWebview.loadUrl("file:///android_asset/html/test.html");

        testWebview.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        // Created once here and shared with every Task, which shows and dismisses it.
        mDialog = new MyProgressDialog(this, "稍等...");
    }

    @OnClick(R.id.video_button)
    public void onViewClicked() {
        // videoPath is set when picking starts, before any result arrives, and Task reads it
        // later.
        videoPath = OCRUtils.openLocalVideo(TestWebView.this, videoRequestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are ignored, leaving videoPath unchanged.
        if (resultCode == RESULT_OK) {

            switch (requestCode) {
                case videoRequestCode:
                    new Task().execute();
                    break;
                default:
                    // An OK result with any other request code clears videoPath.
                    videoPath = "";
                    break;
            }
        }
    }



    /**
     * As an inner class, it reaches videoPath and mDialog of the activity that started it.
     */
    class Task extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            try {
                // Moving to In-Background so it does not lock up the Main Thread.
                String filepath = SiliCompressor.with(TestWebView.this).compressVideo(videoPath, MyApplication.sMyApplication.getExternalFilesDir("kankan").getAbsolutePath());
                String Mp4ToBase64 = Base64.Mp4ToBase64(filepath);
                //将base64格式字符串写入到txt文档
                File file = new File(MyApplication.sMyApplication.getExternalFilesDir("kankan").getAbsolutePath()+"/kk"+"/base64File.txt");
                // Creates kk/ and the file on first use; later runs overwrite the content, since
                // the stream is opened without append.
                if (!file.exists()){
                    file.getParentFile().mkdirs();
                    file.createNewFile();
                }
                byte []bf= Mp4ToBase64.getBytes();
                int len=bf.length;
                FileOutputStream fos = new FileOutputStream(file);
                try {
                    fos.write(bf,0,len);
                } finally {
                    fos.close();
                }


                //encode转义base64格式字符串
                File file1 = new File(MyApplication.sMyApplication.getExternalFilesDir("kankan").getAbsolutePath()+"/kk"+"/base64EncodeFile.txt");
                // This file relies on the kk/ directory created in the first step, so the two
                // writes must stay in this order.
                if (!file1.exists()){
                    file1.createNewFile();
                }
                // Uri.encode escapes characters such as '+', '/' and '=' that Base64 text may
                // contain.
                byte []bf1= Uri.encode(Mp4ToBase64).getBytes();
                int len1=bf1.length;
                FileOutputStream fos1 = new FileOutputStream(file1);
                try {
                    fos1.write(bf1,0,len1);
                } finally {
                    fos1.close();
                }
                // The Base64 text is returned; any exception is printed and null is returned
                // instead.
                return Mp4ToBase64;
            } catch (Exception e) {
                e.printStackTrace();
            }

            return null;
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mDialog.show();
        }

        @Override
        protected void onPostExecute(String compressedFilePath) {
            super.onPostExecute(compressedFilePath);
            // The dialog closes whether or not the task succeeded; the returned string is not used
            // further.
            mDialog.dismiss();
        }
    }
}
