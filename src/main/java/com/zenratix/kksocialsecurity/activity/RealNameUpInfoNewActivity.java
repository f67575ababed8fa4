/*
 * Lets the user photograph the front and back of an ID card through an OCR camera screen. The
 * recognized name, ID number, address and validity period are written into text views, and each
 * captured image is shown as a preview and saved to a file. Each photo button first asks for
 * camera permission, then launches the OCR screen with a request code. onActivityResult uses that
 * code to pick the front or back branch. Both branches read the recognition result from the
 * returned intent's "info" extra and the captured image from the static CameraActivity.takeBitmap,
 * which this activity shares with the camera screen.
 */
package com.zenratix.kksocialsecurity.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.idcard.TFieldID;
import com.evrozo.android.activity.CameraActivity;
import com.evrozo.engine.InfoCollection;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.app.AppPermissionRequest;
import com.zenratix.kksocialsecurity.app.MyApplication;
import com.zenratix.kksocialsecurity.app.PermissionResult;
import com.zenratix.kksocialsecurity.dialog.PersonalInfoDialog;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.event.InvokeMethod;
import com.zenratix.kksocialsecurity.utils.BaseActivity;
import com.zenratix.kksocialsecurity.utils.GlideUtil;
import com.zenratix.kksocialsecurity.utils.LogUtils;
import com.zenratix.kksocialsecurity.utils.OCRUtils;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.VerifyID;

import java.io.ByteArrayOutputStream;

public class RealNameUpInfoNewActivity extends BaseActivity {

    /**
     * The front and back request codes are passed to OCRUtils.takeOcr and matched again in
     * onActivityResult, so they must stay distinct or the results would go to the wrong branch.
     */
    private final int frontCode = 100;
    private final int backCode = 101;
    /**
     * This fixed list of choices is handed to PersonalInfoDialog, and the chosen entry's text is
     * copied into mNewZhiye.
     */
    private String[] ZHIYE = {"IT互联网", "文化传媒", "金融", "教育培训", "医疗生物", "政府组织", "工业制造", "餐饮出行", "服务业", "其他"};

