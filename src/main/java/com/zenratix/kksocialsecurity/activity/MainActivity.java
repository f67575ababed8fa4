/*
 * Runs the first identity-authentication screen, where the user enters a name and an ID-card
 * number by hand or fills them from a photo of the card. Filled-in values are checked with
 * VerifyID, AES-encrypted and sent with an MD5 sign to areaService.getProvinces. The numeric
 * response code then picks the next step: the success page, a region binding followed by a GPS
 * screen, the SDK-sign or third-party route, or a limit or error dialog. State flows between the
 * steps through fields: submitting guards against double submits, and photoPath, enen, fromOcr and
 * mNum carry the OCR result into the upload. The static KKConfig.people object carries the
 * person's data on to later screens. ButterKnife.bind must run before init, because init reads the
 * bound views.
 */
package com.zenratix.kksocialsecurity.activity;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.text.Editable;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.idcard.TFieldID;
import com.evrozo.android.activity.CameraActivity;
import com.evrozo.engine.InfoCollection;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.app.AppPermissionRequest;
import com.zenratix.kksocialsecurity.app.MyApplication;
import com.zenratix.kksocialsecurity.app.PermissionResult;
import com.zenratix.kksocialsecurity.custom.Dialog_Exit_Current_Account;
import com.zenratix.kksocialsecurity.custom.Dialog_Tips;
import com.zenratix.kksocialsecurity.custom.EmerContactDialog;
import com.zenratix.kksocialsecurity.custom.KeyBoardDialog;
import com.zenratix.kksocialsecurity.custom.KeyBoardEditText;
import com.zenratix.kksocialsecurity.custom.MyProgressDialog;
import com.zenratix.kksocialsecurity.custom.RealNameTipDialog;
import com.zenratix.kksocialsecurity.dialog.Dialog_Third_Auth_Tip;
import com.zenratix.kksocialsecurity.entity.AuthAddressBean;
import com.zenratix.kksocialsecurity.entity.CallInfoDetail;
import com.zenratix.kksocialsecurity.entity.ClassInfo;
import com.zenratix.kksocialsecurity.entity.OrdinaryBean;
import com.zenratix.kksocialsecurity.entity.People;
import com.zenratix.kksocialsecurity.entity.SuccessInfoBean;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.inter_face.MainActivityAuthSuccessPeople;
import com.zenratix.kksocialsecurity.inter_face.MainActivityModel;
import com.zenratix.kksocialsecurity.inter_face.MainActivityModelImp;
import com.zenratix.kksocialsecurity.other_activity.InputSimpleInformationActivity;
import com.zenratix.kksocialsecurity.other_activity.LoginActivity;
import com.zenratix.kksocialsecurity.piggybank.RequestManager;
import com.zenratix.kksocialsecurity.service.AreaService;
import com.zenratix.kksocialsecurity.service.KanKanService;
import com.zenratix.kksocialsecurity.service.OtherService;
import com.zenratix.kksocialsecurity.utils.AES;
import com.zenratix.kksocialsecurity.utils.AppUtil;
import com.zenratix.kksocialsecurity.utils.Base64;
import com.zenratix.kksocialsecurity.utils.BaseActivity;
import com.zenratix.kksocialsecurity.utils.CensusUtils;
import com.zenratix.kksocialsecurity.utils.CodeStateEnum;
import com.zenratix.kksocialsecurity.utils.DES;
import com.zenratix.kksocialsecurity.utils.ESSCardUtils;
import com.zenratix.kksocialsecurity.utils.GpsUtil;
import com.zenratix.kksocialsecurity.utils.GsonUtil;
import com.zenratix.kksocialsecurity.utils.KKConfig;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.Md5Util;
import com.zenratix.kksocialsecurity.utils.OCRUtils;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.OtherActivityUtil;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.RetrofitManager;
import com.zenratix.kksocialsecurity.utils.SPUtil;
import com.zenratix.kksocialsecurity.utils.VerifyID;

import id.zelory.compressor.Compressor;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.text.ParseException;
import java.util.ArrayList;
import java.util.HashMap;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 认证第一步
 */
public class MainActivity extends BaseActivity implements EmerContactDialog.ContactBtnClickListener {

    @BindView(R.id.titlebar_name)
    TextView titlebarName;
    @BindView(R.id.btn_ok)
    Button btnOk;
    @BindView(R.id.hudu_layout)
    RelativeLayout mHuduLayout;
    @BindView(R.id.edit_name)
    EditText editName;
    @BindView(R.id.edit_name_layout)
    RelativeLayout editNameLayout;
    @BindView(R.id.edit_id)
    KeyBoardEditText editId;
    @BindView(R.id.edit_id_layout)
    RelativeLayout editIdLayout;
    /**
     * Shows either the message returned by VerifyID.IDCardValidate or the error_null string; it is
     * cleared at the start of each submit.
     */
    @BindView(R.id.error_hint)
    TextView errorHint;

    /**
     * The People recognised by OCR, or the one created in init, whose head image bytes are filled
     * from CameraActivity.smallBitmap; sent as the "people" extra only when fromOcr is true.
     */
    private People enen;
    /**
     * Path of the captured ID-card photo. A non-empty value makes the binding request use
     * bindingArea2, which uploads the photo; the value is reset to "" whenever the photo should no
     * longer go with the entered person.
     */
    private String photoPath;
    private KanKanService kanKanService;
    /**
     * Request code for the contact picker started in openContactList and handled in
     * onActivityResult.
     */
    private final int CONTACTS_LIST = 10001;
    private MyProgressDialog please_wait_dialog;
    /**
     * True means a new submit may start. press_btn sets it to false, and each failure path and
     * each network callback sets it back to true.
     */
    private boolean submitting = true;
    /**
     * Assigned inside the verify_type switch in signNameAndId and enqueued right after it.
     */
    private Call<ClassInfo<String>> call_bindingArea;
    /**
     * Loaded once in the constructor and read only by hasCityIsProvince.
     */
    private String[] citys_is_provinces;
    private User mUser;
    /**
     * Set when a result comes from the camera or OCR path. Only then does the GPS screen receive
     * the photo path and the People object.
     */
    private boolean fromOcr = false;
    @BindView(R.id.user_card)
    ImageView mUserCard;
    private AreaService areaService;
    @BindView(R.id.xxx)
    ImageView xxx;
    @BindView(R.id.xxx2)
    ImageView xxx2;
    @BindView(R.id.help)
    TextView help;
    /**
     * File path of the saved head crop, sent as the "ocrHeadPhoto" part next to the full photo.
     */
    private String head_url;
    /**
     * ID number last filled in by the OCR result. btn_ok compares it with the current input and
     * drops photoPath when they differ, so the photo of one card is never uploaded with another
     * number.
     */
    private String mNum = "";
    @BindView(R.id.error_hint_img)
    ImageView errorHintImg;
    @BindView(R.id.btn_ok_other)
    Button btnOkOther;
    @BindView(R.id.go_btns)
    RelativeLayout goBtnsLin;
    @BindView(R.id.idcard_scan)
    ImageView idcardScan;
    @BindView(R.id.auth_success_re)
    RelativeLayout mAuthSuccessRe;
    @BindView(R.id.already_auth_view)
    RecyclerView mAlreadyAuthView;
    @BindView(R.id.teach_video)
    ImageView mTeachVideo;
    private Call<ResponseBody> signCall;
    @BindView(R.id.btn_ocr)
    Button btnOcr;
    /**
     * Builds the already-authenticated list and the bottom list; created in init.
     */
    private MainActivityModel mMainActivityModel;
    @BindView(R.id.auth_recyview)
    RecyclerView mAuthRecyview;
    private Dialog_Exit_Current_Account openPicIDDialog;
    /**
     * Listener handed over by the emergency-contact dialog. onActivityResult reports the picked
     * contact's name and phone to it.
     */
    private EmerContactDialog.setOnNameAndPhone mSetOnNameAndPhone;
    /**
     * Custom keyboard tied to editId; shown when the field gains focus or is clicked, and
     * dismissed when it loses focus.
     */
    private KeyBoardDialog mKeyBoardDialog;
    /**
     * Called from the already-authenticated list when the user re-authenticates a listed person.
     */
    private MainActivityAuthSuccessPeople mSuccessPeople;

