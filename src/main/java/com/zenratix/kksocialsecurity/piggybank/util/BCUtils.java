/*
 * Builds the JSON request bodies for BiCai calls from a parameter map.
 */
package com.zenratix.kksocialsecurity.piggybank.util;

import android.content.Context;

import com.zenratix.kksocialsecurity.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BCUtils {

    /**
     * 必财接口的请求体：参数转成 JSON，没有参数时为 {}。
     */
    public static RequestBody getBody(Context context, Map<String, Object> params) {
        // A null map is swapped for a new empty one before serialising.
        Map<String, Object> map = params == null ? new HashMap<String, Object>() : params;
        // The body is declared as UTF-8 JSON.
        return RequestBody.create(MediaType.parse("application/json;charset=utf-8"), GsonUtil.parseMapToJson(map));
    }
}
