/*
 * Wraps an e, forwarding cancel and the canceled and executed queries to it.
 */
package com.syvonix.lib.applet.net

import com.syvonix.lib.applet.d.d.e

class FinHttpCall(private val call: e) {

    fun cancel() {
        call.cancel()
    }

    fun isCanceled() = call.n()

    fun isExecuted() = call.o()

}
