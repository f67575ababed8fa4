/*
 * Shows today's earnings and today's gold from a result bean passed in the starting intent. A back
 * control finishes the screen.
 */
package com.zenratix.kksocialsecurity.other_activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.utils.BasicActivity;
import com.zenratix.kksocialsecurity.custom.PersonalGoldInfo;

/**
 * 今日收益: shows the PersonalGoldInfo.ResultBean passed in the "bundle" extra under "totalScore"
 * (some callers pass nothing; then the rows stay empty).
 */
public class GoldTodayProfitActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gold_today_profit);
        findViewById(R.id.about_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Bundle bundle = getIntent().getBundleExtra("bundle");
        // The bean comes from key "totalScore" in the "bundle" extra. A missing bundle or key
        // leaves result null, and a value of another type would fail the cast.
        PersonalGoldInfo.ResultBean result = bundle == null ? null : (PersonalGoldInfo.ResultBean) bundle.getSerializable("totalScore");
        // Without a bean, both rows keep the layout's own text. Otherwise each getter's value is
        // appended to its label.
        if (result != null) {
            ((TextView) findViewById(R.id.gold_profit_today)).setText("今日收益(元): " + result.getCurrentDayProfit());
            ((TextView) findViewById(R.id.gold_profit_today_score)).setText("今日金币: " + result.getTodaySore());
        }
    }
}