    @BindView(R.id.about_return)
    TextView mAboutReturn;
    @BindView(R.id.edit)
    TextView mEdit;
    @BindView(R.id.image01)
    ImageView mImage01;
    @BindView(R.id.front_text)
    TextView mFrontText;
    @BindView(R.id.new_front)
    ImageView mNewFront;
    @BindView(R.id.back_text)
    TextView mBackText;
    @BindView(R.id.new_back)
    ImageView mNewBack;
    @BindView(R.id.new_name)
    TextView mNewName;
    @BindView(R.id.new_id)
    TextView mNewId;
    @BindView(R.id.new_address)
    TextView mNewAddress;
    @BindView(R.id.new_zhiye)
    TextView mNewZhiye;
    @BindView(R.id.new_button)
    Button mNewButton;
    private User mUser;
    /**
     * Holds the path returned by OtherTools.saveIdCard for the front image, or "" when no captured
     * bitmap was available.
     */
    private String imageFrontPath;
    /**
     * Holds the same kind of path for the back image; it is also reset to "" when no validity
     * period is recognized.
     */
    private String imageBackPath;
    @BindView(R.id.new_period)
    TextView mNewPeriod;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_real_name_up_info_new);
        // Binding must come after setContentView so the views exist when the annotated fields and
        // click handlers are attached.
        ButterKnife.bind(this);
        init();
    }

    /**
     * A single handler serves every listed id and dispatches on the id of the clicked view.
     */
    @OnClick({R.id.about_return, R.id.edit, R.id.new_front, R.id.new_back, R.id.new_zhiye,R.id.new_button})
    public void onBindClick(View v) {
        switch (v.getId()) {
            case R.id.about_return:
                finish();
                break;
            case R.id.edit:
                InvokeMethod.invokeHome(this, "weChatService");
                break;
            case R.id.new_front:
                // The OCR screen starts only in onSuccess, after camera permission is granted, and
                // it uses frontCode so the result lands in the front branch.
                AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        OtherTools.longToast(MyApplication.sMyApplication.getString(R.string.please_photoIDCard));
                        OCRUtils.takeOcr(RealNameUpInfoNewActivity.this,frontCode);
                    }

                    @Override
                    public void onFail() {


                    }
                }, Manifest.permission.CAMERA);
                break;
            case R.id.new_back:
                // Works like the front button but passes backCode, so the result is handled by the
                // back branch.
                AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        OtherTools.longToast("请拍摄身份证背面照");
                        OCRUtils.takeOcr(RealNameUpInfoNewActivity.this,backCode);
                    }

                    @Override
                    public void onFail() {


                    }
                }, Manifest.permission.CAMERA);
                break;
            case R.id.new_zhiye:
                new PersonalInfoDialog(this, ZHIYE, new PersonalInfoDialog.onClickTitle() {
                    @Override
                    public void clickTitle(String title) {
                        mNewZhiye.setText(title);
                    }
                }).show();
                break;
        }
    }


    private void init() {

    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == frontCode) {
            if (data != null) {

                // The OCR screen returns its result as a serializable "info" extra; if it is
                // absent, nothing on screen changes.
                InfoCollection info = (InfoCollection) data.getExtras().getSerializable("info");
                if (info == null) {
                    return;
                }
                String name = info.getFieldString(TFieldID.NAME);
                String idcard = info.getFieldString(TFieldID.NUM);
                String address = info.getFieldString(TFieldID.ADDRESS);

                // IDCardValidate's string result is accepted only when it equals "0". If
                // validation throws, result becomes "", which fails the check, so the user gets
                // the re-shoot toast and the method returns.
                String result = "0";
                try {
                    result = VerifyID.IDCardValidate(idcard);
                } catch (Exception e) {
                    e.printStackTrace();
                    result = "";
                }
                // The number check runs before the empty-field check, so an empty number reaches
                // IDCardValidate first.
                if (!result.equals("0")) {
                    OtherTools.shortToast("证件号码识别错误,请重新拍摄!");
                    return;
                }

                if (name == null || name.equals("") || idcard == null || idcard.equals("")) {
                    OtherTools.shortToast("请重新拍摄身份证正面照");
                    return;
                }

                // takeBitmap is a static field filled by the camera screen. It is encoded to PNG
                // bytes only so Glide can show a preview; PNG is lossless, so the quality value
                // 100 has no effect.
                if (CameraActivity.takeBitmap != null) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    CameraActivity.takeBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    GlideUtil.loadNormal(this, baos.toByteArray(), mNewFront);
                    // The same bitmap is also written to a file, and its path is kept for the
                    // front image.
                    imageFrontPath = OtherTools.saveIdCard(CameraActivity.takeBitmap);
                    LogUtils.info(imageFrontPath);
                } else {
                    OtherTools.longToast("未获取到证件图片,请重新拍摄!");
                    imageFrontPath = "";
                }

                // The text fields are filled even when no bitmap was available, because the else
                // branch above only shows a toast and clears the path.
                mNewName.setText(name);
                mNewId.setText(idcard);
                mNewAddress.setText(address);

            } else {
                // A null intent, as returned when the camera screen ends without a result, only
                // produces a retry toast.
                OtherTools.shortToast("识别失败,请重试!");
            }
        } else if (requestCode == backCode) {
            if (data != null) {
                InfoCollection info = (InfoCollection) data.getExtras().getSerializable("info");
                if (info == null) {
                    return;
                }
                // For the back side only the validity period is read; no ID-number check applies
                // here.
                String period = info.getFieldString(TFieldID.PERIOD);

                // When the period is missing, only the saved path is cleared; the earlier back
                // preview and period text stay as they were.
                if (period == null || period.equals("")) {
                    OtherTools.longToast("请重新拍摄身份证背面照");
                    imageBackPath = "";
                    return;
                }

                if (CameraActivity.takeBitmap != null) {
                    ByteArrayOutputStream baos = new ByteArrayOutputStream();
                    CameraActivity.takeBitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
                    GlideUtil.loadNormal(this, baos.toByteArray(), mNewBack);
                    imageBackPath = OtherTools.saveIdCard(CameraActivity.takeBitmap);
                    LogUtils.info(imageBackPath);
                } else {
                    OtherTools.longToast("未获取到证件图片,请重新拍摄!");
                    imageBackPath = "";
                }

                // The period text is updated whether or not a back image was captured.
                mNewPeriod.setText(period);

            } else {
                OtherTools.shortToast("识别失败,请重试!");
            }
        }

    }
}
