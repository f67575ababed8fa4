/*
 * Starts the ID-photo flow. A tap on the take button opens the camera through OCRUtils and stores
 * the path it returns in mPhotoPath. When the camera reports success, that path goes to
 * SuccessActivityIdCard with imgtype "2" and this page closes. The path is saved in the instance
 * state, so it survives if the activity is recreated while the camera is open.
 */
package com.zenratix.kksocialsecurity.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.utils.BaseActivity;
import com.zenratix.kksocialsecurity.utils.OCRUtils;

/**
 * Start of the ID-photo maker (life tab "lifeZJZ"): the user takes a portrait with the camera and
 * SuccessActivityIdCard makes the ID photo from it (extras "imgUrl", "imgtype" "2" for a new shot).
 */
public class SuccessActivityCheck extends BaseActivity implements View.OnClickListener {
    /**
     * Request code passed to the camera and checked again in onActivityResult.
     */
    private static final int TAKE_PHOTO = 0;
    private String mPhotoPath;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restores the pending path after recreation; without it mPhotoPath would be null and the
        // camera result would be ignored.
        if (savedInstanceState != null) {
            mPhotoPath = savedInstanceState.getString("mPhotoPath");
        }
        setContentView(R.layout.activity_success_check);
        setWindows();
        findViewById(R.id.about_return).setOnClickListener(this);
        findViewById(R.id.success_check_take).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.success_check_take) {
            mPhotoPath = OCRUtils.openLocalCamera(this, TAKE_PHOTO);
        } else if (v.getId() == R.id.about_return) {
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("mPhotoPath", mPhotoPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // All three checks must hold. A cancelled shot or a lost path leaves the user on this page
        // to try again.
        if (requestCode == TAKE_PHOTO && resultCode == Activity.RESULT_OK && mPhotoPath != null) {
            Intent intent = new Intent(this, SuccessActivityIdCard.class);
            intent.putExtra("imgUrl", mPhotoPath);
            intent.putExtra("imgtype", "2");
            startActivity(intent);
            finish();
        }
    }
}
