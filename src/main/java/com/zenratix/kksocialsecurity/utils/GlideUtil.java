package com.zenratix.kksocialsecurity.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.Transformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * Image loading through Glide. A source may be a URL or file path, a Bitmap, a byte[] or a
 * drawable id; URLs follow the server setting (ServerAddress).
 */
public class GlideUtil {

    private static Object source(Object src) {
        if (src instanceof String && ((String) src).startsWith("http")) {
            return ServerAddress.rewrite((String) src);
        }
        return src;
    }

    public static void loadNormal(Context context, Object src, ImageView imageView) {
        Glide.with(context).load(source(src)).into(imageView);
    }

    public static void loadNormal(Context context, Object src, ImageView imageView, int errorRes) {
        Glide.with(context).load(source(src)).error(errorRes).into(imageView);
    }

    public static void loadNormal(Context context, Object src, ImageView imageView, Transformation<Bitmap> transformation) {
        Glide.with(context).load(source(src)).apply(RequestOptions.bitmapTransform(transformation)).into(imageView);
    }

    public static void loadNormal(Context context, Object src, ImageView imageView, RequestOptions options, int errorRes) {
        Glide.with(context).load(source(src)).apply(options).error(errorRes).placeholder(errorRes).into(imageView);
    }

    /** Options that crop the image to a circle (head pictures). */
    public static RequestOptions cropCircleImage(Context context) {
        return RequestOptions.bitmapTransform(new CropCircleTransformation());
    }

    public static void load(Context context, String url, ImageView imageView) {
        Glide.with(context).load(source(url)).into(imageView);
    }

    /** Loads an animated gif (plays it). */
    public static void loadGif(Context context, String url, ImageView imageView) {
        Glide.with(context).asGif().load(source(url)).into(imageView);
    }

    /** Loads a gif without caching the decoded frames, so a changed image shows at once. */
    public static void loadNormalGif(Context context, String url, ImageView imageView) {
        Glide.with(context).asGif().load(source(url)).diskCacheStrategy(DiskCacheStrategy.NONE).into(imageView);
    }

    /**
     * Center-cropped with rounded corners of the given radius (px); placeholder 0 means none.
     */
    public static void loadRoundWithStrategy(Context context, String url, ImageView imageView, int placeholder, int radius, DiskCacheStrategy strategy) {
        RequestOptions options = new RequestOptions()
                .transform(new CenterCrop(), new RoundedCorners(Math.max(radius, 1)))
                .diskCacheStrategy(strategy);
        if (placeholder != 0) {
            options = options.placeholder(placeholder);
        }
        Glide.with(context).load(source(url)).apply(options).into(imageView);
    }
}
