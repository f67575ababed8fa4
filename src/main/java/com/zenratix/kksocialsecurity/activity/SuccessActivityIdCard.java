/*
 * Shows an ID photo that a server builds from a local image, and lets the user change its size,
 * background colour and beauty levels, save it, or take a new picture. Every change goes through
 * getIDPhoto, which builds a base64 request and loads the returned image into idPhoto. Fields
 * shared across calls decide what is sent: encode holds the source image, lastResultBase64 the
 * last result without beauty applied, and three level fields hold the slider values. onCreate runs
 * initIntent before initView, so the first request goes out before the slider panel is inflated.
 */
package com.zenratix.kksocialsecurity.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.app.AppPermissionRequest;
import com.zenratix.kksocialsecurity.app.PermissionResult;
import com.zenratix.kksocialsecurity.civil.utils.OtherUtils;
import com.zenratix.kksocialsecurity.civil.utils.ToastUtil;
import com.zenratix.kksocialsecurity.custom.MyProgressDialog;
import com.zenratix.kksocialsecurity.entity.IdPhotoBean;
import com.zenratix.kksocialsecurity.utils.Base64;
import com.zenratix.kksocialsecurity.utils.BaseActivity;
import com.zenratix.kksocialsecurity.utils.GlideUtil;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.silentliveface.ImageProcess;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Handles every click itself through onClick; the sliders get their own listeners in initView.
 */
