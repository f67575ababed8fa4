/*
 * Shows a three-button screen that sends the user on to another activity and then closes itself.
 * The two "continue" buttons go to AuthB1Activity when the launching intent carries an "auth_sq"
 * extra and to MainActivity otherwise. The third button goes to ActivityGroup.
 */
package com.zenratix.kksocialsecurity.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.auth.AuthB1Activity;
import com.zenratix.kksocialsecurity.utils.BaseActivity;
import com.zenratix.kksocialsecurity.utils.OtherActivityUtil;

public class AuthCheckActivity extends BaseActivity implements View.OnClickListener {

    private TextView mAboutReturn;
    private TextView mBackHome;
    private TextView mGoOn;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_auth_check);
        initView();
    }

    private void initView() {
        mAboutReturn = (TextView) findViewById(R.id.about_return);
        mBackHome = (TextView) findViewById(R.id.back_home);
        mGoOn = (TextView) findViewById(R.id.go_on);

        mAboutReturn.setOnClickListener(this);
        mBackHome.setOnClickListener(this);
        mGoOn.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch that navigates also calls finish(), so this screen is not left on the back
        // stack.
        switch (v.getId()) {
            case R.id.about_return:
            case R.id.go_on:
                //判断跳转到首页还是副页面
                if (getIntent().getStringExtra("auth_sq") != null) {
                    OtherActivityUtil.toOtherActivity(AuthCheckActivity.this,AuthB1Activity.class);
                }else {
                    OtherActivityUtil.toOtherActivity(this,MainActivity.class);
                }
                finish();
                break;
            case R.id.back_home:
                OtherActivityUtil.toOtherActivity(this,ActivityGroup.class);
                finish();
                break;
            default:
                break;
        }
    }
}
