package com.zenratix.kksocialsecurity.allowance;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.civil.bean.Socail_civil_Bean;
import com.zenratix.kksocialsecurity.utils.BaseActivity;

/**
 * 绿色通道 of the civil-affairs check: shows the person handed over in extra "socail_civil_bean"
 * (name, allowance type, address and phone) for an assisted check.
 */
public class GreenChannelActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.civilgreenlayout);
        findViewById(R.id.civil_green_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        Socail_civil_Bean bean = (Socail_civil_Bean) getIntent().getSerializableExtra("socail_civil_bean");
        if (bean != null) {
            ((TextView) findViewById(R.id.civil_green_name)).setText(bean.getCivil_name());
            ((TextView) findViewById(R.id.civil_green_type)).setText(bean.getCivilType());
            ((TextView) findViewById(R.id.civil_green_address)).setText(bean.getCivil_address());
            ((TextView) findViewById(R.id.civil_green_tel)).setText(bean.getTel());
        }
    }
}
