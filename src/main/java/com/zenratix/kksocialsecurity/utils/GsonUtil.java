/*
 * Converts between JSON text and maps, lists and beans through one Gson instance that is created
 * lazily with HTML escaping turned off. Map-to-JSON and the map and bean parsers catch failures
 * and return null, while the list methods and getBeanToJson let Gson exceptions reach the caller.
 * getFieldValue uses org.json to read a single key instead, and checkContains matches
 * AuthSuccessPeople entries by idcard.
 */
package com.zenratix.kksocialsecurity.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.zenratix.kksocialsecurity.entity.AuthSuccessPeople;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Json转换工具类
 */
public class GsonUtil {
    /**
     * Whichever method runs first creates this instance; because every method builds it the same
     * way, the order of calls does not matter.
     */
    private static Gson gson;

    /**
     * 将Map转为Json字符串
     */
    public static String parseMapToJson(Map<?, ?> map) {
        try {
            if (gson == null) {
                //禁止html转义
                gson = new GsonBuilder().disableHtmlEscaping().create();
            }
            return gson.toJson(map);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * 将Json字符串转为特定的javabean
     */
    public static <T> T parseJsonToBean(String json, Class<T> cls) {
        if (gson == null) {
            gson = new GsonBuilder().disableHtmlEscaping().create();
        }
        T tem = null;
        try {
            // On malformed JSON, the message is logged and null is returned.
            tem = gson.fromJson(json, cls);
        } catch (Exception e) {
            e.printStackTrace();
            LogUtils.info(e.getMessage());
        }
        return tem;
    }

    /**
     * 将Json字符串转为map
     */
    public static HashMap<String, Object> parseJsonToMap(String json) {
        if (gson == null) {
            gson = new GsonBuilder().disableHtmlEscaping().create();
        }
        HashMap<String, Object> map = null;
        // TypeToken<HashMap<String, Object>>(){} 创建了TypeToken的子类，而不是TypeToken类本身，
        // 这也就是为什么要在后面写上大括号{}的原因（大括号{}表示创建了一个类，这是Java匿名内部类的语法）
        // 该类中的getType()方法返回的是父类TypeToken<T>的类型
        // 而这个类型是带有当前元素类型的TypeToken<HashMap<String,Object>>
        Type type = new TypeToken<HashMap<String, Object>>() {
        }.getType();
        try {
            // 这个方法可以直接返回HashMap类型的值
            // 要求的参数就是json字符串和上面生成的Type
            map = gson.fromJson(json, type);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return map;
    }

    //将List转为Json字符串
    public static String parseListToJson(List list) {
        if (gson == null) {
            gson = new GsonBuilder().disableHtmlEscaping().create();
        }

        return gson.toJson(list);
    }

    //解析Json字符串
    public static List<?> parseJsonToList(String json) {
        if (gson == null) {
            gson = new GsonBuilder().disableHtmlEscaping().create();
        }

        Type type = new TypeToken<List<?>>() {
        }.getType();
        // Elements come back as untyped maps, lists, strings, Doubles or booleans; use the Type
        // overload to get typed beans.
        return gson.fromJson(json, type);
    }


    //解析Json字符串
    public static <T> List<T> parseJsonToList(String json, Type type) {
        if (gson == null) {
            gson = new GsonBuilder().disableHtmlEscaping().create();
        }

        return gson.fromJson(json, type);
    }

    public static String getFieldValue(String json, String field) {
        if (TextUtils.isEmpty(json)) {
            return null;
        }
        String returnStr = null;
        // This is a plain substring test. For {"a":"b"}, the field "c" gives "", while the field
        // "b" passes the test, fails getString and gives null.
        if (json.contains(field)) {
            try {
                JSONObject jsonObject = new JSONObject(json);
                // getString converts non-string values, so 5 becomes "5".
                returnStr = jsonObject.getString(field);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else {
            returnStr = "";

        }
        return returnStr;
    }


    /**
     * 将对象转为Json字符串
     */

    public static String getBeanToJson(Object obj) {
        if (gson == null) {

            gson = new GsonBuilder().disableHtmlEscaping().create();
        }
        return gson.toJson(obj);
    }

    /**
     * 判断List 中是否包含某个对象
     */
    public static boolean checkContains(List<AuthSuccessPeople> list, AuthSuccessPeople authSuccessPeople, String time) {
        if (list == null || list.size() == 0)
            return false;
        for (int i = 0, length = list.size(); i < length; i++) {
            AuthSuccessPeople people = list.get(i);
            // Entries with no idcard can never match.
            if (people.idcard == null) {
                continue;
            } else {
                if (people.idcard.equals(authSuccessPeople.idcard)) {
                    // Only the first matching entry is updated in place with the new time.
                    people.time = time;
                    return true;
                }
            }
        }
        return false;
    }

}
