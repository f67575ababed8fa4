package com.zenratix.kksocialsecurity.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.provider.Settings;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.idcard.TFieldID;
import com.idcard.TParam;
import com.idcard.TRECAPIImpl;
import com.idcard.TStatus;
import com.idcard.TengineID;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.mmkv.MMKV;
import com.zenratix.kksocialsecurity.app.MyApplication;
import com.zenratix.kksocialsecurity.entity.GroupBean;
import com.zenratix.kksocialsecurity.entity.People;
import com.zenratix.kksocialsecurity.entity.User;
import com.zenratix.kksocialsecurity.other_activity.LoginActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import cn.hutool.jwt.JWTUtil;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import static com.zenratix.kksocialsecurity.app.MyApplication.sMyApplication;

/**
 * Small helpers the screens share: toasts, request bodies, app and device facts, photo files,
 * input checks and the jumps to WeChat, Alipay and the login screen.
 */
public class OtherTools {
    private static final MediaType JSON = MediaType.parse("application/json;charset=utf-8");
    private static final MediaType IMAGE = MediaType.parse("image/jpeg");
    /** WeChat open-platform app id of this app. */
    private static final String WX_APP_ID = "YOUR_WX_APP_ID";
    /** Key the signed request headers (getOilHeader) are signed with. */
    private static final String HEADER_SIGN_KEY = "YOUR_HEADER_SIGN_KEY";
    private static final String PKG_WECHAT = "com.tencent.mm";
    private static final String PKG_ALIPAY = "com.eg.android.AlipayGphone";
    private static final String IMAGE_DIR = "kk_image";

    // ---------------------------------------------------------------- toasts and dialogs

    public static void shortToast(final String msg) {
        toast(msg, Toast.LENGTH_SHORT);
    }

    public static void longToast(final String msg) {
        toast(msg, Toast.LENGTH_LONG);
    }

    private static void toast(final String msg, final int duration) {
        if (msg == null || sMyApplication == null) {
            return;
        }
        ThreadUtil.runOnUIThread(new Runnable() {
            @Override
            public void run() {
                Toast.makeText(sMyApplication, msg, duration).show();
            }
        });
    }

    /** A message with one button that closes it. */
    public static void showDialog(Context context, String msg, String btn) {
        new AlertDialog.Builder(context)
                .setMessage(msg)
                .setCancelable(false)
                .setPositiveButton(btn, null)
                .show();
    }

    /** Makes the help text open the photo tips. */
    public static void help(TextView textView, final Activity activity) {
        textView.setOnClickListener(v -> showDialog(activity,
                "1.请在光线充足的地方拍摄，避免逆光；\n2.请摘下眼镜、帽子等遮挡物，正对屏幕；\n3.请保持人脸完整地位于取景框内。",
                "我知道了"));
    }

    /** Server status codes of the "kankan" API (ClassInfo.code) as text. */
    public static String getStatusString(int code) {
        switch (code) {
            case 0:
                return "成功";
            case 1:
                return "该身份证号尚未采集,请先采集信息";
            case 2:
                return "姓名错误,请检查姓名是否正确";
            case 3:
                return "未找到参保信息";
            case 4:
                return "照片识别不成功,请重新拍摄";
            case 12:
                return "验证码发送过于频繁,请稍后再试";
            case 22:
                return "验证码错误";
            case 26:
                return "身份信息需要重新核验";
            case 28:
                return "信息已提交,请等待审核";
            case 29:
                return "信息采集失败";
            case 42:
                return "请使用绿色通道方式认证";
            case 43:
                return "当前账号当天认证人数已达到上限";
            case 1009:
            case 1029:
                return "您已采集过该人信息,请直接操作社保认证";
            case 1012:
                return "所有照片识别不成功,请重新拍摄";
            default:
                return "操作失败(" + code + "),请稍后再试";
        }
    }

    // ---------------------------------------------------------------- request helpers

    /** A JSON body: a String is sent as it is, anything else as its Gson JSON. */
    public static RequestBody getRequestBody(Object obj) {
        String json = obj instanceof String ? (String) obj : new Gson().toJson(obj);
        return RequestBody.create(JSON, json);
    }

    public static MultipartBody.Part getMultipartBodyPart(String path, String partName) {
        File file = new File(path);
        return MultipartBody.Part.createFormData(partName, file.getName(), RequestBody.create(IMAGE, file));
    }

    public static MultipartBody.Part[] getMultipartBodyPartLists(List<File> files, String partName) {
        MultipartBody.Part[] parts = new MultipartBody.Part[files.size()];
        for (int i = 0; i < files.size(); i++) {
            File file = files.get(i);
            parts[i] = MultipartBody.Part.createFormData(partName, file.getName(), RequestBody.create(IMAGE, file));
        }
        return parts;
    }

