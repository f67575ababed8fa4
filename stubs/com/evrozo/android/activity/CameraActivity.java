// Stand-in for the OCR SDK's camera screen CameraActivity (a real Activity base): it shows the
// camera preview under a FinderView, and hands a taken picture (TAKE mode) or preview frames
// (SCAN mode) to the engine of the configured document type in com.evrozo.engine.ocr through the
// configured TRECAPI. A recognised card (code 200) goes back with the config's result code, the
// InfoCollection in extra "info" and the pictures in takeBitmap / smallBitmap. With the stand-in
// recogniser nothing is ever recognised, so it returns like a camera screen that found nothing
// (RESULT_CANCELED, no data) when the user leaves or when there is no camera.
// Subclasses add their own views through getCustomContentView() and initBaseView().
package com.evrozo.android.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.YuvImage;
import android.hardware.Camera;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.Gravity;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.evrozo.android.cameraview.FinderView;
import com.evrozo.android.cameraview.RecognitionResult;
import com.evrozo.engine.EngineConfig;
import com.evrozo.engine.ocr.BankCardRecognizer;
import com.evrozo.engine.ocr.IdCardEngine;
import com.idcard.TengineID;

import java.io.ByteArrayOutputStream;

public class CameraActivity extends Activity implements SurfaceHolder.Callback {
    /** The card picture of the last recognition. */
    public static Bitmap takeBitmap;
    /** The portrait cut from the card by the last recognition (ID card front). */
    public static Bitmap smallBitmap;

    /** Minimum time between two preview frames handed to the engine in SCAN mode. */
    private static final long SCAN_INTERVAL_MS = 500;

    protected EngineConfig.EngingModeType curMode = EngineConfig.EngingModeType.TAKE;
    private EngineConfig engineConfig;
    private SurfaceView preview;
    private FinderView finderView;
    private TextView shutter;
    private Camera camera;
    private volatile boolean busy;
    private long lastScan;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        engineConfig = (EngineConfig) getIntent().getSerializableExtra("EngineConfig");
        if (engineConfig != null && engineConfig.getEngingModeType() != null) {
            curMode = engineConfig.getEngingModeType();
        }
        takeBitmap = null;
        smallBitmap = null;

        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.BLACK);
        preview = new SurfaceView(this);
        root.addView(preview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        finderView = new FinderView(this);
        root.addView(finderView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        if (getCustomContentView() != 0) {
            getLayoutInflater().inflate(getCustomContentView(), root, true);
        }
        shutter = new TextView(this);
        shutter.setText("拍照");
        shutter.setTextColor(Color.WHITE);
        shutter.setTextSize(18);
        shutter.setPadding(48, 24, 48, 24);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        lp.bottomMargin = 48;
        root.addView(shutter, lp);
        setContentView(root);
        preview.getHolder().addCallback(this);
        initBaseView();
    }

    /** Layout of a subclass, shown over the preview; 0 = none. */
    protected int getCustomContentView() {
        return 0;
    }

    /** Binds the screen's views; subclasses call it first and then bind their own. */
    protected void initBaseView() {
        shutter.setOnClickListener(v -> takePicture());
        applyMode();
    }

    /** Switches between TAKE (shutter) and SCAN (preview frames) mode. */
    protected void changeMode() {
        curMode = curMode == EngineConfig.EngingModeType.TAKE ? EngineConfig.EngingModeType.SCAN : EngineConfig.EngingModeType.TAKE;
        applyMode();
    }

    /** Lets the frame being recognised finish, then switches mode. */
    protected void changeModePrepare() {
        if (busy) {
            preview.postDelayed(this::changeModePrepare, 100);
            return;
        }
        changeMode();
    }

    private void applyMode() {
        shutter.setVisibility(curMode == EngineConfig.EngingModeType.TAKE ? TextView.VISIBLE : TextView.GONE);
        if (camera != null) {
            camera.setPreviewCallback(curMode == EngineConfig.EngingModeType.SCAN ? this::onPreviewFrame : null);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.startPreview();
            applyMode();
        } catch (Exception e) {
            releaseCamera();
            Toast.makeText(this, "无法打开相机", Toast.LENGTH_SHORT).show();
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (isFinishing()) {
            releaseCamera();
        }
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void takePicture() {
        if (camera == null || busy) {
            return;
        }
        busy = true;
        camera.takePicture(null, null, (data, cam) -> {
            Bitmap bitmap = rotate(BitmapFactory.decodeByteArray(data, 0, data.length));
            new Thread(() -> deliver(recognize(bitmap, true), bitmap, true)).start();
        });
    }

    private void onPreviewFrame(byte[] data, Camera cam) {
        long now = SystemClock.uptimeMillis();
        if (busy || now - lastScan < SCAN_INTERVAL_MS || data == null) {
            return;
        }
        lastScan = now;
        busy = true;
        Camera.Size size = cam.getParameters().getPreviewSize();
        new Thread(() -> {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            new YuvImage(data, ImageFormat.NV21, size.width, size.height, null).compressToJpeg(new Rect(0, 0, size.width, size.height), 90, out);
            byte[] jpeg = out.toByteArray();
            Bitmap bitmap = rotate(BitmapFactory.decodeByteArray(jpeg, 0, jpeg.length));
            deliver(recognize(bitmap, false), bitmap, false);
        }).start();
    }

    private Bitmap rotate(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        Matrix m = new Matrix();
        m.postRotate(90);
        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
    }

    /** The finder frame in picture coordinates. */
    private Rect frameIn(Bitmap bitmap) {
        Rect f = finderView.getFrameRect();
        float sx = (float) bitmap.getWidth() / Math.max(1, finderView.getWidth());
        float sy = (float) bitmap.getHeight() / Math.max(1, finderView.getHeight());
        return new Rect((int) (f.left * sx), (int) (f.top * sy), (int) (f.right * sx), (int) (f.bottom * sy));
    }

    private RecognitionResult recognize(Bitmap bitmap, boolean take) {
        if (bitmap == null || engineConfig == null || engineConfig.getTrecapi() == null) {
            return null;
        }
        Rect rect = frameIn(bitmap);
        if (engineConfig.getTengineID() == TengineID.TIDBANK) {
            BankCardRecognizer engine = new BankCardRecognizer();
            return take ? engine.recognizeInTakeMode(bitmap, rect, finderView, this, engineConfig.getTrecapi(), engineConfig)
                    : engine.recognize(bitmap, rect, finderView, this, engineConfig.getTrecapi(), engineConfig);
        }
        IdCardEngine engine = new IdCardEngine();
        return take ? engine.decodeTake(bitmap, rect, finderView, this, engineConfig.getTrecapi(), engineConfig)
                : engine.decodeScan(bitmap, rect, finderView, this, engineConfig.getTrecapi(), engineConfig);
    }

    private void deliver(RecognitionResult result, Bitmap bitmap, boolean take) {
        runOnUiThread(() -> {
            busy = false;
            if (isFinishing()) {
                return;
            }
            if (result != null && result.getInfo().getCode() == 200) {
                takeBitmap = result.getCardImage() != null ? result.getCardImage() : bitmap;
                smallBitmap = result.getHeadImage();
                Intent data = new Intent();
                data.putExtra("info", result.getInfo());
                setResult(engineConfig.getResultCode(), data);
                finish();
                return;
            }
            if (take || result != null) {
                Toast.makeText(this, result != null && result.getInfo().getDesc() != null ? result.getInfo().getDesc() : "识别失败", Toast.LENGTH_SHORT).show();
            }
            if (take && camera != null) {
                camera.startPreview();
            }
        });
    }
}
