/*
 * Shows the gold balance passed in with the intent and closes when the return view is tapped.
 */
package com.zenratix.kksocialsecurity.other_activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.utils.BasicActivity;

/**
 * 金币中心: shows the gold balance passed in the "bundle" extra as the String "totalScore".
 */
public class GoldCenterActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_center);
        findViewById(R.id.about_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // A missing bundle and a missing totalScore both show 0; for example, an intent with no
        // extras displays "我的金币: 0".
        String totalScore = bundle == null ? null : bundle.getString("totalScore");
        ((TextView) findViewById(R.id.gold_center_total)).setText("我的金币: " + (totalScore == null ? "0" : totalScore));
    }
}
