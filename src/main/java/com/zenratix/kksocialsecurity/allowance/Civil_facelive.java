package com.zenratix.kksocialsecurity.allowance;

import android.hardware.Camera;
import android.os.Bundle;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.civil.bean.Socail_civil_Bean;
import com.zenratix.kksocialsecurity.utils.BaseActivity;

/**
 * Live face check of the civil-affairs flow: a camera preview (front camera first) with a hint,
 * a button to switch cameras and a return button. Opened by CivilBaseData with the person in
 * extra "socail_civil_bean".
 */
public class Civil_facelive extends BaseActivity implements SurfaceHolder.Callback {

    @BindView(R.id.surfaceView)
    SurfaceView mSurfaceView;
    @BindView(R.id.surfaceView_hint)
    TextView mSurfaceViewHint;
    @BindView(R.id.switch_camera)
    ImageView mSwitchCamera;
    @BindView(R.id.ready_live_test_hint)
    TextView mReadyLiveTestHint;

    private Socail_civil_Bean socail_civil_bean;
    private Camera mCamera;
    private int mCameraId = Camera.CameraInfo.CAMERA_FACING_FRONT;
    private boolean mSurfaceReady;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.civilfacelivelayout);
        ButterKnife.bind(this);
        socail_civil_bean = (Socail_civil_Bean) getIntent().getSerializableExtra("socail_civil_bean");
        mSurfaceView.getHolder().addCallback(this);
        mReadyLiveTestHint.setText("请正对手机，保持光线充足");
    }

    @OnClick({R.id.switch_camera, R.id.civilbase_return})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.switch_camera:
                mCameraId = mCameraId == Camera.CameraInfo.CAMERA_FACING_FRONT
                        ? Camera.CameraInfo.CAMERA_FACING_BACK : Camera.CameraInfo.CAMERA_FACING_FRONT;
                releaseCamera();
                startPreview();
                break;
            case R.id.civilbase_return:
                finish();
                break;
        }
    }

    private void startPreview() {
        if (!mSurfaceReady) {
            return;
        }
        try {
            mCamera = Camera.open(mCameraId);
            mCamera.setDisplayOrientation(90);
            mCamera.setPreviewDisplay(mSurfaceView.getHolder());
            mCamera.startPreview();
            mSurfaceViewHint.setText("请将人脸置于框内");
        } catch (Exception e) {
            e.printStackTrace();
            releaseCamera();
            mSurfaceViewHint.setText("相机打开失败");
        }
    }

    private void releaseCamera() {
        if (mCamera != null) {
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        mSurfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        mSurfaceReady = false;
        releaseCamera();
    }

    @Override
    protected void onDestroy() {
        releaseCamera();
        super.onDestroy();
    }
}
