/*
 * Image helpers in three groups. Grey mode is read from the user parameter "HomeColorFilter" on
 * every call through isGreyMode, and only when it equals "1002" do the setters apply the
 * zero-saturation filter from greyFilter. getRealPathFromUri turns a picked Uri into a file path,
 * asking the media store through queryPath and falling back to copyToFile. getAllPhoto lists
 * gallery files, and saveImageByUrl downloads on a worker thread and writes a JPEG into the
 * gallery, reporting the outcome by toast.
 */
package com.zenratix.kksocialsecurity.utils;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.google.android.material.tabs.TabLayout;
import com.zenratix.kksocialsecurity.app.MyApplication;
import com.zenratix.kksocialsecurity.entity.PhotoPickBean;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Image helpers: grey mode (the server's "HomeColorFilter" = "1002"), gallery access and saving.
 */
public class ImageUtil {

    private static boolean isGreyMode() {
        // A missing parameter comes back as "", and the constant sits on the left of equals, so
        // both a missing and a null value give false rather than throwing.
        Object mode = SPUtil.getUserParam("HomeColorFilter", "");
        return "1002".equals(mode);
    }

    private static ColorMatrixColorFilter greyFilter() {
        ColorMatrix matrix = new ColorMatrix();
        // Saturation 0 maps each pixel to its grey luminance and leaves alpha alone.
        matrix.setSaturation(0);
        return new ColorMatrixColorFilter(matrix);
    }

    /** Shows the image in grey while grey mode is on. */
    public static void setColorFilter(ImageView imageView) {
        if (isGreyMode()) {
            imageView.setColorFilter(greyFilter());
        }
    }

    /** A grey copy of the drawable while grey mode is on, else null. */
    public static Drawable setColorFilter(int drawableRes) {
        if (!isGreyMode()) {
            return null;
        }
        // mutate() lets the filter change only this drawable, not the state shared with other
        // users of the same resource; callers get null when grey mode is off and keep their own
        // drawable.
        Drawable drawable = MyApplication.sMyApplication.getResources().getDrawable(drawableRes, null).mutate();
        drawable.setColorFilter(greyFilter());
        return drawable;
    }

    /** Draws the whole tab bar in grey while grey mode is on. */
    public static void setTabLayout(TabLayout tabLayout) {
        if (isGreyMode()) {
            Paint paint = new Paint();
            paint.setColorFilter(greyFilter());
            // The paint's filter is applied when the hardware layer is composited, so every child
            // of the tab bar, including text and the indicator, turns grey, not only images.
            tabLayout.setLayerType(View.LAYER_TYPE_HARDWARE, paint);
        }
    }

    /** The file path behind a picked image Uri, or null. */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file Uri already carries its path, so no query is needed.
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (DocumentsContract.isDocumentUri(context, uri)
                && "com.android.providers.media.documents".equals(uri.getAuthority())) {
            // A media document id such as "image:42" splits into ["image", "42"], and the second
            // part is used as the _ID; an id that does not split into exactly two parts skips this
            // lookup.
            String[] split = DocumentsContract.getDocumentId(uri).split(":");
            if (split.length == 2) {
                String path = queryPath(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{split[1]});
                if (path != null) {
                    return path;
                }
            }
        }
        // The general fallback asks the Uri itself for a DATA column; when the provider has none
        // or returns null, the content is copied into a new file instead.
        String path = queryPath(context, uri, null, null);
        return path != null ? path : copyToFile(context, uri);
    }

    private static String queryPath(Context context, Uri uri, String selection, String[] args) {
        try (Cursor cursor = context.getContentResolver().query(uri,
                new String[]{MediaStore.Images.Media.DATA}, selection, args, null)) {
            // A null cursor, an empty result or a missing DATA column (index -1) all give null.
            if (cursor != null && cursor.moveToFirst()) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                return index >= 0 ? cursor.getString(index) : null;
            }
        } catch (Exception e) {
            LogUtils.info("queryPath: " + e.getMessage());
        }
        return null;
    }

    /** Copies content the app can only stream into its picture folder. */
    private static String copyToFile(Context context, Uri uri) {
        // Each call takes a fresh path from OtherTools, and the copy streams in 8 KB chunks, so a
        // large image is never held in memory whole; any failure returns null.
        String path = OtherTools.getNewFilePath();
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(path)) {
            if (in == null) {
                return null;
            }
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return path;
        } catch (Exception e) {
            LogUtils.info("copyToFile: " + e.getMessage());
            return null;
        }
    }

    /** The device's photos, newest first. */
    public static List<PhotoPickBean> getAllPhoto() {
        List<PhotoPickBean> photos = new ArrayList<>();
        // DATE_ADDED DESC puts the newest photos first.
        try (Cursor cursor = MyApplication.sMyApplication.getContentResolver().query(
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null,
                MediaStore.Images.Media.DATE_ADDED + " DESC")) {
            if (cursor != null) {
                int index = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                while (cursor.moveToNext()) {
                    String path = cursor.getString(index);
                    // Rows with a null path or a file that no longer exists are dropped, so the
                    // list can be shorter than the cursor; on an error the photos gathered so far
                    // are returned.
                    if (path != null && new File(path).exists()) {
                        PhotoPickBean bean = new PhotoPickBean();
                        bean.setPhotoPath(path);
                        photos.add(bean);
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.info("getAllPhoto: " + e.getMessage());
        }
        return photos;
    }

    /** Downloads the image at url into the gallery (off the main thread) and says when done. */
    public static void saveImageByUrl(final String url, final Context context) {
        ThreadUtil.runOnSubThread(() -> {
            try {
                // Web URLs go through the same server rewrite as GlideUtil; submit().get() blocks
                // until the bitmap is decoded, which is why all of this runs on a worker thread.
                Object source = url != null && url.startsWith("http") ? ServerAddress.rewrite(url) : url;
                Bitmap bitmap = Glide.with(context.getApplicationContext()).asBitmap().load(source).submit().get();
                ContentValues values = new ContentValues();
                // The millisecond timestamp keeps the names of separate saves distinct.
                values.put(MediaStore.Images.Media.DISPLAY_NAME, "kksh_" + System.currentTimeMillis() + ".jpg");
                values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
                Uri uri = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
                // A refused insert gives no Uri to write to, so the save ends here with the
                // failure toast.
                if (uri == null) {
                    OtherTools.shortToast("保存失败!");
                    return;
                }
                try (OutputStream out = context.getContentResolver().openOutputStream(uri)) {
                    // Quality 100 keeps as much of the image as JPEG allows.
                    bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
                OtherTools.shortToast("图片已保存到相册");
            } catch (Exception e) {
                LogUtils.info("saveImageByUrl: " + e.getMessage());
                OtherTools.shortToast("保存失败!");
            }
        });
    }
}
