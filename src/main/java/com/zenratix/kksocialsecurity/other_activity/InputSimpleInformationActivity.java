/*
 * Collects a person's name, ID-card number and phone number, either typed or filled by
 * photographing the ID card, then checks the person with the server before opening
 * InputInformationActivity. A submit click is validated in onClick and passed to
 * ready_go_inputInformation. That method picks one of two server requests depending on whether
 * success_photo_url holds a saved card photo, then branches on the returned code. Codes that need
 * the user's decision open a Dialog_Exit_Current_Account whose buttons come back to this
 * activity's sure()/cancle(), with pendingAction recording which question was asked. Card
 * recognition runs through takePic and onActivityResult, which fill the fields, the head image in
 * people and success_photo_url for the next submission.
 */
package com.zenratix.kksocialsecurity.other_activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.idcard.TFieldID;
import com.idcard.TParam;
import com.idcard.TRECAPIImpl;
import com.idcard.TStatus;
import com.idcard.TengineID;
import com.evrozo.android.activity.CameraActivity;
import com.evrozo.engine.EngineConfig;
import com.evrozo.engine.InfoCollection;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.app.AppPermissionRequest;
import com.zenratix.kksocialsecurity.app.MyApplication;
import com.zenratix.kksocialsecurity.app.PermissionResult;
import com.zenratix.kksocialsecurity.custom.Dialog_Exit_Current_Account;
import com.zenratix.kksocialsecurity.custom.Dialog_Tips;
import com.zenratix.kksocialsecurity.custom.MyProgressDialog;
import com.zenratix.kksocialsecurity.entity.Area_Province;
import com.zenratix.kksocialsecurity.entity.ClassInfo;
import com.zenratix.kksocialsecurity.entity.OFCollect;
import com.zenratix.kksocialsecurity.entity.People;
import com.zenratix.kksocialsecurity.entity.ReturnAdd;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.service.OtherService;
import com.zenratix.kksocialsecurity.utils.AES;
import com.zenratix.kksocialsecurity.utils.BaseActivity;
import com.zenratix.kksocialsecurity.utils.BaseTask;
import com.zenratix.kksocialsecurity.utils.DES;
import com.zenratix.kksocialsecurity.utils.GsonUtil;
import com.zenratix.kksocialsecurity.utils.KKConfig;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.RetrofitManager;
import com.zenratix.kksocialsecurity.utils.SPUtil;
import com.zenratix.kksocialsecurity.utils.SimpleBaseTask;
import com.zenratix.kksocialsecurity.utils.VerifyID;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.Serializable;
import java.text.ParseException;
import java.util.List;

import okhttp3.ResponseBody;

import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Registers itself as the listener of the confirmation dialogs it creates, so sure() and cancle()
 * serve several different questions and tell them apart only by pendingAction.
 */
public class InputSimpleInformationActivity extends BaseActivity implements Dialog_Exit_Current_Account.OnClickBtnListener {

    @BindView(R.id.titlebar_name)
    TextView titlebarName;
    @BindView(R.id.help)
    TextView help;

    /**
     * Path of the card photo: set by useCamera2, copied to success_photo_url after OCRAsyncTask
     * succeeds, cleared when capture or recognition fails, and stored into KKConfig.ofCollect in
     * the collect_type 66666 flow.
     */
    private String photo_url = "";
    @BindView(R.id.input_name)
    EditText inputName;
    @BindView(R.id.input_id)
    EditText inputId;
    @BindView(R.id.input_phone)
    EditText inputPhone;
    private MyProgressDialog please_wait_dialog;
    /**
     * Created once in init and never executed directly; go_InputInformation clones it on every
     * use, because a Retrofit Call can be executed only once.
     */
    private Call<ClassInfo<List<Area_Province>>> call_provinces;
    private Uri mUri;
    private SharedPreferences ocrHeadPhotoUrl;
    private People people;
    /**
     * Empty means no recognized card photo, which makes ready_go_inputInformation send the request
     * without a photo; a non-empty path switches it to the branch that needs people's head image.
     */
    private String success_photo_url = "";
    private Dialog_Exit_Current_Account openPicIDDialog;
    private int flag = 0;
    private Call<ClassInfo<String>> call_verifySimple;
    private Dialog_Exit_Current_Account dialog_exit_current_account;
    /**
     * Selects what sure()/cancle() do: 1 is a person not found (continue as a new insert), 2 is a
     * name that differs from the server record (replace or adopt it), 3 is an empty phone on an
     * ordinary account (resubmit anyway). It is not reset after use, so it keeps the last value
     * set.
     */
    private int pendingAction = 1;
    private OtherService otherService;
    private Call<ClassInfo<String>> call_update_name;
    /**
     * houtai_name and pro_code are filled only from a code-24 reply; cancle() writes houtai_name
     * into the name field and sure() sends pro_code with the name update.
     */
    private String houtai_name = "";
    private String pro_code = "";
    private User mUser;
    /**
     * Clear buttons for the name and ID fields; afterTextChanged shows each only while its field
     * has text, and onClick empties the matching field.
     */
    @BindView(R.id.xxx)
    ImageView clearNameView;
    @BindView(R.id.xxx2)
    ImageView clearIdView;
    /**
     * The value 66666 selects a separate flow that bypasses the server check and hands the data
     * over through KKConfig.ofCollect; it also keeps init from unbinding the field clicks for
     * ordinary accounts.
     */
    private int collect_type = 0;

