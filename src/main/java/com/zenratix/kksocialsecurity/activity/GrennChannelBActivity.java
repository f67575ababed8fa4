/*
 * Collects two face photos from the camera, scores each one with EngineWrapper on a background
 * AsyncTask, and acts on the scores. If both pass, go2Auth either uploads the photos with the
 * collected personal data (collect mode) or calls lvsetongdao_verify; if not, a
 * Dialog_Green_Channel_Fail offers a retake or a submit through validetePhoto. The fields
 * firstPhotoPath, secondPhotoPath, position, the two scores, count, green and only_one are shared
 * across the camera, the task and the network callbacks. please_wait_dialog is shown before
 * scoring, and each later branch is expected to close it. Call order matters: position must be set
 * before paishe, because useCamera writes the new path into the slot position selects, and
 * onActivityResult reads position again to show or clear that slot.
 */
package com.zenratix.kksocialsecurity.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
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

import androidx.core.content.FileProvider;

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
import com.zenratix.kksocialsecurity.custom.Dialog_Green_Channel_Fail;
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
import com.zenratix.kksocialsecurity.utils.OkhttpPost;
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

/**
 * Receives the button callbacks of Dialog_Collect_Success; go2Auth passes this activity to that
 * dialog after a successful collect upload.
 */
public class GrennChannelBActivity extends BaseActivity implements Dialog_Collect_Success.OnClickBtnListener {

    @BindView(R.id.about_return)
    TextView mAboutReturn;
    @BindView(R.id.help)
    TextView mHelp;
    @BindView(R.id.titlebar_name)
    TextView mTitlebarName;
    @BindView(R.id.lv_img_01)
    ImageView mLvImg01;
    @BindView(R.id.lv_img_02)
    ImageView mLvImg02;
    @BindView(R.id.lv_button_up)
    Button mLvButtonUp;
    @BindView(R.id.channel_lin)
    LinearLayout mChannelLin;
    @BindView(R.id.kefu_text)
    TextView mKefuText;
    /**
     * Read from the intent extra of the same name, with 0 as the default.
     */
    private int isLvSeTongDao;
    /**
     * Camera slot selector: 0 means the next capture replaces firstPhotoPath, and any other value
     * means it replaces secondPhotoPath. It is saved and restored with the instance state because
     * onActivityResult relies on it.
     */
    private int position;
    /**
     * Starts as the intent extra "cc". useCamera replaces it with a fresh path, and a cancelled
     * capture sets it to "", which the upload button then rejects as a zero-length file.
     */
    private String firstPhotoPath = "";
    /**
     * Chooses between the collect upload and the verify request in go2Auth, and between plain
     * finish and InAuth2BackActivity on back.
     */
    private boolean isCollectImg = false;
    /**
     * Success dialog built in go2Auth after a collect upload that returns a bak other than "0" or
     * "1".
     */
    private Dialog_Collect_Success tuichu;
    private TestInputInformation inputInformation;
    private People people;
    private KanKanService kanKanService;
    private String photo_url;
    private String secondPhotoPath = "";
    /**
     * Makes go2Auth compress photo_url and save the head image at most once, so later taps reuse
     * the compressed files.
     */
    private boolean is_first_compress = true;
    /**
     * Cleared while a verify request is in flight; go2Auth refuses a new request while it is
     * false.
     */
    private boolean only_one = true;
    /**
     * One progress dialog shared by the task, go2Auth, lvsetongdao_verify and validetePhoto; it is
     * opened in one step and closed in a later callback.
     */
    private MyProgressDialog please_wait_dialog;
    /**
     * Stays null unless people has a non-empty head image byte array when compression runs.
     */
    private String head_url;
    /**
     * Number of scoring rounds that ended in a failure dialog. Once it reaches 2, the task stops
     * checking thresholds and returns "direct". Example: the first submit fails (count 1), the
     * second fails (count 2), and the third goes straight to validetePhoto.
     */
    private int count = 0;

