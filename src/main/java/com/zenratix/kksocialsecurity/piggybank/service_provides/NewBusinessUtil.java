/*
 * Reads the clipboard to pull out invite codes, names and a share uid, and builds bitmaps by
 * drawing text and avatars onto bundled or downloaded images. Most clipboard readers go through
 * getClipboardText, which returns the trimmed text of the first clip item, and then cut that text
 * by a prefix or a delimiter. handleShareSheBaoClipboard parses the uid, stores it with SPUtil and
 * then calls clearCopyCode. The bitmap builders either return the image directly or pass it to a
 * CallBackBitmap once Glide delivers the source image.
 */
package com.zenratix.kksocialsecurity.piggybank.service_provides;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.zenratix.kksocialsecurity.R;
import com.zenratix.kksocialsecurity.app.MyApplication;
import com.zenratix.kksocialsecurity.custom.CircleTransform;
import com.zenratix.kksocialsecurity.utils.Base64;
import com.zenratix.kksocialsecurity.utils.SPUtil;
import com.zenratix.kksocialsecurity.utils.ScreenUtil;

public class NewBusinessUtil {


    /**
     * Returns the text between the first and last '¢' in the clipboard, or "" when nothing can be
     * read; e.g. a clipboard holding "xx¢A1B2¢yy" yields "A1B2".
     */
    public static String getCopyCode(Context context) {
        String text = getClipboardText(context);
        if (text == null || text.equals("")) {
            return "";
        }
        return decryptCode(text);
    }

    /**
     * Unlike the Context overload, this returns the whole trimmed clipboard text with no delimiter
     * cutting, and it reads through the MyApplication instance instead of a passed Context.
     */
    public static String getCopyCode() {
        String text = getClipboardText(MyApplication.sMyApplication);
        if (text == null || text.equals("")) {
            return "";
        }
        return text;
    }

    /**
     * 从剪切板读取第一条文本；读取不到时返回 null。
     */
    private static String getClipboardText(Context context) {
        if (context == null) {
            return null;
        }
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // hasPrimaryClip is checked first, so getPrimaryClip is reached only when the clipboard
        // holds something.
        if (clipboard == null || !clipboard.hasPrimaryClip()) {
            return null;
        }
        ClipData clipData = clipboard.getPrimaryClip();
        if (clipData == null || clipData.getItemCount() == 0) {
            return null;
        }
        ClipData.Item item = clipData.getItemAt(0);
        if (item == null) {
            return null;
        }
        // Plain text is preferred; coerceToText is the fallback for items that hold a URI or an
        // intent instead of text.
        CharSequence text = item.getText();
        if (text != null) {
            // Trimming turns a whitespace-only clip, such as the single space clearCopyCode writes
            // before API 28, into "", which each caller treats as empty.
            return text.toString().trim();
        }
        CharSequence coerced = item.coerceToText(context);
        if (coerced != null) {
            return coerced.toString().trim();
        }
        return null;
    }

    /**
     * 分享社保邀请码（shareSheBao / "kksh_"）相关常量。
     */
    private static final String SHARE_SHEBAO_CLIP_PREFIX = "kksh_";
    /**
     * The uid is whatever follows this prefix in the decoded text.
     */
    private static final String SHARE_SHEBAO_DECODED_PREFIX = "shareSheBao_";
    public static final String SHARE_SHEBAO_LOG_PREFIX = "[KKSH_ShareSheBao]";
    public static final String ESS_CARD_LOG_PREFIX = "[KKSH_EssCard]";

    /**
     * shareSheBao 专用日志（System.out）。
     */
    public static void logShareSheBao(String msg) {
        System.out.println(SHARE_SHEBAO_LOG_PREFIX + " " + msg);
    }

    /**
     * EssCard 专用日志（System.out）。
     */
    public static void logEssCard(String msg) {
        System.out.println(ESS_CARD_LOG_PREFIX + " " + msg);
    }

