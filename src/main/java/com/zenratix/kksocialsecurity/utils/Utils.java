package com.zenratix.kksocialsecurity.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.view.Surface;

/**
 * Camera helpers.
 */
public class Utils {

    /** The display orientation the camera preview needs for the current screen rotation. */
    public static int getPreviewDegree(Activity activity) {
        int rotation = activity.getWindowManager().getDefaultDisplay().getRotation();
        switch (rotation) {
            case Surface.ROTATION_0:
                return 90;
            case Surface.ROTATION_90:
                return 0;
            case Surface.ROTATION_180:
                return 270;
            case Surface.ROTATION_270:
                return 180;
            default:
                return 0;
        }
    }

    /**
     * Saves a camera JPEG upright: turned 90° for the back camera, 270° and mirrored for the front
     * one. Returns the new file's path, or null.
     */
    public static String saveByte2Jpg(byte[] data, int cameraId) {
        if (data == null) {
            return null;
        }
        Bitmap bitmap = BitmapFactory.decodeByteArray(data, 0, data.length);
        if (bitmap == null) {
            return OtherTools.saveByte2Jpg(data, data.length);
        }
        Matrix matrix = new Matrix();
        if (cameraId == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            matrix.postRotate(270);
            matrix.postScale(-1, 1);
        } else {
            matrix.postRotate(90);
        }
        Bitmap upright = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return OtherTools.saveMyBitmap(upright);
    }
}