    /**
     * Signed headers for the wallet / task services: the parameters (with the timestamp) as the
     * claims of an HS256 JWS, sent in header "jws" together with "timestamp".
     */
    public static Map<String, String> getOilHeader(Map<String, ?> params, long timestamp) {
        Map<String, Object> claims = new HashMap<>(params);
        claims.put("timestamp", timestamp);
        String token = JWTUtil.createToken(claims, HEADER_SIGN_KEY.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        Map<String, String> headers = new HashMap<>();
        headers.put("jws", token);
        headers.put("timestamp", String.valueOf(timestamp));
        return headers;
    }

    // ---------------------------------------------------------------- login and groups

    /**
     * True when a user is logged in; otherwise opens the login screen (telling it which function
     * asked, tag) and answers false.
     */
    public static boolean isLoginSuccess(Context context, String tag) {
        User user = SPUtil.getUserInfo();
        if (user != null) {
            return true;
        }
        Intent intent = new Intent(context, LoginActivity.class);
        intent.putExtra("function", tag);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
        return false;
    }

    /**
     * The A/B group this device is in for a function, from the group list stored in the user store
     * ("group_list", the result of News2Money.getGroup); null when none is stored.
     */
    public static String getGroupTag(String functionTag) {
        Object json = SPUtil.getUserParam("group_list", "");
        if (json == null || json.toString().isEmpty()) {
            return null;
        }
        try {
            List<GroupBean.ResultDTO> groups = new Gson().fromJson(json.toString(),
                    new TypeToken<List<GroupBean.ResultDTO>>() {
                    }.getType());
            if (groups != null) {
                for (GroupBean.ResultDTO group : groups) {
                    if (functionTag.equals(group.getFunctionTag())) {
                        return group.getGroupTag();
                    }
                }
            }
        } catch (Exception e) {
            LogUtils.info("getGroupTag: " + e.getMessage());
        }
        return null;
    }

    /** True when this device is in the B group of the given auth flow test. */
    public static boolean isAuthProcess(String tag) {
        String group = getGroupTag(tag);
        return group != null && group.endsWith("_b");
    }

    /**
     * How the web screen's back button works: "1002" goes back in the page history first, any other
     * value closes the screen. Taken from the "web_return" group, "1002" when none.
     */
    public static String getReturnTag() {
        String tag = getGroupTag("web_return");
        return TextUtils.isEmpty(tag) ? "1002" : tag;
    }

    /**
     * Whether the electronic social security card entry is offered in a province: the province
     * must be listed in the server menu config "EssCardProvince".
     */
    public static boolean isShowEssCard(String province) {
        if (province == null || province.isEmpty()) {
            return false;
        }
        return SPUtil.getMenuConfig("EssCardProvince").contains(province);
    }

    /** The welfare share link, carrying the sharing user's id. */
    public static String dealBcWefareUrl(String url, User user, Activity activity) {
        if (url == null) {
            return null;
        }
        return url + (url.contains("?") ? "&" : "?") + "uid=" + user.getId();
    }

    // ---------------------------------------------------------------- app and device facts

    public static int getVersionCode() {
        PackageInfo info = packageInfo();
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName() {
        PackageInfo info = packageInfo();
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    private static PackageInfo packageInfo() {
        try {
            return sMyApplication.getPackageManager().getPackageInfo(sMyApplication.getPackageName(), 0);
        } catch (Exception e) {
            return null;
        }
    }

    /** The market channel the build was made for (manifest meta-data UMENG_CHANNEL), "" when none. */
    public static String getApplicationMarket() {
        try {
            ApplicationInfo info = sMyApplication.getPackageManager()
                    .getApplicationInfo(sMyApplication.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            if (metaData != null) {
                Object channel = metaData.get("UMENG_CHANNEL");
                if (channel != null) {
                    return channel.toString();
                }
            }
        } catch (PackageManager.NameNotFoundException e) {
            LogUtils.info("getApplicationMarket: " + e.getMessage());
        }
        return "";
    }

    /** The device id (Android ID). */
    public static String getMarkId(Context context) {
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /**
     * The advertising id. No OAID provider is built in, so it is the device id.
     */
    public static String getOaid() {
        return getMarkId(sMyApplication);
    }

    /** An id made once per installation and kept. */
    public static String getUUID() {
        MMKV mmkv = MMKV.defaultMMKV();
        String uuid = mmkv.decodeString("device_uuid", null);
        if (uuid == null) {
            uuid = UUID.randomUUID().toString();
            mmkv.encode("device_uuid", uuid);
        }
        return uuid;
    }

    public static boolean isApplicationAvilible(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public static boolean isInstallAlipay(Context context) {
        return isApplicationAvilible(context, PKG_ALIPAY);
    }

    public static boolean isInstallWechat(Context context) {
        return isApplicationAvilible(context, PKG_WECHAT);
    }

    public static void VibratorAction(Context context, long milliseconds) {
        Vibrator vibrator = (Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(milliseconds);
        }
    }

    public static void openInMarket(Context context, String packageName) {
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName));
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            shortToast("未找到应用市场!");
        }
    }

    // ---------------------------------------------------------------- WeChat

    /** Opens a WeChat mini program (original id, page path). */
    public static void smallProgram(Context context, String userName, String path) {
        if (!isInstallWechat(context)) {
            shortToast("请安装微信后重试!");
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(context, WX_APP_ID);
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = userName;
        req.path = path;
        // 0 release, 1 test, 2 preview (switched on the test screen)
        Object type = SPUtil.getUserParam("MINIPTOGRAM_TYPE", WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE);
        req.miniprogramType = type instanceof Integer ? (Integer) type : WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
        api.sendReq(req);
    }

    public static void smallProgram(String userName, String path) {
        smallProgram(sMyApplication, userName, path);
    }

    /**
     * Follow an official account: its name is copied, and WeChat is opened so the user can search
     * for it.
     */
    public static void foucsWechat(Context context, String name) {
        if (!isInstallWechat(context)) {
            shortToast("请安装微信后重试!");
            return;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("wechat", name));
        }
        longToast("公众号\"" + name + "\"已复制,请在微信中搜索关注");
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(PKG_WECHAT);
        if (intent != null) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
    }

    // ---------------------------------------------------------------- input checks

    /** Mainland mobile number: 11 digits starting with 1 and 3..9; a bad one shows 请输入正确的手机号. */
    public static boolean isChinaPhoneLegal(String phone) {
        if (isTelePhoneNoTip(phone)) {
            return true;
        }
        shortToast("请输入正确的手机号");
        return false;
    }

    /** Same check as isChinaPhoneLegal, for use while typing (no message). */
    public static boolean isTelePhoneNoTip(String phone) {
        return phone != null && phone.matches("^1[3-9]\\d{9}$");
    }

    /** True when the field has text (blanks don't count). */
    public static boolean isNull(EditText editText) {
        return editText != null && editText.getText().toString().trim().length() > 0;
    }

    /** True when the view shows no text. */
    public static boolean isNullTextview(TextView textView) {
        return textView == null || textView.getText().toString().trim().isEmpty();
    }

    /** Lets only Chinese characters (and the name dot ·) be typed. */
    public static void setEditOnlyChinese(EditText editText) {
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            StringBuilder kept = new StringBuilder();
            for (int i = start; i < end; i++) {
                char c = source.charAt(i);
                if ((c >= 0x4e00 && c <= 0x9fa5) || c == '·') {
                    kept.append(c);
                }
            }
            return kept.length() == end - start ? null : kept.toString();
        };
        editText.setFilters(new InputFilter[]{filter});
    }

    /** Blocks blanks in both fields. */
    public static void setEditTextInhibitInputSpace(EditText... editTexts) {
        InputFilter filter = (source, start, end, dest, dstart, dend) -> {
            String text = source.subSequence(start, end).toString();
            return text.contains(" ") ? text.replace(" ", "") : null;
        };
        for (EditText editText : editTexts) {
            InputFilter[] old = editText.getFilters();
            InputFilter[] filters = new InputFilter[old.length + 1];
            System.arraycopy(old, 0, filters, 0, old.length);
            filters[old.length] = filter;
            editText.setFilters(filters);
        }
    }

    /** Shows a phone number grouped as "138 1234 5678" while it is typed. */
    public static void setPhoneEmptyFormat(final EditText editText) {
        editText.addTextChangedListener(new TextWatcher() {
            private boolean formatting;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (formatting) {
                    return;
                }
                String digits = s.toString().replace(" ", "");
                StringBuilder grouped = new StringBuilder();
                for (int i = 0; i < digits.length(); i++) {
                    if (i == 3 || i == 7) {
                        grouped.append(' ');
                    }
                    grouped.append(digits.charAt(i));
                }
                if (!grouped.toString().equals(s.toString())) {
                    formatting = true;
                    s.replace(0, s.length(), grouped.toString());
                    formatting = false;
                }
            }
        });
    }

    // ---------------------------------------------------------------- photo files

    private static File imageDir() {
        File dir = new File(sMyApplication.getFilesDir(), IMAGE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** A path for a new photo in the app's picture folder (the file is not created). */
    public static String getNewFilePath() {
        return new File(imageDir(), "IMG_" + System.currentTimeMillis() + "_" + (int) (Math.random() * 1000) + ".jpg").getAbsolutePath();
    }

    /** A path for the camera to write its photo to. */
    public static String getUseCameraPath() {
        return getNewFilePath();
    }

    /** The content Uri (FileProvider) the camera writes the photo at path to. */
    public static Uri getUseCameraUri(String path) {
        return getFileUri(path);
    }

    public static Uri getFileUri(String path) {
        return FileProvider.getUriForFile(sMyApplication, sMyApplication.getPackageName() + ".fileprovider", new File(path));
    }

    /** Writes the bitmap as a JPEG of the given quality to a new file; its path, or null. */
    private static String saveJpeg(Bitmap bitmap, int quality) {
        if (bitmap == null) {
            return null;
        }
        String path = getNewFilePath();
        try (FileOutputStream out = new FileOutputStream(path)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
            out.flush();
            return path;
        } catch (IOException e) {
            LogUtils.info("saveJpeg: " + e.getMessage());
            return null;
        }
    }

    public static String saveMyBitmap(Bitmap bitmap) {
        return saveJpeg(bitmap, 100);
    }

    public static String saveIdCard(Bitmap bitmap) {
        return saveJpeg(bitmap, 90);
    }

    /** Saves a picture for upload, smaller (quality 60). */
    public static String SaveBitmapToFile(Bitmap bitmap) {
        return saveJpeg(bitmap, 60);
    }

    /**
     * Compresses the photo at path for the green-channel upload (at most 1280 px on the long side,
     * quality 80) into a new file; the original path when it can't be read.
     */
    public static String SaveBitmapLvsetongdao(String path) {
        Bitmap bitmap = YaSuoBitmap(path);
        String saved = saveJpeg(bitmap, 80);
        return saved == null ? path : saved;
    }

    /** The first len bytes of a JPEG as a new file; its path, or null. */
    public static String saveByte2Jpg(byte[] data, int len) {
        if (data == null) {
            return null;
        }
        String path = getNewFilePath();
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(data, 0, Math.min(len, data.length));
            return path;
        } catch (IOException e) {
            LogUtils.info("saveByte2Jpg: " + e.getMessage());
            return null;
        }
    }

    /** Decodes the photo at path scaled down to at most 1280 px on its long side; null if unreadable. */
    public static Bitmap YaSuoBitmap(String path) {
        if (path == null) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int longSide = Math.max(options.outWidth, options.outHeight);
        int sample = 1;
        while (longSide / sample > 1280) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * The supported preview size closest to the surface: an exact match if there is one, else the
     * one whose aspect ratio is nearest.
     */
    public static Camera.Size getCloselyPreSize(boolean isPortrait, int surfaceWidth, int surfaceHeight, List<Camera.Size> sizes) {
        int reqWidth = isPortrait ? surfaceHeight : surfaceWidth;
        int reqHeight = isPortrait ? surfaceWidth : surfaceHeight;
        for (Camera.Size size : sizes) {
            if (size.width == reqWidth && size.height == reqHeight) {
                return size;
            }
        }
        float reqRatio = (float) reqWidth / reqHeight;
        float bestDelta = Float.MAX_VALUE;
        Camera.Size best = null;
        for (Camera.Size size : sizes) {
            float delta = Math.abs(reqRatio - (float) size.width / size.height);
            if (delta < bestDelta) {
                bestDelta = delta;
                best = size;
            }
        }
        return best;
    }

    /**
     * Reads a resident ID card (front) from the photo at imagePath with the OCR engine. Null when
     * the engine can't start or finds no card.
     */
    public static People OCRFORPATH(String imagePath, Activity activity) {
        TRECAPIImpl engine = new TRECAPIImpl();
        TStatus start = engine.TR_StartUP(activity, engine.TR_GetEngineTimeKey());
        if (start != TStatus.TR_OK) {
            LogUtils.info("OCR: 引擎初始化失败");
            return null;
        }
        engine.TR_SetSupportEngine(TengineID.TIDCARD2);
        engine.TR_SetParam(TParam.T_SET_HEADIMG, 1);
        Bitmap bitmap = YaSuoBitmap(imagePath);
        if (engine.TR_LoadMemBitMap(bitmap) != TStatus.TR_OK) {
            return null;
        }
        try {
            if (engine.TR_RECOCR() != TStatus.TR_OK) {
                return null;
            }
            People people = new People();
            people.setName(field(engine, TFieldID.NAME));
            people.setID(field(engine, TFieldID.NUM).toUpperCase());
            people.setSex(field(engine, TFieldID.SEX));
            people.setNation(field(engine, TFieldID.FOLK));
            people.setAddress(field(engine, TFieldID.ADDRESS));
            people.setSignOffice(field(engine, TFieldID.ISSUE));
            people.setValid(field(engine, TFieldID.PERIOD));
            people.setHead_img(engine.TR_GetHeadImgBuf());
            people.setCompressPath(imagePath);
            return people;
        } finally {
            engine.TR_FreeImage();
        }
    }

    private static String field(TRECAPIImpl engine, TFieldID id) {
        String value = engine.TR_GetOCRFieldStringBuf(id);
        return value == null ? "" : value.trim();
    }
}
