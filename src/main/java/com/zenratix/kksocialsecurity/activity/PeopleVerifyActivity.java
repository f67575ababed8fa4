/*
 * Screen for sending a face photo and the front of an ID card to manual review. The face photo
 * path arrives in the launching intent. The ID photo is taken with the camera, checked by OCR on a
 * background task, and accepted only when OCR reads a name. Submitting compresses each photo once,
 * takes the identity either from encrypted intent extras or from KKConfig.people, uploads both
 * photos as multipart parts, and on success opens AuthCheckActivity or ActivityGroup depending on
 * an auth-process tag. idPhotoPath, submitIdPhotoPath and the two compress flags carry state
 * between the camera, OCR and submit steps.
 */
package com.zenratix.kksocialsecurity.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.app.AppPermissionRequest;
import com.zenratix.kksocialsecurity.app.MyApplication;
import com.zenratix.kksocialsecurity.app.PermissionResult;
import com.zenratix.kksocialsecurity.custom.MyProgressDialog;
import com.zenratix.kksocialsecurity.entity.ClassInfo;
import com.zenratix.kksocialsecurity.entity.People;
import com.zenratix.kksocialsecurity.service.KanKanService;
import com.zenratix.kksocialsecurity.utils.AES;
import com.zenratix.kksocialsecurity.utils.AIVideoEnum;
import com.zenratix.kksocialsecurity.utils.BaseActivity;
import com.zenratix.kksocialsecurity.utils.BaseTask;
import com.zenratix.kksocialsecurity.utils.CensusUtils;
import com.zenratix.kksocialsecurity.utils.DES;
import com.zenratix.kksocialsecurity.utils.GlideUtil;
import com.zenratix.kksocialsecurity.utils.KKConfig;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.RetrofitManager;
import com.zenratix.kksocialsecurity.utils.SoundPlayer;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.util.HashMap;

import retrofit2.Call;

public class PeopleVerifyActivity extends BaseActivity {
    @BindView(R.id.titlebar_name)
    TextView titlebarName;
    @BindView(R.id.id_photo)
    ImageView idPhoto;

    /**
     * Launching intent. It supplies the face photo path and the optional auth_* extras, which are
     * read again at submit and on success.
     */
    private Intent intent;
    private Call<ClassInfo<String>> callAudit;
    private KanKanService kanKanService;
    private MyProgressDialog pleaseWaitDialog;
    /**
     * Shown during the upload; pleaseWaitDialog covers the OCR task.
     */
    private MyProgressDialog pleaseWaitDialog05;
    /**
     * Output path of the latest camera capture. useCamera sets it before the camera opens, and it
     * is cleared when OCR rejects the photo.
     */
    private String idPhotoPath = "";
    private String verifyPhotoFilepath;
    /**
     * ID photo accepted by OCR. It stays empty until then, and submit refuses an empty value.
     * After the first compression it points to the compressed copy.
     */
    private String submitIdPhotoPath = "";
    /**
     * Set to true whenever a new ID photo is accepted, so the next submit compresses it. The face
     * flag is never set back, because the face photo does not change on this screen.
     */
    private boolean isFirstCompress = true;
    private boolean isFirstCompressFace = true;

