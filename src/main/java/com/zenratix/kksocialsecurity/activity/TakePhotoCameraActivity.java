/*
 * Shows a full-screen portrait camera preview, lets the user tap to focus and meter, takes a JPEG
 * photo and returns the saved file's path to the caller. onResume registers a surface callback,
 * and once the surface exists that callback opens the camera, sizes the preview to the measured
 * surface and starts it. The shutter control takes a picture only while first is true. The picture
 * bytes pass through the data field to a background Task, which saves them and finishes with
 * result code 990 and the path under "ocrUrl". Several lifecycle callbacks release the camera, and
 * releaseCamera nulls mCamera so that repeated calls are harmless.
 */
package com.zenratix.kksocialsecurity.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.ImageFormat;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.custom.MyProgressDialog;
import com.zenratix.kksocialsecurity.utils.BackgroundTask;
import com.zenratix.kksocialsecurity.utils.OtherTools;
import com.zenratix.kksocialsecurity.utils.Utils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class TakePhotoCameraActivity extends Activity {
    private TextView mTakePic;
    private Camera mCamera;
    private SurfaceView mSurfaceView;
    private Camera.Parameters mParameters;
    private SurfaceHolder mSurfaceHolder;
    /**
     * my_width and my_height hold the surface's measured size, refreshed on every pre-draw pass
     * and read by setParameter to choose a preview size. Both are 0 until the first pass.
     */
    private int my_width;
    private int my_height;
    // camera id passed to Camera.open
    private int front = 0;
    /**
     * Carries the picture bytes from the picture callback to Task, which reads them in
     * doInBackground.
     */
    private byte[] data = null;
    private String mPath;
    /**
     * Set true only after preview starts in surfaceCreated, and cleared on a shutter tap, so
     * repeated taps start at most one capture.
     */
    private boolean first;
    private MyProgressDialog dialog;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_camera_custom);
        findView();
        dialog = new MyProgressDialog(this, "请稍候...");
    }

    private void findView() {
        mSurfaceView = (SurfaceView) findViewById(R.id.camera_sv);
        mTakePic = (TextView) findViewById(R.id.take_pic);
        // Returning true lets drawing continue. The listener stays registered, so the stored size
        // follows later layout changes.
        mSurfaceView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

            @Override
            public boolean onPreDraw() {
                my_height = mSurfaceView.getMeasuredHeight();
                my_width = mSurfaceView.getMeasuredWidth();

                return true;
            }

        });

        mTakePic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (first) {
                    first = false;
                    mCamera.takePicture(null, null, new Camera.PictureCallback() {
                        @Override
                        public void onPictureTaken(final byte[] bytes, Camera camera) {
                            first = false;
                            data = bytes;
                            // The JPEG is written off the UI thread by Task, which then closes
                            // this activity.
                            new Task(TakePhotoCameraActivity.this).startTask();

                        }
                    });
                }
            }
        });

        mSurfaceView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Camera focus and metering areas use coordinates from -1000 to 1000 across the
                // view. Example: a tap at x=270 on a 1080-wide view gives a=500 and zhou1=-500, so
                // the box spans -600 to -400. At an edge the max/min clamps keep it in range: a
                // tap at x=0 gives -1000 to -900.
                int a = (int) (2000 * (motionEvent.getX() / mSurfaceView.getWidth()));
                int b = (int) (2000 * (motionEvent.getY() / mSurfaceView.getHeight()));
                int zhou1 = a - 1000;
                int zhou2 = b - 1000;
                Rect touchRect = new Rect();
                touchRect.left = Math.max(zhou1 - 100, -1000);
                touchRect.top = Math.max(zhou2 - 100, -1000);
                touchRect.right = Math.min(zhou1 + 100, 1000);
                touchRect.bottom = Math.min(zhou2 + 100, 1000);
                // 1000 is the highest weight a Camera.Area accepts.
                Camera.Area area1 = new Camera.Area(touchRect, 1000);
                List<Camera.Area> areaList1 = new ArrayList<>();
                List<Camera.Area> areaList2 = new ArrayList<>();
                // When metering areas are unsupported, both lists stay empty, so the focus areas
                // are also set empty, even if the device supports focus areas.
                if (mParameters.getMaxNumMeteringAreas() > 0) { // check that metering areas are supported
                    areaList1.add(area1);
                    areaList2.add(area1);
                }
                mParameters.setFocusMode(Camera.Parameters.FOCUS_MODE_AUTO);
                mParameters.setFocusAreas(areaList1);
                mParameters.setMeteringAreas(areaList2);
                try {
                    mCamera.cancelAutoFocus(); // 先要取消掉进程中所有的聚焦功能
                    mCamera.setParameters(mParameters);
                    mCamera.autoFocus(new Camera.AutoFocusCallback() {
                        @Override
                        public void onAutoFocus(boolean b, Camera camera) {
                        }
                    });
                } catch (Exception e) {
                    // Failures from setParameters or autoFocus are only logged.
                    Log.d("TAG=", e.getMessage());
                }
                // Returning false leaves the touch event unconsumed.
                return false;
            }
        });

    }

    /**
     * 设置相机的参数 *
     */
    void setParameter() {
        // Called right after Camera.open. The parameters object cached here is the same one the
        // touch handler later edits and reapplies. The preview size is chosen by
        // OtherTools.getCloselyPreSize from the supported sizes and the measured surface size.
        mParameters = mCamera.getParameters();
        Camera.Size previewSize = OtherTools.getCloselyPreSize(true,
                my_width, my_height,
                mParameters.getSupportedPreviewSizes());
        mParameters.setPreviewSize(previewSize.width, previewSize.height);
        mParameters.setPictureFormat(ImageFormat.JPEG);
        mCamera.setParameters(mParameters);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // releaseCamera is called from onDestroy, onStop and onPause. It returns at once when
        // mCamera is already null.
        releaseCamera();
    }

    @Override
    protected void onStop() {
        super.onStop();
        releaseCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        releaseCamera();
        // Finishing on pause means the activity never returns to a screen whose camera was
        // released.
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // init runs on every resume and adds a new surface callback each time.
        init();
    }

    private void init() {
        mSurfaceHolder = mSurfaceView.getHolder();
        // Push buffers were needed for camera preview on older platform versions. Newer versions
        // set this type automatically.
        mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        mSurfaceHolder.setKeepScreenOn(true);

        mSurfaceHolder.addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                // The null check keeps a camera that is already held from being opened a second
                // time.
                if (mCamera == null) {
                    try {
                        mCamera = Camera.open(front);
                        setParameter();
                        mCamera.setPreviewDisplay(surfaceHolder);
                        mCamera.setDisplayOrientation(Utils.getPreviewDegree(TakePhotoCameraActivity.this));
                        mCamera.startPreview();
                        // first becomes true only after preview has started, so the shutter cannot
                        // fire before the camera is ready.
                        first = true;
                        mCamera.autoFocus(new Camera.AutoFocusCallback() {
                            @Override
                            public void onAutoFocus(boolean b, Camera camera) {
                            }
                        });
                    } catch (IOException e) {
                        // Only IOException is caught here. In that case the camera stays open and
                        // first does not become true, so the shutter does nothing.
                        e.printStackTrace();
                    }
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                // Removing the callback keeps it from piling up, since init adds a new one on each
                // resume.
                surfaceHolder.removeCallback(this);
                releaseCamera();
            }
        });

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // On back, the camera is released before finishing. The method returns false for every key
        // and never calls super.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            releaseCamera();
            finish();
        }
        return false;
    }

    private void releaseCamera() {
        if (mCamera != null) {
            // Preview is stopped and the display detached before release. mCamera is then set to
            // null, so surfaceCreated and later releases see no camera.
            mCamera.stopPreview();
            try {
                mCamera.setPreviewDisplay(null);
            } catch (IOException e) {
                e.printStackTrace();
            }
            mCamera.setPreviewCallback(null);
            mCamera.release();
            mCamera = null;
        }
    }

    /**
     * Runs in three steps: show the dialog, save data as a JPEG using camera id front, then
     * dismiss the dialog and return the path.
     */
    class Task extends BackgroundTask<String> {
        public Task(Context context) {
            super(context);
        }

        @Override
        protected void onPreExecute() {
            dialog.show();
        }

        @Override
        protected String doInBackground(String... strings) {
            mPath = Utils.saveByte2Jpg(data, front);
            return mPath;
        }

        @Override
        protected void onPostExecute(String s) {
            if (dialog != null) {
                dialog.dismiss();
            }
            // The caller receives result code 990 and the path under "ocrUrl". s is whatever
            // saveByte2Jpg returned.
            setResult(990, new Intent().putExtra("ocrUrl", s));
            finish();
        }
    }

}