    /**
     * Reads the string array through the application singleton because the activity has no
     * resources attached yet while it is being constructed; MyApplication.sMyApplication must
     * already be set.
     */
    public MainActivity() {
        citys_is_provinces = MyApplication.sMyApplication.getResources().getStringArray(R.array.citys_is_provinces);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Outside debug builds the window is marked secure, which keeps the entered ID data out of
        // screenshots and non-secure displays.
        if (!KKConfig.DEBUG) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_SECURE,
                    WindowManager.LayoutParams.FLAG_SECURE);
        }
        setContentView(R.layout.activity_main);
        // Binding has to come before init, which writes to the bound views right away.
        ButterKnife.bind(this);
        // init may call finish() when no user is stored; onCreate still continues and creates the
        // keyboard dialog below.
        init();
        //初始化键盘
        mKeyBoardDialog = new KeyBoardDialog(this, editId);
        //设置键盘
        editId.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    LogUtils.info("输入框获取焦点");
                    mKeyBoardDialog.show();
                } else {
                    LogUtils.info("输入框失去焦点");
                    mKeyBoardDialog.dismiss();
                }
            }
        });
    }

    //监听输入框变化
    @OnTextChanged(value = {R.id.edit_name, R.id.edit_id}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        // Both submit buttons are enabled and given their active backgrounds only when both fields
        // hold text. One empty field disables both buttons.
        if (editName.getText().toString().equals("") || editId.getText().toString().equals("")) {
            btnOk.setEnabled(false);
            btnOk.setBackgroundResource(R.drawable.btn_noclick_mainactivity);
            btnOkOther.setEnabled(false);
            btnOkOther.setBackgroundResource(R.drawable.btn_noclick_mainactivity);
        } else {
            btnOk.setEnabled(true);
            btnOk.setBackgroundResource(R.drawable.btn_ocr);
            btnOkOther.setEnabled(true);
            btnOkOther.setBackgroundResource(R.drawable.btn_mainactivity);
        }
        // The clear icon for the name is visible only while the name field has text.
        if (editName.getText().toString().equals("")) {
            xxx.setVisibility(View.GONE);
        } else {
            xxx.setVisibility(View.VISIBLE);
        }
        // For the ID field, the clear icon and the scan icon swap places, so an empty field offers
        // scanning and a filled one offers clearing.
        if (editId.getText().toString().equals("")) {
            xxx2.setVisibility(View.GONE);
            idcardScan.setVisibility(View.VISIBLE);
        } else {
            xxx2.setVisibility(View.VISIBLE);
            idcardScan.setVisibility(View.GONE);
        }
    }

    /**
     * Prepares the screen for the stored user. It creates the services, dialogs and callbacks,
     * loads the list of people already authenticated, checks the daily limit, and asks for
     * location permission once.
     */
    void init() {
        mUser = SPUtil.getUserInfo();
        // With no stored user the screen sends the user to login and closes. The services, dialogs
        // and callbacks below then stay null.
        if (mUser == null) {
            LogUtils.info("认证:uesr为空");
            OtherTools.shortToast(getString(R.string.id_outTime));
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
            finish();
            return;
        }
        enen = new People();
        titlebarName.setText(R.string.auth);
        OtherTools.setEditOnlyChinese(editName);
        kanKanService = RetrofitManager.getInstance().create(KanKanService.class);
        areaService = RetrofitManager.getInstance().create(AreaService.class);
        please_wait_dialog = new MyProgressDialog(this, MyApplication.sMyApplication.getString(R.string.please_wait));
        help.setText("客服");
        help.setVisibility(View.VISIBLE);
        // Confirmation dialog whose sure() starts the camera permission check; the other two
        // callbacks do nothing.
        openPicIDDialog = new Dialog_Exit_Current_Account(this, new Dialog_Exit_Current_Account.OnClickBtnListener() {
            @Override
            public void sure() {
                checkPermissionAndOpenCamera();
            }

            @Override
            public void cancle() {

            }

            @Override
            public void sure(int curr) {

            }
        }, "请拍摄【身份证】正面！", "确认", "取消");
        mMainActivityModel = new MainActivityModelImp(this);
        // For account_type 0 the encrypted name and ID go straight back into signNameAndId with
        // isFirstIn true, which leads to GPSFastActivity. Other account types decrypt the values
        // and request an SDK sign with mode "3" instead. photoPath is cleared first so that an OCR
        // photo from earlier is not uploaded for this person.
        mSuccessPeople = new MainActivityAuthSuccessPeople() {
            @Override
            public void authSuccess(String name, String id, boolean isGps, int account_type) {
                //清空照片路径
                photoPath = "";
                if (account_type == 0) {
                    signNameAndId(name, id, true);
                } else {//先获取签名接口
                    try {
                        String name1 = AES.Decrypt(name, "YOUR_AES_KEY_16B");
                        String id1 = AES.Decrypt(id, "YOUR_AES_KEY_16B");
                        MainActivityModelImp mainActivityModelImp = new MainActivityModelImp(MainActivity.this);
                        mainActivityModelImp.getSdkSign(news2Money, mUser.getId(),
                                name1, id1, DES.decrypt(mUser.getTelphone()), "", "3", false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        };
        // Fills the already-authenticated list and wires mSuccessPeople to it; onNewIntent repeats
        // this call to refresh the list.
        mMainActivityModel.showAuthAlready(mUser.getId(), mAlreadyAuthView, mAuthSuccessRe, mSuccessPeople, mTeachVideo);
        mMainActivityModel.bottomView(mAuthRecyview);
        // Must run after mUser is known, because the limits are stored under keys that end with
        // the user id.
        check();//设置是否可以认证的相关信息
        //更改输入法键盘为系统键盘
        ESSCardUtils.enableSystemKeyboard(editId, this);
        // The stored flag is 0 until a location request has been refused. onFail stores 1, so
        // later visits skip the system prompt; on success the location lookup starts right away.
        int result = (int) SPUtil.getUserParam(Manifest.permission.ACCESS_COARSE_LOCATION, 0);
        if (result == 0) { //权限都没有开启过才去调用系统的权限申请,否则需要去设置中心打开权限
            AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
                @Override
                public void onSuccess() {
                    startLocation();
                }

                @Override
                public void onFail() {
                    SPUtil.setUserParam(Manifest.permission.ACCESS_COARSE_LOCATION, 1);
                }
            }, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        }
    }

    /**
     * The location result works only as a trigger. The found and not-found branches are identical:
     * both read the saved choose_province value and reveal btnOkOther when
     * OtherTools.isShowEssCard accepts it. The address itself is never used.
     */
    private void startLocation() {
        GpsUtil.getSelfLocation(this, new GpsUtil.LocationBack() {
            @Override
            public void back(String mAddress, String province, String city, String county) {
                if (mAddress != null) {
                    String chooseProvince = (String) SPUtil.getParam(MyApplication.sMyApplication, "choose_province", "");
                    if (chooseProvince != null && !chooseProvince.equals("")) {
                        boolean showEssCard = OtherTools.isShowEssCard(chooseProvince);
                        if (showEssCard) {
                            btnOkOther.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    String chooseProvince = (String) SPUtil.getParam(MyApplication.sMyApplication, "choose_province", "");
                    if (chooseProvince != null && !chooseProvince.equals("")) {
                        boolean showEssCard = OtherTools.isShowEssCard(chooseProvince);
                        if (showEssCard) {
                            btnOkOther.setVisibility(View.VISIBLE);
                        }
                    }
                }
            }
        });
    }

    /**
     * Blocks the screen once the stored count reaches the limit. The default limit is 20 for
     * account_type 0 and 5 for any other type. Example: type 1, count 5, no stored max gives 5 >=
     * 5, so a dialog appears. Neither dialog can be dismissed by back or by an outside tap, so the
     * user has to choose one of its buttons.
     */
    private void check() {
        int authAlreadyCount = (int) SPUtil.getParam(this, "authAlreadyCount" + mUser.getId(), 0);
        int account_type = mUser.getAccount_type();
        int defaultMax = account_type == 0 ? 20 : 5;
        int authMaxCount = (int) SPUtil.getParam(this, "authMaxCount" + mUser.getId(), defaultMax);
        String iscert = (String) SPUtil.getParam(this, "iscert", "1");
        if (authAlreadyCount >= authMaxCount) {
            // iscert defaults to "1" when nothing is stored. Only then, and only for accounts
            // other than type 0, is the user offered real-name verification. Every other case
            // shows a dialog whose two buttons both close this screen.
            if (iscert.equals("1") && account_type != 0) {
                RealNameTipDialog realNameTipDialog = new RealNameTipDialog(MainActivity.this, "为补贴发放更安全,同一账户认证多人需实名认证", new RealNameTipDialog.SetOnClick() {
                    @Override
                    public void onClick() {
                        Intent intent = new Intent(MainActivity.this, RealNameActivity.class);
                        intent.putExtra("auth", "auth");
                        startActivity(intent);
                    }

                    @Override
                    public void cancle() {
                        finish();
                    }
                });
                realNameTipDialog.setCancelable(false);
                realNameTipDialog.setCanceledOnTouchOutside(false);
                realNameTipDialog.show();
            } else {
                RealNameTipDialog realNameTipDialog = new RealNameTipDialog(MainActivity.this, null, new RealNameTipDialog.SetOnClick() {
                    @Override
                    public void onClick() {
                        finish();
                    }

                    @Override
                    public void cancle() {
                        finish();
                    }
                });
                realNameTipDialog.setCancelable(false);
                realNameTipDialog.setCanceledOnTouchOutside(false);
                realNameTipDialog.show();
            }
        }
    }

    /**
     * Only forwards to authNameAndId; no contact data is read here.
     */
    private void getContact() {
        authNameAndId();
    }

    /**
     * Receives the AES-encrypted name and ID number once local validation has passed.
     */
    interface IPress_Btn {
        void onCalls(String fname, String Fnumber);
    }

    /**
     * Runs the shared submit checks. A second tap while a request is pending only shows a toast.
     * Otherwise the flag is taken, the previous error is cleared, both fields are validated, and
     * btn receives the encrypted values. The flag stays false after a successful hand-off until
     * signNameAndId's callbacks release it; every local failure releases it at once.
     */
    void press_btn(IPress_Btn btn) {
        try {
            if (!submitting) {
                OtherTools.shortToast(MyApplication.sMyApplication.getString(R.string.please_do_not_submit));
                return;
            } else {
                submitting = false;
            }
            errorHintImg.setVisibility(View.GONE);
            errorHint.setText("");
            //  提交
            if (OtherTools.isNull(editName) && OtherTools.isNull(editId)) {
                String errorCode = VerifyID.IDCardValidate(editId.getText().toString());
                if ("0".equals(errorCode)) {
                    // The ID is normalised before encryption: the spaces added by onTextChanged
                    // are removed and the text is upper-cased. Example: "110101 1990 0101 123x"
                    // becomes "11010119900101123X".
                    btn.onCalls(AES.Encrypt(editName.getText().toString()), AES.Encrypt(editId.getText().toString().trim().replaceAll(" ", "").toUpperCase()));
                } else {
                    // A failed ID check marks both input layouts with the error background and
                    // shows VerifyID's message.
                    submitting = true;
                    editNameLayout.setBackgroundResource(R.drawable.main_edit_name_bg_error);
                    editIdLayout.setBackgroundResource(R.drawable.main_edit_id_bg_error);
                    errorHint.setText(errorCode);
                    errorHintImg.setVisibility(View.VISIBLE);
                }
            } else {
                submitting = true;
                errorHint.setText(MyApplication.sMyApplication.getString(R.string.error_null));
                errorHintImg.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            submitting = true;
            e.printStackTrace();
        }
    }

    /**
     * Sends one emergency contact to the server as a JSON list of one AES-encrypted CallInfoDetail
     * with type "1". No callback is passed, so the result is not used here, and any exception is
     * only printed.
     */
    @Override
    public void btnClickListener(String name, String number) {
        //往服务器传输信息
        try {
            CallInfoDetail info = new CallInfoDetail(AES.Encrypt(name), AES.Encrypt(number));
            ArrayList<CallInfoDetail> list = new ArrayList<>();
            list.add(info);
            String infoJson = GsonUtil.getBeanToJson(list);
            OtherService otherService = RetrofitManager.getInstance().create(OtherService.class);
            Call<OrdinaryBean> contactInfo = otherService.getContactInfo(mUser.getId(), "1", infoJson);
            OkhttpPost<OrdinaryBean> ordinaryBeanOkhttpPost = new OkhttpPost<>(contactInfo);
            ordinaryBeanOkhttpPost.postRequest(null, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void finishPage() {
        finish();
    }

    /**
     * Only stores the listener. onActivityResult uses it after openContactList returns a picked
     * contact.
     */
    @Override
    public void openEmerContact(EmerContactDialog.setOnNameAndPhone listener) {
        mSetOnNameAndPhone = listener;
    }

    /**
     * The phone_v2 directory type makes the picker return a phone row, which is why
     * onActivityResult can read DISPLAY_NAME and NUMBER straight from the returned uri.
     */
    private void openContactList() {//获取紧急联系人
        Intent intent = new Intent();
        intent.setAction("android.intent.action.PICK");
        intent.addCategory("android.intent.category.DEFAULT");
        intent.setType("vnd.android.cursor.dir/phone_v2");
        startActivityForResult(intent, CONTACTS_LIST);
    }

    @OnClick({R.id.xxx, R.id.xxx2, R.id.btn_ocr, R.id.btn_ok, R.id.about_return, R.id.edit_id, R.id.idcard_scan, R.id.edit_name, R.id.teach_video, R.id.help, R.id.btn_ok_other, R.id.main_view, R.id.lin_01, R.id.already_auth_view})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.xxx:
                editName.setText("");
                break;
            case R.id.xxx2:
                editId.setText("");
                break;
            // Closes the keyboard opened by ESSCardUtils, if it is showing, before the custom
            // keyboard is shown, so the two do not overlap.
            case R.id.edit_id:
                boolean open = ESSCardUtils.checkOpen(this);
                if (open) {
                    ESSCardUtils.hide(this);
                }
                mKeyBoardDialog.show();
                break;
            case R.id.about_return:
                CensusUtils.eventGs("AuthReturn");
                finish();
                break;
            case R.id.btn_ok:
                CensusUtils.eventGs("AuthInfo");
                // The number is compared without spaces, the same form in which mNum was stored by
                // the OCR callback.
                String num = editId.getText().toString().trim().replaceAll(" ", "");
                if (!mNum.equals(num)) {//手动判断,看是否识别的是同一个人
                    photoPath = "";
                }
                getContact();
                break;
            // Repeats press_btn's validation without the submitting guard. canGetEssCard returns
            // true for any number, so this branch always requests the SDK sign with the plain name
            // and the ID with spaces removed. The encrypted go2ThirdAuth call is reached only if
            // that check ever returns false.
            case R.id.btn_ok_other:
                CensusUtils.eventGs("AuthHnEss");
                try {
                    if (OtherTools.isNull(editName) && OtherTools.isNull(editId)) {
                        String idCard = editId.getText().toString();
                        String errorCode = VerifyID.IDCardValidate(idCard);
                        errorHint.setText("");
                        errorHintImg.setVisibility(View.GONE);
                        if ("0".equals(errorCode)) {
                            boolean canGetEssCard = canGetEssCard(idCard);
                            if (canGetEssCard) {
                                MainActivityModelImp mainActivityModelImp = new MainActivityModelImp(this);
                                mainActivityModelImp.getSdkSign(news2Money, mUser.getId(),
                                        editName.getText().toString(), idCard.trim().replaceAll(" ", ""), DES.decrypt(mUser.getTelphone()), "", "3", false);
                            } else {
                                go2ThirdAuth(AES.Encrypt(idCard.trim().replaceAll(" ", "").toUpperCase()), AES.Encrypt(editName.getText().toString()));
                            }
                        } else {
                            errorHint.setText(errorCode);
                            errorHintImg.setVisibility(View.VISIBLE);
                        }
                    } else {
                        errorHint.setText(MyApplication.sMyApplication.getString(R.string.error_null));
                        errorHintImg.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Opens the customer-service page in a web view.
            case R.id.help:
                CensusUtils.eventGs("AuthWeChatService");
                OtherActivityUtil.toWXPayWebview(MainActivity.this, "智能客服", "https://h5.example/appH5/appoutlink/#/customer");
                break;
            // Taps on the background or on the list close the ESSCardUtils keyboard if it is
            // showing.
            case R.id.main_view:
            case R.id.lin_01:
            case R.id.already_auth_view:
                LogUtils.info("main_viewmain_view");
                //点击其他区域,关闭键盘
                boolean isShow = ESSCardUtils.checkOpen(this);
                if (isShow) {//展示中
                    ESSCardUtils.hide(this);
                }
                break;
            case R.id.teach_video:
                //访问教学视频页面
                OtherActivityUtil.toNormalWebview(this, "教学视频", "http://h5.example/appH5/Mp4/kksbVideo.html");
                break;
            // The scan icon and the OCR button share one flow: camera permission first, then
            // recognition with request code 600.
            case R.id.idcard_scan://扫描身份证正面照
            case R.id.btn_ocr:
                CensusUtils.eventGs("AuthOcr");
                checkPermissionAndOpenCamera();
                break;
        }
    }

    /**
     * Manual submits pass isFirstIn false, so a successful binding leads to GPSActivity rather
     * than GPSFastActivity.
     */
    private void authNameAndId() {
        press_btn(new IPress_Btn() {
            @Override
            public void onCalls(String fname, String Fnumber) {
                signNameAndId(fname, Fnumber, false);
            }
        });
    }

    /**
     * Expects fname and Fnumber already AES-encrypted; they are sent and stored in that form.
     */
    private void signNameAndId(String fname, String Fnumber, boolean isFirstIn) {
        // Saves the submit time in KKConfig and logs an A or B analytics event, chosen by the
        // stored auth_process_tag, before the request is built.
        KKConfig.APP_OPEN_TIME = System.currentTimeMillis();
        if (OtherTools.isAuthProcess("auth_process_tag")) {
            CensusUtils.eventGs("AuthSb_KK_B");
        } else {
            CensusUtils.eventGs("AuthSb_KK_A");
        }
        // The key and value arrays are paired by index (identityNumber with the ID, name with the
        // name), and Md5Util turns the pairs into the sign. That sign is also stored on
        // KKConfig.people for the binding request.
        String urlparamens[] = {"identityNumber", "name"};
        String valuepramens[] = {Fnumber, fname};
        String sign = Md5Util.getMD5String(urlparamens, valuepramens);
        signCall = areaService.getProvinces(1, mUser.getId(), fname, Fnumber, sign, 3);
        signCall.enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, final Response<ResponseBody> response) {
                try {
                    editNameLayout.setBackgroundResource(R.drawable.main_edit_name_bg_nomal);
                    editIdLayout.setBackgroundResource(R.drawable.main_edit_id_bg_nomal);
                    // The body is parsed as JSON. getInt("code") and getString("bak") throw when a
                    // key is missing, which lands in the catch below and shows the failure toast.
                    JSONObject jsonObject = new JSONObject(response.body().string());
                    int code = jsonObject.getInt("code");
                    String sqlid = jsonObject.getString("bak");
                    // Code 0 opens the success page. The verification photo arrives as Base64 in
                    // "param" and is passed on as a file produced by Base64.base64ToFile.
                    if (code == 0) {//认证成功,跳到成功页面
                        KKConfig.people.setID(Fnumber);
                        KKConfig.people.setName(fname);
                        Intent intent = new Intent(MainActivity.this, SuccessActivity.class);
                        SuccessInfoBean successInfoBean = GsonUtil.parseJsonToBean(jsonObject.getString("param"), SuccessInfoBean.class);
                        intent.putExtra("code", "success");
                        intent.putExtra("img02", Base64.base64ToFile(successInfoBean.getVerifyPhoto()));
                        intent.putExtra("name_verify", fname);
                        startActivity(intent);
                    } else if (code == 1015) {
                        go2ThirdAuth(Fnumber, fname);
                    } else if (code == 3 || code == 1 || code == 26) {
                        KKConfig.people.setID(Fnumber);
                        KKConfig.people.setName(fname);
                        KKConfig.people.setSign(sign);
                        // An empty or missing bak is stored as "", never as null, because the
                        // binding request sends getSql_id() as it is.
                        if (sqlid != null && !sqlid.equals("")) {
                            KKConfig.people.setSql_id(sqlid);
                        } else {
                            KKConfig.people.setSql_id("");
                        }
                        Intent intent;
                        if (isFirstIn) {
                            intent = new Intent(MainActivity.this, GPSFastActivity.class);
                        } else {
                            intent = new Intent(MainActivity.this, GPSActivity.class);
                        }
                        // Stays on screen until one of the binding callbacks dismisses it.
                        please_wait_dialog.show();
                        AuthAddressBean authAddressBean = GsonUtil.parseJsonToBean(jsonObject.getString("param"), AuthAddressBean.class);
                        KKConfig.people.setCountryName(authAddressBean.getCountryName());
                        intent.putExtra("authAddressBean", authAddressBean);
                        if (fromOcr) {
                            intent.putExtra("photo_url", photoPath);
                            intent.putExtra("people", enen);
                        }
                        SPUtil.setMMValue("auth_event_province", authAddressBean.getProvinceName());
                        SPUtil.setMMValue("auth_event_city", authAddressBean.getCityName());
                        SPUtil.setMMValue("auth_event_country", authAddressBean.getCountryName());
                        // An existing photo is recompressed to JPEG at quality 90, and photoPath
                        // then points to the compressed copy. An empty file keeps the original
                        // path. When head image bytes exist they are decoded and saved, which
                        // gives head_url, the second upload part. An IOException skips the rest of
                        // this block but not the binding.
                        if (photoPath != null && !photoPath.equals("")) {
                            File file = new File(photoPath);
                            try {
                                if (file.length() > 0) {
                                    Compressor compressedImgFile = new Compressor(MainActivity.this);
                                    compressedImgFile.setQuality(90);
                                    compressedImgFile.setCompressFormat(Bitmap.CompressFormat.JPEG);
                                    photoPath = compressedImgFile.compressToFile(file).getPath();
                                }
                                if (enen.getHead_img() != null && enen.getHead_img().length != 0) {
                                    Bitmap bmp = BitmapFactory.decodeByteArray(enen.getHead_img(), 0, enen.getHead_img().length);
                                    head_url = OtherTools.saveMyBitmap(bmp);
                                }
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        // verify_type picks which address parts are sent. Type 0 sends town and
                        // village and an empty company. Types 1 and 2 send the company name with
                        // empty town and village. Each part is DES-encrypted, while setPeople
                        // receives the plain province and city names.
                        int verify_type = authAddressBean.getVerify_type();
                        KKConfig.people.setVerify_type(verify_type);
                        switch (verify_type) {
                            case 0:
                                String city0 = DES.encrypt(authAddressBean.getCityName());
                                String province0 = DES.encrypt(authAddressBean.getProvinceName());
                                String countryName0 = DES.encrypt(authAddressBean.getCountryName());
                                String townName0 = DES.encrypt(authAddressBean.getTownName());
                                String villageName0 = DES.encrypt(authAddressBean.getVillageName());
                                setPeople(authAddressBean.getProvinceName(), authAddressBean.getCityName());
                                if (photoPath != null && !photoPath.equals("")) {
                                    call_bindingArea = kanKanService.bindingArea2(1, KKConfig.people.getName(), KKConfig.people.getID(), province0, city0, countryName0, townName0, villageName0, authAddressBean.getTelphoneValue(), "", authAddressBean.getVerify_type(), KKConfig.people.getSign(), KKConfig.people.getSql_id(), mUser.getId(), OtherTools.getMultipartBodyPart(photoPath, "ocrTotalPhoto"), OtherTools.getMultipartBodyPart(head_url, "ocrHeadPhoto"));
                                } else {
                                    call_bindingArea = kanKanService.bindingArea(1, KKConfig.people.getName(), KKConfig.people.getID(), province0, city0, countryName0, townName0, villageName0, authAddressBean.getTelphoneValue(), "", authAddressBean.getVerify_type(), KKConfig.people.getSign(), KKConfig.people.getSql_id(), mUser.getId());
                                }
                                break;
                            case 1:
                                String city1 = DES.encrypt(authAddressBean.getCityName());
                                String province1 = DES.encrypt(authAddressBean.getProvinceName());
                                String countryName1 = DES.encrypt(authAddressBean.getCountryName());
                                String companyName = DES.encrypt(authAddressBean.getCompanyName());
                                setPeople(authAddressBean.getProvinceName(), authAddressBean.getCityName());
                                if (photoPath != null && !photoPath.equals("")) {
                                    call_bindingArea = kanKanService.bindingArea2(1, KKConfig.people.getName(), KKConfig.people.getID(), province1, city1, countryName1, "", "", authAddressBean.getTelphoneValue(), companyName, authAddressBean.getVerify_type(), KKConfig.people.getSign(), KKConfig.people.getSql_id(), mUser.getId(), OtherTools.getMultipartBodyPart(photoPath, "ocrTotalPhoto"), OtherTools.getMultipartBodyPart(head_url, "ocrHeadPhoto"));
                                } else {
                                    call_bindingArea = kanKanService.bindingArea(1, KKConfig.people.getName(), KKConfig.people.getID(), province1, city1, countryName1, "", "", authAddressBean.getTelphoneValue(), companyName, authAddressBean.getVerify_type(), KKConfig.people.getSign(), KKConfig.people.getSql_id(), mUser.getId());
                                }
                                break;
                            case 2:
                                String city2 = DES.encrypt(authAddressBean.getCityName());
                                String province2 = DES.encrypt(authAddressBean.getProvinceName());
                                String countryName2 = DES.encrypt(authAddressBean.getCountryName());
                                String companyName2 = DES.encrypt(authAddressBean.getCompanyName());
                                setPeople(authAddressBean.getProvinceName(), authAddressBean.getCityName());
                                if (photoPath != null && !photoPath.equals("")) {
                                    call_bindingArea = kanKanService.bindingArea2(1, KKConfig.people.getName(), KKConfig.people.getID(), province2, city2, countryName2, "", "", authAddressBean.getTelphoneValue(), companyName2, authAddressBean.getVerify_type(), KKConfig.people.getSign(), KKConfig.people.getSql_id(), mUser.getId(), OtherTools.getMultipartBodyPart(photoPath, "ocrTotalPhoto"), OtherTools.getMultipartBodyPart(head_url, "ocrHeadPhoto"));
                                } else {
                                    call_bindingArea = kanKanService.bindingArea(1, KKConfig.people.getName(), KKConfig.people.getID(), province2, city2, countryName2, "", "", authAddressBean.getTelphoneValue(), companyName2, authAddressBean.getVerify_type(), KKConfig.people.getSign(), KKConfig.people.getSql_id(), mUser.getId());
                                }
                                break;
                        }
                        // On status 0 the server's new bak replaces the stored sql id before the
                        // GPS screen starts and this screen closes. Any other status only shows
                        // its text, so the user can submit again.
                        call_bindingArea.enqueue(new Callback<ClassInfo<String>>() {
                            @Override
                            public void onResponse(Call<ClassInfo<String>> call, Response<ClassInfo<String>> response) {
                                if (response.isSuccessful() && response.errorBody() == null) {
                                    please_wait_dialog.dismiss();
                                    ClassInfo<String> arrays = response.body();
                                    int status = arrays.getCode();
                                    if (status == 0) {
                                        KKConfig.people.setSql_id(arrays.getBak());
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        OtherTools.shortToast(OtherTools.getStatusString(status));
                                    }
                                } else {
                                    // A non-2xx reply or an error body logs the error text,
                                    // releases the submit guard and shows a busy message.
                                    ResponseBody body = response.errorBody();
                                    try {
                                        LogUtils.info(body.string());
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                    please_wait_dialog.dismiss();
                                    submitting = true;
                                    OtherTools.shortToast("服务器繁忙!");
                                }
                            }

                            @Override
                            public void onFailure(Call<ClassInfo<String>> call, Throwable t) {
                                please_wait_dialog.dismiss();
                                submitting = true;
                                OtherTools.shortToast(MyApplication.sMyApplication.getString(R.string.failure));
                            }
                        });
                    } else if (code == 43) {//当天同一账户认证人数操作上限
                        OtherTools.showDialog(MainActivity.this, "当前账号当天认证人数已达到上限!", "确定");
                    } else if (code == 29) {//信息采集失败
                        Dialog_Tips dialogTips = new Dialog_Tips(MainActivity.this, new Dialog_Tips.OnClickBtnListener() {
                            @Override
                            public void sure() {
                                Intent inputSimpleInformationActivuty = new Intent(MainActivity.this, InputSimpleInformationActivity.class);
                                startActivity(inputSimpleInformationActivuty);
                            }

                            @Override
                            public void cancle() {

                            }

                            @Override
                            public void sure(int curr) {

                            }
                        }, "未采集成功,是否重新采集", "重新采集", "我知道了");
                        dialogTips.show();
                    } else if (code == 2) {//姓名错误
                        String fuzzyNameList = jsonObject.getString("param");
                        if (mUser.getAccount_type() == 0) {
                            if (fuzzyNameList != null && !fuzzyNameList.equals("")) {
                                // Only the first candidate is used. Example: "A;B" gives "A",
                                // which the cancle callback (the dialog is built with the labels
                                // 正确 and 修改) decrypts into the name field.
                                final String fuzzyName = fuzzyNameList.split(";")[0];
                                Dialog_Exit_Current_Account fuzzyDialog = new Dialog_Exit_Current_Account(MainActivity.this, new Dialog_Exit_Current_Account.OnClickBtnListener() {
                                    @Override
                                    public void sure() {

                                    }

                                    @Override
                                    public void cancle() {
                                        try {
                                            editName.setText(AES.Decrypt(fuzzyName, "YOUR_AES_KEY_16B"));
                                        } catch (Exception e) {
                                            e.printStackTrace();
                                        }
                                    }

                                    @Override
                                    public void sure(int curr) {

                                    }
                                }, "请检查姓名是否正确!", "正确", "修改");
                                fuzzyDialog.show();
                            } else {
                                go2ThirdAuth(Fnumber, fname);
                            }
                        } else {
                            // Accounts other than type 0 get only a notice and no suggested name.
                            if (fuzzyNameList != null && !fuzzyNameList.equals("")) {
                                OtherTools.showDialog(MainActivity.this, "请检查姓名是否正确!", "确定");
                            } else {
                                go2ThirdAuth(Fnumber, fname);
                            }
                        }
                    } else {
                        OtherTools.shortToast(OtherTools.getStatusString(code));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    please_wait_dialog.dismiss();
                    OtherTools.shortToast(MyApplication.sMyApplication.getString(R.string.failure));
                } finally {
                    // Runs as soon as this handler returns. For codes 3, 1 and 26 the guard is
                    // therefore released while the binding request may still be pending.
                    submitting = true;
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                please_wait_dialog.dismiss();
                submitting = true;
                OtherTools.shortToast(MyApplication.sMyApplication.getString(R.string.failure));
            }
        });
    }

    /**
     * 跳第三方
     */
    private void go2ThirdAuth(String num, String name) {
        // Both arguments arrive AES-encrypted and are decrypted first. If decryption fails the
        // method returns without showing anything.
        String numTrim;
        String nameTrim;
        try {
            numTrim = AES.Decrypt(num, "YOUR_AES_KEY_16B");
            nameTrim = AES.Decrypt(name, "YOUR_AES_KEY_16B");
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        // canGetEssCard returns true for any number, so the SDK-sign request is the branch that
        // runs. The dialog below is reached only if that check ever returns false.
        boolean canGetEssCard = canGetEssCard(numTrim);
        if (canGetEssCard) {
            MainActivityModelImp mainActivityModelImp = new MainActivityModelImp(this);
            mainActivityModelImp.getSdkSign(news2Money, mUser.getId(),
                    nameTrim, numTrim, DES.decrypt(mUser.getTelphone()), "", "3", false);
        } else {
            new Dialog_Third_Auth_Tip(this, new Dialog_Third_Auth_Tip.onClick() {
                @Override
                public void click() {
                    // The type code sent to the server records which route was opened: 1001 when
                    // OtherTools.isInstallAlipay finds the app and its URI is opened, and 1002
                    // when a mini program is opened instead.
                    int aliPay = 1001;//支付宝
                    if (OtherTools.isInstallAlipay(MainActivity.this)) {
                        aliPay = 1001;
                        OtherActivityUtil.toSpecialUri(MainActivity.this, "alipays://platformapi/startapp?appId=20000067&url=https%3A%2F%2Frender.alipay.com%2Fp%2Fs%2Fmedical-card-online%2Fwww%2Findex.html%3FchInfo%3DPDA01B01C01D00%26__webview_options__%3D");
                    } else {
                        aliPay = 1002;
                        OtherTools.smallProgram(MainActivity.this, "MINI_PROGRAM_ID_PLACEHOLDER", "pages/activity2/index/main?channel=CHANNEL_ID_PLACEHOLDER");
                    }
                    CensusUtils.eventGs("AuthGjEssClick");
                    HashMap<String, Object> map = new HashMap<>();
                    map.put("uid", mUser.getId());
                    map.put("tel", DES.decrypt(mUser.getTelphone()));
                    // The record carries the encrypted ID and name exactly as they were passed in,
                    // not the decrypted copies.
                    map.put("idcard", num);
                    map.put("name", name);
                    map.put("type", aliPay);
                    map.put("terminal", "1001");
                    map.put("version", OtherTools.getVersionCode());
                    Call<OrdinaryBean> orderData = RequestManager.creatBC().saveRecord(OtherTools.getRequestBody(map));
                    OkhttpPost<OrdinaryBean> ordinaryBeanOkhttpPost = new OkhttpPost<>(orderData);
                    ordinaryBeanOkhttpPost.postRequest(new OkhttpPost.successResponse<OrdinaryBean>() {
                        @Override
                        public void success(OrdinaryBean ordinaryBean) {
                            // The reply is read but not acted on; the record is sent without
                            // waiting for it.
                            ordinaryBean.getState();
                        }
                    }, false);
                    if (OtherTools.isAuthProcess("auth_process_tag")) {
                        CensusUtils.eventGs("AuthSb_SF_B");
                    } else {
                        CensusUtils.eventGs("AuthSb_SF_A");
                    }
                }
            }, "国家", 101).show();
        }
    }

    /**
     * Opens the given URI only when OtherTools.isInstallAlipay finds the app; otherwise it asks
     * the user to install it.
     */
    private void aliPay(String fmImg) {//解析支付宝用
        if (OtherTools.isInstallAlipay(this)) {
            OtherActivityUtil.toSpecialUri(this, fmImg);
        } else {
            OtherTools.shortToast("请安装支付宝后重试!");
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * Handles three request codes: 0 for a plain camera capture, 600 for the recognition screen,
     * and CONTACTS_LIST for the contact picker.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // A successful capture runs OCR on photoPath off the main thread. A cancelled capture
            // clears the path so no stale photo is uploaded.
            case 0: //点击拍摄按钮
                if (resultCode == Activity.RESULT_OK) {//-1
                    fromOcr = true;
                    OCRAsyncTask ocrAsyncTask = new OCRAsyncTask(photoPath);
                    ocrAsyncTask.execute();
                } else {
                    photoPath = "";
                }
                break;
            case 600://证件识别后回调
                if (data != null) {
                    // Result code 100 delivers a ready People object together with the photo path.
                    // Any other code delivers an InfoCollection, and the images are read from
                    // CameraActivity's static bitmaps.
                    if (resultCode == 100) {
                        People peo = (People) data.getSerializableExtra("people");
                        if (peo != null && !peo.getName().equals("")) {
                            editName.setText(peo.getName());
                            String ids = peo.getID();
                            String errorCode = null;
                            try {
                                errorCode = VerifyID.IDCardValidate(ids);
                            } catch (ParseException e) {
                                e.printStackTrace();
                                errorCode = "证件号码识别错误,请重新拍摄!";
                            }
                            // An invalid number stops here after the name has already been filled
                            // in; the ID field and photoPath keep their previous values.
                            if (!errorCode.equals("0")) {
                                OtherTools.shortToast(errorCode);
                                return;
                            }
                            editId.setText(ids);
                            editName.setEnabled(true);
                            editId.setLongClickable(false);
                            editName.setOnClickListener(null);
                            enen = peo;
                            photoPath = data.getStringExtra("path");
                            // mNum stores the recognised number, so a later btn_ok keeps the photo
                            // only while the ID field still holds this same number.
                            mNum = ids;
                            goBtnsLin.setVisibility(View.VISIBLE);
                            OtherTools.shortToast(MyApplication.sMyApplication.getString(R.string.ocr_success));
                        } else {
                            photoPath = "";
                            OtherTools.shortToast(MyApplication.sMyApplication.getString(R.string.ocr_error));
                        }
                    } else {
                        fromOcr = true;
                        Bundle bundle = data.getExtras();
                        InfoCollection info = (InfoCollection) bundle.getSerializable("info");
                        String name = info.getFieldString(TFieldID.NAME);
                        String id = info.getFieldString(TFieldID.NUM);
                        // errorCode starts at "0", and a ParseException replaces it with a retake
                        // message. Any non-"0" result shows the fixed retake toast and stops.
                        String errorCode = "0";
                        try {
                            errorCode = VerifyID.IDCardValidate(id);
                        } catch (ParseException e) {
                            e.printStackTrace();
                            errorCode = "证件号码识别错误,请重新拍摄!";
                        }
                        if (!errorCode.equals("0")) {
                            OtherTools.shortToast("证件号码识别错误,请重新拍摄!");
                            return;
                        }
                        if (name != null && !name.equals("") && (id != null && !id.equals(""))) {
                            //保存获取的体照并将获取到的bitmap设置给people
                            if (CameraActivity.takeBitmap != null) {
                                photoPath = OtherTools.saveIdCard(CameraActivity.takeBitmap);

                            } else {
                                OtherTools.shortToast(CodeStateEnum.NoIdPhoto.getValue());
                                photoPath = "";
                                return;
                            }
                            if (CameraActivity.smallBitmap != null) {
                                ByteArrayOutputStream baos = new ByteArrayOutputStream();
                                CameraActivity.smallBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                                enen.setHead_img(baos.toByteArray());
                            } else {
                                OtherTools.shortToast(CodeStateEnum.NoIdHeadPhoto.getValue());
                                return;
                            }
                            editName.setText(name);
                            mNum = id;
                            editId.setText(id);
                            editName.setOnClickListener(null);
                            editName.setEnabled(true);
                            editId.setLongClickable(false);
                        } else {
                            OtherTools.shortToast("请重新拍摄身份证正面照");
                            return;
                        }
                    }
                } else {
                    OtherTools.shortToast("识别失败,请重试!");
                    fromOcr = false;
                }
                break;
            // Reads name and number from the picked row. If several rows come back, the last one
            // wins. Dashes and spaces are stripped, so "010-1234 5678" becomes "01012345678". A
            // null cursor reports two empty strings to the listener.
            case CONTACTS_LIST://联系人选定 到这里
                if (null != data) {
                    String name = null;
                    String phone = null;
                    Uri nameUri = data.getData();
                    ContentResolver contentResolver = getContentResolver();
                    Cursor cursor = null;
                    if (nameUri != null) {
                        cursor = contentResolver.query(nameUri, new String[]{ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME, ContactsContract.CommonDataKinds.Phone.NUMBER}, null, null, null);
                    }
                    if (null == cursor) {
                        if (mSetOnNameAndPhone != null) {
                            mSetOnNameAndPhone.onNameAndPhone("", "");
                        }
                        return;
                    }
                    while (cursor.moveToNext()) {
                        name = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.DISPLAY_NAME));
                        phone = cursor.getString(cursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER));
                    }
                    cursor.close();
                    if (phone != null) {
                        phone = phone.replaceAll("-", " ").replaceAll(" ", "");
                    }
                    if (mSetOnNameAndPhone != null) {
                        mSetOnNameAndPhone.onNameAndPhone(name, phone);
                    }
                }
                break;
        }
    }

    /**
     * Needs only the camera permission. When granted, recognition starts with request code 600,
     * which onActivityResult handles. When refused, a dialog leads to the app's system settings.
     */
    private void checkPermissionAndOpenCamera() {
        AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() { //去请求权限
            @Override
            public void onSuccess() {
                OtherTools.longToast(MyApplication.sMyApplication.getString(R.string.please_photoIDCard));
                OCRUtils.takeOcr(MainActivity.this, 600);
            }

            @Override
            public void onFail() {
                //权限被拒绝,引导去设置中开启
                Dialog_Exit_Current_Account newMyToast = new Dialog_Exit_Current_Account(MainActivity.this, new Dialog_Exit_Current_Account.OnClickBtnListener() {
                    @Override
                    public void sure() {
                        AppUtil.openAppSetting(MainActivity.this);
                    }

                    @Override
                    public void cancle() {

                    }

                    @Override
                    public void sure(int curr) {

                    }
                }, "为保证安全认证,请在权限管理中开启\"相机(拍照)\"权限", "去设置", "取消");
                newMyToast.show();
            }
        }, Manifest.permission.CAMERA);
    }


    /**
     * Reformats the ID as groups of 6, 4, 4 and the rest by keeping a space at indexes 6, 11 and
     * 16 and dropping every other space. Example: typing a 7th digit into "110101" gives sb
     * "110101 1". Start is 6 and before is 0, so index becomes 7 and then 8 because sb.charAt(6)
     * is a space, which puts the cursor after the new digit. Setting the text calls this method
     * again, but sb then equals s, so it stops.
     */
    @OnTextChanged(value = R.id.edit_id, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s == null || s.length() == 0) return;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            if (i == 6 || i == 11 || i == 16 || s.charAt(i) != ' ') {
                sb.append(s.charAt(i));
                // When sb reaches length 7, 12 or 17 without a space as its last character, a
                // space is inserted before that character, which moves the character to the next
                // group.
                if ((sb.length() == 7) || (sb.length() == 12) || (sb.length() == 17)) {
                    char insertChar = sb.charAt(sb.length() - 1);
                    if (insertChar != ' ') {
                        sb.insert(sb.length() - 1, ' ');
                    }
                }
            }
        }
        if (!sb.toString().equals(s.toString())) {
            int index = start + 1;
            if (sb.charAt(start) == ' ') {
                if (before == 0) {
                    index++;
                } else {
                    index--;
                }
            } else {
                if (before == 1) {
                    index--;
                }
            }
            editId.setText(sb.toString());
            editId.setSelection(index);
        }
    }


    /**
     * Runs OtherTools.OCRFORPATH on photoPath in the background. The wait dialog is shown before
     * the work starts and dismissed when it finishes. A valid result fills the fields like the
     * code-100 branch of onActivityResult, but it does not update mNum or photoPath.
     */
    class OCRAsyncTask extends AsyncTask<String, Void, People> {
        String imagePath;

        public OCRAsyncTask(String imagePath) {
            this.imagePath = imagePath;
        }

        @Override
        protected People doInBackground(String... strings) {
            return OtherTools.OCRFORPATH(imagePath, MainActivity.this);
        }

        @Override
        protected void onPostExecute(People peo) {
            super.onPostExecute(peo);
            please_wait_dialog.dismiss();
            try {
                if (peo != null) {
                    // A recognised but empty name clears photoPath; a null result also clears
                    // fromOcr, so no photo or People extra goes on to the GPS screen.
                    if (!peo.getName().equals("")) {
                        editName.setText(peo.getName());
                        String ids = peo.getID();
                        String errorCode = VerifyID.IDCardValidate(ids);
                        if (!errorCode.equals("0")) {
                            OtherTools.shortToast(errorCode);
                            return;
                        }
                        editId.setText(ids);
                        editName.setEnabled(true);
                        editId.setLongClickable(false);
                        editName.setOnClickListener(null);
                        enen = peo;
                        goBtnsLin.setVisibility(View.VISIBLE);
                        OtherTools.shortToast(MyApplication.sMyApplication.getString(R.string.ocr_success));
                    } else {
                        photoPath = "";
                        OtherTools.shortToast(MyApplication.sMyApplication.getString(R.string.ocr_error));
                    }
                } else {
                    fromOcr = false;
                    photoPath = "";
                    OtherTools.shortToast(MyApplication.sMyApplication.getString(R.string.ocr_error_null));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            please_wait_dialog.show();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    /**
     * Matches by substring, so a province name that contains any entry of the array counts as a
     * city-level region. province must not be null.
     */
    boolean hasCityIsProvince(String province) {
        for (String string : citys_is_provinces) {
            if (province.contains(string)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 用来设置people中的省市等信息
     *
     * @param province 省
     * @param city     地区
     */
    void setPeople(String province, String city) {
        // The last character is cut from the names; an empty province or city throws
        // StringIndexOutOfBoundsException. Example, assuming the array holds "北京": "北京市" gives
        // province and city "北京" and address "北京市". Otherwise "广东省" with "广州市" gives "广东", "广州"
        // and "广东省广州市".
        KKConfig.people.setProvince(province.substring(0, province.length() - 1));//设置省
        if (hasCityIsProvince(province)) {
            KKConfig.people.setCity(province.substring(0, province.length() - 1));//设置市
            KKConfig.people.setAddress(province);//设置地址
        } else {
            KKConfig.people.setCity(city.substring(0, city.length() - 1));
            KKConfig.people.setAddress(province + city);//设置地址
        }
    }

    /**
     * When this instance is brought back, the list is refreshed, both fields are cleared (which
     * disables the buttons through afterTextChanged), and the daily limit is checked again.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        if (intent != null) {
            mMainActivityModel.showAuthAlready(mUser.getId(), mAlreadyAuthView, mAuthSuccessRe, mSuccessPeople, mTeachVideo);
            editId.setText("");
            editName.setText("");
            check();//设置是否可以认证的相关信息
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Logs an A or B exit event, chosen by the same stored auth_process_tag as the submit
        // event.
        if (OtherTools.isAuthProcess("auth_process_tag")) {
            CensusUtils.eventGs("AuthSb_exit_B");
        } else {
            CensusUtils.eventGs("AuthSb_exit_A");
        }
    }

    /**
     * Returns true for every input, so every caller takes its SDK-sign branch.
     */
    private boolean canGetEssCard(String numTrim) {
        return true;
    }

}
