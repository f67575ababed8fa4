/*
 * Displays the name and ID number received as extras, each passed through a masking helper before
 * it is set on its text view; the back button only finishes the page.
 */
package com.zenratix.kksocialsecurity.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.utils.BaseActivity;

/**
 * Shows the user's real-name record: extras "name" and "id" (ID number), both partly masked.
 */
public class RealNameResultActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_result);
        setWindows();
        String name = getIntent().getStringExtra("name");
        String id = getIntent().getStringExtra("id");
        ((TextView) findViewById(R.id.real_name_result_name)).setText(maskName(name));
        ((TextView) findViewById(R.id.real_name_result_id)).setText(maskId(id));
        findViewById(R.id.about_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /** Keeps the last character of the name. */
    private static String maskName(String name) {
        // Null becomes an empty string; an empty or one-character name is shown as is, since only
        // its last character would remain.
        if (name == null || name.length() < 2) {
            return name == null ? "" : name;
        }
        StringBuilder sb = new StringBuilder();
        // One asterisk per character except the last: a three-character name gives "**" followed
        // by its last character.
        for (int i = 0; i < name.length() - 1; i++) {
            sb.append('*');
        }
        return sb.append(name.charAt(name.length() - 1)).toString();
    }

    /** Keeps the first and last four characters of the ID number. */
    private static String maskId(String id) {
        // IDs of eight characters or fewer are returned unchanged (null as ""), since keeping four
        // at each end would leave nothing to mask.
        if (id == null || id.length() <= 8) {
            return id == null ? "" : id;
        }
        // Example with an 18-character ID: the first 4 characters, 10 asterisks for indices 4 to
        // 13, then the last 4.
        StringBuilder sb = new StringBuilder(id.substring(0, 4));
        for (int i = 4; i < id.length() - 4; i++) {
            sb.append('*');
        }
        return sb.append(id.substring(id.length() - 4)).toString();
    }
}