    /**
     * Replaced by a new engine instance on every takePic call.
     */
    private TRECAPIImpl mEngine;
    /**
     * Shown for result code 2 when the account is not ordinary; ordinary accounts get a
     * confirmation dialog instead.
     */
    private String NoDataTips = "您不在本次采集范围内,请咨询当地社保局";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_simple_information);
        ButterKnife.bind(this);
        // The user is read before init because init changes field behaviour according to the
        // account type.
        mUser = SPUtil.getUserInfo();
        init();
    }


    void init() {
        OtherTools.help(help, this);
        people = new People();
        titlebarName.setText(MyApplication.sMyApplication.getString(R.string.socialsecurity_collect));
        flag = getIntent().getIntExtra("flag", 0);
        collect_type = getIntent().getIntExtra("collect_type", 0);
        if (mUser != null) {
            int account_type = mUser.getAccount_type();
            // Setting a null listener replaces the click binding made by ButterKnife, so for
            // ordinary accounts tapping the name or ID field no longer opens the photo prompt and
            // the fields are typed by hand.
            if (account_type == 0 && collect_type != 66666) { //普通账户
                inputName.setOnClickListener(null);
                inputId.setOnClickListener(null);
            } else if (account_type == 1) {
                // Account type 1 keeps the tap-to-photograph binding but loses the long-press text
                // menu on both fields.
                inputId.setLongClickable(false);
                inputName.setLongClickable(false);
            }
        }

        OtherTools.setEditTextInhibitInputSpace(inputName, inputId);

        please_wait_dialog = new MyProgressDialog(this, MyApplication.sMyApplication.getString(R.string.please_wait));
        otherService = RetrofitManager.getInstance().create(OtherService.class);
        // The province request is only prepared here; it runs later in go_InputInformation.
        call_provinces = otherService.getProvince();
        // Prompt opened by tapping the name or ID field; only its confirm callback does anything,
        // and that callback asks for the camera permission and starts recognition.
        openPicIDDialog = new Dialog_Exit_Current_Account(this, new Dialog_Exit_Current_Account.OnClickBtnListener() {
            @Override
            public void sure(int add_or_replace) {

            }

            @Override
            public void sure() {
                checkPermissionAndOpenCamera();
            }

            @Override
            public void cancle() {

            }
        }, "请拍摄【身份证】正面！", "确认", "取消");
    }

    @OnClick({R.id.about_return, R.id.input_id, R.id.input_name, R.id.input_information_go, R.id.xxx, R.id.xxx2, R.id.input_ocr_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.input_id:
                openPicIDDialog.show();
                break;
            case R.id.input_information_go:
                //开始采集
                try {
                    // Both name and ID must be non-empty; the phone rules are checked next and
                    // differ by account type.
                    if (!inputName.getText().toString().equals("") && !inputId.getText().toString().equals("")) {
                        // IDCardValidate returns "0" for a valid number and otherwise a message
                        // that is toasted as it is.
                        String tips = VerifyID.IDCardValidate(inputId.getText().toString());
                        if ("0".equals(tips)) {
                            // Ordinary accounts may leave the phone empty after confirming: the
                            // dialog's sure() sees pendingAction 3 and calls
                            // ready_go_inputInformation directly, without coming back through
                            // these checks.
                            if (SPUtil.getUserInfo().getAccount_type() == 0) {
                                //普通账号
                                if (inputPhone.getText().toString().equals("")) {

                                    dialog_exit_current_account = new Dialog_Exit_Current_Account(InputSimpleInformationActivity.this, InputSimpleInformationActivity.this, "手机号码为空,请确认是否要填写？", "取消", "确认");
                                    pendingAction = 3;
                                    dialog_exit_current_account.show();
                                    return;

                                } else {
                                    // A non-empty phone that fails isChinaPhoneLegal ends the
                                    // click with no message from this method.
                                    if (!OtherTools.isChinaPhoneLegal(inputPhone.getText().toString())) {
                                        return;
                                    }
                                }
                            } else {
                                // Every account type other than 0 must give a phone number.
                                if (inputPhone.getText().toString().equals("")) {
                                    OtherTools.longToast("手机号码不能为空！");
                                    return;
                                } else {
                                    if (!OtherTools.isChinaPhoneLegal(inputPhone.getText().toString())) {
                                        return;
                                    }
                                }
                            }
                            ready_go_inputInformation();
                        } else {
                            OtherTools.longToast(tips);
                        }

                    } else {
                        OtherTools.longToast("信息未填写完整！");
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.input_name:
                openPicIDDialog.show();
                break;
            case R.id.xxx:
                inputName.setText("");
                break;
            case R.id.xxx2:
                inputId.setText("");
                break;
            case R.id.input_ocr_btn:
                checkPermissionAndOpenCamera();
                break;
        }
    }


    /**
     * 准备开始采集
     */
    void ready_go_inputInformation() {
        try {
            please_wait_dialog.show();
            int curVersionCode = OtherTools.getVersionCode();
            // An empty success_photo_url (no recognized card) sends findLibInfo_simple2 without a
            // photo; the name and ID are AES-encrypted and the phone is DES-encrypted, and the
            // user id and app version code are added.
            if (success_photo_url != null && success_photo_url.equals("")) {
                call_verifySimple = otherService.findLibInfo_simple2(
                        1,
                        AES.Encrypt(inputId.getText().toString()),
                        AES.Encrypt(inputName.getText().toString()),
                        DES.encrypt(inputPhone.getText().toString()), SPUtil.getUserInfo().getId(), curVersionCode);

                new SimpleBaseTask<>(call_verifySimple)
                        .simpleHandleResponse(new SimpleBaseTask.ResponseListener() {
                            @Override
                            public void onSuccess(Object o) {
                                try {
                                    please_wait_dialog.dismiss();
                                    ClassInfo<String> myInfo = (ClassInfo<String>) o;
                                    int code = myInfo.getCode();
                                    // The server code decides the next step: 0 continues, 2 means
                                    // the person is not in the list, 27 is the per-account limit,
                                    // 24 is a name mismatch, 1009 is a phone mismatch, and any
                                    // other code is shown through getStatusString.
                                    if (code == 0) {
                                        //一切正常
                                        ReturnAdd returnAdd = null;
                                        // A non-null result is JSON for ReturnAdd and gets passed
                                        // on; a null result continues with no address.
                                        if (myInfo.getResult() != null) {
                                            returnAdd = GsonUtil.parseJsonToBean(myInfo.getResult(), ReturnAdd.class);
                                        }
                                        go_InputInformation(false, returnAdd);
                                    } else if (code == 2) {
                                        //不在名单内
                                        //判断account_type
                                        if (SPUtil.getUserInfo().getAccount_type() == 0) {

                                            // For ordinary accounts a person who is not in the
                                            // list can still be added after confirmation; sure()
                                            // with pendingAction 1 opens the next screen as a new
                                            // insert.
                                            dialog_exit_current_account = new Dialog_Exit_Current_Account(InputSimpleInformationActivity.this, InputSimpleInformationActivity.this, "新增用户\n姓名：" + inputName.getText().toString() + "\n身份证：" + inputId.getText().toString() + "\n请确认是否正确！", "确认", "修改");
                                            pendingAction = 1;
                                            dialog_exit_current_account.show();
                                        } else {
                                            OtherTools.showDialog(InputSimpleInformationActivity.this, NoDataTips, "确定");
                                        }
                                    } else if (code == 27) {
                                        //普通账户只能采集5个
                                        OtherTools.longToast("普通账户只能采集5个身份证号！");
                                    } else if (code == 24) {
                                        //替换用户信息
                                        //判断account_type
                                        if (SPUtil.getUserInfo().getAccount_type() == 0 && myInfo.getResult() != null && !myInfo.getResult().equals("")) {
                                            // The result has the form
                                            // "encryptedName;provinceCode", so "X;P" gives
                                            // houtai_name = Decrypt("X") and pro_code = "P". A
                                            // result without ';' makes split[1] throw, which the
                                            // surrounding catch only prints.
                                            String result = myInfo.getResult();
                                            String[] split = result.split(";");
                                            houtai_name = AES.Decrypt(split[0], "YOUR_AES_KEY_16B");
                                            pro_code = split[1];

                                            dialog_exit_current_account = new Dialog_Exit_Current_Account(InputSimpleInformationActivity.this, InputSimpleInformationActivity.this, "该身份证号码在社保系统中的名字为:" + houtai_name + "，请确认是否替换", "确认", "取消");
                                            pendingAction = 2;
                                            dialog_exit_current_account.show();
                                        } else {
                                            OtherTools.longToast(OtherTools.getStatusString(code));
                                        }
                                    } else if (code == 1009) {
                                        //手机号码不匹配
                                        new Dialog_Tips(InputSimpleInformationActivity.this, new Dialog_Tips.OnClickBtnListener() {
                                            // Confirming sends the phone typed now as the new
                                            // number for this person.
                                            @Override
                                            public void sure() {
                                                updatePhone();
                                            }

                                            @Override
                                            public void sure(int add_or_replace) {

                                            }

                                            @Override
                                            public void cancle() {

                                            }
                                        }, "手机号不匹配,是否修改为:" + inputPhone.getText().toString(), "修改", "取消").show();
                                    } else {
                                        OtherTools.longToast(OtherTools.getStatusString(code));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            }
                        }, please_wait_dialog);
            } else if (!success_photo_url.equals("") && success_photo_url.length() != 0) {
                //判断完整性
                //判断人员信息完整性
                if (people.getHead_img() == null) {
                    OtherTools.shortToast("身份证识别失败,请重新拍摄!");
                    please_wait_dialog.dismiss();
                    return;
                }

                // The head bytes are decoded and saved to a file because the upload below and
                // OFCollect both take a file path.
                Bitmap headImg = BitmapFactory.decodeByteArray(people.getHead_img(), 0, people.getHead_img().length);
                String ocrHeadUrl = OtherTools.saveMyBitmap(headImg);//有头像url

                if (collect_type == 66666) {

                    // KKConfig.ofCollect is a static hand-off read by InputInformationActivity;
                    // this flow starts it with only the collect_type extra and makes no server
                    // call. The ID is stored without spaces.
                    KKConfig.ofCollect = new OFCollect();
                    KKConfig.ofCollect.setHead_img(people.getHead_img());
                    KKConfig.ofCollect.setIdCard_photo_url(photo_url);
                    KKConfig.ofCollect.setName(inputName.getText().toString());
                    KKConfig.ofCollect.setIdentityNumber(inputId.getText().toString().replace(" ", ""));
                    KKConfig.ofCollect.setPhone_number(inputPhone.getText().toString());
                    KKConfig.ofCollect.setOcrHeadUrl(ocrHeadUrl);
                    Intent intent = new Intent(this, InputInformationActivity.class);
                    intent.putExtra("collect_type", 66666);
                    please_wait_dialog.dismiss();
                    startActivity(intent);


                } else {//ocr 正常采集

                    // The wait dialog is already showing from the start of this method; showing it
                    // again before the upload has no further effect.
                    please_wait_dialog.show();
                    // Same check as the no-photo request plus the saved head image sent as
                    // multipart part "ocrHeadPhoto".
                    call_verifySimple = otherService.findLibInfo_simple(
                            1,
                            AES.Encrypt(inputId.getText().toString()),
                            AES.Encrypt(inputName.getText().toString()),
                            DES.encrypt(inputPhone.getText().toString()), SPUtil.getUserInfo().getId(), curVersionCode,
                            OtherTools.getMultipartBodyPart(ocrHeadUrl, "ocrHeadPhoto"));
                    new SimpleBaseTask<>(call_verifySimple)
                            .simpleHandleResponse(new SimpleBaseTask.ResponseListener() {
                                @Override
                                public void onSuccess(Object o) {
                                    try {
                                        please_wait_dialog.dismiss();
                                        ClassInfo<String> myInfo = (ClassInfo<String>) o;
                                        int code = myInfo.getCode();
                                        if (code == 0) {
                                            //一切正常
                                            ReturnAdd returnAdd = null;
                                            if (myInfo.getResult() != null) {
                                                returnAdd = GsonUtil.parseJsonToBean(myInfo.getResult(), ReturnAdd.class);
                                            }
                                            go_InputInformation(false, returnAdd);
                                        } else if (code == 2) {
                                            //不在名单内
                                            //判断account_type
                                            if (SPUtil.getUserInfo().getAccount_type() == 0) {

                                                dialog_exit_current_account = new Dialog_Exit_Current_Account(InputSimpleInformationActivity.this, InputSimpleInformationActivity.this, "姓名：" + inputName.getText().toString() + "\n身份证：" + inputId.getText().toString() + "\n请确认是否输入正确！！！", "确认", "修改");
                                                pendingAction = 1;
                                                dialog_exit_current_account.show();
                                            } else {
                                                OtherTools.showDialog(InputSimpleInformationActivity.this, NoDataTips, "确定");
                                            }
                                        } else if (code == 27) {
                                            //普通账户只能采集5个
                                            OtherTools.longToast("普通账户只能采集5个身份证号！");
                                        } else if (code == 24) {
                                            //替换用户信息
                                            //判断account_type
                                            if (SPUtil.getUserInfo().getAccount_type() == 0 && myInfo.getResult() != null && !myInfo.getResult().equals("")) {
                                                String result = myInfo.getResult();
                                                String[] split = result.split(";");
                                                houtai_name = AES.Decrypt(split[0], "YOUR_AES_KEY_16B");
                                                pro_code = split[1];

                                                dialog_exit_current_account = new Dialog_Exit_Current_Account(InputSimpleInformationActivity.this, InputSimpleInformationActivity.this, "该身份证号码在系统中的名字为:" + houtai_name + "，请确认是否替换", "确认", "取消");
                                                pendingAction = 2;
                                                dialog_exit_current_account.show();
                                            } else {
                                                OtherTools.longToast(OtherTools.getStatusString(code));
                                            }
                                        } else if (code == 1009) {
                                            // With a photo, 1009 and 1029 both mean the person was
                                            // already collected, unlike the no-photo branch, where
                                            // 1009 offers a phone update.
                                            OtherTools.shortToast("您已采集过该人信息,请直接操作社保认证!");
                                        } else if (code == 1029) {
                                            OtherTools.shortToast("您已采集过该人信息,请直接操作社保认证!");
                                        } else {
                                            OtherTools.longToast(OtherTools.getStatusString(code));
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, please_wait_dialog);

                }
            }
        } catch (Exception e) {
            // Any exception while building a request, including encryption failures, closes the
            // wait dialog so the screen does not stay blocked.
            please_wait_dialog.dismiss();
            e.printStackTrace();
        }


    }

    /**
     * 修改用户手机号
     */
    private void updatePhone() {
        // Uses its own progress dialog, not please_wait_dialog, and a raw Callback, so the reply
        // body is parsed here rather than through SimpleBaseTask.
        MyProgressDialog dialog = new MyProgressDialog(this, "信息更新中...");
        try {
            dialog.show();
            //修改用户手机号码
            Call<ResponseBody> call = otherService.updateUserPhone(
                    SPUtil.getUserInfo().getId(), 1,
                    AES.Encrypt(inputId.getText().toString().replaceAll(" ", "")),
                    AES.Encrypt(inputName.getText().toString()),
                    DES.encrypt(inputPhone.getText().toString())
            );
            LogUtils.info(AES.Encrypt(inputId.getText().toString()));
            call.enqueue(new Callback<ResponseBody>() {
                @Override
                public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                    dialog.dismiss();
                    // An HTTP success with no error body is parsed as JSON whose "code" is read as
                    // a string: "0" success, "1000" bad parameters, "1016" update failed, anything
                    // else shows the whole object.
                    if (response.isSuccessful() && response.errorBody() == null) {
                        try {
                            String result = response.body().string();
                            JSONObject object = new JSONObject(result);
                            LogUtils.info(object.toString());
                            String code = object.getString("code");
                            if (code.equals("0")) {
                                OtherTools.shortToast("修改成功!");
                            } else if (code.equals("1000")) {
                                OtherTools.shortToast("参数异常!");
                            } else if (code.equals("1016")) {
                                OtherTools.shortToast("修改失败!");
                            } else {
                                OtherTools.shortToast("系统异常:" + object.toString());
                            }
                        } catch (Exception e) {
                            LogUtils.info(e.getMessage());
                            e.printStackTrace();
                        }
                    } else {
                        OtherTools.shortToast("网络请求失败!");
                    }
                }

                @Override
                public void onFailure(Call<ResponseBody> call, Throwable t) {
                    dialog.dismiss();
                    OtherTools.shortToast("网络错误!");
                }
            });


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * isNewInsert true marks a person added after a code-2 confirmation; every other caller passes
     * false.
     */
    void go_InputInformation(boolean isNewInsert, ReturnAdd returnAdd) {
        // The clone reuses the same province request, so the province list is fetched again on
        // each call and this method works more than once per activity.
        call_provinces = call_provinces.clone();
        new BaseTask<>(call_provinces).handleResponse(new BaseTask.ResponseListener() {
            @Override
            public void onSuccess(Object o) {
                Intent intent = new Intent(InputSimpleInformationActivity.this, InputInformationActivity.class);
                // REORDER_TO_FRONT brings an existing InputInformationActivity forward instead of
                // stacking another one; it still gets the new extras.
                intent.addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
                // The address is forwarded only when it has a non-empty city name; otherwise the
                // extra is missing.
                if (returnAdd != null && returnAdd.getCityName() != null && returnAdd.getCityName().length() != 0) {
                    intent.putExtra("returnAdd", returnAdd);
                }
                intent.putExtra("name", inputName.getText().toString());
                // The ID is normalized for the next screen, so "110105 1990 0307 123x" becomes
                // "11010519900307123X".
                intent.putExtra("id", inputId.getText().toString().replaceAll(" ", "").toUpperCase());
                // The province list returned by the request is put in the Intent as a Serializable
                // extra.
                intent.putExtra("list_provinces", (Serializable) o);
                intent.putExtra("phone", inputPhone.getText().toString());
                intent.putExtra("success_photo_url", success_photo_url);
                intent.putExtra("people", people);
                //是否是新增加的数据
                if (isNewInsert) {
                    // The new-insert flag is sent as an int, 2 for new and 1 for existing, not as
                    // a boolean.
                    intent.putExtra("isNewInsert", 2);
                } else {
                    intent.putExtra("isNewInsert", 1);
                }
                startActivity(intent);
            }
        }, null);
    }


    /**
     * Builds a camera capture Intent that writes into a new file whose path is stored in
     * photo_url; on API 24 and above the file is shared through a FileProvider content Uri with
     * read and write grants, and below that through a plain file Uri.
     */
    public Intent useCamera2() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        File file = new File(OtherTools.getNewFilePath());
        photo_url = OtherTools.getNewFilePath();
        //判断版本是否在7.0以上
        if (Build.VERSION.SDK_INT >= 24) {
            mUri = FileProvider.getUriForFile(getApplicationContext(), "com.zenratix.kksocialsecurity.fileprovider", file);
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            LogUtils.info("ANDROID7.0");
        } else {
            mUri = Uri.fromFile(file);
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        LogUtils.info("创建的图片路径:" + photo_url + "  uri路径:" + mUri.getPath() + "   uri的值:" + mUri.toString());

        return intent;
    }

    /*
	 * 启动识别页面
	 */

    private void takePic(TengineID id) {

        // The recognition engine is configured with the requested card type, with head-image
        // extraction on (value 1) and recognition mode 1, then started with its time key.
        mEngine = new TRECAPIImpl();
        mEngine.TR_SetSupportEngine(id);
        // 支持身份证正面，默认也支持副面、驾驶证、行驶证、港澳台、通行证、护照、回乡证、台胞证、工卡、营业执照、组织机构、机动车登记注册
        mEngine.TR_SetParam(TParam.T_SET_HEADIMG, 1);
        mEngine.TR_SetParam(TParam.T_SET_RECMODE, 1);
        TStatus staus = mEngine.TR_StartUP(InputSimpleInformationActivity.this,
                mEngine.TR_GetEngineTimeKey());
        // The card type is set a second time after startup, and only this second result is
        // checked; a failure stops before the camera opens.
        if (mEngine.TR_SetSupportEngine(id) == TStatus.TR_FAIL) {
            Toast.makeText(this, "不支持当前类型", Toast.LENGTH_SHORT)
                    .show();
            return;
        }

        // Only a successful startup opens CameraActivity; request code 600 is the one
        // onActivityResult handles for this capture.
        if (staus == TStatus.TR_OK) {
            Intent intent = new Intent(getApplicationContext(),
                    CameraActivity.class);
            EngineConfig engineConfig = new EngineConfig(mEngine, id);
            // The camera runs in take-photo mode with no card matting, no photocopy check, no
            // decoding limited to the frame and no saving to data; the 601 result code is passed
            // to the engine as set here.
            engineConfig.setEngingModeType(EngineConfig.EngingModeType.TAKE);
            engineConfig.setShowModeChange(true);
            engineConfig.setbMattingOfIdcard(false);
            engineConfig.setCheckCopyOfIdcard(false);
            engineConfig.setDecodeInRectOfTakeMode(false);
            engineConfig.setSaveToData(false);
            engineConfig.setResultCode(601);
            intent.putExtra("EngineConfig", engineConfig);

            startActivityForResult(intent, 600);
        } else {
            LogUtils.info(staus.toString());
            OtherTools.shortToast("初始化失败!");
        }

    }


    @Override
    public void sure() {
        try {

            switch (pendingAction) {
                case 1:
                    // A new person gets an empty ReturnAdd, which go_InputInformation does not
                    // forward unless it has a city name.
                    go_InputInformation(true, new ReturnAdd());
                    break;
                case 2:
                    //更新用户
                    call_update_name = otherService.updateUserName(AES.Encrypt(inputName.getText().toString()),
                            AES.Encrypt(inputId.getText().toString().replaceAll(" ", "")), pro_code);

                    new SimpleBaseTask<>(call_update_name)
                            .simpleHandleResponse(new SimpleBaseTask.ResponseListener() {
                                @Override
                                public void onSuccess(Object o) {
                                    ClassInfo myInfo = (ClassInfo) o;
                                    int code = myInfo.getCode();
                                    if (code == 0) {
                                        go_InputInformation(false, new ReturnAdd());
                                    } else {
                                        OtherTools.longToast(OtherTools.getStatusString(code));
                                    }
                                }
                            }, null);
                    break;
                case 3:
                    // Confirming an empty phone reruns the request directly, so the phone checks
                    // in onClick are not applied again.
                    ready_go_inputInformation();
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sure(int add_or_replace) {

    }


    @Override
    public void cancle() {
        switch (pendingAction) {
            case 2:
                inputName.setText(houtai_name);
                go_InputInformation(false, new ReturnAdd());
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing the wait dialog here keeps its window from outliving the activity when it is
        // destroyed mid-request.
        please_wait_dialog.dismiss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 handles the photo from the plain camera Intent; a cancelled capture
        // clears photo_url.
        if (requestCode == 0) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    LogUtils.info(data.toString() + "data");
                }

                if (Build.VERSION.SDK_INT >= 24) {
                    // An empty VmPolicy is installed on API 24 and above, which removes any
                    // StrictMode VM checks, including the one for file Uris.
                    StrictMode.VmPolicy.Builder builder = new StrictMode.VmPolicy.Builder();
                    StrictMode.setVmPolicy(builder.build());
                }


                // Recognition reads the file at photo_url in the background; OCRAsyncTask shows
                // and dismisses the wait dialog itself.
                new OCRAsyncTask(photo_url).execute();
            } else {
                photo_url = "";
            }

        } else if (requestCode == 600) {
            //ocr
            if (data != null) {
                Bundle bundle = data.getExtras();
                // The recognition result comes back as an InfoCollection under "info"; both the
                // name and the number fields must be non-empty to continue.
                InfoCollection infoCollection = (InfoCollection) bundle
                        .getSerializable("info");
                String name = infoCollection.getFieldString(TFieldID.NAME);
                String idCardNumber = infoCollection.getFieldString(TFieldID.NUM);

                if (name == null || name.equals("") || idCardNumber == null || idCardNumber.equals("")
                        ) {

                    OtherTools.shortToast("请重新拍摄身份证正面照");
                    return;
                }

                //判断身份证号码是否正确
                String tips = "0";
                try {
                    // A ParseException is turned into a retake message so that it takes the same
                    // failure path as an invalid number.
                    tips = VerifyID.IDCardValidate(idCardNumber);
                } catch (ParseException e) {
                    tips = "证件号码识别错误,请重新拍摄!";
                    e.printStackTrace();
                }
                if (tips.equals("0")) {


                    // CameraActivity keeps the captured frames in static fields; the full frame
                    // becomes the saved card photo, and success_photo_url is cleared when it is
                    // missing.
                    if (CameraActivity.takeBitmap == null) {
                        OtherTools.shortToast("未获取到证件图片,请重新拍摄!");
                        success_photo_url = "";
                        return;
                    }
                    success_photo_url = OtherTools.saveIdCard(CameraActivity.takeBitmap);
                    LogUtils.info("图片路径:" + success_photo_url);

                    // The head crop is checked after the card photo is saved, so when only the
                    // head is missing success_photo_url stays set.
                    if (CameraActivity.smallBitmap == null) {
                        OtherTools.shortToast("未获取到头像图片,请重新拍摄!");
                        return;
                    }
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    // The head crop is stored as JPEG at quality 100; these bytes are what the
                    // photo branch of ready_go_inputInformation decodes and uploads.
                    CameraActivity.smallBitmap.compress(Bitmap.CompressFormat.JPEG, 100, baos);
                    people.setHead_img(baos.toByteArray());

                    //显示
                    inputName.setText(name);
                    // Setting the ID text fires onTextChanged, which regroups the number with
                    // spaces.
                    inputId.setText(idCardNumber);
                    OtherTools.shortToast(MyApplication.sMyApplication.getString(R.string.ocr_success));
                    // After a successful scan, tapping the name field no longer reopens the photo
                    // prompt, and the ID field loses its long-press menu.
                    inputName.setOnClickListener(null);
                    inputName.setEnabled(true);
                    inputId.setLongClickable(false);
                } else {
                    OtherTools.shortToast(tips);
                }

            }
        }
    }


    /**
     * Asks for the camera permission; when it is granted the card-photo hint is toasted and
     * recognition starts for TIDCARD2, and a refusal does nothing.
     */
    private void checkPermissionAndOpenCamera() {

        AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
            @Override
            public void onSuccess() {
                OtherTools.longToast(MyApplication.sMyApplication.getString(R.string.please_photoIDCard));
                takePic(TengineID.TIDCARD2);
            }

            @Override
            public void onFail() {

            }
        }, "android.permission.CAMERA");


    }


    /**
     * Recognizes a card from the photo at the given path off the main thread, then fills the form
     * on the main thread.
     */
    class OCRAsyncTask extends AsyncTask<String, Void, People> {
        String ss;

        public OCRAsyncTask(String ss) {
            this.ss = ss;
        }

        @Override
        protected People doInBackground(String... uris) {

            // Reads the path given to the constructor; the execute arguments are ignored.
            return OtherTools.OCRFORPATH(ss, InputSimpleInformationActivity.this);

        }


        @Override
        protected void onPostExecute(People people) {
            super.onPostExecute(people);
            please_wait_dialog.dismiss();
            if (people != null) {
                // A recognized name is written at once; the ID is written only when it validates,
                // and a null tips from a ParseException counts as invalid.
                if (!people.getName().equals("")) {

                    inputName.setText(people.getName());
                    String id = people.getID();

                    String tips = null;
                    try {
                        tips = VerifyID.IDCardValidate(id);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                    if ("0".equals(tips)) {
                        inputId.setText(id);
                    } else {
                        OtherTools.shortToast("证件号码识别错误,请重新拍摄!");
                        return;
                    }
                    if (people.getHead_img() == null) {
                        OtherTools.shortToast("请使用正确的证件");
                        return;
                    }
                    LogUtils.info(people.getHead_img().length + "");
                    // The outer people field is named explicitly because the parameter has the
                    // same name; only the head image is copied into it.
                    InputSimpleInformationActivity.this.people.setHead_img(people.getHead_img());
                    // The photo that was just recognized becomes the card photo, so the next
                    // submission takes the photo branch.
                    success_photo_url = photo_url;
                    OtherTools.shortToast(MyApplication.sMyApplication.getString(R.string.ocr_success));

                    inputName.setOnClickListener(null);
                    inputId.setOnClickListener(null);
                    inputId.setLongClickable(false);
                } else {
                    // A failed recognition clears photo_url so that a stale path is not reused.
                    photo_url = "";
                    OtherTools.shortToast(MyApplication.sMyApplication.getString(R.string.ocr_error));
                }
            } else {
                photo_url = "";
                OtherTools.shortToast(MyApplication.sMyApplication.getString(R.string.ocr_error_null));
            }

        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            please_wait_dialog.show();
        }
    }

    /**
     * Bound to both fields, so editing either one refreshes both clear buttons.
     */
    @OnTextChanged(value = {R.id.input_name, R.id.input_id}, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable editable) {
        String name = inputName.getText().toString();
        String id = inputId.getText().toString();
        if (name.equals("")) {
            clearNameView.setVisibility(View.GONE);
        } else {
            clearNameView.setVisibility(View.VISIBLE);
        }
        if (id.equals("")) {
            clearIdView.setVisibility(View.GONE);
        } else {
            clearIdView.setVisibility(View.VISIBLE);
        }
    }

    @OnTextChanged(value = R.id.input_id, callback = OnTextChanged.Callback.TEXT_CHANGED)
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        // An empty field is left alone, which also stops the loop when setText clears the text.
        if (charSequence == null || charSequence.length() == 0) return;

        // 身份证号按 6-4-4-4 分组显示，分组位置保留原字符
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < charSequence.length(); i++) {
            // A space outside offsets 6, 11 and 16 is dropped. When the builder reaches length 7,
            // 12 or 17 with a non-space last character, a space is put before that character.
            // Typing "1101051" gives "110105" and then "110105 1".
            if (i == 6 || i == 11 || i == 16 || charSequence.charAt(i) != ' ') {
                sb.append(charSequence.charAt(i));
                if ((sb.length() == 7 || sb.length() == 12 || sb.length() == 17) && (sb.charAt(sb.length() - 1) != ' ')) {
                    sb.insert(sb.length() - 1, ' ');
                }
            }
        }
        // Only changed text is written back; the setText call re-enters this method, finds the
        // text already grouped and stops.
        if (!sb.toString().equals(charSequence.toString())) {

            // The cursor goes after the edited character and moves one step further when it lands
            // on a space. Typing the 7th digit gives start 6 and before 0, and sb.charAt(6) is a
            // space, so index is 8, the end of "110105 1"; deleting one character moves it back
            // one step.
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
            inputId.setText(sb.toString());
            inputId.setSelection(index);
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
}