    /**
     * Opens ActivityGroup and closes this screen.
     */
    @Override
    public void fanhuishouye() {

        startActivity(new Intent(this, ActivityGroup.class));
        finish();
    }

    /**
     * A single listener instance shared by both share calls.
     */
    private UMShareListenerImp umShareListener = new UMShareListenerImp();
    /**
     * Starts a share of the app link and a text containing KKConfig.address, then moves to
     * ActivityGroup and finishes; the share is started before finish runs.
     */
    @Override
    public void weixin() {
        new UMShareActionImp(this, "http://android.myapp.com/myapp/detail.htm?apkName=com.zenratix.kksocialsecurity&ADTAG=mobile", R.drawable.about_logo, "看看生活", "我在家乡" + KKConfig.address + "可以刷脸进行社保认证了。足不出村，足不出户；轻松认证，放心领钱！看看生活，科技惠民，科技便民，人工智能走入寻常百姓家。", SHARE_MEDIA.WEIXIN, umShareListener).toShare();
        OtherActivityUtil.toOtherActivity(GrennChannelBActivity.this, ActivityGroup.class);
        GrennChannelBActivity.this.finish();
    }

    /**
     * Same share as weixin, but sent to SHARE_MEDIA.WEIXIN_CIRCLE.
     */
    @Override
    public void pengyouquan() {
        new UMShareActionImp(this, "http://android.myapp.com/myapp/detail.htm?apkName=com.zenratix.kksocialsecurity&ADTAG=mobile", R.drawable.about_logo, "看看生活", "我在家乡" + KKConfig.address + "可以刷脸进行社保认证了。足不出村，足不出户；轻松认证，放心领钱！看看生活，科技惠民，科技便民，人工智能走入寻常百姓家。", SHARE_MEDIA.WEIXIN_CIRCLE, umShareListener).toShare();
        OtherActivityUtil.toOtherActivity(GrennChannelBActivity.this, ActivityGroup.class);
        GrennChannelBActivity.this.finish();
    }

    /**
     * Runs both detections off the main thread and returns a string. onPostExecute, which runs on
     * the main thread, switches on that string to decide whether to continue, show a retry dialog
     * or submit directly.
     */
    class task extends AsyncTask<String, Void, String> {

        @Override
        protected String doInBackground(String... strings) {
            // Each detect call returns a float score. The scores are kept in fields because the
            // dialog callbacks and lvsetongdao_verify read them later, choosing a photo and
            // sending the scores as green01 and green02.
            mImage_01 = mEngineWrapper.detect(firstPhotoPath);
            mImage_02 = mEngineWrapper.detect(secondPhotoPath);
            LogUtils.info(mImage_01 + "///" + mImage_02);
            // The count check comes after detection so that the "direct" path can still pick the
            // photo with the higher score.
            if (count >= 2) {
                LogUtils.info("超过两次了!");
                return "direct";
            } else {
                // Example: scores 0.0005 and 0.3 give "left", meaning the first photo failed. A
                // score of exactly 0.001 is neither below nor above the limit, so a pair such as
                // 0.001 and 0.5 matches none of the first three tests and returns "ok".
                if (mImage_01 < 0.001F && mImage_02 < 0.001F) {
                    return "all";
                } else if (mImage_01 < 0.001F && mImage_02 > 0.001F) {
                    return "left";
                } else if (mImage_01 > 0.001F && mImage_02 < 0.001F) {
                    return "right";
                } else {
                    return "ok";
                }
            }
        }

