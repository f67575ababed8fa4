package com.zenratix.kksocialsecurity.civil.utils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Base64;
import android.widget.EditText;

import com.zenratix.kksocialsecurity.app.MyApplication;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.util.Collection;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Helpers of the civil-affairs (allowance) authentication screens.
 */
public class OtherUtils {

    /** Text of an input without any spaces (the ID field shows its number in groups); "" when none. */
    public static String getEdittext(EditText editText) {
        if (editText == null || editText.getText() == null) {
            return "";
        }
        return editText.getText().toString().replace(" ", "").trim();
    }

    /** True for null, an empty/blank string ("null" included), an empty collection or map. */
    public static boolean isEmpty(Object obj) {
        if (obj == null) {
            return true;
        }
        if (obj instanceof CharSequence) {
            String s = obj.toString().trim();
            return s.length() == 0 || "null".equalsIgnoreCase(s);
        }
        if (obj instanceof Collection) {
            return ((Collection<?>) obj).isEmpty();
        }
        if (obj instanceof Map) {
            return ((Map<?, ?>) obj).isEmpty();
        }
        return false;
    }

    /**
     * 校验身份证证件号码: 18 characters, 17 digits and the check character (digit or upper-case X).
     */
    public static boolean getInvalidId(String idCardNumber) {
        if (idCardNumber == null) {
            return false;
        }
        idCardNumber = idCardNumber.replace(" ", "");
        if (!idCardNumber.matches("\\d{17}[\\dX]")) {
            return false;
        }
        int[] wi = new int[]{7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String codes = "10X98765432";
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCardNumber.charAt(i) - '0') * wi[i];
        }
        return idCardNumber.charAt(17) == codes.charAt(sum % 11);
    }

    /** 大陆手机号: 11 digits starting with 1 and a second digit 3-9. */
    public static boolean isChinaPhoneLegal(String str) {
        if (str == null) {
            return false;
        }
        return Pattern.matches("^1[3-9]\\d{9}$", str);
    }

    /** The session has expired (state 700): tell the user and open the login screen. */
    public static void notLogin(Context context) {
        ToastUtil.showToast("登录已失效，请重新登录");
        // By name, so that this helper does not depend on the login screen.
        Intent intent = new Intent().setClassName(context, "com.zenratix.kksocialsecurity.other_activity.LoginActivity");
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Opens WeChat so the user can follow the service account that sends the result pushes. */
    public static void sendWXMsg(Context context) {
        Intent intent = context.getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
        if (intent == null) {
            ToastUtil.showToast("请安装微信后重试!");
            return;
        }
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Decodes JPEG/PNG bytes (trailing unused buffer space is ignored by the decoder). */
    public static Bitmap Bytes2Bimap(byte[] b) {
        if (b == null || b.length == 0) {
            return null;
        }
        return BitmapFactory.decodeByteArray(b, 0, b.length);
    }

    /** A bitmap as Base64 text of its JPEG form; null for no bitmap. */
    public static String getString(Bitmap bitmap) {
        if (bitmap == null) {
            return null;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
    }

    /** Loads an image file scaled down (sample size 4, 压缩); null when the path is empty or unreadable. */
    public static Bitmap YaSuoBitmap2(String path) {
        if (isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inSampleSize = 4;
        return BitmapFactory.decodeFile(path, options);
    }

    /** Saves image bytes (e.g. a decoded Base64 photo) to the gallery; nothing happens for null. */
    public static void saveMyBase64(byte[] bytes) {
        if (bytes == null || bytes.length == 0) {
            return;
        }
        saveImageBitmap(BitmapFactory.decodeByteArray(bytes, 0, bytes.length));
    }

    /** Writes the bitmap as a JPEG to the pictures folder and adds it to the system gallery. */
    public static void saveImageBitmap(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        Context context = MyApplication.sMyApplication;
        try {
            File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (dir == null) {
                dir = context.getFilesDir();
            }
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, System.currentTimeMillis() + ".jpg");
            FileOutputStream fos = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, fos);
            fos.close();
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DATA, file.getAbsolutePath());
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
