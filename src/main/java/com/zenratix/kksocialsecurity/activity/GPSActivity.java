/*
 * Collects a residence choice, an address and a phone number, then binds them to the shared
 * KKConfig.people with one bingdingGps request. onCreate fills in the phone from KKConfig.people
 * and starts fetching the live score. onClick either toggles the choice through showStyle or
 * validates the phone and calls sendCall. Only a "success" answer moves on to the liveness screen
 * and closes this one.
 */
package com.zenratix.kksocialsecurity.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.custom.MyProgressDialog;
import com.zenratix.kksocialsecurity.entity.ClassInfo;
import com.zenratix.kksocialsecurity.service.KanKanService;
import com.zenratix.kksocialsecurity.utils.BaseActivity;
import com.zenratix.kksocialsecurity.utils.BaseTask;
import com.zenratix.kksocialsecurity.utils.DES;
import com.zenratix.kksocialsecurity.utils.KKConfig;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.RetrofitManager;

import retrofit2.Call;

/**
 * Identity check step 2 for a repeat entry: the user says where he lives (this city or another
 * place), types the address and phone, and KanKanService.bingdingGps binds them to the person in
 * KKConfig.people. A "success" body goes on to LiveTestActivity with the server's liveScore.
 */
public class GPSActivity extends BaseActivity implements View.OnClickListener {
    private TextView mLocal;
    private TextView mOther;
    private EditText mAddress;
    private EditText mPhone;
    private MyProgressDialog please_wait_dialog;
    private KanKanService kanKanService;
    private int style = 0;//0 居住在本市 1 外地
    /**
     * Fallback threshold of 0.05, replaced only if the getLiveScore callback arrives before the
     * user submits. LiveTestActivity receives whichever value is held at that moment.
     */
    private float mScore = 0.05f;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gps);
        setWindows();
        mLocal = findViewById(R.id.gps_local);
        mOther = findViewById(R.id.gps_other);
        mAddress = findViewById(R.id.gps_address);
        mPhone = findViewById(R.id.gps_phone);
        findViewById(R.id.about_return).setOnClickListener(this);
        findViewById(R.id.gps_next).setOnClickListener(this);
        mLocal.setOnClickListener(this);
        mOther.setOnClickListener(this);
        if (KKConfig.people != null && KKConfig.people.getTelephone() != null) {
            mPhone.setText(KKConfig.people.getTelephone());
        }
        showStyle();
        kanKanService = RetrofitManager.getInstance().create(KanKanService.class);
        please_wait_dialog = new MyProgressDialog(this, "请稍等...");
        OkhttpPost.getLiveScore(new OkhttpPost.callBackScore() {
            @Override
            public void backScore(float score) {
                mScore = score;
            }
        });
    }

    /**
     * Keeps both options in step with style: the chosen one is selected and marked with a filled
     * dot, the other with a hollow one.
     */
    private void showStyle() {
        mLocal.setSelected(style == 0);
        mOther.setSelected(style == 1);
        mLocal.setText(style == 0 ? "● 居住在本市" : "○ 居住在本市");
        mOther.setText(style == 1 ? "● 居住在外地" : "○ 居住在外地");
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.about_return) {
            finish();
        } else if (id == R.id.gps_local) {
            style = 0;
            showStyle();
        } else if (id == R.id.gps_other) {
            style = 1;
            showStyle();
        } else if (id == R.id.gps_next) {
            // Only the trimmed length is checked, so any 11 characters pass, digits or not. The
            // address is not checked and may be left empty.
            if (mPhone.getText().toString().trim().length() != 11) {
                OtherTools.shortToast("请输入正确的手机号");
                return;
            }
            sendCall();
        }
    }

    private void sendCall() {
        try {
            String address = mAddress.getText().toString().trim();
            String phone = mPhone.getText().toString().trim();
            // KKConfig.front and the person's telephone are changed before the request is built,
            // so they keep these values even if the request later fails.
            KKConfig.front = 1;
            KKConfig.people.setTelephone(phone);
            // Address and phone are sent DES-encrypted; name, ID, sign and sql_id are sent as
            // stored.
            Call<ClassInfo<String>> call = kanKanService.bingdingGps(1, KKConfig.people.getName(), KKConfig.people.getID(), style, DES.encrypt(address), KKConfig.people.getSign(), KKConfig.people.getSql_id(), DES.encrypt(phone));
            please_wait_dialog.show();
            new BaseTask<>(call).handleResponse(new BaseTask.ResponseListener() {
                @Override
                public void onSuccess(Object o) {
                    please_wait_dialog.dismiss();
                    // Any other body only closes the dialog and leaves the user on this screen to
                    // try again.
                    if ("success".equals(o)) {
                        Intent intent = new Intent(GPSActivity.this, LiveTestActivity.class);
                        intent.putExtra("liveScore", mScore);
                        startActivity(intent);
                        finish();
                    }
                }
            }, please_wait_dialog);
        } catch (Exception e) {
            // An exception while building or sending the call, for example from encryption or a
            // null KKConfig.people, ends here: the dialog closes and a retry toast is shown.
            e.printStackTrace();
            please_wait_dialog.dismiss();
            OtherTools.shortToast("提交失败，请重试");
        }
    }
}
