/*
 * Glide calls transform to center-crop the source to the target size. The crop is then painted
 * through a BitmapShader into a pooled bitmap, clipped to a rectangle whose corners are rounded or
 * square according to the four flags. The radius and flags also form the cache key, so Glide
 * caches each combination separately and treats instances with the same settings as equal. All
 * four corners are rounded by default, and setNeedCorner should be called before the transform is
 * handed to Glide.
 */
package com.zenratix.kksocialsecurity.custom;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide transformation: centre-crops to the target size and rounds the chosen corners with a
 * radius given in dp.
 */
public class RoundedCornersTransform extends BitmapTransformation {

    private final float radius;
    private boolean leftTop = true;
    private boolean rightTop = true;
    private boolean leftBottom = true;
    private boolean rightBottom = true;

    public RoundedCornersTransform(Context context, int radiusDp) {
        // Converts dp to pixels once; for example, 8 dp at density 2 gives 16 px.
        radius = radiusDp * context.getResources().getDisplayMetrics().density;
    }

    public void setNeedCorner(boolean leftTop, boolean rightTop, boolean leftBottom, boolean rightBottom) {
        this.leftTop = leftTop;
        this.rightTop = rightTop;
        this.leftBottom = leftBottom;
        this.rightBottom = rightBottom;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        Bitmap result = pool.get(cropped.getWidth(), cropped.getHeight(), Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // CLAMP repeats edge pixels if drawing reaches beyond the bitmap. Here the path exactly
        // matches the crop's bounds.
        paint.setShader(new BitmapShader(cropped, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        // addRoundRect takes x,y radius pairs in the order top-left, top-right, bottom-right,
        // bottom-left, which is why rightBottom comes before leftBottom. A pair of 0 leaves that
        // corner square.
        float[] radii = {
                leftTop ? radius : 0, leftTop ? radius : 0,
                rightTop ? radius : 0, rightTop ? radius : 0,
                rightBottom ? radius : 0, rightBottom ? radius : 0,
                leftBottom ? radius : 0, leftBottom ? radius : 0};
        Path path = new Path();
        path.addRoundRect(new RectF(0, 0, cropped.getWidth(), cropped.getHeight()), radii, Path.Direction.CW);
        new Canvas(result).drawPath(path, paint);
        return result;
    }

    private String key() {
        // The key is built from every setting that changes the output. For example,
        // "RoundedCornersTransform16.0truetruefalsefalse" means 16 px with only the top corners
        // rounded.
        return "RoundedCornersTransform" + radius + leftTop + rightTop + leftBottom + rightBottom;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(key().getBytes(Charset.forName("UTF-8")));
    }

    @Override
    public boolean equals(Object o) {
        // equals and hashCode both go through key(), so they agree with each other and with the
        // disk cache key.
        return o instanceof RoundedCornersTransform && ((RoundedCornersTransform) o).key().equals(key());
    }

    @Override
    public int hashCode() {
        return key().hashCode();
    }
}
