/*
 * Entry page for real-name verification. onCreate picks a tip from the "auth" extra, wires the
 * back and go buttons, and at once queries the real-name record through HomeFragmentModelImp. Only
 * a state-200 reply with a result marks the user as certified in preferences. That reply also
 * replaces this page with RealNameResultActivity, carrying the ID number and name. Any other reply
 * leaves the page open so the user can go on to RealNameUpInfoNewActivity.
 */
package com.zenratix.kksocialsecurity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.entity.OrdinaryBean;
import com.zenratix.kksocialsecurity.fragment.HomeFragmentModelImp;
import com.zenratix.kksocialsecurity.inter_face.ForeignToken;
import com.zenratix.kksocialsecurity.utils.BaseActivity;
import com.zenratix.kksocialsecurity.utils.GsonUtil;
import com.zenratix.kksocialsecurity.utils.SPUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实名认证入口. Extra "auth": "auth" when the identity check hit the per-account limit, "mine"
 * from the mine tab. Asks the server for the real-name record: a verified user (state 200) goes
 * to RealNameResultActivity; otherwise the page explains why and opens the real-name form.
 */
public class RealNameActivity extends BaseActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name);
        setWindows();
        TextView tip = findViewById(R.id.real_name_tip);
        // Only the exact value "auth" selects the limit message; "mine", any other value or no
        // extra gets the general text.
        if ("auth".equals(getIntent().getStringExtra("auth"))) {
            tip.setText("为补贴发放更安全，同一账户认证多人需先完成实名认证");
        } else {
            tip.setText("完成实名认证，保障账户安全");
        }
        findViewById(R.id.about_return).setOnClickListener(this);
        findViewById(R.id.real_name_go).setOnClickListener(this);
        checkRealName();
    }

    private void checkRealName() {
        new HomeFragmentModelImp(this).checkRealName(new ForeignToken() {
            @Override
            public void getForeignToken(String json) {
                OrdinaryBean bean = GsonUtil.parseJsonToBean(json, OrdinaryBean.class);
                // A null parse, a non-200 state or a missing result all count as not yet verified,
                // and the page stays.
                if (bean == null || bean.getState() != 200 || bean.getResult() == null) {
                    return;
                }
                // The flag is written before the payload is parsed, so it is kept even when the
                // fields below are missing.
                SPUtil.setParam(RealNameActivity.this, "iscert", "2");
                try {
                    // The result is turned back into text and parsed again; getString throws when
                    // "idcard" or "name" is absent, which skips the navigation.
                    JSONObject jsonObject = new JSONObject(bean.getResult().toString());
                    Intent intent = new Intent(RealNameActivity.this, RealNameResultActivity.class);
                    intent.putExtra("id", jsonObject.getString("idcard"));
                    intent.putExtra("name", jsonObject.getString("name"));
                    startActivity(intent);
                    finish();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        // Opening the form does not finish this page, so returning from the form lands here again.
        if (v.getId() == R.id.about_return) {
            finish();
        } else if (v.getId() == R.id.real_name_go) {
            startActivity(new Intent(this, RealNameUpInfoNewActivity.class));
        }
    }
}
