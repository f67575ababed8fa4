package com.zenratix.kksocialsecurity.utils;

import java.io.BufferedReader;
import java.io.FileReader;

/**
 * Looks for hooking frameworks (Xposed, Substrate, Frida) in this process.
 */
public class HookUtils {
    private static final String[] HOOK_CLASSES = {
            "de.robv.android.xposed.XposedBridge",
            "de.robv.android.xposed.XposedHelpers",
            "com.saurik.substrate.MS$2"
    };

    /**
     * True when a hooking framework's classes can be loaded or its libraries are mapped into the
     * process.
     */
    public static boolean hookSuper() {
        for (String name : HOOK_CLASSES) {
            try {
                Class.forName(name, false, ClassLoader.getSystemClassLoader());
                return true;
            } catch (Throwable ignored) {
            }
        }
        try (BufferedReader reader = new BufferedReader(new FileReader("/proc/self/maps"))) {
            String line;
            while ((line = reader.readLine()) != null) {
                String lower = line.toLowerCase();
                if (lower.contains("xposed") || lower.contains("substrate") || lower.contains("frida")) {
                    return true;
                }
            }
        } catch (Exception ignored) {
        }
        return false;
    }

    /** True when the current call stack passes through a hooking framework. */
    public static boolean findHookStack() {
        for (StackTraceElement element : new Throwable().getStackTrace()) {
            String cls = element.getClassName();
            if (cls.startsWith("de.robv.android.xposed") || cls.startsWith("com.saurik.substrate")) {
                return true;
            }
        }
        return false;
    }
}
