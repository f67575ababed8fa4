/*
 * Shows the civil-allowance basic-data screen from a Socail_civil_Bean passed in the intent under
 * "socail_civil_bean". onCreate binds the views and calls init, which copies the province, city
 * and phone from the bean into fields and widgets. It then asks for location permission so
 * useLocal can fill the location box. It also sets a local or non-local label by comparing the GPS
 * city with the bean's city or province. The label and, later, the checked phone number are
 * written back into the same bean, which goes to GreenChannelActivity or, after camera permission,
 * to Civil_facelive, before this screen finishes.
 */
package com.zenratix.kksocialsecurity.allowance;

import android.Manifest;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.app.AppPermissionRequest;
import com.zenratix.kksocialsecurity.app.PermissionResult;
import com.zenratix.kksocialsecurity.civil.base.BaseActivity;
import com.zenratix.kksocialsecurity.civil.bean.Socail_civil_Bean;
import com.zenratix.kksocialsecurity.civil.utils.OtherUtils;
import com.zenratix.kksocialsecurity.civil.utils.ToastUtil;
import com.zenratix.kksocialsecurity.entity.GpsBean;
import com.zenratix.kksocialsecurity.entity.IpBean;
import com.zenratix.kksocialsecurity.inter_face.WeatherModel;
import com.zenratix.kksocialsecurity.utils.CensusUtils;
import com.zenratix.kksocialsecurity.utils.GpsUtil;

public class CivilBaseData extends BaseActivity {

