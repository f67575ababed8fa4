/*
 * Wraps android.util.Log: every level here writes at error priority, under the tag prefix joined
 * by an underscore to an optional suffix.
 */
package com.zenratix.kksocialsecurity.ad

import android.util.Log

/**
 * kotlin demo日志
 */
object DemoLog {
    private const val TAG = "DJX_DEMO"

    fun v(msg: String?) {
        // An empty tag still adds the underscore, giving the tag "DJX_DEMO_"; a null message is
        // logged as empty text.
        v("", msg)
    }

    fun v(tag: String, msg: String?) {
        Log.e(TAG + "_" + tag, msg ?: "")
    }

    fun d(msg: String?) {
        d("", msg)
    }

    fun d(tag: String, msg: String?) {
        Log.e(TAG + "_" + tag, msg ?: "")
    }

    fun i(msg: String?) {
        i("", msg)
    }

    fun i(tag: String, msg: String?) {
        Log.e(TAG + "_" + tag, msg ?: "")
    }

    fun e(msg: String?, e: Throwable? = null) {
        e("", msg, e)
    }

    fun e(tag: String, msg: String?, e: Throwable? = null) {
        Log.e(TAG + "_" + tag, msg ?: "", e)
    }
}
