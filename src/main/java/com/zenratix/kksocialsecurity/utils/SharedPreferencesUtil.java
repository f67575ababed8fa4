package com.zenratix.kksocialsecurity.utils;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zenratix.kksocialsecurity.app.MyApplication;

import java.util.ArrayList;

/**
 * The list of people authenticated on this device (store "account").
 */
public class SharedPreferencesUtil {
    private static final String FILE_ACCOUNT = "account";

    /** A string from the given store, null when absent. */
    public static String getString(String file, Context context, String key) {
        return context.getSharedPreferences(file, Context.MODE_PRIVATE).getString(key, null);
    }

    /** Stores the JSON list under key in the "account" store. */
    public static void putAccount(String key, String json) {
        MyApplication.sMyApplication.getSharedPreferences(FILE_ACCOUNT, Context.MODE_PRIVATE)
                .edit().putString(key, json).apply();
    }

    /** A JSON array of strings as a list; empty when it can't be read. */
    public static ArrayList<String> getAccountList(String json) {
        try {
            ArrayList<String> list = new Gson().fromJson(json, new TypeToken<ArrayList<String>>() {
            }.getType());
            return list == null ? new ArrayList<>() : list;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }
}