public class SuccessActivityIdCard extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.photo_edit_return)
    TextView photoEditReturn;
    @BindView(R.id.photo_edit_name)
    TextView photoEditName;
    @BindView(R.id.restart_take_photo)
    TextView restartTakePhoto;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.one_inch)
    TextView oneInch;
    @BindView(R.id.two_inch)
    TextView twoInch;
    @BindView(R.id.eight_inch)
    TextView eightInch;
    @BindView(R.id.id_photo)
    ImageView idPhoto;
    @BindView(R.id.idphoto_bottom_container)
    RelativeLayout idphotoBottomContainer;
    private String imgUrl = "";
    private View idphotoedit_bottom_view;
    private View idphotoedit_bottom_edit;

    /**
     * Size code sent as id_photo_size; the size buttons set it to 1, 2 or 8.
     */
    private int photoSize = 1;
    /**
     * Background colour sent as bg_color: "blue", "white" or "red".
     */
    private String photoColor = "blue";
    /**
     * Base64 of the source image. Clearing it makes the next request re-read the image file. While
     * it is set, the request sends lastResultBase64 instead.
     */
    private String encode;
    /**
     * Result of the last request that was not a slider release. Later requests send it as their
     * image while encode is set, so beauty levels are applied to this result and do not stack.
     */
    private String lastResultBase64;
    /**
     * 1 sends the file base64-encoded as it is; any other value (2) first crops the face to
     * 960x1280 JPEG.
     */
    private int imgType = 2;
    /**
     * Bytes of the image now shown; save_img writes these out. It is cleared at the start of each
     * request.
     */
    private byte[] decode;
    /**
     * Set to false while a request is in flight; every early return and both callbacks set it back
     * to true.
     */
    private boolean click = true;
    private Call<IdPhotoBean> photo;
    private MyProgressDialog myProgressDialog;
    /**
     * Sent unchanged as "ver"; it defaults to 0 when the intent has no such extra.
     */
    private int ver;
    private ImageProcess imageProcess;
    /**
     * The level fields hold slider progress divided by 100, so progress 35 is sent as 0.35.
     */
    private float sharpLevel;
    private float whiteLevel;
    private float smoothLevel;
    private SeekBar face_white;
    private SeekBar face_sharp;
    private SeekBar face_smooth;
    private LinearLayout face_white_ll;
    private LinearLayout face_sharp_ll;
    private LinearLayout face_smooth_ll;
    private TextView white_txt;
    private TextView sharp_txt;
    private TextView smooth_txt;
    /**
     * True only after a slider is released. Every click handler resets it to false, so lastResultBase64
     * keeps the result without beauty applied.
     */
    private boolean only_isbeautify_photo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_success_id_card);
        ButterKnife.bind(this);
        initIntent();
        initView();
        initData();
    }

    /**
     * Starts with beauty off, so the first result from initIntent is kept as lastResultBase64.
     */
    private void initData() {
        only_isbeautify_photo = false;
    }

    private void initView() {
        sharpLevel = 0;
        whiteLevel = 0;
        smoothLevel = 0;
        TextView oneinch = (TextView) findViewById(R.id.one_inch);
        TextView twoinch = (TextView) findViewById(R.id.two_inch);
        TextView eightinch = (TextView) findViewById(R.id.eight_inch);
        TextView restartTakePhoto = (TextView) findViewById(R.id.restart_take_photo);
        TextView photoEditReturn = (TextView) findViewById(R.id.photo_edit_return);
        photoEditReturn.setOnClickListener(this);
        restartTakePhoto.setOnClickListener(this);

        oneinch.setOnClickListener(this);
        twoinch.setOnClickListener(this);
        eightinch.setOnClickListener(this);
        // The container starts empty, so the size/colour/save bar is inflated and attached once.
        // Its view is kept so the edit panel can be swapped back later.
        if (idphotoBottomContainer.getChildCount() == 0) {
            idphotoedit_bottom_view = LayoutInflater.from(this).inflate(R.layout.idphotoedit_bottom_view, null);
            idphotoBottomContainer.addView(idphotoedit_bottom_view);
            TextView blue_bg = (TextView) idphotoedit_bottom_view.findViewById(R.id.blue_bg);
            TextView white_bg = (TextView) idphotoedit_bottom_view.findViewById(R.id.white_bg);
            TextView red_bg = (TextView) idphotoedit_bottom_view.findViewById(R.id.red_bg);
            RelativeLayout edit_photo = (RelativeLayout) idphotoedit_bottom_view.findViewById(R.id.edit_photo);
            RelativeLayout save_img = (RelativeLayout) idphotoedit_bottom_view.findViewById(R.id.save_img);
            blue_bg.setOnClickListener(this);
            white_bg.setOnClickListener(this);
            red_bg.setOnClickListener(this);
            edit_photo.setOnClickListener(this);
            save_img.setOnClickListener(this);
        }
        // The slider panel is inflated here but stays detached until edit_photo puts it in the
        // container.
        idphotoedit_bottom_edit = LayoutInflater.from(this).inflate(R.layout.idphotoedit_bottom_edit, null);
        face_white = (SeekBar) idphotoedit_bottom_edit.findViewById(R.id.face_white);
        face_sharp = (SeekBar) idphotoedit_bottom_edit.findViewById(R.id.face_sharp);
        face_smooth = (SeekBar) idphotoedit_bottom_edit.findViewById(R.id.face_smooth);
        ImageView photoEditClose = (ImageView) idphotoedit_bottom_edit.findViewById(R.id.photo_edit_close);
        ImageView photoEditOk = (ImageView) idphotoedit_bottom_edit.findViewById(R.id.photo_edit_ok);
        face_white_ll = (LinearLayout) idphotoedit_bottom_edit.findViewById(R.id.face_white_ll);
        face_sharp_ll = (LinearLayout) idphotoedit_bottom_edit.findViewById(R.id.face_sharp_ll);
        face_smooth_ll = (LinearLayout) idphotoedit_bottom_edit.findViewById(R.id.face_smooth_ll);
        white_txt = (TextView) idphotoedit_bottom_edit.findViewById(R.id.white_txt);
        sharp_txt = (TextView) idphotoedit_bottom_edit.findViewById(R.id.sharp_txt);
        smooth_txt = (TextView) idphotoedit_bottom_edit.findViewById(R.id.smooth_txt);
        photoEditClose.setOnClickListener(this);
        photoEditOk.setOnClickListener(this);
        white_txt.setOnClickListener(this);
        sharp_txt.setOnClickListener(this);
        smooth_txt.setOnClickListener(this);
        face_white.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            // The request goes out only when the finger lifts, not on each progress step. The flag
            // keeps this result out of lastResultBase64.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                whiteLevel = progress / 100f;
                only_isbeautify_photo = true;
                getIDPhoto(imgUrl, photoColor, photoSize, imgType, "beautify_only");
            }
        });
        face_sharp.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Same pattern as the whitening slider: the value is stored and a "beautify_only"
            // request is sent on release.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                sharpLevel = progress / 100f;
                only_isbeautify_photo = true;
                getIDPhoto(imgUrl, photoColor, photoSize, imgType, "beautify_only");
            }
        });
        face_smooth.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            // Same pattern again; all three levels go in every request, so each release sends the
            // current values of all sliders.
            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                int progress = seekBar.getProgress();
                smoothLevel = progress / 100f;
                only_isbeautify_photo = true;
                getIDPhoto(imgUrl, photoColor, photoSize, imgType, "beautify_only");
            }
        });
    }

    /**
     * Creates the face detector before the first request, because imgType 2 needs it in
     * getIDPhoto. onDestroy releases it.
     */
    private void initIntent() {
        imageProcess = new ImageProcess();
        imageProcess.InitFaceDetector(getAssets());
        Intent intent = getIntent();
        imgUrl = intent.getStringExtra("imgUrl");
        String imgType = intent.getStringExtra("imgtype");
        ver = intent.getIntExtra("ver", 0);
        // Only the exact string "1" chooses type 1. A missing extra or any other text gives 2.
        if (imgType != null && imgType.equals("1")) {
            this.imgType = 1;
        } else {
            this.imgType = 2;
        }
        // With no image path no request is made, and the screen stays empty.
        if (imgUrl == null || imgUrl.length() == 0) {
            return;
        }
        getIDPhoto(imgUrl, photoColor, 1, this.imgType, "");
    }

    /**
     * Turns the current state into one asynchronous server call. It shows a progress dialog,
     * chooses which image to send from encode and lastResultBase64, adds size, colour, version and
     * the three levels, then enqueues the request. The callback shows the result or closes the
     * screen.
     */
    private void getIDPhoto(String imgUrl, String bg_color, Integer id_photo_size, int imgType, String actions) {
        if (click) {
            click = false;
        } else {
            OtherTools.shortToast("请不要重复点击!");
        }
        if (decode != null) {
            decode = null;
        }
        // One dialog is created lazily and reused by every later request.
        if (myProgressDialog == null) {
            myProgressDialog = new MyProgressDialog(this, "图像生成中...");
        }
        myProgressDialog.show();
        HashMap<String, Object> map = new HashMap<>();
        if (encode == null) {
            if (imgType == 2) {
                try {
                    // A buffer for 960 x 1280 pixels at 4 bytes each, 4,915,200 bytes, which
                    // leaves room for the compressed JPEG at quality 95.
                    int size = 960 * 1280 * 4;
                    byte[] idRgbCompressBuffer = new byte[size];
                    // returns the compressed length, or 0 / -1 when no face was found
                    int compressBufferLen = imageProcess.CompressImgFile2JpegWithCrop(imgUrl, 95, idRgbCompressBuffer, 960, 1280);
                    if (compressBufferLen != 0 && compressBufferLen != -1) {
                        // Trims the buffer to the real JPEG length before encoding, so unused
                        // buffer bytes are not sent.
                        byte[] rgbCompressBuffer = Arrays.copyOf(idRgbCompressBuffer, compressBufferLen);
                        encode = Base64.encode(rgbCompressBuffer);
                    } else {
                        ToastUtil.showToast("未检测到人脸,请重新拍摄照片!");
                        // No face means the photo cannot be used, so the screen closes instead of
                        // sending a request.
                        finish();
                        return;
                    }
                } catch (Exception e) {
                    // A read or encode failure re-enables requests and hides the dialog, because
                    // no callback will run to do it.
                    ToastUtil.showToast(e.getMessage());
                    click = true;
                    myProgressDialog.dismiss();
                    return;
                }
            } else {
                try {
                    encode = Base64.fileToBase64(imgUrl);
                } catch (Exception e) {
                    ToastUtil.showToast(e.getMessage());
                    click = true;
                    myProgressDialog.dismiss();
                    return;
                }
            }
            // A new encoding is always sent as the source image, even when lastResultBase64 is set.
            map.put("base64", encode);
        } else if (lastResultBase64 != null) {
            map.put("base64", lastResultBase64);
        }
        map.put("bg_color", bg_color);
        map.put("id_photo_size", id_photo_size);
        map.put("ver", ver);
        map.put("user", "kksh");
        map.put("sharp", sharpLevel);
        map.put("smooth", smoothLevel);
        map.put("white", whiteLevel);
        map.put("action", actions);
        photo = news2Money.getPhoto(OtherTools.getRequestBody(map));
        photo.enqueue(new Callback<IdPhotoBean>() {
            @Override
            public void onResponse(Call<IdPhotoBean> call, Response<IdPhotoBean> response) {
                if (response.isSuccessful() && response.errorBody() == null) {
                    IdPhotoBean idPhotoBean = response.body();
                    int status = idPhotoBean.getStatus();
                    if (status == 0) {
                        // Beauty-only results are shown but not stored, so the next slider release
                        // starts again from the plain result.
                        if(!only_isbeautify_photo) {
                            lastResultBase64 = idPhotoBean.getResult_64();
                        }
                        decode = Base64.decode(idPhotoBean.getResult_64());
                        GlideUtil.loadNormal(SuccessActivityIdCard.this,decode,idPhoto);
                    } else {
                        // -1 and -2 show the server's message and close the screen. -1000 shows
                        // the message and keeps the screen open. Any other non-zero status closes
                        // with a generic retake message.
                        if (status == -1 || status == -2) {
                            ToastUtil.showToast(idPhotoBean.getError_info());
                            finish();
                        } else if (status == -1000) {
                            ToastUtil.showToast(idPhotoBean.getError_info());
                        } else {
                            ToastUtil.showToast("照片不合格,请重新拍摄");
                            finish();
                        }
                    }
                } else {
                    // On an HTTP error the raw error body is shown and the screen closes. If
                    // reading the body fails, only the stack trace is printed.
                    ResponseBody body = response.errorBody();
                    try {
                        String error_info = body.string();
                        ToastUtil.showToast(error_info);
                        finish();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                // Runs after every response branch, including the ones that called finish, so the
                // dialog is never left showing.
                click = true;
                myProgressDialog.dismiss();
            }

            @Override
            public void onFailure(Call<IdPhotoBean> call, Throwable t) {
                click = true;
                myProgressDialog.dismiss();
                OtherTools.shortToast("网络错误!");
            }
        });
    }

    /**
     * Asks the camera app to write a full-size photo to a new file path. From Android N on, a
     * FileProvider content URI with authority package name plus ".fileprovider" is needed, because
     * file URIs can no longer be shared with other apps; older versions use the file URI directly.
     */
    public void useCamera() {
        Intent intentzp = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        imgUrl1 = OtherTools.getNewFilePath();
        Uri uri;
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(getApplicationContext(), getPackageName() + ".fileprovider", new File(imgUrl1));
        } else {
            uri = Uri.fromFile(new File(imgUrl1));
        }
        intentzp.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intentzp, 0);
    }

    /**
     * Holds the path of the new photo until onActivityResult can take it.
     */
    private String imgUrl1;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                // -1 is Activity.RESULT_OK. The new photo always takes the face-crop path, and the
                // cached images and all sliders are reset. The next request then reads and crops
                // the new file with no beauty applied.
                if (resultCode == -1) {
                    imgType = 2;
                    imgUrl = imgUrl1;
                    encode = null;
                    lastResultBase64 = null;
                    face_smooth.setProgress(0);
                    face_sharp.setProgress(0);
                    face_white.setProgress(0);
                    sharpLevel = 0;
                    smoothLevel = 0;
                    whiteLevel = 0;
                    getIDPhoto(imgUrl, photoColor, photoSize, imgType, "");
                }
                break;
            case 101:
                // Code 101 with result 100 closes this screen as well.
                if (resultCode == 100) {
                    finish();
                }
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // The three size buttons share one pattern: highlight the chosen one, store the size,
            // clear encode so the source file is read again, and send a request with the current
            // colour and levels.
            case R.id.one_inch:
                oneInch.setBackgroundResource(R.drawable.inch_1);
                oneInch.setTextColor(Color.parseColor("#ffffff"));
                twoInch.setBackgroundResource(R.drawable.inch_2_white);
                twoInch.setTextColor(Color.parseColor("#FF086cd6"));
                eightInch.setBackgroundResource(R.drawable.inch_8_white);
                eightInch.setTextColor(Color.parseColor("#FF086cd6"));
                photoSize = 1;
                encode = null;
                only_isbeautify_photo=false;
                getIDPhoto(imgUrl, photoColor, 1, imgType, "");
                break;
            case R.id.two_inch:
                oneInch.setBackgroundResource(R.drawable.inch_1_white);
                oneInch.setTextColor(Color.parseColor("#FF086cd6"));
                twoInch.setBackgroundResource(R.drawable.inch_2);
                twoInch.setTextColor(Color.parseColor("#ffffff"));
                eightInch.setBackgroundResource(R.drawable.inch_8_white);
                eightInch.setTextColor(Color.parseColor("#FF086cd6"));
                photoSize = 2;
                encode = null;
                only_isbeautify_photo=false;
                getIDPhoto(imgUrl, photoColor, 2, imgType, "");
                break;
            case R.id.eight_inch:
                eightInch.setBackgroundResource(R.drawable.inch_8);
                eightInch.setTextColor(Color.parseColor("#ffffff"));
                twoInch.setBackgroundResource(R.drawable.inch_2_white);
                twoInch.setTextColor(Color.parseColor("#FF086cd6"));
                oneInch.setBackgroundResource(R.drawable.inch_1_white);
                oneInch.setTextColor(Color.parseColor("#FF086cd6"));
                photoSize = 8;
                encode = null;
                only_isbeautify_photo=false;
                getIDPhoto(imgUrl, photoColor, 8, imgType, "");
                break;
            case R.id.photo_edit_ok:
                only_isbeautify_photo=false;
                idphotoBottomContainer.removeAllViews();
                idphotoBottomContainer.addView(idphotoedit_bottom_view);
                break;
            // Discarding edits sets all levels back to 0 and requests again. encode is still set,
            // so the stored plain result is sent back with zero levels.
            case R.id.photo_edit_close:
                only_isbeautify_photo=false;
                idphotoBottomContainer.removeAllViews();
                idphotoBottomContainer.addView(idphotoedit_bottom_view);
                sharpLevel = 0;
                whiteLevel = 0;
                smoothLevel = 0;
                face_sharp.setProgress(0);
                face_smooth.setProgress(0);
                face_white.setProgress(0);
                getIDPhoto(imgUrl, photoColor, photoSize, imgType, "");
                break;
            case R.id.photo_edit_return:
                only_isbeautify_photo=false;
                finish();
                break;
            // The colour buttons clear encode like the size buttons, so the new background is
            // applied to a fresh read of the source image.
            case R.id.blue_bg:
                photoColor = "blue";
                encode = null;
                only_isbeautify_photo=false;
                getIDPhoto(imgUrl, photoColor, photoSize, imgType, "");
                break;
            case R.id.white_bg:
                photoColor = "white";
                encode = null;
                only_isbeautify_photo=false;
                getIDPhoto(imgUrl, photoColor, photoSize, imgType, "");
                break;
            case R.id.red_bg:
                photoColor = "red";
                encode = null;
                only_isbeautify_photo=false;
                getIDPhoto(imgUrl, photoColor, photoSize, imgType, "");
                break;
            // Opens the slider panel with whitening selected, replacing the size/colour bar in the
            // same container.
            case R.id.edit_photo:
                only_isbeautify_photo=false;
                face_white_ll.setVisibility(View.VISIBLE);
                face_smooth_ll.setVisibility(View.GONE);
                face_sharp_ll.setVisibility(View.GONE);
                white_txt.setTextColor(Color.parseColor("#FF086cd6"));
                sharp_txt.setTextColor(Color.parseColor("#4c4c4c"));
                smooth_txt.setTextColor(Color.parseColor("#4c4c4c"));
                idphotoBottomContainer.removeAllViews();
                idphotoBottomContainer.addView(idphotoedit_bottom_edit);
                break;
            case R.id.save_img:
                only_isbeautify_photo=false;
                // Saves whatever decode holds now; it is empty from the start of a request until
                // its response arrives.
                OtherUtils.saveMyBase64(decode);
                break;
            case R.id.restart_take_photo:
                only_isbeautify_photo=false;
                // The camera starts only after CAMERA permission is granted; if it is refused,
                // nothing happens.
                AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        useCamera();
                    }

                    @Override
                    public void onFail() {
                    }
                }, Manifest.permission.CAMERA);
                break;
            case R.id.white_txt:
                only_isbeautify_photo=false;
                face_white_ll.setVisibility(View.VISIBLE);
                face_smooth_ll.setVisibility(View.GONE);
                face_sharp_ll.setVisibility(View.GONE);
                white_txt.setTextColor(Color.parseColor("#FF086cd6"));
                sharp_txt.setTextColor(Color.parseColor("#4c4c4c"));
                smooth_txt.setTextColor(Color.parseColor("#4c4c4c"));
                break;
            case R.id.sharp_txt:
                only_isbeautify_photo=false;
                face_white_ll.setVisibility(View.GONE);
                face_smooth_ll.setVisibility(View.VISIBLE);
                face_sharp_ll.setVisibility(View.GONE);
                white_txt.setTextColor(Color.parseColor("#4c4c4c"));
                sharp_txt.setTextColor(Color.parseColor("#FF086cd6"));
                smooth_txt.setTextColor(Color.parseColor("#4c4c4c"));
                break;
            case R.id.smooth_txt:
                only_isbeautify_photo=false;
                face_white_ll.setVisibility(View.GONE);
                face_smooth_ll.setVisibility(View.GONE);
                face_sharp_ll.setVisibility(View.VISIBLE);
                white_txt.setTextColor(Color.parseColor("#4c4c4c"));
                sharp_txt.setTextColor(Color.parseColor("#4c4c4c"));
                smooth_txt.setTextColor(Color.parseColor("#FF086cd6"));
                break;
        }
    }

    /**
     * Releases the face detector from initIntent and dismisses the dialog, so the dialog window
     * does not outlive the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        decode = null;
        imageProcess.destroy();
        if (myProgressDialog != null) {
            myProgressDialog.dismiss();
        }
    }
}
