/*
 * Displays a title taken from the launching intent and closes on the back view.
 */
package com.zenratix.kksocialsecurity.other_activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.utils.BasicActivity;

/**
 * Opened with a page title in the "title" extra.
 */
public class LittleVideoActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_little_video);
        findViewById(R.id.about_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.little_video_title)).setText(getIntent().getStringExtra("title"));
    }
}
