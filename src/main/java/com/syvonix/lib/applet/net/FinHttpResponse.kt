/*
 * Exposes a c0 as a stream or a string; each returns null when c() returns null.
 */
package com.syvonix.lib.applet.net

import com.syvonix.lib.applet.d.d.c0
import java.io.InputStream

class FinHttpResponse(private val response: c0) {

    fun stream(): InputStream? {
        return response.c()?.c()
    }

    fun string(): String? {
        return response.c()?.r()
    }

}
