/*
 * Sends a face photo to a cartoon-style service and shows the image it returns. The photo's file
 * path comes from the "imgUrl" extra, or from a camera capture started here. carToonstyle
 * compresses the file through the face-detecting ImageProcess into a JPEG and caches its Base64 in
 * encode, so later style changes reuse it. It then posts a request with the chosen style to one of
 * two endpoints, picked by the "cartoon" extra. Each successful reply puts the image bytes in
 * decode, which the save button writes out once storage permission is granted.
 */
package com.zenratix.kksocialsecurity.activity;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.app.AppPermissionRequest;
import com.zenratix.kksocialsecurity.app.PermissionResult;
import com.zenratix.kksocialsecurity.civil.permissionUtil.PermissonNeed;
import com.zenratix.kksocialsecurity.civil.utils.OtherUtils;
import com.zenratix.kksocialsecurity.civil.utils.ToastUtil;
import com.zenratix.kksocialsecurity.entity.IdPhotoBean;
import com.zenratix.kksocialsecurity.utils.AppUtil;
import com.zenratix.kksocialsecurity.utils.Base64;
import com.zenratix.kksocialsecurity.utils.BaseActivity;
import com.zenratix.kksocialsecurity.utils.GlideUtil;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.silentliveface.ImageProcess;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class CarToonPhotoActivity extends BaseActivity {

    @BindView(R.id.cartoon_photo_return)
    TextView cartoonPhotoReturn;
    @BindView(R.id.photo_edit_name)
    TextView photoEditName;
    @BindView(R.id.restart_take_photo)
    TextView restartTakePhoto;
    @BindView(R.id.titlebar)
    RelativeLayout titlebar;
    @BindView(R.id.cartoon_photo)
    ImageView cartoonPhoto;
    @BindView(R.id.cartoon_1)
    ImageView cartoon1;
    @BindView(R.id.cartoon_2)
    ImageView cartoon2;
    @BindView(R.id.cartoon_3)
    ImageView cartoon3;
    @BindView(R.id.cartoon_4)
    ImageView cartoon4;
    @BindView(R.id.cartoon_5)
    ImageView cartoon5;
    @BindView(R.id.save_img_test)
    Button saveImgTest;
    /**
     * Holds the five style thumbnails, so setSelect can highlight exactly one of them.
     */
    private ArrayList<ImageView> imageViews;
    private String imgUrl;
    /**
     * Read once from the "cartoon" extra, defaulting to 0; the value 1 selects the VIP endpoint.
     */
    private int mCartoon;
    private ImageProcess imageProcess;
    /**
     * Bytes of the last successfully returned image; stays null until a reply arrives.
     */
    private byte[] decode;
    /**
     * Cached Base64 of the compressed photo; null means the next request must compress the file
     * again.
     */
    private String encode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.cartoonlayout);
        ButterKnife.bind(this);
        // The face detector must be set up before initPhoto, because initPhoto may already trigger
        // a compression.
        initImgUtil();
        imageViews = new ArrayList<ImageView>();
        imageViews.add(cartoon1);
        imageViews.add(cartoon2);
        imageViews.add(cartoon3);
        imageViews.add(cartoon4);
        imageViews.add(cartoon5);
        initPhoto();
    }

    private void initImgUtil() {
        imageProcess = new ImageProcess();
        imageProcess.InitFaceDetector(getAssets());
    }

    private void initPhoto() {
        Intent intent = getIntent();
        imgUrl = intent.getStringExtra("imgUrl");
        mCartoon = intent.getIntExtra("cartoon", 0);
        // The first style is requested automatically only for a non-empty path; otherwise nothing
        // happens until the user retakes a photo.
        if (imgUrl != null && imgUrl.length() > 0) {
            setSelect(cartoon1);
            carToonstyle("other");
        }
    }

    @OnClick({R.id.cartoon_photo_return, R.id.save_img_test, R.id.restart_take_photo, R.id.cartoon_1, R.id.cartoon_2,
            R.id.cartoon_3, R.id.cartoon_4, R.id.cartoon_5})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cartoon_photo_return:
                finish();
                break;
            case R.id.restart_take_photo:
                useCamera();
                break;
            case R.id.save_img_test:
                AppPermissionRequest.getInstanse().checkPermission(this, new PermissionResult() {
                    @Override
                    public void onSuccess() {
                        // Saves decode, the bytes of the most recent successful reply, not the
                        // original photo.
                        OtherUtils.saveMyBase64(decode);
                    }

                    @Override
                    public void onFail() {
                        AppUtil.openAppSetting(CarToonPhotoActivity.this);
                    }
                }, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            case R.id.cartoon_1:
                setSelect(cartoon1);
                carToonstyle("other");
                break;
            case R.id.cartoon_2:
                setSelect(cartoon2);
                carToonstyle("shinkai");
                break;
            case R.id.cartoon_3:
                setSelect(cartoon3);
                carToonstyle("hayao");
                break;
            case R.id.cartoon_4:
                setSelect(cartoon4);
                carToonstyle("hosoda");
                break;
            case R.id.cartoon_5:
                setSelect(cartoon5);
                carToonstyle("paprika");
                break;
            default:
                break;
        }
    }

    /**
     * Builds and sends one stylisation request for the given style name. A null imgUrl only shows
     * a toast. A non-null path that fails compression or detection closes the screen or shows the
     * exception message, and no request is sent.
     */
    private void carToonstyle(String action) {
        if (imgUrl == null) {
            ToastUtil.showToast("图片地址为空");
            return;
        }

        HashMap<String, Object> requestMap = new HashMap<>();

        try {
            if (encode == null) {
                // Fixed output buffer of 4096 * 1200 = 4,915,200 bytes; the native call returns
                // how many bytes it wrote.
                byte[] imgBuffer = new byte[4096 * 1200];
                int result = imageProcess.CompressImgFile2Jpeg(imgUrl, 95, imgBuffer, 960, 1280);
                // A result of 0 or -1 is treated as "no face detected": a toast is shown and the
                // activity closes.
                if (result == 0 || result == -1) {
                    ToastUtil.showToast("未检测到人脸,请重新拍摄照片!");
                    finish();
                    return;
                }
                // The buffer is trimmed to the bytes actually written, e.g. a result of 200000
                // encodes only the first 200000 bytes.
                encode = Base64.encode(Arrays.copyOf(imgBuffer, result));
                requestMap.put("base64", encode);
            } else {
                requestMap.put("base64", encode);
            }
        } catch (Exception e) {
            ToastUtil.showToast(e.getMessage());
            return;
        }
        requestMap.put("bg_color", "blue");
        requestMap.put("id_photo_size", 8);
        requestMap.put("ver", OtherTools.getVersionCode());
        requestMap.put("user", "kksh");
        requestMap.put("sharp", 0.5f);
        requestMap.put("smooth", 0.5f);
        requestMap.put("white", 0.5f);
        requestMap.put("action", "");
        requestMap.put("style", action);

        RequestBody body = OtherTools.getRequestBody(requestMap);
        // Only mCartoon == 1 uses vipCartoonPhoto; 0, the default, and every other value use
        // getCartoonPhoto.
        Call<IdPhotoBean> call = mCartoon == 1 ? news2Money.vipCartoonPhoto(body) : news2Money.getCartoonPhoto(body);
        call.enqueue(new Callback<IdPhotoBean>() {
            @Override
            public void onResponse(Call<IdPhotoBean> call, Response<IdPhotoBean> response) {
                // The image view changes only for an HTTP success whose status is 0; other replies
                // are ignored without a message, and only transport failures show a toast.
                if (response.isSuccessful()) {
                    IdPhotoBean bean = response.body();
                    if (bean.getStatus() == 0) {
                        decode = Base64.decode(bean.getResult_64());
                        GlideUtil.loadNormal(CarToonPhotoActivity.this, decode, cartoonPhoto);
                    }
                }
            }

            @Override
            public void onFailure(Call<IdPhotoBean> call, Throwable t) {
                OtherTools.shortToast("网络错误!");
            }
        });
    }

    /**
     * Compares by reference, so the one list entry that is the passed view becomes selected and
     * all others are cleared.
     */
    private void setSelect(ImageView imageView) {
        for (int i = 0; i < imageViews.size(); i++) {
            if (imageViews.get(i) != imageView) {
                imageViews.get(i).setSelected(false);
            } else {
                imageViews.get(i).setSelected(true);
            }
        }
    }

    /**
     * The new file path is stored in imgUrl before the camera starts, so that when the result
     * comes back under request code 0 the new photo is the one processed.
     */
    @PermissonNeed(value = Manifest.permission.CAMERA, requestCode = 200)
    public void useCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        imgUrl = OtherTools.getNewFilePath();
        Uri uri = OtherTools.getUseCameraUri(imgUrl);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        startActivityForResult(intent, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 0:
                if (resultCode == Activity.RESULT_OK) {
                    // Dropping the cached Base64 forces carToonstyle to compress the new photo.
                    // The request uses the "other" style, but the thumbnail highlight is not
                    // reset.
                    if (encode != null) {
                        encode = null;
                    }
                    carToonstyle("other");
                }
                break;
            case 101:
                // For request code 101, a result code of 100 closes this screen as well.
                if (resultCode == 100) {
                    finish();
                }
            default:
                break;
        }
    }
}
