package com.zenratix.kksocialsecurity.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.utils.BaseActivity;

/**
 * Asks whether to leave an unfinished identity check. "Leave" returns result 100 (the caller then
 * closes itself), "continue" returns nothing. Extra "key" names the step the user came from.
 */
public class InAuth2BackActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_in_auth2_back);
        setWindows();
        findViewById(R.id.in_auth2_back_leave).setOnClickListener(this);
        findViewById(R.id.in_auth2_back_continue).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.in_auth2_back_leave) {
            setResult(100);
        }
        finish();
    }
}
