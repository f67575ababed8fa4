/*
 * Runs the system camera with a file path from OtherTools as its output, then saves a shrunk copy
 * of the photo and returns that copy's path to the caller. The camera is launched only on a fresh
 * start. After a recreation, the saved path is restored instead, so the photo can still be found
 * when the camera returns.
 */
package com.zenratix.kksocialsecurity.web;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;

import com.zenratix.kksocialsecurity.utils.BaseActivity;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.OtherTools;

/**
 * Quick face capture for the page's startDetectFaceVB: takes a photo with the camera, compresses it
 * and returns result code 991 with "faceUrl" (the saved file path). Extra "startDetectFaceJson":
 * the page's request, logged.
 */
public class DetectFaceActivity extends BaseActivity {

    private static final int FACE_DETECT_CODE = 991;
    private static final int CAMERA_CODE = 1991;
    private String localCamera;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LogUtils.info("startDetectFaceJson:" + getIntent().getStringExtra("startDetectFaceJson"));
        // A non-null bundle means the activity was recreated while the camera was open, so
        // launching it here again would open a second camera.
        if (savedInstanceState == null) {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            localCamera = OtherTools.getUseCameraPath();
            intent.putExtra(MediaStore.EXTRA_OUTPUT, OtherTools.getUseCameraUri(localCamera));
            startActivityForResult(intent, CAMERA_CODE);
        } else {
            localCamera = savedInstanceState.getString("localCamera");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("localCamera", localCamera);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // On a cancel, or for any other request, the activity finishes with no result set, so the
        // caller sees RESULT_CANCELED rather than 991.
        if (requestCode == CAMERA_CODE && resultCode == RESULT_OK) {
            Bitmap yaSuoBitmap = OtherTools.YaSuoBitmap(localCamera);
            String compress = OtherTools.saveMyBitmap(yaSuoBitmap);
            Intent intent = new Intent();
            intent.putExtra("faceUrl", compress);
            setResult(FACE_DETECT_CODE, intent);
        }
        finish();
    }
}