        @Override
        protected void onPostExecute(String s) {
            super.onPostExecute(s);
            // The "right", "left" and "all" branches show a failure dialog, increment count and
            // close the wait dialog. "ok" and "direct" leave the wait dialog open for the next
            // step.
            switch (s) {
                case "ok":
                    go2Auth();
                    break;
                // "right" means only the second score was below the limit.
                case "right":
                    Dialog_Green_Channel_Fail.OnClickBtnListener listener = new Dialog_Green_Channel_Fail.OnClickBtnListener() {
                        @Override
                        public void openCamera() {
                            // The retake targets the second slot; green = 1 records that a retake
                            // came from a failure dialog, which lvsetongdao_verify reports on
                            // success.
                            position = 1;
                            green = 1;
                            paishe();
                        }

                        @Override
                        public void submit() {
                            // Submitting as is sends the photo that passed, firstPhotoPath, to the manual
                            // check.
                            validetePhoto(firstPhotoPath);
                            // Analytics event for a manual submit from the dialog, with hand "1";
                            // the automatic fallback in lvsetongdao_verify sends hand "2".
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("auth_tag", "auth_tag_b");
                            map.put("id", KKConfig.people.getSql_id());
                            map.put("green", "1");
                            map.put("hand", "1");
                            CensusUtils.eventGs("AuthSb_GG_audit", map);
                        }
                    };
                    new Dialog_Green_Channel_Fail(GrennChannelBActivity.this, "第二张照片不合格,需重新拍摄", listener).show();
                    // Incremented once the dialog is shown, whatever the user later picks.
                    count++;
                    please_wait_dialog.dismiss();
                    break;
                // "left" means only the first score was below the limit, so a retake targets slot
                // 0.
                case "left":
                    Dialog_Green_Channel_Fail.OnClickBtnListener listener2 = new Dialog_Green_Channel_Fail.OnClickBtnListener() {
                        @Override
                        public void openCamera() {
                            position = 0;
                            green = 1;
                            paishe();
                        }

                        @Override
                        public void submit() {
                            // Submitting as is sends secondPhotoPath, the photo that passed, to
                            // the manual check.
                            validetePhoto(secondPhotoPath);
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("auth_tag", "auth_tag_b");
                            map.put("id", KKConfig.people.getSql_id());
                            map.put("green", "1");
                            map.put("hand", "1");
                            CensusUtils.eventGs("AuthSb_GG_audit", map);
                        }
                    };
                    new Dialog_Green_Channel_Fail(GrennChannelBActivity.this, "第一张照片不合格,需重新拍摄", listener2).show();
                    count++;
                    please_wait_dialog.dismiss();
                    break;
                // "all" means both scores were below the limit. A retake starts again from the
                // first slot.
                case "all":
                    Dialog_Green_Channel_Fail.OnClickBtnListener buchonghuandao = new Dialog_Green_Channel_Fail.OnClickBtnListener() {
                        @Override
                        public void openCamera() {
                            position = 0;
                            green = 1;
                            paishe();
                        }

                        @Override
                        public void submit() {
                            // Both photos failed, so the one with the higher score is sent; a tie
                            // picks the first. Example: 0.0004 and 0.0007 send secondPhotoPath.
                            String path = mImage_01 >= mImage_02 ? firstPhotoPath : secondPhotoPath;
                            validetePhoto(path);
                            HashMap<String, Object> map = new HashMap<>();
                            map.put("auth_tag", "auth_tag_b");
                            map.put("id", KKConfig.people.getSql_id());
                            map.put("green", "1");
                            map.put("hand", "1");
                            CensusUtils.eventGs("AuthSb_GG_audit", map);
                        }
                    };
                    new Dialog_Green_Channel_Fail(GrennChannelBActivity.this, null, buchonghuandao).show();
                    count++;
                    please_wait_dialog.dismiss();
                    break;
                case "direct":
                    // The wait dialog is not dismissed here. validetePhoto closes it.
                    String path = mImage_01 >= mImage_02 ? firstPhotoPath : secondPhotoPath;
                    validetePhoto(path);
                    break;
            }
        }

