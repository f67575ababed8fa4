/*
 * Lets the user take two face photos with the camera, previews them, scores each on a background
 * thread with a local liveness engine, and then uploads them. The first photo arrives through the
 * intent, and either preview can be retaken. The isCollectImg intent flag chooses the upload:
 * go2Auth sends compressed ID photos and form fields to the collect endpoint and shows a share
 * dialog, while lvsetongdao_verify sends both photos, their scores and the person in
 * KKConfig.people. The photo paths and position are written by useCamera before the camera starts,
 * read back in onActivityResult, and saved across activity recreation.
 */
package com.zenratix.kksocialsecurity.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.app.AppPermissionRequest;
import com.zenratix.kksocialsecurity.app.MyApplication;
import com.zenratix.kksocialsecurity.app.PermissionResult;
import com.zenratix.kksocialsecurity.custom.Dialog_Collect_Success;
import com.zenratix.kksocialsecurity.custom.Dialog_Exit_Current_Account;
import com.zenratix.kksocialsecurity.custom.Dialog_Verify_Fail;
import com.zenratix.kksocialsecurity.custom.MyProgressDialog;
import com.zenratix.kksocialsecurity.entity.ClassInfo;
import com.zenratix.kksocialsecurity.entity.People;
import com.zenratix.kksocialsecurity.entity.TestInputInformation;
import com.zenratix.kksocialsecurity.event.InvokeMethod;
import com.zenratix.kksocialsecurity.other_activity.InputSimpleInformationActivity;
import com.zenratix.kksocialsecurity.service.KanKanService;
import com.zenratix.kksocialsecurity.thirdclass.UMShareActionImp;
import com.zenratix.kksocialsecurity.thirdclass.UMShareListenerImp;
import com.zenratix.kksocialsecurity.utils.AES;
import com.zenratix.kksocialsecurity.utils.BaseActivity;
import com.zenratix.kksocialsecurity.utils.CensusUtils;
import com.zenratix.kksocialsecurity.utils.GlideUtil;
import com.zenratix.kksocialsecurity.utils.KKConfig;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.OtherActivityUtil;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.RetrofitManager;
import com.zenratix.kksocialsecurity.utils.SPUtil;
import com.zenratix.silentliveface.EngineWrapper;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GrennChannelActivity extends BaseActivity implements Dialog_Collect_Success.OnClickBtnListener {
    @BindView(R.id.about_return)
    TextView mAboutReturn;
    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;
    @BindView(R.id.channel_lin)
    LinearLayout mChannelLin;
    @BindView(R.id.lv_img_01)
    ImageView mLvImg01;
    @BindView(R.id.lv_img_02)
    ImageView mLvImg02;
    @BindView(R.id.lv_button_up)
    Button mLvButtonUp;
    @BindView(R.id.help)
    TextView mHelp;
    @BindView(R.id.kefu_text)
    TextView mKefuText;
    /**
     * Read from the intent; the retry button of the verify-fail dialog restarts the camera only
     * when this equals 12345.
     */
    private int isLvSeTongDao;
    //采集
    private MyProgressDialog please_wait_dialog;//等待进度条
    private String head_url;//头像路径
    private String photo_url;//照片url
    private KanKanService kanKanService;
    private Dialog_Verify_Fail dialog_verify_fail;
    private TestInputInformation inputInformation;
    private People people;
    private Call<ClassInfo<String>> call;
    private Dialog_Collect_Success tuichu;//采集成功后弹出
    private String firstPhotoPath = "";
    /**
     * 0 selects the first photo and any other value the second; click handlers set it before
     * paishe, and useCamera and onActivityResult read it.
     */
    private int position;//当前拍摄第几张照片
    /**
     * Chooses go2Auth's collect upload over lvsetongdao_verify, and also decides whether back goes
     * through InAuth2BackActivity.
     */
    private boolean isCollectImg = false;
    private String secondPhotoPath = "";
    private boolean is_first_compress = true; //是否是第一次压缩图片，如果不是，则不进行图片压缩
    private boolean only_one = true; //防止一直点击重复请求

    private UMShareListenerImp umShareListener = new UMShareListenerImp();

    /**
     * Liveness scores filled in by task.doInBackground; both are sent as green01/green02, and the
     * higher one picks the main verify photo.
     */
    private float mImage_01 = 0;
    private float mImage_02 = 0;
    private EngineWrapper mEngineWrapper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grenn_channel);
        ButterKnife.bind(this);
        initView();
        initData();
        // Restored after initData because initData overwrites firstPhotoPath from the intent;
        // after a recreation the saved paths, including one the camera app was writing to, must
        // win.
        if (savedInstanceState != null) {
            firstPhotoPath = savedInstanceState.getString("cc");
            secondPhotoPath = savedInstanceState.getString("cc2");
            position = savedInstanceState.getInt("position");
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // These keys must match the ones read back in onCreate.
        outState.putString("cc", firstPhotoPath);
        outState.putString("cc2", secondPhotoPath);
        outState.putInt("position", position);
    }

    private void initView() {
        mTitlebarName.setText("绿色通道");
        WindowManager wm = this.getWindowManager();
        DisplayMetrics point = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(point);
        int mScreenHeight = point.heightPixels;
        ViewGroup.LayoutParams layoutParams = mChannelLin.getLayoutParams();
        // Integer division runs before the multiply, so the height is truncated: a 1920 px screen
        // gives 1920 / 45 = 42, then 42 * 16 = 672 px.
        layoutParams.height = mScreenHeight / 45 * 16;
        mChannelLin.setLayoutParams(layoutParams);
    }

    private void initData() {
        Intent intent = getIntent();
        isLvSeTongDao = intent.getIntExtra("isLvSeTongDao", 0);
        // The first photo comes already taken from the caller and is shown in the first preview;
        // the second must be taken here.
        firstPhotoPath = intent.getStringExtra("cc");
        isCollectImg = intent.getBooleanExtra("isCollectImg", false);
        if (isCollectImg) {
            photo_url = intent.getStringExtra("photo_url");
            inputInformation = (TestInputInformation) intent.getSerializableExtra("testInputInformation");
            people = (People) intent.getSerializableExtra("people");
        }
        GlideUtil.loadNormal(this,firstPhotoPath,mLvImg01);

        kanKanService = RetrofitManager.getInstance().create(KanKanService.class);
        // Shared by both upload paths: task.onPreExecute shows it and every end branch of the
        // upload dismisses it.
        please_wait_dialog = new MyProgressDialog(GrennChannelActivity.this, MyApplication.sMyApplication.getString(R.string.verifying));
        // Shown when verification returns code 4 or 1012; set retakes a photo at the current
        // position, audit hands the first photo to PeopleVerifyActivity.
        dialog_verify_fail = new Dialog_Verify_Fail(GrennChannelActivity.this, new Dialog_Verify_Fail.OnClickBtnListener() {
            @Override
            public void set() {
                CensusUtils.eventGs("GreenReAuth");
                if (isLvSeTongDao == 12345) {
                    paishe();
                }
            }

            @Override
            public void audit() {
                CensusUtils.eventGs("GreenPeopleVerity");
                Intent intent = new Intent(GrennChannelActivity.this, PeopleVerifyActivity.class);
                intent.putExtra("verify_photo_filepath", firstPhotoPath);
                startActivity(intent);
            }
        });

        // Initialized once with the app assets here; detect is then called from the background
        // task.
        mEngineWrapper = new EngineWrapper();
        mEngineWrapper.init(getAssets());
    }

    @OnClick({R.id.about_return, R.id.help, R.id.kefu_text,R.id.lv_button_up,R.id.lv_img_01,R.id.lv_img_02})
    public void onClick(View view){
        // help and lv_img_02 both retake the second photo, lv_img_01 retakes the first; each sets
        // position before paishe so useCamera writes the right path field.
        switch (view.getId()) {
            case R.id.about_return:
                CensusUtils.eventGs("GreenReturn");
                // Outside collect mode, leaving goes through InAuth2BackActivity with request 101;
                // onActivityResult finishes this activity only if it returns 100.
                if (!isCollectImg) {
                    Intent intent = new Intent(GrennChannelActivity.this, InAuth2BackActivity.class);
                    intent.putExtra("key",10);
                    startActivityForResult(intent, 101);
                } else {
                    finish();
                }
                break;
            case R.id.help:
                CensusUtils.eventGs("GreenRetake");
                position = 1;
                paishe();
                break;
            case R.id.kefu_text:
                CensusUtils.eventGs("GreenKefu");
                InvokeMethod.invokeHome(this, "weChatService");  //微信客服
                break;
            case R.id.lv_img_01:
                CensusUtils.eventGs("GreenImage01");
                position = 0;
                paishe();
                break;
            case R.id.lv_img_02:
                CensusUtils.eventGs("GreenImage02");
                position = 1;
                paishe();
                break;
            case R.id.lv_button_up:
                // File.length() is 0 for a missing or empty file, so a capture that was cancelled
                // or never made stops the upload here.
                if (new File(firstPhotoPath).length() == 0) {
                    OtherTools.shortToast("请重拍第一张图片");
                    return;
                }
                if (new File(secondPhotoPath).length() == 0) {
                    OtherTools.shortToast("请重拍第二张图片");
                    return;
                }
                CensusUtils.eventGs("GreenSure");      //绿色通道-提交
                // The task scores both photos off the main thread and calls go2Auth from
                // onPostExecute only when both pass.
                new task().execute();
                break;
        }
    }

    private void go2Auth() {
        if (isCollectImg) {
            List<File> files = new ArrayList<>();
            // Each photo goes through SaveBitmapLvsetongdao, and the returned paths form the
            // "photo" part list.
            files.add(new File(OtherTools.SaveBitmapLvsetongdao(firstPhotoPath)));
            files.add(new File(OtherTools.SaveBitmapLvsetongdao(secondPhotoPath)));
            // Compression runs at most once; is_first_compress is cleared only when photo_url is
            // non-empty, and a later submit reuses the compressed photo_url and head_url.
            if(is_first_compress){
                if (photo_url != null && !(photo_url.equals(""))) {
                    File file = new File(photo_url);
                    try {
                        file = new Compressor(this)
                                .setQuality(90)
                                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                .compressToFile(file);
                        //压缩完成
                        photo_url = file.getPath();
                        // The head image bytes from People are decoded to a bitmap and saved to a
                        // file; if they are missing, head_url stays as it was.
                        if (people.getHead_img() != null && people.getHead_img().length != 0) {
                            head_url = OtherTools.saveMyBitmap(BitmapFactory.decodeByteArray(people.getHead_img(), 0, people.getHead_img().length));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    is_first_compress = false;
                }
            }

            // Arguments are positional and must follow the order of
            // KanKanService.lvsetongdao_collect; the form fields all come from the
            // TestInputInformation passed in the intent.
            Call<ClassInfo<String>> call = kanKanService.lvsetongdao_collect(
                    OtherTools.getMultipartBodyPart(head_url, "ocrHeadPhoto"),
                    OtherTools.getMultipartBodyPart(photo_url, "ocrTotalPhoto"),
                    OtherTools.getMultipartBodyPartLists(files, "photo"),
                    1,
                    inputInformation.getEn_name(),
                    inputInformation.getEn_ID(),
                    inputInformation.getMy_province01(),
                    inputInformation.getMy_city01(),
                    inputInformation.getMy_district01(),
                    inputInformation.getMy_towns(),
                    inputInformation.getMy_village(),
                    inputInformation.getPhone01(),
                    inputInformation.getCompany(),
                    inputInformation.getStyle(),
                    inputInformation.getSign(),
                    SPUtil.getUserInfo().getId());

            call.enqueue(new Callback<ClassInfo<String>>() {
                @Override
                public void onResponse(Call<ClassInfo<String>> call, Response<ClassInfo<String>> response) {
                    // Dismissed first so every branch below leaves the wait dialog closed.
                    please_wait_dialog.dismiss();
                    if (response.isSuccessful() && response.errorBody() == null) {
                        int code = response.body().getCode();
                        if (code == 0) {
                            String bak = response.body().getBak();
                            // A bak of "0" or "1" sends the user back to
                            // InputSimpleInformationActivity to collect again and closes this
                            // screen; any other value shows the success dialog.
                            if (bak.equals("0") || bak.equals("1")) {
                                OtherTools.longToast("请重新采集！");
                                Intent intent = new Intent(GrennChannelActivity.this, InputSimpleInformationActivity.class);
                                GrennChannelActivity.this.startActivity(intent);
                                finish();
                            } else {
                                try {
                                    // The name is decrypted with AES and shown with
                                    // KKConfig.address in the success dialog; if decryption
                                    // throws, only a failure toast appears.
                                    String AESpassword = AES.Decrypt(inputInformation.getEn_name(), "YOUR_AES_KEY_16B");
                                    String AESpassword2 = KKConfig.address;
                                    // This activity is the dialog's listener, so its buttons land
                                    // in fanhuishouye, weixin and pengyouquan.
                                    tuichu = new Dialog_Collect_Success(GrennChannelActivity.this, GrennChannelActivity.this, AESpassword, AESpassword2);
                                    tuichu.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    OtherTools.shortToast(MyApplication.sMyApplication.getString(R.string.failure));
                                }

                            }

                        } else {
                            OtherTools.shortToast(OtherTools.getStatusString(code));
                        }
                    } else {
                        //some errors
                        try {
                            // Shows the server's error body text; reading it can throw
                            // IOException, which is only printed.
                            OtherTools.shortToast("请求异常:" + response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onFailure(Call<ClassInfo<String>> call, Throwable t) {
                    please_wait_dialog.dismiss();
                    OtherTools.shortToast(MyApplication.sMyApplication.getString(R.string.failure));
                }
            });
        } else {
            // While a verify request is pending only_one is false, so a second submit just gets a
            // toast and closes the wait dialog opened by onPreExecute.
            if (only_one) {
                lvsetongdao_verify();
            } else {
                OtherTools.shortToast("请不要重复点击!");
                please_wait_dialog.dismiss();
            }
        }
    }

    private void lvsetongdao_verify() {
        // Cleared before the request is built; the callback sets it back to true on every outcome
        // except code 0 and code 28, which both leave this screen.
        only_one = false;

        Map<String, RequestBody> mBodyMap = new HashMap<>();
        // Plain text parts are made with a null media type; the scores are sent as their float
        // string form.
        mBodyMap.put("flag", RequestBody.create(null, String.valueOf(1)));
        mBodyMap.put("name", RequestBody.create(null, String.valueOf(KKConfig.people.getName())));
        mBodyMap.put("identityNumber", RequestBody.create(null, String.valueOf(KKConfig.people.getID())));
        mBodyMap.put("sign", RequestBody.create(null, String.valueOf(KKConfig.people.getSign())));
        mBodyMap.put("id", RequestBody.create(null, String.valueOf(KKConfig.people.getSql_id())));
        mBodyMap.put("green01", RequestBody.create(null, String.valueOf(mImage_01)));
        mBodyMap.put("green02", RequestBody.create(null, String.valueOf(mImage_02)));
        final List<File> files = new ArrayList<>();
        files.add(new File(OtherTools.SaveBitmapLvsetongdao(firstPhotoPath)));
        files.add(new File(OtherTools.SaveBitmapLvsetongdao(secondPhotoPath)));

        // Picks the photo with the higher liveness score, ties going to the first: scores 0.8 and
        // 0.95 send the second photo.
        final String path = (mImage_01 >= mImage_02) ? firstPhotoPath:secondPhotoPath;

        Call<ClassInfo<String>> call = kanKanService.lvsetongdao_verify(
                OtherTools.getMultipartBodyPart(OtherTools.SaveBitmapLvsetongdao(path), "photo"),
                mBodyMap,
                OtherTools.getMultipartBodyPartLists(files, "photoList")
        );

        call.enqueue(new Callback<ClassInfo<String>>() {
            @Override
            public void onResponse(Call<ClassInfo<String>> call, Response<ClassInfo<String>> response) {
                if (response.isSuccessful() && response.errorBody() == null) {
                    int code = response.body().getCode();
                    // Code 0 opens the success page and finishes; 4 or 1012 show the fail dialog;
                    // 42 opens GPSActivity; 28 shows a review-pending dialog; anything else toasts
                    // the status text.
                    if (code == 0) {
                        verified(path);
                        CensusUtils.eventGs("AuthSb_green_success1_A");//绿色通道认证成功
                        finish();
                    }else if (code == 4 || code == 1012) {
                        only_one = true;
                        dialog_verify_fail.show();
                        CensusUtils.eventGs("AuthSb_green_failure_A");   //绿色通道认证失败
                        OtherTools.longToast(OtherTools.getStatusString(code));
                    } else if (code == 42) {
                        only_one = true;
                        OtherTools.longToast("请使用绿色通道方式认证！");
                        startActivity(new Intent(GrennChannelActivity.this, GPSActivity.class));
                    }else if(code == 28){
                        // Both buttons of this dialog go to MainActivity and finish, so the user
                        // cannot stay here while the review is pending.
                        Dialog_Exit_Current_Account dialog = new Dialog_Exit_Current_Account(GrennChannelActivity.this, new Dialog_Exit_Current_Account.OnClickBtnListener() {
                            @Override
                            public void sure() {
                                startActivity(new Intent(GrennChannelActivity.this,MainActivity.class));
                                finish();
                            }

                            @Override
                            public void sure(int c) {

                            }

                            @Override
                            public void cancle() {
                                startActivity(new Intent(GrennChannelActivity.this,MainActivity.class));
                                finish();
                            }
                        }, "信息正在审核中,请耐心等待!", "确定", false);
                        dialog.setCanceledOnTouchOutside(true);
                        dialog.show();
                    } else {
                        only_one = true;
                        OtherTools.longToast(OtherTools.getStatusString(code));
                    }
                } else {
                    only_one = true;
                    OtherTools.shortToast(MyApplication.sMyApplication.getString(R.string.return_error));
                }
                // Runs after every branch of onResponse, so the wait dialog closes whatever the
                // code.
                please_wait_dialog.dismiss();
            }

            @Override
            public void onFailure(Call<ClassInfo<String>> call, Throwable t) {
                OtherTools.shortToast("网络错误!");
                please_wait_dialog.dismiss();
                only_one = true;
            }
        });
    }

    /** The server took the photo at path: the success page. */
    protected void verified(String path) {
        // Passes the name from KKConfig.people and the chosen photo path under "auth_result".
        Intent intent = new Intent(GrennChannelActivity.this, SuccessActivity.class);
        intent.putExtra("name_verify", KKConfig.people.getName());
        intent.putExtra("auth_result", path);
        startActivity(intent);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request 0 is the camera capture started by paishe; position tells which photo it
            // was.
            case 0:
                // A cancelled capture clears that photo's path, so the submit check in onClick
                // rejects it until it is retaken.
                if (resultCode != RESULT_OK) {
                    if (position == 0) {
                        OtherTools.shortToast("请重拍第一张照片!");
                        firstPhotoPath = "";
                    } else {
                        OtherTools.shortToast("请重拍第二张照片!");
                        secondPhotoPath = "";
                    }
                } else {
                    if (position == 0) {
                        GlideUtil.loadNormal(this, firstPhotoPath, mLvImg01);
                    } else {
                        GlideUtil.loadNormal(this, secondPhotoPath, mLvImg02);
                    }
                }
                break;
            case 101:
                // Only result code 100 from InAuth2BackActivity closes this screen; any other
                // result keeps it open.
                if (resultCode == 100) {
                    GrennChannelActivity.this.finish();
                }
                break;
        }
    }

    void paishe() {
        // Starts the camera only once the CAMERA permission is granted; onFail does nothing, so a
        // denial leaves both photos as they were.
        AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
            @Override
            public void onSuccess() {
                OtherTools.shortToast("请拍摄人脸照！");
                startActivityForResult(useCamera(), 0);
            }

            @Override
            public void onFail() {
            }
        }, Manifest.permission.CAMERA);
    }

    public Intent useCamera() {
        // A new path is made for every capture and stored in the field before the camera starts,
        // because with EXTRA_OUTPUT the image is written to that Uri and onActivityResult reads
        // the path from the field.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri pictureUri;
        if (position == 0) {
            firstPhotoPath = OtherTools.getUseCameraPath();
            pictureUri = OtherTools.getUseCameraUri(firstPhotoPath);
        } else {
            secondPhotoPath = OtherTools.getUseCameraPath();
            pictureUri = OtherTools.getUseCameraUri(secondPhotoPath);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, pictureUri);
        return intent;
    }


    /**
     * 采集成功对话框：返回首页
     */
    @Override
    public void fanhuishouye() {
        // Goes back to ActivityGroup and closes this screen.
        startActivity(new Intent(this, ActivityGroup.class));
        finish();
    }

    @Override
    public void weixin() {
        // Starts a WeChat share whose text includes KKConfig.address, then goes straight to
        // ActivityGroup and finishes without waiting for the share result.
        new UMShareActionImp(
                this,
                "http://android.myapp.com/myapp/detail.htm?apkName=com.zenratix.kksocialsecurity&ADTAG=mobile",
                R.drawable.about_logo,
                "看看生活",
                "我在家乡" + KKConfig.address
                        + "可以刷脸进行社保认证了。足不出村，足不出户；轻松认证，放心领钱！看看生活，科技惠民，科技便民，人工智能走入寻常百姓家。",
                SHARE_MEDIA.WEIXIN,
                umShareListener).toShare();
        OtherActivityUtil.toOtherActivity(GrennChannelActivity.this, ActivityGroup.class);
        finish();
    }

    @Override
    public void pengyouquan() {
        // Same share as weixin, sent to the WEIXIN_CIRCLE target, followed by the same move to
        // ActivityGroup.
        new UMShareActionImp(
                this,
                "http://android.myapp.com/myapp/detail.htm?apkName=com.zenratix.kksocialsecurity&ADTAG=mobile",
                R.drawable.about_logo,
                "看看生活",
                "我在家乡" + KKConfig.address
                        + "可以刷脸进行社保认证了。足不出村，足不出户；轻松认证，放心领钱！看看生活，科技惠民，科技便民，人工智能走入寻常百姓家。",
                SHARE_MEDIA.WEIXIN_CIRCLE,
                umShareListener).toShare();
        OtherActivityUtil.toOtherActivity(GrennChannelActivity.this, ActivityGroup.class);
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Outside collect mode the first back press opens InAuth2BackActivity for result 101 and
        // returns true, and any other key returns false without calling super; in collect mode the
        // default handling applies.
        if (!isCollectImg) {
            if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
                Intent intent = new Intent(GrennChannelActivity.this, InAuth2BackActivity.class);
                intent.putExtra("key",10);
                startActivityForResult(intent, 101);
                return true;
            } else {
                return false;
            }
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }

    /**
     * onPreExecute shows the wait dialog on the main thread, doInBackground scores both photos,
     * and onPostExecute either calls go2Auth or rejects; a null result means both passed.
     */
    class task extends AsyncTask<String,Void,String>{

        @Override
        protected String doInBackground(String... strings) {
            mImage_01 = mEngineWrapper.detect(firstPhotoPath);
            mImage_02 = mEngineWrapper.detect(secondPhotoPath);
            LogUtils.info(mImage_01 + "///" + mImage_02);
            // A score under 0.001 on either photo rejects both: scores 0.0005 and 0.9 return
            // "true", which shows the retake toast.
            if (mImage_01 < 0.001f || mImage_02 < 0.001f) {
                return "true";
            }
            return null;
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // Only a null result goes on to upload; in the reject branch the wait dialog must be
            // dismissed here, since go2Auth never runs to close it.
            if (s == null) {
                go2Auth();
            } else {
                OtherTools.shortToast("照片不合格,请重新拍摄!");
                please_wait_dialog.dismiss();
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            please_wait_dialog.show();
        }
    }
}
