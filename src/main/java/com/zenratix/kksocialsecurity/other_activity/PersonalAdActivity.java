/*
 * Shows a switch whose state is stored under "personal_ad_open" in the private "personal_ad"
 * preferences file. Each toggle writes the new state back right away.
 */
package com.zenratix.kksocialsecurity.other_activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.utils.BasicActivity;

/**
 * 隐私设置: 个性化推荐开关
 */
public class PersonalAdActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_ad);
        final SharedPreferences sp = getSharedPreferences("personal_ad", MODE_PRIVATE);
        Switch adSwitch = findViewById(R.id.personal_ad_switch);
        // A missing key reads as true, so the switch starts on until the user turns it off once.
        adSwitch.setChecked(sp.getBoolean("personal_ad_open", true));
        // The listener is attached after setChecked, so loading the stored state does not trigger
        // a write back.
        adSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // apply() updates the in-memory preferences at once and writes to disk in the
                // background.
                sp.edit().putBoolean("personal_ad_open", isChecked).apply();
            }
        });
        findViewById(R.id.about_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