        /**
         * Shows the wait dialog on the main thread before detection starts.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            please_wait_dialog.show();
        }
    }

    /**
     * Written on the background thread in doInBackground and read afterwards on the main thread,
     * after the task has finished.
     */
    private float mImage_01 = 0F;
    private float mImage_02 = 0F;
    /**
     * Created and initialised with the app assets in initData, before any task can run.
     */
    private EngineWrapper mEngineWrapper;

    /**
     * ButterKnife.bind must come before initView and initData because both touch bound views. The
     * saved state is read after initData so that a retaken path overrides the intent's "cc" value.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grenn_channel);
        ButterKnife.bind(this);
        initView();
        initData();
        // When the activity is recreated (for example, while the camera app was in front), the
        // saved paths and position replace the intent values so that onActivityResult updates the
        // right slot.
        if (savedInstanceState != null) {
            firstPhotoPath = savedInstanceState.getString("cc");
            secondPhotoPath = savedInstanceState.getString("cc2");
            position = savedInstanceState.getInt("position");
        }
    }

    /**
     * The key "cc" is the same as the intent extra key, and "cc2" holds the second photo.
     */
    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString("cc", firstPhotoPath);
        outState.putString("cc2", secondPhotoPath);
        outState.putInt("position", position);
    }

    /**
     * Sets the photo container's height to 16/45 of the screen height, dividing before
     * multiplying. Example: 1920 px gives 1920 / 45 = 42, and 42 * 16 = 672 px.
     */
    private void initView() {
        mTitlebarName.setText("绿色通道");
        WindowManager wm = this.getWindowManager();
        DisplayMetrics outMetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(outMetrics);
        int h = outMetrics.heightPixels;
        ViewGroup.LayoutParams layoutParams = mChannelLin.getLayoutParams();
        int i = h / 45;
        layoutParams.height = i * 16;
        mChannelLin.setLayoutParams(layoutParams);
    }

    /**
     * The first photo path comes in through the intent. secondPhotoPath stays empty until the second photo is
     * taken.
     */
    private void initData() {
        Intent intent = getIntent();
        isLvSeTongDao = intent.getIntExtra("isLvSeTongDao", 0);
        firstPhotoPath = intent.getStringExtra("cc");
        isCollectImg = intent.getBooleanExtra("isCollectImg", false);
        // inputInformation, people and photo_url are only set in collect mode. go2Auth uses them only in that
        // branch.
        if (isCollectImg) {
            photo_url = intent.getStringExtra("photo_url");
            inputInformation = (TestInputInformation) intent.getSerializableExtra("testInputInformation");
            people = (People) intent.getSerializableExtra("people");
        }

        // Only the first photo is shown at start; the second appears after a capture, in
        // onActivityResult.
        GlideUtil.loadNormal(this, firstPhotoPath, mLvImg01);
        // One service instance used by go2Auth, lvsetongdao_verify and validetePhoto.
        kanKanService = RetrofitManager.getInstance().create(KanKanService.class);

        please_wait_dialog = new MyProgressDialog(this, MyApplication.sMyApplication.getString(R.string.verifying));
        // The detector must be initialised here, before the upload button can start a task that
        // calls detect.
        mEngineWrapper = new EngineWrapper();
        mEngineWrapper.init(getAssets());
    }