    /**
     * 读取剪切板 Base64 uid（需以 "kksh_" 开头），无效时返回 null。
     * 解码后的明文格式为 "shareSheBao_" + uid。
     */
    public static String parseShareSheBaoUid(Context context) {
        // Validation runs in two stages: the raw clip must start with "kksh_", and after the rest
        // is Base64-decoded as UTF-8 the text must start with "shareSheBao_". For example, "kksh_"
        // followed by the Base64 of "shareSheBao_42" gives uid "42". Each failed check logs its
        // reason and returns null.
        String clip = getClipboardText(context);
        if (clip == null || clip.equals("")) {
            logShareSheBao("剪贴板为空，跳过解析");
            return null;
        }
        logShareSheBao("读取剪贴板: " + clip);
        if (!clip.startsWith(SHARE_SHEBAO_CLIP_PREFIX)) {
            logShareSheBao("前缀不匹配，期望: " + SHARE_SHEBAO_CLIP_PREFIX);
            return null;
        }
        String base64Part = clip.substring(SHARE_SHEBAO_CLIP_PREFIX.length());
        if (base64Part.equals("")) {
            logShareSheBao("Base64 内容为空");
            return null;
        }

        String decoded;
        // Decoder exceptions and the checked UnsupportedEncodingException from new String are both
        // caught here, so malformed input ends in null instead of an exception.
        try {
            byte[] decodedBytes = Base64.decode(base64Part);
            if (decodedBytes == null || decodedBytes.length == 0) {
                logShareSheBao("Base64 解码失败");
                return null;
            }
            decoded = new String(decodedBytes, "UTF-8");
        } catch (Exception e) {
            logShareSheBao("解析异常: " + e.getMessage());
            return null;
        }

        logShareSheBao("解码结果: " + decoded);
        if (!decoded.startsWith(SHARE_SHEBAO_DECODED_PREFIX)) {
            logShareSheBao("明文前缀不匹配，期望: " + SHARE_SHEBAO_DECODED_PREFIX);
            return null;
        }
        // A decoded text of exactly "shareSheBao_" leaves an empty uid, which is rejected below.
        String uid = decoded.substring(SHARE_SHEBAO_DECODED_PREFIX.length());
        if (uid.equals("")) {
            logShareSheBao("uid 为空");
            return null;
        }
        logShareSheBao("解析成功 uid=" + uid);
        return uid;
    }

    /**
     * 解析剪切板 Base64 uid，有效返回 uid 并存 key=shareSheBao_uid，并清除剪切板；无效返回 null。
     */
    public static String handleShareSheBaoClipboard(Context context) {
        logShareSheBao("开始处理剪贴板");
        // Saving and clearing happen only after a uid passes every check, so an unrelated
        // clipboard is left as it is.
        String uid = parseShareSheBaoUid(context);
        if (uid == null) {
            return null;
        }
        SPUtil.setMMValue("shareSheBao_uid", uid);
        logShareSheBao("已保存 uid=" + uid + ", key=shareSheBao_uid");
        // Once the clipboard is cleared, a later call finds it empty and returns null instead of
        // saving the same uid again.
        clearCopyCode();
        logShareSheBao("已清除剪贴板");
        return uid;
    }

    /**
     * 清除剪切板数据。
     */
    public static void clearCopyCode() {
        // Uses the application context, so no Context is needed. clearPrimaryClip exists only from
        // API 28, so older versions overwrite the clip with a single space instead.
        ClipboardManager clipboard = (ClipboardManager) MyApplication.sMyApplication.getSystemService(Context.CLIPBOARD_SERVICE);
        if (Build.VERSION.SDK_INT >= 28) {
            clipboard.clearPrimaryClip();
        } else {
            clipboard.setPrimaryClip(ClipData.newPlainText("label", " "));
        }
    }

