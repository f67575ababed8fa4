package com.zenratix.kksocialsecurity.auth;

import android.os.Bundle;
import android.view.View;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.utils.BaseActivity;

/**
 * The auth flow's secondary page: AuthCheckActivity opens it instead of MainActivity when the
 * check was started for an authorisation ("auth_sq" extra). It tells the check was handed in.
 */
public class AuthB1Activity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_b1);
        findViewById(R.id.auth_b1_return).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
