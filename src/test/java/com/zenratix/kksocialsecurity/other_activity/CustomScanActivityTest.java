/*
 * Runs a scan round trip. A helper starts WXPayWebActivity, and the page's android bridge method
 * h5OpenScan starts CustomScanActivity for a result. The test then drives the zxing capture
 * fragment's camera with a built NV21 frame that holds a QR code, and hands the scanner's result
 * back to the page, which must run JavaScript with the decoded text. W and H set both the camera's
 * preview size and the frame's size, so the two always agree.
 */
package com.zenratix.kksocialsecurity.other_activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.uuzuche.lib_zxing.activity.CaptureFragment;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.StartSupport;
import com.zenratix.kksocialsecurity.utils.OtherActivityUtil;
import com.zenratix.kksocialsecurity.web.WXPayWebActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.concurrent.TimeUnit;

/**
 * The page's scan: a web page asks for a scan, the scan screen opens with the camera, a camera
 * frame showing a QR code is decoded, and the code's text goes back to the page.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomScanActivityTest {

    /**
     * A 320 by 240 frame holds 320 * 240 * 3 / 2 = 115200 bytes.
     */
    private static final int W = 320;
    private static final int H = 240;

    @Test
    public void pageScan_decodesTheCameraFrame_andHandsTheCodeToThePage() throws Exception {
        StartSupport.pauseFrames();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        // A bare activity is enough to call the helper; the helper's start is read from the
        // application's shadow.
        Activity app = Robolectric.buildActivity(Activity.class).setup().get();
        OtherActivityUtil.toWXPayWebview(app, "扫一扫", "data:text/html,<p>scan</p>");
        Intent pageIntent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // setFlags(0) removes every flag from the recorded intent before it is built into an
        // activity.
        WXPayWebActivity page = Robolectric.buildActivity(WXPayWebActivity.class, pageIntent.setFlags(0)).setup().get();
        // The web view is reached as the first child of frame_layout.
        WebView web = (WebView) ((FrameLayout) page.findViewById(R.id.frame_layout)).getChildAt(0);

        // The page calls android.h5OpenScan().
        Object bridge = shadowOf(web).getJavascriptInterface("android");
        // The bridge method is called by name through reflection, as the page's JavaScript would
        // call it.
        Method open = bridge.getClass().getMethod("h5OpenScan");
        open.setAccessible(true);
        open.invoke(bridge);
        // Idling the main looper runs the work the call posted, and only then is the start for a
        // result recorded.
        ShadowLooper.idleMainLooper();
        ShadowActivity.IntentForResult scan = shadowOf(page).getNextStartedActivityForResult();
        assertEquals(CustomScanActivity.class.getName(), scan.intent.getComponent().getClassName());

        CustomScanActivity scanner = Robolectric.buildActivity(CustomScanActivity.class, scan.intent).setup().get();
        StartSupport.settle();
        // The surface comes up, the capture fragment opens the camera, and a frame arrives.
        SurfaceView preview = find(scanner.findViewById(R.id.my_container), SurfaceView.class);
        // The fake holder's callbacks are fired by hand, because no real surface is ever created.
        for (SurfaceHolder.Callback callback : shadowOf(preview).getFakeSurfaceHolder().getCallbacks()) {
            callback.surfaceCreated(preview.getHolder());
        }
        CaptureFragment fragment = (CaptureFragment) scanner.getSupportFragmentManager().findFragmentById(R.id.my_container);
        // The camera is read by reflection from the fragment's private field named camera, which
        // gives access to its shadow.
        Field field = CaptureFragment.class.getDeclaredField("camera");
        field.setAccessible(true);
        Camera camera = (Camera) field.get(fragment);
        Camera.Parameters parameters = camera.getParameters();
        // The preview size tells the decoder how to read the frame bytes, so it must be W by H.
        parameters.setPreviewSize(W, H);
        camera.setParameters(parameters);
        // One second of looper time lets delayed work posted during camera start-up run before the
        // frame is sent.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // The text holds a space and double quotes, so the expected JavaScript below checks that
        // they are escaped.
        String code = "KK-2024 \"A001\"";
        shadowOf(camera).invokePreviewCallback(frame(code));

        // waitFor polls until the scanner finishes, and the result code must be RESULT_OK.
        assertTrue("the scan screen answers", StartSupport.waitFor(scanner::isFinishing));
        assertEquals(Activity.RESULT_OK, shadowOf(scanner).getResultCode());
        // receiveResult passes the scanner's code and intent back to the page against the original
        // request intent.
        shadowOf(page).receiveResult(scan.intent, shadowOf(scanner).getResultCode(), shadowOf(scanner).getResultIntent());
        ShadowLooper.idleMainLooper();
        // The text reaches the page as a JavaScript string.
        assertEquals("h5OpenScan(\"KK-2024 \\\"A001\\\"\")", shadowOf(web).getLastEvaluatedJavascript());
    }

    /** A camera frame (NV21) showing the QR code of text in the middle of a white field. */
    private static byte[] frame(String text) throws Exception {
        // The code is requested at 200 by 200, which fits inside the frame: left = (320 - 200) / 2
        // = 60 and top = (240 - 200) / 2 = 20.
        BitMatrix qr = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, 200, 200);
        // NV21 stores W*H luminance bytes first, followed by half as many interleaved chroma
        // bytes.
        byte[] nv21 = new byte[W * H * 3 / 2];
        // 0x80 is the neutral chroma value, so the chroma left at it adds no colour; the loop
        // below overwrites the first W*H bytes.
        java.util.Arrays.fill(nv21, (byte) 0x80);
        int left = (W - qr.getWidth()) / 2;
        int top = (H - qr.getHeight()) / 2;
        for (int y = 0; y < H; y++) {
            for (int x = 0; x < W; x++) {
                boolean inQr = x >= left && x < left + qr.getWidth() && y >= top && y < top + qr.getHeight();
                // Dark QR modules become luminance 0 and every other pixel becomes 0xFF, which
                // gives black modules on a white field.
                nv21[y * W + x] = inQr && qr.get(x - left, y - top) ? 0 : (byte) 0xFF;
            }
        }
        return nv21;
    }

    /**
     * Depth-first search that returns the first view of the type, the root included, or null if
     * there is none.
     */
    private static <T extends View> T find(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                T found = find(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
