/*
 * Shows a person's registered social-security address and phone number, compares a device location
 * fix with the registered city to decide local or non-local, and submits that choice to the
 * server. After a successful submission the user goes to a liveness test or, on the green-channel
 * path, takes a face photo. init fills the screen from the AuthAddressBean extra and starts
 * location. The buttons, the phone dialog and sure_go all lead to gpsButton, which ends in
 * sendCall. The fields style, isLvSeTongDao, mMyPhone and firstPhotoPath carry state between these
 * steps and the later camera result. The flag and the photo path also survive activity recreation.
 */
package com.zenratix.kksocialsecurity.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.app.AppPermissionRequest;
import com.zenratix.kksocialsecurity.app.MyApplication;
import com.zenratix.kksocialsecurity.app.PermissionResult;
import com.zenratix.kksocialsecurity.custom.Dialog_Go_Lvsetongdao;
import com.zenratix.kksocialsecurity.custom.Dialog_Update_Phone;
import com.zenratix.kksocialsecurity.custom.MyProgressDialog;
import com.zenratix.kksocialsecurity.entity.AuthAddressBean;
import com.zenratix.kksocialsecurity.entity.ClassInfo;
import com.zenratix.kksocialsecurity.inter_face.GpsModel;
import com.zenratix.kksocialsecurity.service.KanKanService;
import com.zenratix.kksocialsecurity.utils.AES;
import com.zenratix.kksocialsecurity.utils.AIVideoEnum;
import com.zenratix.kksocialsecurity.utils.BaseActivity;
import com.zenratix.kksocialsecurity.utils.BaseTask;
import com.zenratix.kksocialsecurity.utils.CensusUtils;
import com.zenratix.kksocialsecurity.utils.DES;
import com.zenratix.kksocialsecurity.utils.GpsUtil;
import com.zenratix.kksocialsecurity.utils.KKConfig;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.RetrofitManager;
import com.zenratix.kksocialsecurity.utils.SPUtil;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

import java.io.File;

import retrofit2.Call;

/**
 * Implements the dialog's listener so that confirming the green-channel dialog calls sure_go on
 * this activity.
 */
public class GPSFastActivity extends BaseActivity implements Dialog_Go_Lvsetongdao.OnClickBtnListener {

    @BindView(R.id.gps_top_02)
    RelativeLayout gpsTop02;
    @BindView(R.id.gps_top)
    LinearLayout gpsTopLin;
    @BindView(R.id.gps)
    ImageView gps;
    @BindView(R.id.gps_btn)
    Button gpsBtn;
    @BindView(R.id.help)
    TextView help;
    @BindView(R.id.address_address_address)
    TextView maddress_address;
    @BindView(R.id.please_locationsite)
    TextView pleaseLocationsite;
    @BindView(R.id.gps_top_hint01)
    TextView mGps_top_hint01;
    @BindView(R.id.titlebar_name)
    TextView titlebarName;
    @BindView(R.id.update_phone)
    TextView updatePhone;
    @BindView(R.id.fast_name)
    TextView mFastName;
    @BindView(R.id.fast_id)
    TextView mFastId;
    @BindView(R.id.lvsetongdao)
    Button mLvsetongdao;

    /**
     * Holds the most recent submission; sendCall replaces it on each call.
     */
    private Call<ClassInfo<String>> call;
    private KanKanService kanKanService;
    private Dialog_Go_Lvsetongdao dialog_go_lvsetongdao;


    private ImageView mBackGroundColor;
    private TextView mAddress;
    private EditText mPhone;
    private AuthAddressBean mAuthAddressBean;

