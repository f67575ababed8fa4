/*
 * Builds a new x each time it is invoked. The builder gets three 100-second settings, then an a_2
 * in debug mode, then NetworkConfigurator defaults, and then context settings plus an
 * AppletHeaderInterceptor when a FinAppContext exists.
 */
package com.syvonix.lib.applet.net

import com.syvonix.lib.applet.d.d.x
import com.syvonix.lib.applet.d.d.j0.a_2
import com.syvonix.lib.applet.extensions.network.NetworkConfigurator
import com.syvonix.lib.applet.interceptor.AppletHeaderInterceptor
import com.syvonix.lib.applet.main.FinAppContextHolder
import java.util.concurrent.TimeUnit

internal object FinHttpClientDefault : () -> x {

    override fun invoke(): x {
        val builder = x.b()
            .a(100, TimeUnit.SECONDS)
            .c(100, TimeUnit.SECONDS)
            .d(100, TimeUnit.SECONDS)

        // A missing context, config or flag, or any exception while reading them, counts as
        // non-debug, so building the client never fails here.
        val isDebugMode = try {
            FinAppContextHolder.instance.getFinAppContext()?.finAppConfig?.isDebugMode ?: false
        } catch (ex: Exception) {
            false
        }

        if (isDebugMode) {
            builder.a(a_2().a(a_2.a_3.BODY))
        }

        NetworkConfigurator.applyBuilderDefaults(builder)

        // When getFinAppContext returns null, the context settings and header interceptor are left
        // out but the client is still built.
        FinAppContextHolder.instance.getFinAppContext()?.let {
            NetworkConfigurator.applyContext(builder, it)
            builder.a(AppletHeaderInterceptor(it))
        }

        return builder.a()
    }

}