    /**
     * ButterKnife routes clicks from the six listed views here.
     */
    @OnClick({R.id.about_return, R.id.lv_img_01, R.id.lv_img_02, R.id.lv_button_up, R.id.help, R.id.kefu_text})
    public void onClick(View view) {
        Intent intent;
        switch (view.getId()) {
            // Tapping the first image retakes slot 0. Tapping the second image or help retakes
            // slot 1.
            case R.id.lv_img_01:
                CensusUtils.eventGs("GreenImage01");
                position = 0;
                paishe();
                break;
            // In collect mode, back just finishes. Otherwise it opens InAuth2BackActivity with
            // request 101, and onActivityResult finishes this screen if that returns 100.
            case R.id.about_return:
                CensusUtils.eventGs("GreenReturn");
                if (isCollectImg) {
                    finish();
                } else {
                    intent = new Intent(this, InAuth2BackActivity.class);
                    intent.putExtra("key", 10);
                    startActivityForResult(intent, 101);
                }
                break;
            case R.id.lv_img_02:
                CensusUtils.eventGs("GreenImage02");
                position = 1;
                paishe();
                break;
            case R.id.lv_button_up:
                // File.length returns 0 for a missing file and for the "" path, so a cancelled or
                // never-taken photo is rejected before scoring starts.
                if (new File(firstPhotoPath).length() == 0) {
                    OtherTools.shortToast("请重拍第一张图片");
                    return;
                } else if (new File(secondPhotoPath).length() == 0) {
                    OtherTools.shortToast("请重拍第二张图片");
                    return;
                }

                CensusUtils.eventGs("GreenSure");
                task t = new task();
                t.execute();
                break;
            case R.id.help:
                CensusUtils.eventGs("GreenRetake");
                position = 1;
                paishe();
                break;
            case R.id.kefu_text:
                CensusUtils.eventGs("GreenKefu");
                InvokeMethod.invokeHome(this, "weChatService");
                break;
        }
    }

