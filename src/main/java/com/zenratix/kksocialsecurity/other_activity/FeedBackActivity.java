/*
 * Runs the feedback screen, where a signed-in user writes up to 250 characters, picks one of three
 * categories, attaches up to four pictures and submits everything through the Retrofit service.
 * onCreate sends users with no stored account to login; otherwise init prepares hints and hides
 * picture slots 2–4, which appear one at a time as pictures come back in onActivityResult. On
 * submit, the network, blank text and length are checked in that order. InitAsyncTask then builds
 * multipart parts from the stored paths off the main thread and picks an endpoint in onPostExecute
 * depending on whether any parts exist. Every submit outcome dismisses the dialog and closes the
 * screen, and the unread tip icon is refreshed on create and on restart.
 */
package com.zenratix.kksocialsecurity.other_activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.app.AppPermissionRequest;
import com.zenratix.kksocialsecurity.app.MyApplication;
import com.zenratix.kksocialsecurity.app.PermissionResult;
import com.zenratix.kksocialsecurity.custom.MyProgressDialog;
import com.zenratix.kksocialsecurity.entity.ClassInfo;
import com.zenratix.kksocialsecurity.entity.UnreadStateBean;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.service.OtherService;
import com.zenratix.kksocialsecurity.service.UserService;
import com.zenratix.kksocialsecurity.utils.BaseActivity;
import com.zenratix.kksocialsecurity.utils.DES;
import com.zenratix.kksocialsecurity.utils.GlideUtil;
import com.zenratix.kksocialsecurity.utils.ImageUtil;
import com.zenratix.kksocialsecurity.utils.IntenetUtil;
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
import com.zenratix.kksocialsecurity.utils.OtherActivityUtil;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.RetrofitManager;
import com.zenratix.kksocialsecurity.utils.SPUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * 意见反馈
 */
public class FeedBackActivity extends BaseActivity {

    @BindView(R.id.titlebar_name)                   TextView          titlebarName;
    @BindView(R.id.help)                            TextView          mHelp;          //反馈详情
    @BindView(R.id.up_image_01)                     ImageView         mUpImage01;     //图片1
    @BindView(R.id.up_image_02)                     ImageView         mUpImage02;
    @BindView(R.id.up_image_03)                     ImageView         mUpImage03;
    @BindView(R.id.up_image_04)                     ImageView         mUpImage04;
    @BindView(R.id.suggest_01)                      TextView          mSuggest01;     //建议1
    @BindView(R.id.suggest_02)                      TextView          mSuggest02;     //建议2
    @BindView(R.id.suggest_03)                      TextView          mSuggest03;     //建议3
    @BindView(R.id.feed_back_length)                TextView          feedBackLength; //反馈字数
    @BindView(R.id.phone_wechat)                    EditText          mPhoneWechat;   //手机号微信
    @BindView(R.id.feed_back)                       EditText          feedBack;       //吐槽框
    @BindView(R.id.submit_feed_back)                Button            submitFeedBack; //提交
    @BindView(R.id.feed_back_tip)                   ImageView         feedBackTip;    //提醒图标

    /**
     * Shown only once validation passes, and dismissed on every exit path of a submit and on the
     * back key.
     */
    private MyProgressDialog mDialog;
    /**
     * Assigned in onPostExecute and enqueued immediately, so it holds at most the latest submit.
     */
    private Call<ClassInfo<String>> call_adviceInfo;
    /**
     * Written by getPic on the background thread and read in onPostExecute; null when no picture
     * path is set, which selects the no-picture endpoint.
     */
    private MultipartBody.Part[] mParts;
    private OtherService otherService;
    private String msg;
    /**
     * Slot number 1–4 of the last tapped image, also used as the picker request code, so the case
     * labels in onActivityResult must match these values.
     */
    private int pic;//选择哪一张图片
    /**
     * Refreshed on each submit tap; 0 aborts the submit, and any other value is sent along with
     * the feedback.
     */
    private int networkState;
    private User mUser;

