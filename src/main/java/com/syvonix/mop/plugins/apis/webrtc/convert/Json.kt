/*
 * Moves data between Gson and org.json through one shared Gson instance. Conversion failures are
 * printed and become null, or a skipped element, instead of being thrown.
 */
package com.syvonix.mop.plugins.apis.webrtc.convert

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import org.json.JSONArray
import org.json.JSONObject

fun JSONObject.isEmpty(): Boolean {
    return this.length() < 1
}

val gson: Gson by lazy {
    GsonBuilder().create()
}

fun <T> JSONObject.toEntity(clazz: Class<T>): T? {
    return try {
        gson.fromJson(this.toString(), clazz)
    } catch (e: Exception) {
        e.printStackTrace()
        null
    }
}

/**
 * Null for a null or empty list; an element whose JSON isn't an object, such as a bare string,
 * fails to parse and is left out.
 */
fun <T> toJsonArray(list: List<T>?): JSONArray? {
    if (list == null || list.isEmpty()) {
        return null
    }
    val array = JSONArray()

    for (t in list) {
        try {
            array.put(JSONObject(gson.toJson(t)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
    return array
}

fun <T> toList(array: JSONArray?): List<T>? {
    if (array == null) {
        return null
    }
    val list = mutableListOf<T>()
    if (array.length() < 1) return list
    for (o in 0 until array.length()) {
        array.get(o)?.let {
            list.add(it as? T ?: return@let)
        }
    }
    return list
}

/**
 * Null when serialization fails or gives anything but a JSON object.
 */
fun <T> toJsonObject(data: T): JSONObject? {
    try {
        return JSONObject(gson.toJson(data))
    } catch (e: Exception) {
        e.printStackTrace()
    }
    return null
}
