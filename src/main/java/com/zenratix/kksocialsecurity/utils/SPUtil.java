package com.zenratix.kksocialsecurity.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.tencent.mmkv.MMKV;
import com.zenratix.kksocialsecurity.app.MyApplication;
import com.zenratix.kksocialsecurity.entity.User;

/**
 * The app's three key-value stores, kept apart:
 * <ul>
 * <li>get/setParam: the app settings (SharedPreferences "config");</li>
 * <li>get/setUserParam: the per-user and per-device flags (SharedPreferences "user_config");</li>
 * <li>get/setMMValue: the MMKV store "kk_normal_info".</li>
 * </ul>
 * The logged-in user is kept as JSON in MMKV "kk_info" under "KankanUserInfo". The reports
 * (app.report.ReportUtil) read the user and the kk_normal_info values from there.
 * A value is stored with the type it has (String, Integer, Boolean, Long, Float; anything else as
 * its text), and read back with the type of the default given.
 */
public class SPUtil {
    private static final String FILE_CONFIG = "config";
    private static final String FILE_USER = "user_config";
    private static final String FILE_LOGIN = "loginId";
    private static final String MMKV_USER = "kk_info";
    private static final String MMKV_NORMAL = "kk_normal_info";
    private static final String KEY_USER = "KankanUserInfo";
    private static final String MENU_DATE = "_menu_date";

    private static SharedPreferences config(Context context) {
        return context.getSharedPreferences(FILE_CONFIG, Context.MODE_PRIVATE);
    }

    private static SharedPreferences userStore() {
        return MyApplication.sMyApplication.getSharedPreferences(FILE_USER, Context.MODE_PRIVATE);
    }

    public static void setParam(Context context, String key, Object object) {
        put(config(context), key, object);
    }

    public static Object getParam(Context context, String key, Object defaultObject) {
        return get(config(context), key, defaultObject);
    }

    public static void setUserParam(String key, Object object) {
        put(userStore(), key, object);
    }

    public static Object getUserParam(String key, Object defaultObject) {
        return get(userStore(), key, defaultObject);
    }

    public static void setMMValue(String key, Object object) {
        MMKV mmkv = MMKV.mmkvWithID(MMKV_NORMAL);
        if (object == null) {
            mmkv.removeValueForKey(key);
        } else if (object instanceof Integer) {
            mmkv.encode(key, (Integer) object);
        } else if (object instanceof Boolean) {
            mmkv.encode(key, (Boolean) object);
        } else if (object instanceof Long) {
            mmkv.encode(key, (Long) object);
        } else if (object instanceof Float) {
            mmkv.encode(key, (Float) object);
        } else {
            mmkv.encode(key, object.toString());
        }
    }

    public static Object getMMValue(String key, Object defaultObject) {
        MMKV mmkv = MMKV.mmkvWithID(MMKV_NORMAL);
        if (!mmkv.containsKey(key)) {
            return defaultObject;
        }
        if (defaultObject instanceof Integer) {
            return mmkv.decodeInt(key, (Integer) defaultObject);
        } else if (defaultObject instanceof Boolean) {
            return mmkv.decodeBool(key, (Boolean) defaultObject);
        } else if (defaultObject instanceof Long) {
            return mmkv.decodeLong(key, (Long) defaultObject);
        } else if (defaultObject instanceof Float) {
            return mmkv.decodeFloat(key, (Float) defaultObject);
        }
        return mmkv.decodeString(key, defaultObject == null ? null : defaultObject.toString());
    }

    /**
     * The logged-in user, or null when nobody is logged in.
     */
    public static User getUserInfo() {
        String json = MMKV.mmkvWithID(MMKV_USER).decodeString(KEY_USER, null);
        if (json == null || json.isEmpty()) {
            return null;
        }
        try {
            return new Gson().fromJson(json, User.class);
        } catch (Exception e) {
            LogUtils.info("getUserInfo: " + e.getMessage());
            return null;
        }
    }

    public static void setUserInfo(User user) {
        if (user == null) {
            MMKV.mmkvWithID(MMKV_USER).removeValueForKey(KEY_USER);
        } else {
            MMKV.mmkvWithID(MMKV_USER).encode(KEY_USER, new Gson().toJson(user));
        }
    }

    /**
     * Stores the user and records the login (the "loginId" preference that screens fall back to).
     */
    public static void saveLoginInfo(User user) {
        setUserInfo(user);
        if (user != null) {
            MyApplication.sMyApplication.getSharedPreferences(FILE_LOGIN, Context.MODE_PRIVATE).edit()
                    .putInt("loginId", user.getId())
                    .putString("phone", user.getTelphone())
                    .apply();
        }
    }

    /**
     * Logs out: forgets the stored user and the login record.
     */
    public static void clearLoginInfo() {
        setUserInfo(null);
        MyApplication.sMyApplication.getSharedPreferences(FILE_LOGIN, Context.MODE_PRIVATE).edit().clear().apply();
    }

    /**
     * The stored server menu config (JSON), "" when none is stored.
     */
    public static String getMenuConfig(String menu) {
        Object value = getParam(MyApplication.sMyApplication, menu, "");
        return value == null ? "" : value.toString();
    }

    /**
     * Stores a server menu config and the day it was loaded (see TimeUtil.isCanLoadMenu).
     */
    public static void setMenuConfig(String menu, String json) {
        setParam(MyApplication.sMyApplication, menu, json);
        setParam(MyApplication.sMyApplication, menu + MENU_DATE, TimeUtil.getDate());
    }

    /** The day a menu config was last stored, "" when never. */
    static String getMenuDate(String menu) {
        Object value = getParam(MyApplication.sMyApplication, menu + MENU_DATE, "");
        return value == null ? "" : value.toString();
    }

    private static void put(SharedPreferences sp, String key, Object object) {
        SharedPreferences.Editor editor = sp.edit();
        if (object == null) {
            editor.remove(key);
        } else if (object instanceof String) {
            editor.putString(key, (String) object);
        } else if (object instanceof Integer) {
            editor.putInt(key, (Integer) object);
        } else if (object instanceof Boolean) {
            editor.putBoolean(key, (Boolean) object);
        } else if (object instanceof Float) {
            editor.putFloat(key, (Float) object);
        } else if (object instanceof Long) {
            editor.putLong(key, (Long) object);
        } else {
            editor.putString(key, object.toString());
        }
        editor.apply();
    }

    private static Object get(SharedPreferences sp, String key, Object defaultObject) {
        if (!sp.contains(key)) {
            return defaultObject;
        }
        try {
            if (defaultObject instanceof Integer) {
                return sp.getInt(key, (Integer) defaultObject);
            } else if (defaultObject instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defaultObject);
            } else if (defaultObject instanceof Float) {
                return sp.getFloat(key, (Float) defaultObject);
            } else if (defaultObject instanceof Long) {
                return sp.getLong(key, (Long) defaultObject);
            } else if (defaultObject instanceof String) {
                return sp.getString(key, (String) defaultObject);
            }
            return sp.getAll().get(key);
        } catch (ClassCastException e) {
            // stored with another type than the default asks for
            return defaultObject;
        }
    }
}
