// Stand-in for the silent-liveness SDK's ImageProcess (native face detector + JPEG compressor).
// The face detector can't be had: the calls that go through it (the instance methods, after
// InitFaceDetector) answer "no face found" (0). The plain picture work of the static calls
// (NV21 frame to pixels, rotate, scale to fit, JPEG-compress into a buffer or a file) is done for
// real with Android's Bitmap API.
package com.zenratix.silentliveface;

import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Matrix;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageProcess {
    public void InitFaceDetector(AssetManager assetManager) {
    }

    public void destroy() {
    }

    /** Crops the picture to the face found in it; no face detector here, so: none found (0). */
    public int CompressImgFile2JpegWithCrop(String path, int quality, byte[] out, int maxWidth, int maxHeight) {
        return 0;
    }

    /** JPEG of the face picture at path (checked by the face detector); no detector here: no face (0). */
    public int CompressImgFile2Jpeg(String path, int quality, byte[] out, int maxWidth, int maxHeight) {
        return 0;
    }

    /**
     * JPEG of an NV21 camera frame, turned by orientation degrees and scaled to fit, into out. The
     * frame is turned into pixels here (YuvImage's encoder is native and missing on a JVM host).
     */
    public static int CompressYuv2JpegBySize(byte[] yuv, byte[] out, int quality, int width, int height, int orientation, int maxWidth, int maxHeight) {
        if (yuv == null || width <= 0 || height <= 0 || yuv.length < width * height * 3 / 2) {
            return 0;
        }
        int[] argb = new int[width * height];
        for (int j = 0; j < height; j++) {
            for (int i = 0; i < width; i++) {
                int y = yuv[j * width + i] & 0xFF;
                int uv = width * height + (j >> 1) * width + (i & ~1);
                int v = (yuv[uv] & 0xFF) - 128;
                int u = (yuv[uv + 1] & 0xFF) - 128;
                int r = clamp(y + 1.402f * v);
                int g = clamp(y - 0.344f * u - 0.714f * v);
                int b = clamp(y + 1.772f * u);
                argb[j * width + i] = 0xFF000000 | r << 16 | g << 8 | b;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(argb, width, height, Bitmap.Config.ARGB_8888);
        if (orientation % 360 != 0) {
            Matrix m = new Matrix();
            m.postRotate(orientation);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), m, true);
        }
        return toBuffer(fit(bitmap, maxWidth, maxHeight), quality, out);
    }

    /**
     * As CompressYuv2JpegBySize, cropped to the face given in faceInfo by the SDK's detector. The
     * detector's face layout is not known here, so the whole frame is kept.
     */
    public static int CompressYuv2JpegWithCrop(byte[] yuv, float[] faceInfo, byte[] out, int quality, int width, int height, int orientation, int maxWidth, int maxHeight) {
        return CompressYuv2JpegBySize(yuv, out, quality, width, height, orientation, maxWidth, maxHeight);
    }

    /** JPEG of bitmap into out; its length. */
    public static int CompressBmp2Jpeg(Bitmap bitmap, byte[] out, int quality) {
        return toBuffer(bitmap, quality, out);
    }

    /** JPEG of bitmap, scaled to fit maxWidth x maxHeight, written to path; its length, or -1. */
    public static int CompressBmp2JpegFile(Bitmap bitmap, String path, int quality, int maxWidth, int maxHeight) {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        fit(bitmap, maxWidth, maxHeight).compress(Bitmap.CompressFormat.JPEG, quality, jpeg);
        try (FileOutputStream file = new FileOutputStream(path)) {
            jpeg.writeTo(file);
        } catch (IOException e) {
            return -1;
        }
        return jpeg.size();
    }

    private static int clamp(float c) {
        return Math.max(0, Math.min(255, Math.round(c)));
    }

    private static Bitmap fit(Bitmap bitmap, int maxWidth, int maxHeight) {
        float scale = Math.min((float) maxWidth / bitmap.getWidth(), (float) maxHeight / bitmap.getHeight());
        if (scale >= 1f) {
            return bitmap;
        }
        return Bitmap.createScaledBitmap(bitmap, Math.max(1, Math.round(bitmap.getWidth() * scale)), Math.max(1, Math.round(bitmap.getHeight() * scale)), true);
    }

    private static int toBuffer(Bitmap bitmap, int quality, byte[] out) {
        ByteArrayOutputStream jpeg = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, jpeg);
        byte[] bytes = jpeg.toByteArray();
        if (bytes.length > out.length) {
            return -1;
        }
        System.arraycopy(bytes, 0, out, 0, bytes.length);
        return bytes.length;
    }
}
