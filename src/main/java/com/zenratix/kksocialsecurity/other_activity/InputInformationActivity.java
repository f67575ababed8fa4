/*
 * Collects the address and employer fields and hands them to the face-capture screen,
 * LiveTestActivity. On create it reads the collect mode from the intent and may pre-fill the
 * address from a passed ReturnAdd. The "next" click checks that province, city and county are
 * filled in. It then sends the data one of two ways: it writes it into the shared static
 * KKConfig.ofCollect, or it builds a TestInputInformation and puts it in the intent extras. In
 * both cases it starts the capture screen and finishes itself.
 */
package com.zenratix.kksocialsecurity.other_activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.activity.LiveTestActivity;
import com.zenratix.kksocialsecurity.entity.People;
import com.zenratix.kksocialsecurity.entity.ReturnAdd;
import com.zenratix.kksocialsecurity.entity.TestInputInformation;
import com.zenratix.kksocialsecurity.utils.AES;
import com.zenratix.kksocialsecurity.utils.BaseActivity;
import com.zenratix.kksocialsecurity.utils.KKConfig;
import com.zenratix.kksocialsecurity.utils.OtherTools;

/**
 * Collection step 2: the address (province, city, county, town, village) and employer of the
 * person being collected, then the face shots in LiveTestActivity (collect mode).
 * Extra "collect_type" 66666 is the offline collection: the fields go into KKConfig.ofCollect.
 * Otherwise the extras "name", "id", "phone", "success_photo_url", "people" and an optional
 * "returnAdd" (registered address, pre-filled) become a TestInputInformation.
 */
public class InputInformationActivity extends BaseActivity implements View.OnClickListener {
    /**
     * The six inputs are read only through text(), so every value handed on is trimmed.
     */
    private EditText mProvince;
    private EditText mCity;
    private EditText mCounty;
    private EditText mTown;
    private EditText mVillage;
    private EditText mCompany;
    /**
     * Defaults to 0 when the extra is absent, and any value other than 66666 takes the
     * TestInputInformation branch in onClick.
     */
    private int collect_type;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_information);
        setWindows();
        mProvince = findViewById(R.id.input_province);
        mCity = findViewById(R.id.input_city);
        mCounty = findViewById(R.id.input_county);
        mTown = findViewById(R.id.input_town);
        mVillage = findViewById(R.id.input_village);
        mCompany = findViewById(R.id.input_company);
        findViewById(R.id.about_return).setOnClickListener(this);
        findViewById(R.id.input_next).setOnClickListener(this);
        collect_type = getIntent().getIntExtra("collect_type", 0);
        // The pre-fill is skipped when the extra is absent. Town and village are copied too, even
        // though onClick does not require them.
        ReturnAdd returnAdd = (ReturnAdd) getIntent().getSerializableExtra("returnAdd");
        if (returnAdd != null) {
            mProvince.setText(returnAdd.getProvinceName());
            mCity.setText(returnAdd.getCityName());
            mCounty.setText(returnAdd.getCountryName());
            mTown.setText(returnAdd.getTownName());
            mVillage.setText(returnAdd.getVillageName());
        }
    }

    /**
     * Trimming makes a whitespace-only entry count as empty in the check in onClick, for example "
     * " becomes "" with length 0.
     */
    private String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    @Override
    public void onClick(View v) {
        // The back view and the next button are the only views registered with this listener. Any
        // other id falls through to the early return below.
        if (v.getId() == R.id.about_return) {
            finish();
            return;
        }
        if (v.getId() != R.id.input_next) {
            return;
        }
        // Only these three fields are required. Town, village and company may pass on as empty
        // strings.
        if (text(mProvince).length() == 0 || text(mCity).length() == 0 || text(mCounty).length() == 0) {
            OtherTools.shortToast("请填写完整的省、市、区县");
            return;
        }
        // A shared static is set before the launch, so it is already in place when
        // LiveTestActivity starts.
        KKConfig.front = 1;
        Intent intent = new Intent(this, LiveTestActivity.class);
        intent.putExtra("isCollectImg", true);
        // In this branch the values travel through the static KKConfig.ofCollect object rather
        // than the intent. Only the mode flag is forwarded, so the next screen can tell which
        // source to read.
        if (collect_type == 66666) {
            KKConfig.ofCollect.setProvince_name(text(mProvince));
            KKConfig.ofCollect.setCity_name(text(mCity));
            KKConfig.ofCollect.setCounty_name(text(mCounty));
            KKConfig.ofCollect.setTown_name(text(mTown));
            KKConfig.ofCollect.setVillage_name(text(mVillage));
            KKConfig.ofCollect.setCompany_name(text(mCompany));
            intent.putExtra("collect_type", collect_type);
        } else {
            // Name and ID come from this activity's own intent, not from the input fields. They
            // are carried forward unchanged apart from the encryption.
            TestInputInformation t = new TestInputInformation();
            // Encrypted, as the collect upload sends them and its success dialog decrypts the name.
            try {
                t.setEn_name(AES.Encrypt(getIntent().getStringExtra("name")));
                t.setEn_ID(AES.Encrypt(getIntent().getStringExtra("id")));
            } catch (Exception e) {
                e.printStackTrace();
            }
            t.setMy_province01(text(mProvince));
            t.setMy_city01(text(mCity));
            t.setMy_district01(text(mCounty));
            t.setMy_towns(text(mTown));
            t.setMy_village(text(mVillage));
            // The phone is forwarded as received, without trimming, unlike the field values.
            t.setPhone01(getIntent().getStringExtra("phone"));
            t.setCompany(text(mCompany));
            intent.putExtra("testInputInformation", t);
            // The extra is renamed on the way through: "success_photo_url" in, "photo_url" out.
            intent.putExtra("photo_url", getIntent().getStringExtra("success_photo_url"));
            intent.putExtra("people", (People) getIntent().getSerializableExtra("people"));
        }
        startActivity(intent);
        // Finishing after starting the capture screen removes this step from the back stack, so
        // Back from LiveTestActivity does not return here.
        finish();
    }
}
