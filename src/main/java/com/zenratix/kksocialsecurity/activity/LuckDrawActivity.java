/*
 * Shows the user's gold total on the lucky-draw page; the back button only finishes the activity.
 */
package com.zenratix.kksocialsecurity.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.utils.BasicActivity;
import com.zenratix.kksocialsecurity.custom.PersonalGoldInfo;

/**
 * 金币抽奖: opened with the user's PersonalGoldInfo.ResultBean in the "bundle" extra under "result".
 */
public class LuckDrawActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_luck_draw);
        findViewById(R.id.about_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // A missing bundle or a missing "result" entry leaves result null, and the total then
        // shows 0, so the page still opens when no extras are passed.
        Bundle bundle = getIntent().getBundleExtra("bundle");
        PersonalGoldInfo.ResultBean result = bundle == null ? null : (PersonalGoldInfo.ResultBean) bundle.getSerializable("result");
        ((TextView) findViewById(R.id.luck_draw_total)).setText("我的金币: " + (result == null ? 0 : result.getTotalScore()));
    }
}
