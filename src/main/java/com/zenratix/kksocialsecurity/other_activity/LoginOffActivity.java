package com.zenratix.kksocialsecurity.other_activity;

import android.os.Bundle;
import android.view.View;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.utils.BasicActivity;
import com.zenratix.kksocialsecurity.utils.OtherTools;

/**
 * 注销账号. The tree has no account-deletion endpoint, so the request is only acknowledged by a
 * toast and no result code is sent back (the account stays as it is).
 */
public class LoginOffActivity extends BasicActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_off);
        findViewById(R.id.about_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.login_off_button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OtherTools.shortToast("注销账号请联系客服");
            }
        });
    }
}