    /**
     * Makes the guidance audio play on the first onResume only, not on each return from the
     * camera.
     */
    private boolean audio = true;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_people_verify);
        ButterKnife.bind(this);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        //首次进入页面播放引导音频
        if (audio) {
            audio = false;
            // Blocks the UI thread for 500 ms before the sound starts.
            SystemClock.sleep(500L);
            SoundPlayer.play(PeopleVerifyActivity.this, R.raw.up_load_idcard);
        }
    }

    @Override
    protected AIVideoEnum getVideoEnum() {
        return AIVideoEnum.Auth04;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        pleaseWaitDialog.dismiss();
        pleaseWaitDialog05.dismiss();
        // Releases the shared SoundPlayer used for the guidance audio.
        SoundPlayer.release();
    }


    void init() {
        titlebarName.setText("人工审核");
        intent = getIntent();
        // Null if the launcher did not pass it. new File(null) at submit would then throw and be
        // reported as a failed submit.
        verifyPhotoFilepath = intent.getStringExtra("verify_photo_filepath");
        kanKanService = RetrofitManager.getInstance().create(KanKanService.class);
        pleaseWaitDialog05 = new MyProgressDialog(this, "正在提交人工审核！");
        pleaseWaitDialog = new MyProgressDialog(this, MyApplication.sMyApplication.getString(R.string.please_wait));
    }

    @OnClick({
            R.id.about_return,
            R.id.start_people_verify,
            R.id.id_photo})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.id_photo:
                // Camera permission is checked before every capture; if it is denied, nothing
                // happens.
                AppPermissionRequest.getInstanse().checkPermission(PeopleVerifyActivity.this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        OtherTools.shortToast("请拍摄证件照！");
                        // Request code 0 is the one onActivityResult handles.
                        startActivityForResult(useCamera(), 0);
                    }

                    @Override
                    public void onFail() {

                    }
                }, Manifest.permission.CAMERA);
                break;
            case R.id.about_return:
                finish();
                break;
            case R.id.start_people_verify:
                try {
                    // Submission needs an OCR-accepted ID photo; the face photo path is not
                    // checked here.
                    if (submitIdPhotoPath == null || submitIdPhotoPath.equals("")) {
                        OtherTools.longToast("身份证正面照片不能为空，请先提交身份证照片");
                        return;
                    }
                    // Both Files are built from the current paths. Each compressor writes a new
                    // file, and the path field is switched to that file.
                    File file = new File(verifyPhotoFilepath);
                    File idPhotoFile = new File(submitIdPhotoPath);
                    pleaseWaitDialog05.show();
                    //人脸照片压缩
                    if (isFirstCompressFace) {
                        verifyPhotoFilepath = new Compressor(this)
                                .setQuality(90)
                                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                .compressToFile(file).getPath();
                        isFirstCompressFace = false;
                    }
                    //身份证上传压缩
                    if (isFirstCompress) {
                        submitIdPhotoPath = new Compressor(this)
                                .setQuality(90)
                                .setCompressFormat(Bitmap.CompressFormat.JPEG)
                                .compressToFile(idPhotoFile).getPath();
                        isFirstCompress = false;
                    }

                    String auth_id = intent.getStringExtra("auth_id");
                    String id;
                    String name;
                    String sql_id;
                    // With auth_id present, the identity comes from the intent: the ID and name go
                    // through AES and auth_sq through DES. Otherwise the stored KKConfig.people
                    // values are sent as they are.
                    if (auth_id != null) {
                        id = AES.Encrypt(auth_id);

                        name = AES.Encrypt(intent.getStringExtra("auth_name"));
                        sql_id = DES.encrypt(intent.getStringExtra("auth_sq"));

                        CensusUtils.eventGs("auth_sh_push_VB");
                    } else {
                        id = KKConfig.people.getID();
                        name = KKConfig.people.getName();
                        sql_id = KKConfig.people.getSql_id();
                    }
                    callAudit = kanKanService.manualVerification(OtherTools.getMultipartBodyPart(verifyPhotoFilepath, "photo"),
                            OtherTools.getMultipartBodyPart(submitIdPhotoPath, "ocrTotalPhoto"), 1, sql_id, id, name);
                    // The same dialog is handed to BaseTask along with the listener, and onSuccess
                    // dismisses it as well.
                    BaseTask baseTask = new BaseTask<>(callAudit);
                    baseTask.handleResponse(new BaseTask.ResponseListener() {
                        @Override
                        public void onSuccess(Object o) {
                            pleaseWaitDialog05.dismiss();
                            CensusUtils.eventGs("AuthSb_FR_FT_success");

                            // The auth_process_tag result picks the destination: AuthCheckActivity
                            // with auth_sq, or ActivityGroup with a toast and an extra census
                            // event.
                            boolean auth = OtherTools.isAuthProcess("auth_process_tag");
                            if (intent.getStringExtra("auth_id") != null) {
                                CensusUtils.eventGs("auth_sh_push_success_VB");
                            }
                            if (auth) {
                                CensusUtils.eventGs("AuthSb_green_audit_B");
                                Intent intent1 = new Intent(PeopleVerifyActivity.this, AuthCheckActivity.class);
                                intent1.putExtra("auth_sq", intent.getStringExtra("auth_sq"));
                                startActivity(intent1);
                                finish();
                            } else {
                                OtherTools.longToast("提交成功，请随时关注我的认证列表！");
                                CensusUtils.eventGs("AuthSb_green_audit_A");
                                startActivity(new Intent(PeopleVerifyActivity.this, ActivityGroup.class));
                                // finish() only schedules closing the screen, so the event map
                                // below is still built and sent.
                                finish();
                                //打点标识：上报用户已进行人工审核
                                HashMap<String, Object> map = new HashMap<>();
                                map.put("auth_tag", "auth_tag_a");
                                map.put("id", KKConfig.people.getSql_id());
                                map.put("green", "2");
                                map.put("hand", "2");
                                CensusUtils.eventGs("AuthSb_normal_audit", map);
                            }
                        }
                    }, pleaseWaitDialog05);
                } catch (Exception e) {
                    e.printStackTrace();
                    pleaseWaitDialog05.dismiss();
                    OtherTools.shortToast("提交失败，请重试");
                }
                break;
        }
    }

    // 拍摄身份证正面
    public Intent useCamera() {

        // Each call creates a fresh output path and stores it in idPhotoPath, which
        // onActivityResult then hands to OCR.
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        Uri imageUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
        idPhotoPath = OtherTools.getNewFilePath();
        File file = new File(idPhotoPath);
        Uri outputUri;
        if (Build.VERSION.SDK_INT >= 24) {
            outputUri = FileProvider.getUriForFile(this.getApplicationContext(), this.getPackageName() + ".fileprovider", file);
        } else {
            outputUri = Uri.fromFile(file);
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, outputUri);
        return intent;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // A cancelled or failed capture skips OCR and keeps any ID photo accepted earlier.
                if (resultCode != RESULT_OK) {
                    return;
                }
                new OCRAsyncTask(idPhotoPath).execute();
                break;
        }
    }

    /**
     * Runs OCR on the captured file off the UI thread. The path comes from the constructor; the
     * execute arguments are unused.
     */
    class OCRAsyncTask extends AsyncTask<String, Void, People> {

        String path;

        public OCRAsyncTask(String path) {
            this.path = path;
        }

        @Override
        protected People doInBackground(String... strings) {
            // A null result means OCR failed outright; a People with an empty name means it read
            // nothing usable.
            return OtherTools.OCRFORPATH(path, PeopleVerifyActivity.this);
        }

        @Override
        protected void onPostExecute(People people) {
            super.onPostExecute(people);
            pleaseWaitDialog.dismiss();
            try {
                if (people != null) {
                    // Only a non-empty name accepts the photo. The same file is then shown in the
                    // ImageView and becomes the submit path.
                    if (!people.getName().equals("")) {  //OCR有数据结果则返回身份证正面照路径,没有则清空重新扫描
                        GlideUtil.loadNormal(PeopleVerifyActivity.this, idPhotoPath, idPhoto);
                        submitIdPhotoPath = idPhotoPath;
                        // Setting the flag again makes the next submit compress this new photo,
                        // even if an earlier one was already compressed.
                        isFirstCompress = true;//使身份证照片再次进行压缩
                    } else {
                        // A rejected photo clears only idPhotoPath; submitIdPhotoPath keeps any
                        // photo accepted earlier.
                        idPhotoPath = "";
                        OtherTools.shortToast(MyApplication.sMyApplication.getString(R.string.ocr_error));
                    }
                } else {
                    idPhotoPath = "";
                    OtherTools.shortToast(MyApplication.sMyApplication.getString(R.string.ocr_error_null));
                }
            } catch (Exception e) {
                // A People whose getName returns null throws above and ends here, which is treated
                // as a rejection.
                e.printStackTrace();
                idPhotoPath = "";
            }
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            // Shown before the background work starts; onPostExecute dismisses it on every
            // outcome.
            pleaseWaitDialog.show();
        }
    }


}
