package com.zenratix.kksocialsecurity.allowance;

import android.content.Intent;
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
import com.zenratix.kksocialsecurity.inter_face.LiveTestActivityModel;
import com.zenratix.kksocialsecurity.inter_face.LiveTestActivityModelImp;
import com.zenratix.kksocialsecurity.inter_face.LiveTestActivityPath;
import com.zenratix.kksocialsecurity.utils.BaseActivity;
import com.zenratix.kksocialsecurity.utils.Constans;
import com.zenratix.silentliveface.EngineWrapper;

/**
 * Live face check of the civil-affairs flow: a camera preview (front camera first) with a hint,
 * a button to switch cameras and a return button. Opened by CivilBaseData with the person in
 * extra "socail_civil_bean". Preview frames are turned into pictures (LiveTestActivityModel) and
 * scored by the silent-liveness engine against the alive score CivilAffairs got from the civil
 * server (default 0.05): a frame at or above it opens Civil_Success with the person and the
 * picture; FRAMES frames below it open Civil_Error, whose answer (1002) starts the check again.
 */
public class Civil_facelive extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /** Frames scored below the alive score before the check fails. */
    private static final int FRAMES = 3;
    private static final int CIVIL_ERROR = 1002;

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
    private Camera.Size mPreviewSize;
    private final LiveTestActivityModel mModel = new LiveTestActivityModelImp();
    private EngineWrapper mEngineWrapper;
    private float mLiveScore;
    /** Frames scored in this round. */
    private int mFrames;
    /** A frame is being turned into a picture and scored; other frames are skipped meanwhile. */
    private boolean mChecking;
    /** The round has ended (result screen opened); frames are skipped until a new round. */
    private boolean mDone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.civilfacelivelayout);
        ButterKnife.bind(this);
        socail_civil_bean = (Socail_civil_Bean) getIntent().getSerializableExtra("socail_civil_bean");
        Float score = Constans.recorduser == null ? null : Constans.recorduser.getDefaultScroe();
        mLiveScore = score == null ? 0.05f : score;
        mEngineWrapper = new EngineWrapper();
        mEngineWrapper.init(getAssets());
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
            mPreviewSize = mCamera.getParameters().getPreviewSize();
            mCamera.setPreviewCallback(this);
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
            mCamera.setPreviewCallback(null);
            mCamera.stopPreview();
            mCamera.release();
            mCamera = null;
        }
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        if (mChecking || mDone || mPreviewSize == null || data == null) {
            return;
        }
        mChecking = true;
        // The front camera's frames are turned the other way round than the back camera's.
        int orientation = mCameraId == Camera.CameraInfo.CAMERA_FACING_FRONT ? 270 : 90;
        mModel.dealFaceInfo(data, null, orientation, mPreviewSize, new LiveTestActivityPath() {
            @Override
            public void getImagePath(final String path) {
                // Still on the model's worker thread: the engine scores the picture there.
                final float score = path == null ? 0f : mEngineWrapper.detect(path);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        checked(path, score);
                    }
                });
            }
        });
    }

    private void checked(String path, float score) {
        mChecking = false;
        if (mDone || isFinishing()) {
            return;
        }
        if (score >= mLiveScore) {
            mDone = true;
            releaseCamera();
            Civil_Success.start(this, socail_civil_bean, path);
            finish();
        } else if (++mFrames >= FRAMES) {
            mDone = true;
            startActivityForResult(new Intent(this, Civil_Error.class), CIVIL_ERROR);
        } else {
            mSurfaceViewHint.setText("未检测到真人，请正对手机");
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CIVIL_ERROR && resultCode == 1002) {
            // Civil_Error's return and redo both answer 1002: a new round of frames.
            mFrames = 0;
            mDone = false;
            mSurfaceViewHint.setText("请将人脸置于框内");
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
