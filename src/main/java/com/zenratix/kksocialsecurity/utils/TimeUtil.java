package com.zenratix.kksocialsecurity.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class TimeUtil {

    /** Today as "yyyy-MM-dd" (a day stamp for once-a-day checks). */
    public static String getDate() {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
    }

    /** This month as "yyyy-MM". */
    public static String getDateMouth() {
        return new SimpleDateFormat("yyyy-MM", Locale.CHINA).format(new Date());
    }

    public static long getCurrentTime() {
        return System.currentTimeMillis();
    }

    /**
     * A server menu config is loaded at most once a day: true when the stored copy was not loaded
     * today (or there is none).
     */
    public static boolean isCanLoadMenu(String menu) {
        return !getDate().equals(SPUtil.getMenuDate(menu));
    }
}
