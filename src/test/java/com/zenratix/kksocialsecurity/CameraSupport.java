package com.zenratix.kksocialsecurity;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.zenratix.kksocialsecurity.utils.OtherTools;

import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.Map;
import java.util.concurrent.TimeUnit;

/**
 * Test support for the check screens' cameras: a camera that answers the app's photo request with
 * a JPEG file, for tests with graphics mode NATIVE.
 */
public final class CameraSupport {

    private CameraSupport() {
    }

    /**
     * For a test's @Before (with forgetFileRoots in its @After). Robolectric's native graphics look
     * up their JNI classes at the first file decode, which aborts the JVM when it happens on a
     * background thread (Glide's): the first decode is made here, on the main thread.
     */
    public static void setUp() {
        forgetFileRoots();
        try {
            File warm = File.createTempFile("warm", ".jpg");
            try (OutputStream os = new FileOutputStream(warm)) {
                os.write(jpegBytes());
            }
            BitmapFactory.decodeFile(warm.getPath());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * FileProvider keeps the file roots it read once for the whole run, and each test has a new
     * data folder: the roots read in a test are forgotten before and after it.
     */
    public static void forgetFileRoots() {
        try {
            Field cache = FileProvider.class.getDeclaredField("sCache");
            cache.setAccessible(true);
            ((Map<?, ?>) cache.get(null)).clear();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Forgets the screens started so far (both of Robolectric's lists of them). */
    public static void forgetStarted(Activity activity) {
        while (shadowOf(activity).getNextStartedActivityForResult() != null) {
            // next
        }
        while (shadowOf(activity).getNextStartedActivity() != null) {
            // next
        }
    }

    /** A small file with a JPEG's start and end marks. */
    public static byte[] jpegBytes() {
        byte[] b = new byte[64];
        b[0] = (byte) 0xFF;
        b[1] = (byte) 0xD8;
        b[2] = (byte) 0xFF;
        b[3] = (byte) 0xE0;
        b[62] = (byte) 0xFF;
        b[63] = (byte) 0xD9;
        return b;
    }

    /** Taps the take button and answers the camera it opens with a JPEG; the photo's path. */
    public static String shoot(Activity activity, int button) throws IOException {
        forgetStarted(activity);
        activity.findViewById(button).performClick();
        // A frame passes: the click guard's re-enable runs.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        Intent camera = shadowOf(activity).getNextStartedActivityForResult().intent;
        forgetStarted(activity);
        Uri out = camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera writes its photo where the app's file provider maps the Uri: the app's photo
        // folder, under the Uri's file name.
        File shot = new File(new File(OtherTools.getNewFilePath()).getParentFile(), out.getLastPathSegment());
        try (OutputStream os = new FileOutputStream(shot)) {
            os.write(jpegBytes());
        }
        shadowOf(activity).receiveResult(camera, Activity.RESULT_OK, null);
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
        return shot.getAbsolutePath();
    }
}
