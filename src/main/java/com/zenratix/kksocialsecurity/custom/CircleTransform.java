/*
 * Returns a new square ARGB bitmap of the shorter side's size: the centred square of the source,
 * painted as an anti-aliased disc with transparent corners.
 */
package com.zenratix.kksocialsecurity.custom;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Shader;

/**
 * Crops a bitmap to the circle centred in it (diameter = the shorter side).
 */
public class CircleTransform {

    public Bitmap transform(Bitmap source) {
        int size = Math.min(source.getWidth(), source.getHeight());
        // Centres the square crop: for 200x100, size is 100, x is (200-100)/2 = 50 and y is 0.
        int x = (source.getWidth() - size) / 2;
        int y = (source.getHeight() - size) / 2;
        Bitmap squared = Bitmap.createBitmap(source, x, y, size, size);
        Bitmap result = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint();
        // The shader paints the square's pixels. CLAMP only matters at the edges, since the circle
        // never leaves the square.
        paint.setShader(new BitmapShader(squared, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        // The radius is half the side, and the centre (r, r) puts the circle inside the bitmap.
        float r = size / 2f;
        new Canvas(result).drawCircle(r, r, r, paint);
        return result;
    }
}