    /**
     * Continues after both photos pass (the "ok" result). Collect mode uploads the photos together
     * with inputInformation; otherwise, lvsetongdao_verify runs unless a request is already in
     * flight.
     */
    private void go2Auth() {
        if (isCollectImg) {
            List<File> fileList = new ArrayList<>();
            // Each path is passed through OtherTools.SaveBitmapLvsetongdao, and the returned files
            // are uploaded as the "photo" list.
            fileList.add(new File(OtherTools.SaveBitmapLvsetongdao(firstPhotoPath)));
            fileList.add(new File(OtherTools.SaveBitmapLvsetongdao(secondPhotoPath)));

            // is_first_compress is cleared even when compression throws, so a failed compression
            // leaves photo_url at its original path for later taps.
            if (is_first_compress) {
                if (photo_url != null && !photo_url.equals("")) {
                    File imgFile = new File(photo_url);
                    try {
                        File actualImage = imgFile;
                        photo_url = new Compressor(this).setQuality(90).setCompressFormat(Bitmap.CompressFormat.JPEG).compressToFile(actualImage).getPath();
                        // The head image is written to a file only when the byte array is present
                        // and not empty; otherwise head_url stays null.
                        if (people.getHead_img() != null && people.getHead_img().length != 0) {
                            head_url = OtherTools.saveMyBitmap(BitmapFactory.decodeByteArray(people.getHead_img(), 0, people.getHead_img().length));
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    is_first_compress = false;
                }
            }
            // Sends the head photo, the full photo, the two face photos, flag 1, the address and
            // identity fields of inputInformation, and the stored user id.
            Call<ClassInfo<String>> call = kanKanService.lvsetongdao_collect(OtherTools.getMultipartBodyPart(head_url, "ocrHeadPhoto"),
                    OtherTools.getMultipartBodyPart(photo_url, "ocrTotalPhoto"),
                    OtherTools.getMultipartBodyPartLists(fileList, "photo"),
                    1, inputInformation.getEn_name(), inputInformation.getEn_ID(),
                    inputInformation.getMy_province01(), inputInformation.getMy_city01(), inputInformation.getMy_district01(), inputInformation.getMy_towns(), inputInformation.getMy_village(),
                    inputInformation.getPhone01(), inputInformation.getCompany(), inputInformation.getStyle(), inputInformation.getSign(), SPUtil.getUserInfo().getId());
            call.enqueue(new Callback<ClassInfo<String>>() {
                @Override
                public void onResponse(Call<ClassInfo<String>> call, Response<ClassInfo<String>> response) {
                    // Closed first, so that every branch below leaves the wait dialog closed.
                    please_wait_dialog.dismiss();
                    if (response.isSuccessful() && response.errorBody() == null) {

                        int data_status = response.body().getCode();
                        if (data_status == 0) {
                            String bak = response.body().getBak();

                            // A bak of "0" or "1" sends the user back to
                            // InputSimpleInformationActivity to collect again. Any other value
                            // shows the success dialog.
                            if (bak.equals("0") || bak.equals("1")) {
                                OtherTools.longToast("请重新采集！");
                                startActivity(new Intent(GrennChannelBActivity.this, InputSimpleInformationActivity.class));
                                finish();
                            } else {
                                try {
                                    // The stored name is decrypted only for display. If decryption
                                    // throws, the code shows a failure toast instead of the
                                    // dialog.
                                    tuichu = new Dialog_Collect_Success(GrennChannelBActivity.this, GrennChannelBActivity.this, AES.Decrypt(inputInformation.getEn_name(), "YOUR_AES_KEY_16B"), KKConfig.address);
                                    tuichu.show();
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    OtherTools.shortToast(MyApplication.sMyApplication.getString(R.string.failure));
                                }
                            }

                        } else {
                            // A code other than 0 is turned into a message by
                            // OtherTools.getStatusString.
                            OtherTools.shortToast(OtherTools.getStatusString(data_status));
                            return;
                        }
                    } else {
                        try {
                            // For a non-successful response, the error body text is shown; reading
                            // it can throw IOException, which is only logged.
                            OtherTools.shortToast("请求异常:" + response.errorBody().string());
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                        return;
                    }
                }

                @Override
                public void onFailure(Call<ClassInfo<String>> call, Throwable t) {
                    please_wait_dialog.dismiss();
                    OtherTools.shortToast(MyApplication.sMyApplication.getString(R.string.failure));
                }
            });
        } else {
            if (only_one) {
                lvsetongdao_verify();
            } else {
                // Reached when a verify request from an earlier tap has not finished yet.
                OtherTools.shortToast("请不要重复点击!");
                please_wait_dialog.dismiss();
            }
        }
    }

    /**
     * Sends the better-scored photo plus both photos and both scores. only_one is cleared first so
     * that a second tap is refused while the request runs. Every failure path sets it back to
     * true. Success and 28 leave it false.
     */
    private void lvsetongdao_verify() {
        please_wait_dialog.show();
        only_one = false;
        // A tie picks the first photo. This is the same rule the failure dialogs use.
        String path = mImage_01 >= mImage_02 ? firstPhotoPath : secondPhotoPath;
        Map<String, RequestBody> map = new HashMap<>();
        // Form fields are sent as text parts. The scores are sent as their float strings, so 0.35
        // goes as "0.35".
        map.put("flag", RequestBody.create(null, String.valueOf(1)));
        map.put("name", RequestBody.create(null, String.valueOf(KKConfig.people.getName())));
        map.put("identityNumber", RequestBody.create(null, String.valueOf(KKConfig.people.getID())));
        map.put("sign", RequestBody.create(null, String.valueOf(KKConfig.people.getSign())));
        map.put("id", RequestBody.create(null, String.valueOf(KKConfig.people.getSql_id())));
        map.put("green01", RequestBody.create(null, String.valueOf(mImage_01)));
        map.put("green02", RequestBody.create(null, String.valueOf(mImage_02)));
        List<File> fileList = new ArrayList<>();
        fileList.add(new File(OtherTools.SaveBitmapLvsetongdao(firstPhotoPath)));
        fileList.add(new File(OtherTools.SaveBitmapLvsetongdao(secondPhotoPath)));
        // The path is copied into a local so that the callbacks use the photo that was sent, even
        // if firstPhotoPath or secondPhotoPath change by a retake meanwhile.
        String finalPath = path;
        // The chosen photo is also passed through SaveBitmapLvsetongdao before it is sent as
        // "photo", next to the two-photo "photoList".
        Call<ClassInfo<String>> c = kanKanService.lvsetongdao_verify(OtherTools.getMultipartBodyPart(OtherTools.SaveBitmapLvsetongdao(path), "photo"), map, OtherTools.getMultipartBodyPartLists(fileList, "photoList"));
        c.enqueue(new Callback<ClassInfo<String>>() {
            @Override
            public void onResponse(Call<ClassInfo<String>> call, Response<ClassInfo<String>> response) {
                if (response.isSuccessful() && response.errorBody() == null) {
                    int data_status = response.body().getCode();
                    // On success, SuccessActivity gets the name and the path of the photo that was
                    // sent. The extra GG event is only recorded when green was set by a retake
                    // from a failure dialog.
                    if (data_status == 0) {
                        please_wait_dialog.dismiss();
                        Intent intent1 = new Intent(GrennChannelBActivity.this, SuccessActivity.class);
                        intent1.putExtra("name_verify", KKConfig.people.getName());
                        intent1.putExtra("auth_result", finalPath);
                        startActivity(intent1);
                        if (green == 1) {
                            CensusUtils.eventGs("AuthSb_GG_success1_B");
                        }
                        CensusUtils.eventGs("AuthSb_green_success1_B");
                        finish();
                    } else if (data_status == 1012 || data_status == 4) {
                        only_one = true;
                        CensusUtils.eventGs("AuthSb_green_failure_A");
                        validetePhoto(finalPath);
                        HashMap<String, Object> map2 = new HashMap<>();
                        map2.put("auth_tag", "auth_tag_b");
                        map2.put("id", KKConfig.people.getSql_id());
                        map2.put("green", "1");
                        map2.put("hand", "2");
                        CensusUtils.eventGs("AuthSb_GG_audit_auto", map2);
                    } else if (data_status == 42) {
                        only_one = true;
                        OtherTools.longToast("请使用绿色通道方式认证！");


                        startActivity(new Intent(GrennChannelBActivity.this, GPSActivity.class));
                        please_wait_dialog.dismiss();
                    } else if (data_status == 28) {
                        Dialog_Exit_Current_Account g = new Dialog_Exit_Current_Account(GrennChannelBActivity.this, new Dialog_Exit_Current_Account.OnClickBtnListener() {

                            @Override
                            public void sure(int position) {

                            }

                            @Override
                            public void sure() {
                                startActivity(new Intent(GrennChannelBActivity.this, MainActivity.class));
                                finish();
                            }

                            @Override
                            public void cancle() {
                                startActivity(new Intent(GrennChannelBActivity.this, MainActivity.class));
                                finish();
                            }
                        }, "信息正在审核中,请耐心等待!", "确定", false);
                        g.setCanceledOnTouchOutside(true);
                        g.show();
                        please_wait_dialog.dismiss();
                    } else {
                        only_one = true;
                        OtherTools.longToast(OtherTools.getStatusString(data_status));
                        please_wait_dialog.dismiss();
                    }
                } else {
                    only_one = true;
                    OtherTools.shortToast(MyApplication.sMyApplication.getString(R.string.return_error));
                    please_wait_dialog.dismiss();
                }
            }

            @Override
            public void onFailure(Call<ClassInfo<String>> call, Throwable t) {

                OtherTools.shortToast("网络错误!");
                please_wait_dialog.dismiss();
                only_one = true;
            }
        });
    }

    /**
     * Asks the server how to continue with the given photo. 1203 opens the person check with the
     * photo path. 1204 uploads the photo for manual verification. Any other code only closes the
     * wait dialog.
     */
    private void validetePhoto(String path) {
        // The identity fields come from KKConfig.people, not from the photos.
        Call call = kanKanService.validateIdCardPhoto(KKConfig.people.getSql_id(), KKConfig.people.getID(), KKConfig.people.getName());
        new OkhttpPost<>(call).postRequest(new OkhttpPost.successResponse() {
            @Override
            public void success(Object result) {
                int data = ((ClassInfo) result).getCode();
                if (data == 1203) {
                    Intent intent = new Intent(GrennChannelBActivity.this, PeopleVerifyActivity.class);
                    intent.putExtra("verify_photo_filepath", path);
                    startActivity(intent);
                    GrennChannelBActivity.this.please_wait_dialog.dismiss();

                } else if (data == 1204) {
                    // Uploads the photo with flag 1 and null as the second part.
                    Call call_verify_success = kanKanService.manualVerification(OtherTools.getMultipartBodyPart(path, "photo"),
                            null, 1, KKConfig.people.getSql_id(), KKConfig.people.getID(), KKConfig.people.getName());
                    new OkhttpPost<>(call_verify_success).postRequest(new OkhttpPost.successResponse() {
                        @Override
                        public void success(Object result) {
                            // Only code 0 opens AuthCheckActivity, but this screen finishes for
                            // any code.
                            if (((ClassInfo) result).getCode() == 0) {
                                OtherActivityUtil.toOtherActivity(GrennChannelBActivity.this, AuthCheckActivity.class);
                            }
                            GrennChannelBActivity.this.finish();
                            GrennChannelBActivity.this.please_wait_dialog.dismiss();
                        }
                    }, false);
                } else {
                    // Any other code only closes the wait dialog; the user stays on this screen.
                    GrennChannelBActivity.this.please_wait_dialog.dismiss();
                }
            }
        }, false);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Request 0 is the camera. Result -1 is RESULT_OK. position must still hold the slot
            // it had when the camera was launched, because useCamera already wrote the new path
            // into firstPhotoPath or secondPhotoPath.
            case 0:
                if (resultCode != -1) {
                    if (position == 0) {
                        OtherTools.shortToast("请重拍第一张照片!");
                        // Clearing the path makes the upload button ask for this photo again.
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
            // Request 101 is InAuth2BackActivity. Result 100 closes this screen; any other result
            // leaves it open.
            case 101:
                if (resultCode == 100) {
                    finish();
                }
        }
    }

    /**
     * Asks for the CAMERA permission through AppPermissionRequest. On success it starts the
     * capture with request code 0; on denial nothing happens.
     */
    void paishe() {
        AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
            @Override
            public void onSuccess() {
                OtherTools.longToast("请拍摄人脸照！");
                // useCamera is built only when permission is granted, and it reads position at
                // that moment, so callers set position before calling paishe.
                startActivityForResult(useCamera(), 0);
            }

            @Override
            public void onFail() {

            }
        }, Manifest.permission.CAMERA);


    }
    /**
     * 0 until a retake from a failure dialog sets it to 1; lvsetongdao_verify reads it only on
     * success.
     */
    private int green = 0;

    /**
     * Creates a new file path for the slot chosen by position before the camera starts, so the
     * capture is written there. From API 24 (N), a FileProvider content URI with authority package
     * name + ".fileprovider" is used, because file URIs may not leave the app there; older
     * versions get a plain file URI.
     */
    public Intent useCamera() {
        Intent takePhoto = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);// 获取连接到拍照机器的意图
        if (position == 0) {
            firstPhotoPath = OtherTools.getUseCameraPath();
            takePhoto.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", new File(firstPhotoPath)) : Uri.fromFile(new File(firstPhotoPath)));
        } else {
            secondPhotoPath = OtherTools.getUseCameraPath();
            takePhoto.putExtra(MediaStore.EXTRA_OUTPUT, Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", new File(secondPhotoPath)) : Uri.fromFile(new File(secondPhotoPath)));
        }
        return takePhoto;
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
     * Outside collect mode, the first back press (repeat count 0) opens InAuth2BackActivity, as
     * the title bar back button does. Repeats return false without handling, and collect mode uses
     * the default behaviour.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (!isCollectImg) {
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                Intent intent = new Intent(this, InAuth2BackActivity.class);
                intent.putExtra("key", 10);
                startActivityForResult(intent, 101);
                return true;
            }
            return false;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
}
