/*
 * Shows a step count passed in by the caller and closes on the back view.
 */
package com.zenratix.kksocialsecurity.other_activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.utils.BasicActivity;

/**
 * 健康步数: shows the step count passed in the int extra "stepNumber".
 */
public class StepHealthActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_step_health);
        findViewById(R.id.about_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.step_health_number)).setText("今日步数: " + getIntent().getIntExtra("stepNumber", 0));
    }
}