    /**
     * Created in init; dismissed on every response or error in sendCall, and in onDestroy.
     */
    private MyProgressDialog please_wait_dialog;

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // A dialog still showing when the activity is destroyed would leak its window, so it is
        // closed here; the null check covers destruction before init ran.
        if (please_wait_dialog != null && please_wait_dialog.isShowing()) {
            please_wait_dialog.dismiss();
        }
    }

    /**
     * 0 means the located city matches the registered city, 1 means it does not; the value is sent
     * to the server and picks the branch in gpsButton, which also handles 2.
     */
    private int style = 0;//默认属于户籍地。

    /**
     * startLocation replaces this with the located city cut to two characters before reading it,
     * so the initial text is never compared.
     */
    private String baidu_city = "baidu_city";//百度定位获取的城市名

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Restored first so that a camera result arriving after recreation still finds the photo
        // path and the green-channel flag.
        if (savedInstanceState != null) {
            firstPhotoPath = savedInstanceState.getString("cc");
            isLvSeTongDao = savedInstanceState.getInt("isLvSeTongDao");
        }
        setContentView(R.layout.activity_gpsfast);
        ButterKnife.bind(this);
        // These three views are not bound by ButterKnife, so they are looked up here; they must
        // exist before init, because getAddress writes mAddress and the phone logic writes mPhone.
        mBackGroundColor = findViewById(R.id.gps_bak);
        mAddress = findViewById(R.id.address_address);
        mPhone = findViewById(R.id.address_phone_num);
        ScreenUtil.customScreenHeight(this, mBackGroundColor, 0.75f);
        init();
    }


    @Override
    protected AIVideoEnum getVideoEnum() {
        return AIVideoEnum.Auth02;
    }

    /**
     * 初始化参数
     */
    void init() {
        // Without this extra the address, name and phone steps are skipped, but the location
        // request below still runs and its callbacks read the bean's address names.
        mAuthAddressBean = (AuthAddressBean) getIntent().getSerializableExtra("authAddressBean");
        if (mAuthAddressBean != null) {
            new GpsModel(mAuthAddressBean).show(mLvsetongdao);
            String address = getAddress(mAuthAddressBean);
            //记录上一次的省份
            String proName = mAuthAddressBean.getProvinceName();
            // The assignment inside the argument both updates KKConfig.location_province_name and
            // stores the same province under "last_author_province".
            SPUtil.setParam(GPSFastActivity.this, "last_author_province", KKConfig.location_province_name = proName);
            try {
                // For an 18-character ID the regex keeps the first 3 and last 2 characters and
                // turns the 13 between into 12 asterisks, giving 17 characters; an ID with fewer
                // than 18 consecutive word characters is shown unmasked.
                String fastId = AES.Decrypt(KKConfig.people.getID(), "YOUR_AES_KEY_16B")
                        .replaceAll("(\\w{3})\\w{13}(\\w{2})", "$1************$2");
                String fastName = AES.Decrypt(KKConfig.people.getName(), "YOUR_AES_KEY_16B");
                mFastId.setText(fastId);
                mFastName.setText(fastName);
            } catch (Exception e) {
                e.printStackTrace();
            }
            maddress_address.setText(address);
            //手机号
            if (mAuthAddressBean.getTelphoneValue() != null &&
                    mAuthAddressBean.getTelphoneValue().trim().length() != 0) {
                // A stored phone that decrypts is shown and locked; if decryption returns null or
                // no phone is stored, the field stays editable so the user can type one.
                mMyPhone = DES.decrypt(mAuthAddressBean.getTelphoneValue());
                if (mMyPhone == null) {
                    mPhone.setEnabled(true);
                } else {
                    mPhone.setText(mMyPhone);
                    mPhone.setEnabled(false);
                }
            } else {
                mPhone.setEnabled(true);
            }
        }
        // The activity is passed both as context and as listener, so the dialog's confirm button
        // reaches sure_go.
        dialog_go_lvsetongdao = new Dialog_Go_Lvsetongdao(GPSFastActivity.this, GPSFastActivity.this);
        titlebarName.setText(MyApplication.sMyApplication.getText(R.string.titlebar_name_02_2));
        kanKanService = RetrofitManager.getInstance().create(KanKanService.class);
        please_wait_dialog = new MyProgressDialog(this, "请稍等...");
        // Location is requested only after mAuthAddressBean is set, because both the success and
        // the failure path read its address names.
        requestLocation();
        help.setVisibility(View.GONE);
        // The score arrives asynchronously; until then mScore keeps 0.05f, and whatever it holds
        // when a submission succeeds is passed to LiveTestActivity.
        OkhttpPost.getLiveScore(new OkhttpPost.callBackScore() {
            @Override
            public void backScore(float score) {
                mScore = score;
            }
        });
    }


    private void requestLocation() {
        // If the permission check fails, the screen falls back to the registered address and
        // treats the user as local.
        AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
            @Override
            public void onSuccess() {
                startLocation();
            }

            @Override
            public void onFail() {
                style = 0;
                mGps_top_hint01.setText("本地-国内");
                pleaseLocationsite.setText(mAuthAddressBean.getProvinceName() + mAuthAddressBean.getCityName() + mAuthAddressBean.getCountryName());
            }
        }, "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
    }

    private void startLocation() {
        GpsUtil.getSelfLocation(this, new GpsUtil.LocationBack() {
            @Override
            public void back(String z, String y, String cities, String address2) {
                //百度地图相关
                if (z != null) {
                    // Only the first two characters of the located city are compared, so any
                    // registered city name containing those two characters counts as local; a null
                    // city leaves style unchanged.
                    baidu_city = cities;
                    if (baidu_city != null) {
                        if (baidu_city.length() >= 2) {
                            baidu_city = baidu_city.substring(0, 2);
                        }
                        if (mAuthAddressBean.getCityName().contains(baidu_city)) {
                            //户籍地
                            style = 0;
                        } else {
                            //异地
                            style = 1;
                        }
                    }
                    switch (style) {
                        case 0:
                            mGps_top_hint01.setText("本地");
                            break;
                        case 1:
                            mGps_top_hint01.setText("异地");
                            break;
                        default:
                            break;
                    }
                    // The located address is only shown; gpsButton overwrites any non-empty text
                    // here with the registered address before submitting.
                    pleaseLocationsite.setText(address2);
                } else {
                    mGps_top_hint01.setText("本地");
                    pleaseLocationsite.setText(mAuthAddressBean.getProvinceName() + mAuthAddressBean.getCityName() + mAuthAddressBean.getCountryName());
                }
            }
        });
    }

    //获取地址
    private String getAddress(AuthAddressBean nameStr) {
        // Sets the category label in mAddress as a side effect. Type 0 adds town and village to
        // the address, and types 1 and 2 add the company name. Any other type returns an empty
        // string and leaves the label unchanged.
        switch (nameStr.getVerify_type()) {

            case 0://用户
                mAddress.setText("城乡居民");
                return nameStr.getProvinceName() + nameStr.getCityName() + nameStr.getCountryName()
                        + nameStr.getTownName() + nameStr.getVillageName();

            case 1://单位
                mAddress.setText("机关单位");
                return nameStr.getProvinceName() + nameStr.getCityName() + nameStr.getCountryName()
                        + nameStr.getCompanyName();

            case 2://单位
                mAddress.setText("企业职工");
                return nameStr.getProvinceName() + nameStr.getCityName() + nameStr.getCountryName()
                        + nameStr.getCompanyName();
            default:
                return "";
        }
    }

    @OnClick({R.id.about_return, R.id.update_phone, R.id.gps_btn, R.id.gps, R.id.lvsetongdao})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gps://重新定位
                requestLocation();
                break;
            case R.id.gps_btn:
                CensusUtils.eventGs("AuthLiveFast");
                // Resets the flag so that an earlier green-channel choice does not carry into this
                // normal submission.
                isLvSeTongDao = 0;
                mMyPhone = mPhone.getText().toString().trim();
                // An invalid number re-enables the field for correction and nothing is submitted.
                if (!OtherTools.isChinaPhoneLegal(mMyPhone)) {
                    mPhone.setEnabled(true);
                    return;
                }
                getNext();
                break;
            case R.id.about_return:
                CensusUtils.eventGs("AuthGreenReturnFast");
                //返回
                Intent intent = new Intent(this, InAuth2BackActivity.class);
                // The back screen answers under request code 101; result code 100 then closes this
                // screen.
                startActivityForResult(intent, 101);
                break;

            case R.id.lvsetongdao://绿色通道
                CensusUtils.eventGs("AuthGreenFast");
                // The phone is validated before the dialog opens, so the green channel starts only
                // with a number that passes the same check as the main button.
                mMyPhone = mPhone.getText().toString().trim();
                if (!OtherTools.isChinaPhoneLegal(mMyPhone)) {
                    mPhone.setEnabled(true);
                    return;
                }
                dialog_go_lvsetongdao.show();
                break;
            case R.id.update_phone:
                CensusUtils.eventGs("AuthPhoneFast");
                // The dialog opens with the current number; confirming writes the new number into
                // the field and submits on the normal path.
                new Dialog_Update_Phone(this, new Dialog_Update_Phone.OnClickBtnListener() {
                    @Override
                    public void yes(String content) {
                        LogUtils.info("修改了" + content);
                        mPhone.setText(content);
                        isLvSeTongDao = 0;
                        getNext();
                    }

                    @Override
                    public void no() {
                        LogUtils.info("取消修改手机号");
                    }
                }, mPhone.getText().toString().trim()).show();
                break;
            default:
                break;

        }

    }

    /**
     * Submission continues only once camera permission is granted; a denial does nothing.
     */
    private void getNext() {
        AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
            @Override
            public void onSuccess() {
                gpsButton();
            }

            @Override
            public void onFail() {

            }
        }, "android.permission.CAMERA");
    }

    /**
     * Every case except style 2 with an empty location reaches next_Step. Non-empty location text
     * is first replaced with the registered province, city and county, so that registered address
     * is what sendCall sends.
     */
    void gpsButton() {
        switch (style) {
            case 0://居住在本市
                if (OtherTools.isNullTextview(pleaseLocationsite)) {
                    //没有定位时候的让它跳转
                    next_Step();
                } else {
                    //认证时候。上传的值
                    pleaseLocationsite.setText(mAuthAddressBean.getProvinceName() + mAuthAddressBean.getCityName() + mAuthAddressBean.getCountryName());
                    next_Step();
                }
                break;
            case 1:
            case 2:
                if (OtherTools.isNullTextview(pleaseLocationsite)) {
                    if (style == 2) {
                        OtherTools.shortToast(MyApplication.sMyApplication.getString(R.string.no_support_hint));
                    } else if (style == 1) {
                        next_Step();
                    }
                } else {
                    pleaseLocationsite.setText(mAuthAddressBean.getProvinceName() + mAuthAddressBean.getCityName() + mAuthAddressBean.getCountryName());
                    next_Step();
                }
                break;
        }

    }


    //下一步
    private void next_Step() {
        sendCall();
    }

    //开始发送网络请求
    void sendCall() {
        try {
            //下一步。提交服务器
            String address = pleaseLocationsite.getText().toString().trim();
            KKConfig.front = 1;
            KKConfig.people.setTelephone(mPhone.getText().toString().trim());
            // Name, ID and sign are sent from KKConfig.people as stored, while the address and
            // phone are DES-encrypted here; mMyPhone is updated to the same number in passing.
            call = kanKanService.bingdingGps(1, KKConfig.people.getName(), KKConfig.people.getID(), style, DES.encrypt(address), KKConfig.people.getSign(), KKConfig.people.getSql_id(), DES.encrypt(mMyPhone = mPhone.getText().toString().trim()));

            new BaseTask<>(call).handleResponse(new BaseTask.ResponseListener() {
                @Override
                public void onSuccess(Object o) {
                    String responseBody = (String) o;
                    please_wait_dialog.dismiss();
                    // Only the exact body "success" moves on; any other body just closes the wait
                    // dialog and leaves the user here.
                    if ("success".equals(responseBody)) {
                        //----------------------绿色通道
                        if (isLvSeTongDao == 12345) {
                            AppPermissionRequest.getInstanse().checkPermission(GPSFastActivity.this, new PermissionResult() {
                                @Override
                                public void onSuccess() {
                                    OtherTools.longToast("请拍摄人脸照！");
                                    // 手机拍照
                                    Intent intent = useCamera();
                                    startActivityForResult(intent, 0);
                                }

                                @Override
                                public void onFail() {

                                }
                            }, "android.permission.CAMERA");
                        } else {
                            // On the normal path the liveness test screen gets the current score
                            // and this screen closes.
                            Intent intent1 = new Intent(GPSFastActivity.this, LiveTestActivity.class);
                            intent1.addFlags(1001);
                            intent1.putExtra("liveScore", mScore);
                            startActivity(intent1);
                            finish();
                        }
                    } else {
                        please_wait_dialog.dismiss();
                    }
                }
            }, please_wait_dialog);

        } catch (Exception e) {
            e.printStackTrace();
            please_wait_dialog.dismiss();
            OtherTools.shortToast("提交失败，请重试");
        }
    }


    /**
     * Read in sendCall to pick the next screen and passed to the green-channel screen; saved in
     * onSaveInstanceState so it outlives recreation while the camera is open.
     */
    private int isLvSeTongDao = 0;//0 正常流程，12345 绿色通道

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // The system may recreate this activity while the camera app is in front, so the path is
        // saved for onActivityResult.
        outState.putString("cc", firstPhotoPath);
        outState.putInt("isLvSeTongDao", isLvSeTongDao);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0://选择相机
                // A cancelled capture leaves the user on this screen. On success, firstPhotoPath tells the
                // next screen where the photo was written.
                if (resultCode == RESULT_OK) {
                    Intent intent;
                    // Which green-channel screen opens depends on OtherTools.isAuthProcess for
                    // "auth_process_tag".
                    if (OtherTools.isAuthProcess("auth_process_tag")) {
                        intent = new Intent(this, GrennChannelBActivity.class);
                    } else {
                        intent = new Intent(this, GrennChannelActivity.class);
                    }
                    intent.addFlags(1001);
                    intent.putExtra("isLvSeTongDao", isLvSeTongDao);
                    intent.putExtra("cc", firstPhotoPath);
                    startActivity(intent);
                    finish();
                }
                break;
            case 1:
                // Under request code 1, a result code of 99999 resubmits with the data currently
                // on screen.
                if ((resultCode) == 99999) {
                    sendCall();
                }
                break;
            case 101:
                // The back screen is opened by both the return button and the back key; any result
                // other than 100 keeps this screen open.
                if (resultCode == 100) {
                    finish();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Empty until useCamera sets it just before the camera opens.
     */
    private String firstPhotoPath = "";//拍照图片路径

    /*** 跳转相机*/
    public Intent useCamera() {
        Intent cameraIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // firstPhotoPath is stored in a field because onActivityResult needs the same path after the camera
        // returns.
        firstPhotoPath = OtherTools.getUseCameraPath();//得到图片存储路径
        Uri u;
        // From Android 7.0, a file URI given to another app throws FileUriExposedException, so a
        // FileProvider content URI is used. Its authority must match a provider declared as the
        // package name plus ".fileprovider".
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            u = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", new File(firstPhotoPath));
        } else {
            u = Uri.fromFile(new File(firstPhotoPath));
        }

        cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT, u);
        return cameraIntent;
    }

    @Override
    public void sure_go() {
        //绿色通道
        CensusUtils.eventGs("AuthGreenNextFast");
        // 12345 marks the green channel. gpsButton is called directly, so the camera check in
        // getNext is skipped here and camera permission is asked only after the server accepts.
        isLvSeTongDao = 12345;
        gpsButton();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back-key event opens the back screen, so holding the key does not open it
        // repeatedly; returning true consumes the event.
        if ((keyCode == KeyEvent.KEYCODE_BACK)
                && event.getRepeatCount() == 0) {
            //返回
            Intent intent = new Intent(this, InAuth2BackActivity.class);
            startActivityForResult(intent, 101);
            return true;
        }
        return false;
    }

    /**
     * Last phone number taken from the field or decrypted from the bean; onClick and sendCall both
     * update it.
     */
    private String mMyPhone = "";

    private float mScore = 0.05f;

}
