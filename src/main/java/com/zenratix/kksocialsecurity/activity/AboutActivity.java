/*
 * Shows the app's version on the about screen and closes the screen when the return button is
 * tapped.
 */
package com.zenratix.kksocialsecurity.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.utils.BasicActivity;
import com.zenratix.kksocialsecurity.utils.OtherTools;

/**
 * 关于我们
 */
public class AboutActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set first, or the findViewById lookups below find nothing.
        setContentView(R.layout.activity_about);
        ((TextView) findViewById(R.id.about_version)).setText("版本号: " + OtherTools.getVersionName());
        findViewById(R.id.about_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // finish returns to whatever screen opened this one.
                finish();
            }
        });
    }
}