    // 取第一个与最后一个 "¢" 之间的内容
    public static String decryptCode(String code) {
        if (code.equals("")) {
            return code;
        }
        // If only one '¢' is present, both indexes are equal and substring(first + 1, first)
        // throws, which the catch turns into "". So "a¢b" gives "" and "¢x¢" gives "x".
        int firstIndex = code.indexOf("¢");
        int lastIndex = code.lastIndexOf("¢");
        if (firstIndex != -1 && lastIndex != -1) {
            try {
                return code.substring((firstIndex + 1), lastIndex);
            } catch (Exception exception) {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * Reads the first item's raw text directly, with no trimming and no coerceToText fallback, and
     * returns what lies between the first and last '#'; e.g. "#Tom#" gives "Tom". Returns "" when
     * the clip has no text.
     */
    public static String getCopyName(Context context) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            ClipData cd = cm.getPrimaryClip();
            if (cd != null) {
                CharSequence content = cd.getItemAt(0).getText();
                if (content != null) {
                    return dealName(content.toString());
                }
            }
        }
        return "";
    }

    // 取第一个与最后一个 "#" 之间的内容
    private static String dealName(String code) {
        if (code.equals("")) {
            return code;
        }
        int firstIndex = code.indexOf("#");
        int lastIndex = code.lastIndexOf("#");
        // A single '#' makes both indexes equal, so the substring throws and "" is returned, the
        // same as in decryptCode.
        if (firstIndex != -1 && lastIndex != -1) {
            try {
                return code.substring((firstIndex + 1), lastIndex);
            } catch (Exception exception) {
                return "";
            }
        } else {
            return "";
        }
    }

    /**
     * height and width are fractions of the downloaded bitmap, and the top-left region of that
     * size is cut out; e.g. a 1000x2000 image with width 1.0 and height 0.5 becomes 1000x1000.
     * callBackBitmap is invoked only from onResourceReady, so a failed load produces no callback.
     */
    public static void setTextToUrl(final Context context, String url, final String text, final float height, final float width, String
            fontColorValue, int fontSize, final CallBackBitmap callBackBitmap) {
        // 在网络加载的 Bitmap 上绘制文字
        Glide.with(context)
                .asBitmap()
                .load(url)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap loadedBitmap, Transition<? super Bitmap> transition) {
                        int newHeight = (int) (loadedBitmap.getHeight() * height);
                        int newWidth = (int) (loadedBitmap.getWidth() * width);

                        Bitmap resBitmap = Bitmap.createBitmap(loadedBitmap, 0, 0, newWidth, newHeight); //按比例截取源位图
                        Canvas canvas = new Canvas(resBitmap);

                        TextPaint textPaint = new TextPaint();
                        textPaint.setAntiAlias(true);
                        textPaint.setDither(true);
                        textPaint.setTextSize(ScreenUtil.sp2px(context, fontSize));
                        String fontColor;
                        // Any color string that is not exactly 7 characters long, such as null or
                        // "#fff", falls back to the default. A 7-character value is passed to
                        // Color.parseColor unchanged.
                        if (fontColorValue == null || fontColorValue.length() != 7) {
                            fontColor = "#086cd6";
                        } else {
                            fontColor = fontColorValue;
                        }

                        String txt;
                        if (text == null) {
                            txt = "";
                        } else {
                            txt = text;
                        }

                        textPaint.setColor(Color.parseColor(fontColor));

                        // The layout wraps text at the full crop width; a null text becomes "" and
                        // draws nothing.
                        StaticLayout myStaticLayout = new StaticLayout(txt, textPaint, resBitmap.getWidth(), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, true);
                        // The text origin scales with the crop: x = width / 1242 * 140 and y =
                        // height / 2208 * 150, so a 621x1104 crop starts the text at (70, 75).
                        canvas.translate(resBitmap.getWidth() / 1242f * 140, resBitmap.getHeight() / 2208f * 150);

                        myStaticLayout.draw(canvas);
                        canvas.save();
                        canvas.restore();
                        callBackBitmap.back(resBitmap);//返回组合好的位图
                    }
                });
    }

    public static void setTextToImg(final Context context, final String topText, final String nameText, String imgurl,
                                    final CallBackBitmap callBackBitmap) {
        final Resources res = context.getResources();
        Bitmap srcBmp = ((BitmapDrawable) res.getDrawable(R.drawable.bind_id)).getBitmap();
        // copy(..., true) returns a new mutable bitmap, which Canvas needs, so the drawable's own
        // bitmap is never drawn on.
        final Bitmap destBmp = srcBmp.copy(Bitmap.Config.ARGB_8888, true);

        Canvas canvas = new Canvas(destBmp);
        Paint nameTextPaint = new Paint();
        nameTextPaint.setAntiAlias(true);
        nameTextPaint.setDither(true);
        nameTextPaint.setTextSize(ScreenUtil.sp2px(context, 25));
        nameTextPaint.setColor(Color.parseColor("#4c4c4c"));
        // Positions are fractions of the template size: the name starts at 28% of the width, with
        // its baseline at 85.9% of the height.
        canvas.drawText(nameText, destBmp.getWidth() * 0.28F, destBmp.getHeight() * 0.859F, nameTextPaint);

        Paint topTextPaint = new Paint();
        topTextPaint.setAntiAlias(true);
        topTextPaint.setDither(true);
        topTextPaint.setTextSize(ScreenUtil.sp2px(context, 16));
        topTextPaint.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawText(topText, destBmp.getWidth() * 0.55F, destBmp.getHeight() * 0.075F, topTextPaint);

        Paint iconPaint = new Paint();
        iconPaint.setAntiAlias(true);
        iconPaint.setDither(true);

        // The avatar side is 13.56% of the screen width, e.g. 146 px on a screen 1080 px wide.
        final int avatarSize = (int) (ScreenUtil.getScreenWidth(context) * 0.1356F);

        // With no url, the default head is drawn square, without CircleTransform, and the callback
        // runs synchronously before the method returns. Otherwise the callback waits for Glide.
        if (imgurl == null || imgurl.equals("")) {
            Bitmap operatorBitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(res, R.drawable.account_default_head), avatarSize,
                    avatarSize, true);
            canvas.drawBitmap(operatorBitmap, destBmp.getWidth() * 0.04F, destBmp.getHeight() * 0.805F, null);
            if (callBackBitmap != null) {
                callBackBitmap.back(destBmp);
            }
            return;
        }

        Glide.with(context)
                .asBitmap()
                .load(imgurl)
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        CircleTransform transform = new CircleTransform();
                        // The download is scaled to the avatar square first, then passed through
                        // CircleTransform, and drawn at the same spot as the default head.
                        Bitmap operatorBitmap = Bitmap.createScaledBitmap(resource, avatarSize, avatarSize, true);
                        operatorBitmap = transform.transform(operatorBitmap);
                        canvas.drawBitmap(operatorBitmap, destBmp.getWidth() * 0.04F, destBmp.getHeight() * 0.805F, null);
                        if (callBackBitmap != null) {
                            callBackBitmap.back(destBmp);
                        }
                    }
                });


    }

    /**
     * Synchronous variant: draws one white line of text on a copy of the same template and returns
     * it, starting at 33.3% of the width with its baseline at 55.7% of the height.
     */
    public static Bitmap setTextToImg(Context context, String name) {
        Resources res = context.getResources();
        Bitmap srcBmp = ((BitmapDrawable) res.getDrawable(R.drawable.bind_id)).getBitmap();
        Bitmap destBmp = srcBmp.copy(Bitmap.Config.ARGB_8888, true);

        Canvas canvas = new Canvas(destBmp);
        Paint namePaint = new Paint();
        namePaint.setAntiAlias(true);
        namePaint.setDither(true);
        namePaint.setTextSize(ScreenUtil.sp2px(context, 16));
        namePaint.setColor(Color.parseColor("#FFFFFF"));
        canvas.drawText(name, destBmp.getWidth() * 0.333F, destBmp.getHeight() * 0.557F, namePaint);

        return destBmp;
    }

    /**
     * 合成好的位图回调
     */
    public interface CallBackBitmap {
        /**
         * Receives the composed bitmap, either synchronously or after Glide has delivered the
         * source image.
         */
        void back(Bitmap bitmap);
    }
}
