package com.zenratix.kksocialsecurity.auth;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.utils.BaseActivity;
import com.zenratix.kksocialsecurity.utils.OtherTools;

/**
 * Face capture for the wallet page. It takes a face photo with the camera and hands its file
 * path back in extra "faceUrl" with result code 993 (the caller's FACE_CODE_RETURN). With extra
 * "startDetectFace" = 1 the camera opens at once; a cancelled capture returns no result.
 */
public class AuthB31Activity extends BaseActivity {

    /** Result code the opener waits for. */
    public static final int FACE_CODE_RETURN = 993;
    private static final int CAMERA_CODE = 994;

    private String facePath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            facePath = savedInstanceState.getString("facePath");
        }
        setContentView(R.layout.activity_auth_b31);
        findViewById(R.id.auth_b31_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.auth_b31_start).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCamera();
            }
        });
        if (savedInstanceState == null && getIntent().getIntExtra("startDetectFace", 0) == 1) {
            openCamera();
        }
    }

    private void openCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        facePath = OtherTools.getUseCameraPath();
        intent.putExtra(MediaStore.EXTRA_OUTPUT, OtherTools.getUseCameraUri(facePath));
        startActivityForResult(intent, CAMERA_CODE);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("facePath", facePath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CAMERA_CODE && resultCode == RESULT_OK && facePath != null) {
            Intent intent = new Intent();
            intent.putExtra("faceUrl", facePath);
            setResult(FACE_CODE_RETURN, intent);
            finish();
        }
    }
}
