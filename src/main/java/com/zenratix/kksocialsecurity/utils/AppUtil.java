/*
 * Static helpers that reach into the Android system: opening this app's settings page, putting
 * text on the clipboard, and two yes/no checks of the device, one for root signs and one for
 * emulator build properties. The methods share no state and read the system afresh on each call,
 * so they can be called in any order.
 */
package com.zenratix.kksocialsecurity.utils;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import java.io.File;

public class AppUtil {

    /** Opens this app's page in the system settings (to grant permissions). */
    public static void openAppSetting(Context context) {
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        // Needed because the context may be an Application or Service rather than an Activity, and
        // starting an activity from such a context without a new task throws.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /** Copies the text to the clipboard. */
    public static void copyValue(Context context, String value) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // With no clipboard service the copy is skipped silently; the caller is not told.
        if (clipboard != null) {
            clipboard.setPrimaryClip(ClipData.newPlainText("kksh", value));
        }
    }

    /** True when an su binary is found or the build is signed with test keys. */
    public static boolean isDeviceRooted() {
        String tags = Build.TAGS;
        // The build tags are checked first because they are cheapest; the method returns at the
        // first sign found, so the file checks only run when the tags are clean.
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        String[] paths = {"/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/app/Superuser.apk",
                "/data/local/xbin/su", "/data/local/bin/su", "/system/sd/xbin/su", "/su/bin/su"};
        for (String path : paths) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }

    /** True when the build properties are those of an emulator. */
    public static boolean isEmulator(Context context) {
        // Any single match is enough, e.g. HARDWARE "ranchu" alone gives true, but the brand and
        // device must both start with "generic" together, so a generic brand on its own does not
        // count.
        return Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.toLowerCase().contains("vbox")
                || Build.FINGERPRINT.toLowerCase().contains("test-keys")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT)
                || Build.HARDWARE.contains("goldfish")
                || Build.HARDWARE.contains("ranchu");
    }
}