    /**
     * Copied from the stored user in init and sent as the submitting user.
     */
    private int user_id = 0;//用户ID
    /**
     * Empty until the picker returns for that slot; getPic skips null or empty paths.
     */
    private String path_01 = "";//第一张图片路径
    private String path_02 = "";//第二张图片路径
    private String path_03 = "";//第三张图片路径
    private String path_04 = "";//第四张图片路径
    /**
     * Set to 1, 2 or 3 by the suggestion buttons; feedback sent without tapping one goes out as
     * category 1.
     */
    private int advice_type = 1;
    /**
     * Base address of the feedback-details page; the help click appends the user id as a userId
     * query parameter.
     */
    private String feedBackUrl = "http://feedback.example/lesson/award/feedback/index.html";


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
        ButterKnife.bind(this);

        // Without a stored user, init never runs, so the service, dialog and user id stay unset.
        mUser = SPUtil.getUserInfo();
        if (mUser == null) {
            OtherActivityUtil.toOtherActivity(this, LoginActivity.class);
            finish();
        } else {
            init();
        }
    }

    void init() {
        titlebarName.setText(MyApplication.sMyApplication.getString(R.string.feed_back));
        // Created once here and reused by InitAsyncTask for the submit call.
        otherService = RetrofitManager.getInstance().create(OtherService.class);
        user_id = mUser.getId();
        setEditText(mPhoneWechat, "请留下您的手机号或者微信号,方便我们联系您");
        setEditText(feedBack, "请输入您的宝贵建议");
        // Slots are revealed in order by onActivityResult, so slot n+1 appears only after slot n
        // received a picture.
        mUpImage02.setVisibility(View.INVISIBLE);
        mUpImage03.setVisibility(View.INVISIBLE);
        mUpImage04.setVisibility(View.INVISIBLE);
        mDialog = new MyProgressDialog(this, "提交中...");
        // Sets the tip icon from the server's unread state on first display.
        checkUnread();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Refreshes the tip after returning from another screen, such as the details page opened
        // by help.
        checkUnread();
    }

    //    获取未读状态。
    private void checkUnread() {
        // Reads the user from SPUtil again instead of using mUser.
        Call unreadState = RetrofitManager.getInstance().create(UserService.class)
                .getUnreadState(SPUtil.getUserInfo().getId());
        new OkhttpPost<>(unreadState).postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object o) {
                UnreadStateBean bean = (UnreadStateBean) o;
                // The tip shows only when the code is 0 and newUnread is 1; any other code or
                // value hides it.
                if (bean.getCode() == 0) {
                    if (bean.getResult().getNewUnread() == 1) {
                        feedBackTip.setVisibility(View.VISIBLE);
                    } else {
                        feedBackTip.setVisibility(View.GONE);
                    }
                } else {
                    feedBackTip.setVisibility(View.GONE);
                }
            }
        }, false);
    }

    /**
     * @param et   edittext
     * @param text hint字符串
     */
    private void setEditText(EditText et, String text) {
        SpannableString ss = new SpannableString(text);//定义hint的值
        // The span covers the whole hint, so only the hint is sized to 13; typed text keeps the
        // view's own size.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(13, true);
        ss.setSpan(ass, 0, ss.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);//设置字体大小 true表示单位是sp
        et.setHint(new SpannedString(ss));
    }

    @OnClick({R.id.about_return, R.id.help, R.id.suggest_01, R.id.suggest_02, R.id.suggest_03, R.id.submit_feed_back, R.id.up_image_01, R.id.up_image_02, R.id.up_image_03, R.id.up_image_04})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.help:
                // Opens the feedback-details web page titled 反馈详情, passing the current user's id.
                OtherActivityUtil.toWXPayWebview(FeedBackActivity.this, "反馈详情", feedBackUrl + "?userId=" + mUser.getId());
                break;
            case R.id.suggest_01:
                // Each suggestion case sets its category and highlights its own button in white on
                // btn_ocr while resetting the other two to gray; the three cases mirror each
                // other.
                advice_type = 1;
                mSuggest01.setBackgroundResource(R.drawable.btn_ocr);
                mSuggest02.setBackgroundResource(R.drawable.btn_look_contact_ways_selector);
                mSuggest03.setBackgroundResource(R.drawable.btn_look_contact_ways_selector);
                mSuggest01.setTextColor(Color.WHITE);
                mSuggest02.setTextColor(Color.GRAY);
                mSuggest03.setTextColor(Color.GRAY);
                break;
            case R.id.suggest_02:
                advice_type = 2;
                mSuggest02.setBackgroundResource(R.drawable.btn_ocr);
                mSuggest01.setBackgroundResource(R.drawable.btn_look_contact_ways_selector);
                mSuggest03.setBackgroundResource(R.drawable.btn_look_contact_ways_selector);
                mSuggest02.setTextColor(Color.WHITE);
                mSuggest01.setTextColor(Color.GRAY);
                mSuggest03.setTextColor(Color.GRAY);
                break;
            case R.id.suggest_03:
                advice_type = 3;
                mSuggest03.setBackgroundResource(R.drawable.btn_ocr);
                mSuggest02.setBackgroundResource(R.drawable.btn_look_contact_ways_selector);
                mSuggest01.setBackgroundResource(R.drawable.btn_look_contact_ways_selector);
                mSuggest03.setTextColor(Color.WHITE);
                mSuggest02.setTextColor(Color.GRAY);
                mSuggest01.setTextColor(Color.GRAY);
                break;
            case R.id.submit_feed_back:
                // Checked first so an offline tap shows a toast and returns before the dialog is
                // shown.
                networkState = IntenetUtil.getNetworkState(this);
                if (0 == networkState) {
                    OtherTools.shortToast("您好像没有连接网络!");
                    return;
                }
                try {
                    // isNull returns true when the text is not blank and shows its own toast when
                    // it is, so there is no else branch here.
                    if (isNull(feedBack)) {
                        // The limit counts String.length units, the same count afterTextChanged
                        // displays; 251 characters, for example, takes the toast branch, where the
                        // dismiss is harmless because the dialog was never shown.
                        if (feedBack.getText().toString().length() <= 250) {
                            mDialog.show();
                            // Picture files are read in the task's background step; the dialog
                            // stays up until the network callback.
                            new InitAsyncTask().execute();
                        } else {
                            mDialog.dismiss();
                            OtherTools.shortToast("反馈内容不能超过250个字符！");
                        }
                    }
                } catch (Exception e) {
                    // A failure while starting the submit reports the message and closes the
                    // screen.
                    mDialog.dismiss();
                    OtherTools.shortToast("提交失败,稍后再试!" + e.getMessage());
                    finish();
                }
                break;
            case R.id.up_image_01:
                // Only slot 1 asks for WRITE_EXTERNAL_STORAGE first; slots 2–4 become visible only
                // after slot 1 returned a picture, which needs that permission to have been
                // granted.
                pic = 1;
                AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        openPic(pic);
                    }

                    @Override
                    public void onFail() {

                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                break;
            case R.id.up_image_02:
                pic = 2;
                openPic(pic);
                break;
            case R.id.up_image_03:
                pic = 3;
                openPic(pic);
                break;
            case R.id.up_image_04:
                pic = 4;
                openPic(pic);
                break;
        }
    }

    /**
     * The String result is unused: doInBackground returns null, and the real output is the mParts
     * field.
     */
    class InitAsyncTask extends AsyncTask<String, Void, String> {


        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected String doInBackground(String... params) {
            // Decoding and re-saving each picture happens here, off the main thread; onPostExecute
            // then reads mParts on the main thread.
            mParts = getPic();
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            try {
                String phoneBrand = Build.BRAND;//设备品牌
                String phoneType = Build.MODEL;//手机型号
                String phoneVersion = Build.VERSION.RELEASE;//手机系统的版本
                // The version name is sent with a kksh_ prefix.
                String appVersion = "kksh_" + OtherTools.getVersionName();//app版本号

                // The two calls carry the same fields except the parts; the body text is encrypted
                // with DES.encrypt, while only the contact field is trimmed.
                if (mParts == null) {
                    call_adviceInfo = otherService.adviceInfoNopPic(user_id,
                            "",
                            DES.encrypt(feedBack.getText().toString()),
                            advice_type,
                            mPhoneWechat.getText().toString().trim(),
                            1,
                            phoneType,
                            phoneBrand,
                            phoneVersion,
                            appVersion,
                            networkState,
                            102
                    );
                } else {
                    call_adviceInfo = otherService.adviceInfo(user_id,
                            "",
                            DES.encrypt(feedBack.getText().toString()),
                            advice_type,
                            mParts,
                            mPhoneWechat.getText().toString().trim(),
                            1,
                            phoneType,
                            phoneBrand,
                            phoneVersion,
                            appVersion,
                            networkState,
                            102
                    );
                }
            } catch (Exception e) {
                // Any exception while building the call, for example from encryption, closes the
                // screen without a toast.
                e.printStackTrace();
                mDialog.dismiss();
                finish();
                return;
            }

            // Whatever the result, both callbacks dismiss the dialog and finish, so the user
            // always leaves the screen after a submit.
            call_adviceInfo.enqueue(new Callback<ClassInfo<String>>() {
                @Override
                public void onResponse(Call<ClassInfo<String>> call, Response<ClassInfo<String>> response) {
                    // Success needs an HTTP success status with no error body, and then a server
                    // code of 0.
                    if (response.isSuccessful() && response.errorBody() == null) {
                        if (response.body().getCode() == 0) {
                            OtherTools.shortToast("提交成功！");
                        } else {
                            OtherTools.shortToast("提交失败！");
                        }
                    } else {
                        OtherTools.shortToast("提交失败！");
                    }
                    mDialog.dismiss();
                    finish();
                }

                @Override
                public void onFailure(Call<ClassInfo<String>> call, Throwable t) {
                    mDialog.dismiss();
                    OtherTools.shortToast("提交失败,请稍后再试!");
                    finish();
                }
            });
        }
    }

    /**
     * 获取照片
     */
    private MultipartBody.Part[] getPic() {
        // Files are added in slot order, skipping unset slots; if only slots 1 and 2 hold paths,
        // the list has two files.
        List<File> list = new ArrayList<>();
        if (null != path_01) {
            if (!path_01.equals("") && path_01.length() != 0) {
                // Each picture is decoded from its path and written out again through
                // OtherTools.SaveBitmapToFile, and that returned path is what gets uploaded.
                String str = OtherTools.SaveBitmapToFile(BitmapFactory.decodeFile(path_01));
                File file = new File(str);
                list.add(file);
            }

        }
        if (null != path_02) {
            if (!path_02.equals("") && path_02.length() != 0) {
                String str = OtherTools.SaveBitmapToFile(BitmapFactory.decodeFile(path_02));
                File file = new File(str);
                list.add(file);
            }
        }
        if (null != path_03) {
            if (!path_03.equals("") && path_03.length() != 0) {
                String str = OtherTools.SaveBitmapToFile(BitmapFactory.decodeFile(path_03));
                File file = new File(str);
                list.add(file);
            }
        }
        if (null != path_04) {
            if (!path_04.equals("") && path_04.length() != 0) {
                String str = OtherTools.SaveBitmapToFile(BitmapFactory.decodeFile(path_04));
                File file = new File(str);
                list.add(file);
            }
        }
        // Returns null instead of an empty array, which is what makes onPostExecute choose the
        // no-picture endpoint.
        if (list.size() == 0) return null;
        // All files are sent under the advicephoto part name.
        return OtherTools.getMultipartBodyPartLists(list, "advicephoto");
    }


    /**
     * 选择图片
     */
    private void openPic(int requestCode) {
        // Asks for any image through ACTION_PICK, using the slot number as the request code.
        Intent pickIntent = new Intent(Intent.ACTION_PICK);
        pickIntent.setType("image/*");
        pickIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
        startActivityForResult(pickIntent, requestCode);
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A null intent, such as after a cancelled picker, changes nothing; only the intent's
        // presence is checked.
        if (null != data) {
            switch (requestCode) {
                case 1:
                    // Each case previews the picture with Glide, reveals the next slot and stores
                    // the resolved file path; picking the same slot again overwrites its path.
                    GlideUtil.loadNormal(this, data.getData(), mUpImage01);
                    mUpImage02.setVisibility(View.VISIBLE);
                    path_01 = ImageUtil.getRealPathFromUri(this, data.getData());
                    break;
                case 2:
                    GlideUtil.loadNormal(this, data.getData(), mUpImage02);
                    mUpImage03.setVisibility(View.VISIBLE);
                    path_02 = ImageUtil.getRealPathFromUri(this, data.getData());
                    break;
                case 3:
                    GlideUtil.loadNormal(this, data.getData(), mUpImage03);
                    mUpImage04.setVisibility(View.VISIBLE);
                    path_03 = ImageUtil.getRealPathFromUri(this, data.getData());
                    break;
                case 4:
                    // The last slot reveals nothing further.
                    GlideUtil.loadNormal(this, data.getData(), mUpImage04);
                    path_04 = ImageUtil.getRealPathFromUri(this, data.getData());
                    break;
            }
        }
        // Called after handling so the base activity still receives the result.
        super.onActivityResult(requestCode, resultCode, data);
    }

    @OnTextChanged(value = R.id.feed_back, callback = OnTextChanged.Callback.AFTER_TEXT_CHANGED)
    public void afterTextChanged(Editable s) {
        // Runs after every edit; the counter turns red above 250, the same limit submit enforces.
        int length = feedBack.getText().toString().length();
        feedBackLength.setText(length + MyApplication.sMyApplication.getString(R.string.count_length));
        if (length > 250) {
            feedBackLength.setTextColor(MyApplication.sMyApplication.getResources().getColor(R.color.red));
        } else {
            feedBackLength.setTextColor(MyApplication.sMyApplication.getResources().getColor(R.color.area_txt_color));
        }
        // Only an empty box disables submit, so text made only of spaces enables the button and is
        // caught by isNull at submit.
        if (feedBack.getText().toString().equals("")) {
            submitFeedBack.setEnabled(false);
            submitFeedBack.setBackgroundResource(R.drawable.btn_shape_notext);
        } else {
            submitFeedBack.setEnabled(true);
            submitFeedBack.setBackgroundResource(R.drawable.btn_shape_text);
        }
    }

    /**
     * 判断输入的值是否为空
     *
     * @param list
     * @return true是不为空，false是为空
     */
    boolean isNull(EditText... list) {
        for (EditText aList : list) {
            // Only plain spaces are removed, so "   " becomes empty and fails, while tab- or
            // newline-only text passes; the first blank field stops the loop with one toast.
            if (aList.getText().toString().replaceAll(" ", "").equals("")) {
                OtherTools.shortToast(MyApplication.sMyApplication.getString(R.string.feed_back_null));
                return false;
            }
        }
        return true;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back dismisses the dialog and closes the screen, consuming the key; other keys get the
        // default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            mDialog.dismiss();
            finish();
            return true;
        } else
            return super.onKeyDown(keyCode, event);
    }
}