    @BindView(R.id.civilbase_return)
    TextView civilbaseReturn;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.civil_gps_hint)
    TextView civilGpsHint;
    @BindView(R.id.gps)
    ImageView gps;
    @BindView(R.id.civil_location)
    EditText civilLocation;
    @BindView(R.id.civil_gps)
    RelativeLayout civilGps;
    @BindView(R.id.gps_top_lin01)
    View gpsTopLin01;
    @BindView(R.id.civil_type)
    TextView civilType;
    @BindView(R.id.address_hint)
    LinearLayout addressHint;
    @BindView(R.id.civil_username)
    TextView civilUsername;
    @BindView(R.id.juti_address)
    LinearLayout jutiAddress;
    @BindView(R.id.phone_num)
    EditText phoneNum;
    @BindView(R.id.replace_phone)
    LinearLayout replacePhone;
    @BindView(R.id.gps_hint)
    LinearLayout gpsHint;
    @BindView(R.id.civil_facegreen)
    Button civilFacegreen;
    @BindView(R.id.civilbase_btn)
    Button civilbaseBtn;
    @BindView(R.id.gps_top)
    LinearLayout gpsTop;
    /**
     * Starts as "" and only the branches below change it.
     */
    private String addressrelation = "";
    /**
     * Set by init from the bean and read by the switch in onCreate.
     */
    private String civil_provincename;
    private String civil_cityname;
    private Socail_civil_Bean socail_civil_bean;
    /**
     * Phone number from the incoming bean; used only to prefill phoneNum.
     */
    private String tel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.civillayout1);
        ButterKnife.bind(this);

        CensusUtils.eventGs("record_basic_info");

        // init must come first because it loads the bean and the province and city names that the
        // comparison below reads.
        init();

        // Whether or not GpsUtil already holds a fix, location permission is requested and, once
        // granted, useLocal fills civilLocation; on refusal nothing happens and the field stays as
        // it is.
        GpsBean gpsmap = GpsUtil.getGpsInfo();

        if (OtherUtils.isEmpty(gpsmap)) {
            AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
                @Override
                public void onSuccess() {
                    useLocal();
                }

                @Override
                public void onFail() {

                }
            }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        } else {
            AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
                @Override
                public void onSuccess() {
                    useLocal();
                }

                @Override
                public void onFail() {

                }
            }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // This reads whatever fix GpsUtil holds at this point, independent of the permission
        // callbacks above; having no fix counts as local.
        GpsBean gpsInfo = GpsUtil.getGpsInfo();

        if (OtherUtils.isEmpty(gpsInfo)) {
            addressrelation = "本地";
        } else {

            // For the four municipalities the GPS city is compared with the province name, because
            // each is a city at province level. Elsewhere the city names are compared. Example:
            // province "上海市" with GPS city "上海市" gives "本地". A municipality that does not match
            // gives "异地".
            switch (civil_provincename) {
                case "北京市":
                case "上海市":
                case "天津市":
                case "重庆市":
                    if (civil_provincename.equals(gpsInfo.getCity())) {
                        addressrelation = "本地";
                    } else {
                        addressrelation = "异地";
                    }
                    break;
                default:
                    if (civil_cityname.equals(gpsInfo.getCity())) {
                        addressrelation = "本地";
                    } else {
                        addressrelation = "异地";
                    }
                    break;
            }

        }
        civilGpsHint.setText(addressrelation);
        // Stored in the bean as well as shown, so the label travels with it to the next screen.
        socail_civil_bean.setCivil_addressrelation(addressrelation);
    }

    /**
     * Reads the bean from the intent; when the extra is absent the fields stay null and the
     * widgets keep their layout text. Each widget is set only when its value is non-empty, so
     * blank values never overwrite what the layout shows.
     */
    private void init() {
        Intent intent = getIntent();
        socail_civil_bean = (Socail_civil_Bean) intent.getSerializableExtra("socail_civil_bean");
        if (!OtherUtils.isEmpty(socail_civil_bean)) {
            civil_provincename = socail_civil_bean.getCivil_provincename();
            civil_cityname = socail_civil_bean.getCivil_cityname();
            tel = socail_civil_bean.getTel();
            if (!OtherUtils.isEmpty(tel)) {
                phoneNum.setText(tel);
            }

            String civilType = socail_civil_bean.getCivilType();
            if (!OtherUtils.isEmpty(civilType)) {
                this.civilType.setText(civilType);
            }

            String civil_address = socail_civil_bean.getCivil_address();
            if (!OtherUtils.isEmpty(civil_address)) {
                civilUsername.setText(civil_address);
            }

        }
    }

    /**
     * All four clickable views wired by the binding class arrive here; every branch except the
     * location field first logs its own analytics event.
     */
    @OnClick({R.id.civilbase_return, R.id.civil_location, R.id.civil_facegreen, R.id.civilbase_btn})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.civilbase_return:
                CensusUtils.eventGs("AuthBt_In_return");
                finish();
                break;
            // Tapping the location field asks for location permission again and re-runs the
            // lookup.
            case R.id.civil_location:
                AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        useLocal();
                    }

                    @Override
                    public void onFail() {

                    }
                }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
                break;
            case R.id.civil_facegreen:
                CensusUtils.eventGs("AuthBt_In_green");
                String edittext = OtherUtils.getEdittext(phoneNum);
                // The number is read from the edit box rather than from tel, so whatever the user
                // typed is what gets checked and stored; a bad number shows a toast and the screen
                // stays.
                if (OtherUtils.isChinaPhoneLegal(edittext)) {
                    Intent intent1 = new Intent(this, GreenChannelActivity.class);
                    // With SINGLE_TOP, an instance already at the top of the task is reused
                    // instead of a new one being stacked.
                    intent1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    socail_civil_bean.setTel(edittext);
                    intent1.putExtra("socail_civil_bean", socail_civil_bean);
                    startActivity(intent1);
                    finish();
                } else {
                    ToastUtil.showToast("请填写正确的手机号");
                }
                break;
            case R.id.civilbase_btn:
                CensusUtils.eventGs("AuthBt_In_next");
                // jump runs only once camera permission is granted; a refusal leaves the user on
                // this screen.
                AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        jump();
                    }

                    @Override
                    public void onFail() {

                    }
                }, Manifest.permission.CAMERA);
                break;
        }
    }

    /**
     * Asks GpsUtil for a fix and writes the result into civilLocation from the callback.
     */
    private void useLocal() {
        GpsUtil.getSelfLocation(this, new GpsUtil.LocationBack() {
            @Override
            public void back(String longtitude, String latitude, String country, String address) {
                if (longtitude != null) {
                    civilLocation.setText(address);
                } else {
                    // With no longitude the IP-based lookup is used instead; province, city and
                    // district are joined with no separator, so "A", "B", "C" gives "ABC". If that
                    // lookup returns null the field is left unchanged.
                    IpBean.ResultDTO ipData = WeatherModel.getIp();
                    if (ipData != null) {
                        civilLocation.setText(ipData.getProvince() + ipData.getCity() + ipData.getDistrict());
                    }
                }
            }
        });
    }

    /**
     * Same phone check and hand-off as the green-channel branch, but to Civil_facelive; the bean
     * carries the edited phone and the address relation set in onCreate.
     */
    private void jump() {
        String edittext = OtherUtils.getEdittext(phoneNum);
        if (OtherUtils.isChinaPhoneLegal(edittext)) {
            Intent intent1 = new Intent(this, Civil_facelive.class);
            intent1.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
            socail_civil_bean.setTel(edittext);
            intent1.putExtra("socail_civil_bean", socail_civil_bean);
            startActivity(intent1);
            finish();
        } else {
            ToastUtil.showToast("请填写正确的手机号");
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }
}
