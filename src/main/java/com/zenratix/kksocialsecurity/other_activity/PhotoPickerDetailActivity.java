/*
 * Shows one image on a black window, loading the path passed under photoPath in the launching
 * intent through GlideUtil.
 */
package com.zenratix.kksocialsecurity.other_activity;

import android.os.Bundle;
import android.widget.ImageView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.utils.BaseActivity;
import com.zenratix.kksocialsecurity.utils.GlideUtil;

public class PhotoPickerDetailActivity extends BaseActivity {

    private ImageView PhotoPickerDetail;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_photo_picker_detail);
        setWindows("#000000");
        PhotoPickerDetail = findViewById(R.id.picker_detail_image);
        // The path is read only once, at creation, so a later change to the intent is not shown.
        String photoPath = getIntent().getStringExtra("photoPath");
        GlideUtil.loadNormal(this, photoPath, PhotoPickerDetail);
    }
}
