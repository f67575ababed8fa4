/*
 * Extends the library CameraActivity with a custom layout, a repositioned ID-card frame, a gallery
 * button and a scan/take mode button. The gallery button switches the camera to TAKE mode if
 * needed and opens the image picker. A picked image is resolved to a file path and recognised in
 * PhotoTask off the UI thread. On success its People result and the path go back to the caller
 * with result code 100. Either way the activity then finishes.
 */
package com.zenratix.kksocialsecurity.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.evrozo.android.activity.CameraActivity;
import com.evrozo.engine.EngineConfig;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.custom.MyProgressDialog;
import com.zenratix.kksocialsecurity.entity.People;
import com.zenratix.kksocialsecurity.utils.ImageUtil;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;
import com.zenratix.kksocialsecurity.utils.ViewUtils;

public class CustomCameraMainActivity extends CameraActivity {
    private ImageView front_frame;
    /**
     * Request code for the gallery picker; onActivityResult recognises a picked image only under
     * this code.
     */
    public final static int openPhoto = 100;
    private TextView btnPhoto;
    private TextView btnModeChange;
    private MyProgressDialog mProgressDialog;

    @Override
    protected void initBaseView() {
        super.initBaseView();
        front_frame = findViewById(R.id.front_frame);
        // Integer slices of the screen, e.g. 1920 px tall gives 137 and 1080 px wide gives 36.
        int screenVerticalSlice = ScreenUtil.getScreenHeight(this) / 14;
        int screenHorizontalSlice = ScreenUtil.getScreenWidth(this) / 30;
        int pxVertical = ScreenUtil.dp2px(this, 210);
        // 根据屏幕尺寸调整边框位置
        ViewUtils.setViewMargin(front_frame, screenHorizontalSlice * 17, (screenVerticalSlice * 14 - pxVertical)/2, 0,0);

        btnPhoto = findViewById(R.id.tv_custom_view_photo);
        mProgressDialog = new MyProgressDialog(this, "请稍候...");
        btnPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (curMode != EngineConfig.EngingModeType.TAKE) {
                    changeMode();
                }
                openPhotos(openPhoto);
            }
        });

        btnModeChange = findViewById(R.id.tv_custom_view_mode);
        btnModeChange.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The label is chosen from curMode before changeModePrepare runs, so it reflects
                // the mode as it was before the switch.
                btnModeChange.setText(curMode==EngineConfig.EngingModeType.SCAN?"扫描":"拍照");
                changeModePrepare();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Picker results are ignored when cancelled, when no data came back, or when they arrive
        // under another request code.
        if (data != null && resultCode == Activity.RESULT_OK && requestCode == openPhoto) {
            // 识别照片
            String photoPath = ImageUtil.getRealPathFromUri(CustomCameraMainActivity.this, data.getData());
            new PhotoTask(photoPath).execute();
        }
    }

    private void openPhotos(int code) {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        intent.setFlags(524288);
        startActivityForResult(intent, code);
    }


    /**
     * The dialog is shown in onPreExecute and dismissed in onPostExecute, both on the UI thread,
     * with recognition running between them.
     */
    class PhotoTask extends AsyncTask<String, Void, People> {
        String mPath;

        public PhotoTask(String path) {
            this.mPath = path;
        }

        @Override
        protected People doInBackground(String... voids) {
            // Uses mPath from the constructor; the execute arguments are ignored.
            return OtherTools.OCRFORPATH(mPath, CustomCameraMainActivity.this);
        }

        @Override
        protected void onPostExecute(People people) {
            super.onPostExecute(people);
            mProgressDialog.dismiss();
            // A null result leaves the caller without a result set and only shows a failure toast
            // before finishing.
            if (people == null) {
                OtherTools.shortToast("识别失败,请重试!");
            } else {
                Intent intent = new Intent(CustomCameraMainActivity.this, MainActivity.class);
                intent.putExtra("people", people);
                intent.putExtra("path", mPath);
                // Result code 100 carries the recognised People object and the image path for the
                // caller.
                setResult(100, intent);
            }
            finish();
        }

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mProgressDialog.show();
        }
    }

    @Override
    protected int getCustomContentView() {
        return R.layout.activity_simple_customui2_photo;
    }
}
