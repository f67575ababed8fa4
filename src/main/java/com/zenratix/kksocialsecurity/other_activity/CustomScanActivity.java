/*
 * Scans a QR code with the camera and returns its text to the caller. onCreate asks for camera
 * permission. On grant, init places a capture fragment with a 300 by 300 scan area that uses
 * analyzeCallback; on denial, a dialog offers the app settings or closing. The callback finishes
 * with RESULT_OK on both success and failure, so the caller tells them apart by the RESULT_TYPE
 * extra.
 */
package com.zenratix.kksocialsecurity.other_activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.zxing.Result;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.uuzuche.lib_zxing.activity.CodeUtils;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.app.AppPermissionRequest;
import com.zenratix.kksocialsecurity.app.PermissionResult;
import com.zenratix.kksocialsecurity.custom.KKTipDialog;
import com.zenratix.kksocialsecurity.utils.AppUtil;

public class CustomScanActivity extends AppCompatActivity {

    /**
     * Success returns RESULT_SUCCESS with the decoded text; failure returns RESULT_FAILED with an
     * empty string. Both finish the screen.
     */
    CodeUtils.AnalyzeCallback analyzeCallback = new CodeUtils.AnalyzeCallback() {
        @Override
        public void onAnalyzeSuccess(Bitmap mBitmap, Result result) {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_SUCCESS);
            bundle.putString(CodeUtils.RESULT_STRING, result.getText());
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            finish();
        }

        @Override
        public void onAnalyzeFailed() {
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt(CodeUtils.RESULT_TYPE, CodeUtils.RESULT_FAILED);
            bundle.putString(CodeUtils.RESULT_STRING, "");
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_custom_scan);
        ButterKnife.bind(this);
        requestPermission();
    }

    private void requestPermission() {
        AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
            @Override
            public void onSuccess() {
                init();
            }

            @Override
            public void onFail() {
                // The confirm action opens this app's settings page and leaves the screen open;
                // cancel closes the screen.
                new KKTipDialog(CustomScanActivity.this, new KKTipDialog.OnClickBtnListener() {
                    @Override
                    public void sure() {
                        AppUtil.openAppSetting(CustomScanActivity.this);
                    }

                    @Override
                    public void cancel() {
                        finish();
                    }
                }, "关闭", "去设置", "没有相机权限将无法扫描二维码").show();
            }
        }, Manifest.permission.CAMERA);
    }

    /**
     * Runs only after camera permission is granted. It replaces the contents of my_container with
     * the capture fragment.
     */
    private void init() {
        CaptureFragment captureFragment = new CaptureFragment();
        captureFragment.setScanHeight(300);
        captureFragment.setScanWidth(300);
        captureFragment.setAnalyzeCallback(analyzeCallback);
        // Passes the custom_scan_fragment layout as fragment arguments; this happens before the
        // fragment is committed.
        CodeUtils.setFragmentArgs(captureFragment, R.layout.custom_scan_fragment);
        getSupportFragmentManager().beginTransaction().replace(R.id.my_container, captureFragment).commit();
    }

    /**
     * Wired to the close view by the binding class.
     */
    @OnClick(R.id.close)
    public void onClick() {
        finish();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }
}
