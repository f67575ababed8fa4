// Small replacement for lib_zxing's CaptureFragment: a camera preview (with the layout given by
// CodeUtils.setFragmentArgs over it) whose frames are decoded by zxing core (MultiFormatReader) in
// a scanWidth x scanHeight (dp) area in the middle. The first code found goes to
// AnalyzeCallback.onAnalyzeSuccess (with zxing's thumbnail of the frame); when there is no camera
// it answers onAnalyzeFailed.
package com.uuzuche.lib_zxing.activity;

import android.graphics.Bitmap;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

public class CaptureFragment extends Fragment implements SurfaceHolder.Callback {
    private static final long DECODE_INTERVAL_MS = 300;

    private final MultiFormatReader reader = new MultiFormatReader();
    private final Handler main = new Handler(Looper.getMainLooper());
    private CodeUtils.AnalyzeCallback analyzeCallback;
    private int scanWidth = 250;
    private int scanHeight = 250;
    private Camera camera;
    private volatile boolean done;
    private volatile boolean decoding;
    private long lastDecode;
    private float density = 1f;

    public void setAnalyzeCallback(CodeUtils.AnalyzeCallback analyzeCallback) {
        this.analyzeCallback = analyzeCallback;
    }

    public void setScanWidth(int scanWidth) {
        this.scanWidth = scanWidth;
    }

    public void setScanHeight(int scanHeight) {
        this.scanHeight = scanHeight;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        density = inflater.getContext().getResources().getDisplayMetrics().density;
        FrameLayout root = new FrameLayout(inflater.getContext());
        SurfaceView preview = new SurfaceView(inflater.getContext());
        root.addView(preview, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        Bundle args = getArguments();
        if (args != null && args.getInt(CodeUtils.LAYOUT_ID, 0) != 0) {
            inflater.inflate(args.getInt(CodeUtils.LAYOUT_ID), root, true);
        }
        preview.getHolder().addCallback(this);
        return root;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open();
            camera.setDisplayOrientation(90);
            camera.setPreviewDisplay(holder);
            camera.setPreviewCallback(this::onPreviewFrame);
            camera.startPreview();
        } catch (Exception e) {
            releaseCamera();
            finish(null, null);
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
    public void onDestroyView() {
        super.onDestroyView();
        releaseCamera();
    }

    private void releaseCamera() {
        if (camera != null) {
            camera.setPreviewCallback(null);
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    private void onPreviewFrame(byte[] data, Camera cam) {
        long now = SystemClock.uptimeMillis();
        if (done || decoding || data == null || now - lastDecode < DECODE_INTERVAL_MS) {
            return;
        }
        lastDecode = now;
        decoding = true;
        Camera.Size size = cam.getParameters().getPreviewSize();
        // the preview is shown turned by 90 degrees: scan height runs along the frame's width
        int cropW = Math.min(size.width, (int) (scanHeight * density));
        int cropH = Math.min(size.height, (int) (scanWidth * density));
        new Thread(() -> {
            try {
                PlanarYUVLuminanceSource source = new PlanarYUVLuminanceSource(data, size.width, size.height,
                        (size.width - cropW) / 2, (size.height - cropH) / 2, cropW, cropH, false);
                Result result = reader.decodeWithState(new BinaryBitmap(new HybridBinarizer(source)));
                Bitmap thumb = Bitmap.createBitmap(source.renderThumbnail(), source.getThumbnailWidth(),
                        source.getThumbnailHeight(), Bitmap.Config.ARGB_8888);
                finish(thumb, result);
            } catch (ReaderException e) {
                // no code in this frame
            } finally {
                reader.reset();
                decoding = false;
            }
        }).start();
    }

    /** Hands the outcome to the callback once, on the main thread; result null = failed. */
    private void finish(Bitmap bitmap, Result result) {
        if (done) {
            return;
        }
        done = true;
        main.post(() -> {
            if (analyzeCallback == null) {
                return;
            }
            // Only the callback is told of a find, whereas lib_zxing's own fragment also plays a
            // beep and vibrates.
            if (result != null) {
                analyzeCallback.onAnalyzeSuccess(bitmap, result);
            } else {
                analyzeCallback.onAnalyzeFailed();
            }
        });
    }
}
