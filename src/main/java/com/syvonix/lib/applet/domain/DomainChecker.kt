/*
 * Decides whether an applet may use a URL for each kind of traffic, and launches other apps for
 * non-web links. Every check goes through checkDomain, which records the URL per type for
 * getLastUrl. It then lets temporary applets and local applets without domain config through,
 * rejects blacklisted URLs, accepts a ".*" whitelist entry, and otherwise requires a scheme, host
 * and port match against the type's list plus the whitelist. openUrl starts an activity for tel,
 * sms, mailto, router and configured app schemes. It returns false only for unhandled
 * http-prefixed URLs and about:blank.
 */
package com.syvonix.lib.applet.domain

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.URLUtil
import com.syvonix.lib.applet.R
import com.syvonix.lib.applet.main.FinAppContext
import com.syvonix.lib.applet.modules.log.FLog
import com.syvonix.lib.applet.rest.model.AppRuntimeDomain
import java.net.URLDecoder

class DomainChecker(
    private val appContext: FinAppContext,
    private val runtimeDomain: AppRuntimeDomain?,
    private val isTemp: Boolean
) {

    /**
     * Last URL passed to checkDomain per type key ("business", "download", "request", "socket",
     * "upload"); it is overwritten on every check, whatever the result.
     */
    private val urlsByType = mutableMapOf<String, String?>()

    /**
     * Returns the first case-insensitive "body" value after the first "?", URL-decoded, e.g.
     * "sms:123?body=hi%20there" gives "hi there". Pairs with an empty key or empty value are
     * skipped, so "body=" returns null; a blank value gives "", and a malformed escape returns the
     * raw value.
     */
    private fun getBodyParam(url: String): String? {
        val params = url.substringAfter("?", "")
        if (params.isEmpty()) {
            return null
        }
        params.split("&").forEach {
            val index = it.indexOf("=")
            if (index > 0 && index < it.length - 1) {
                val key = it.substring(0, index)
                if (key.equals("body", ignoreCase = true)) {
                    val value = it.substring(index + 1)
                    return if (value.isBlank()) "" else try {
                        URLDecoder.decode(value, "UTF-8")
                    } catch (e: IllegalArgumentException) {
                        value
                    }
                }
            }
        }
        return null
    }

    /**
     * Only URLs URLUtil.isNetworkUrl accepts are checked against business domains; anything else
     * is legal and is not recorded in urlsByType.
     */
    fun checkUrl(url: String?): DomainCheckResult {
        return if (URLUtil.isNetworkUrl(url)) {
            checkDomain("business", runtimeDomain?.business?.domains, url)
        } else {
            DomainCheckResult.LEGAL
        }
    }

    fun checkDownloadUrl(url: String?) =
        checkDomain("download", runtimeDomain?.service?.download, url)

    fun checkRequestUrl(url: String?) =
        checkDomain("request", runtimeDomain?.service?.request, url)

    fun checkSocketUrl(url: String?) =
        checkDomain("socket", runtimeDomain?.service?.socket, url)

    fun checkUploadUrl(url: String?) =
        checkDomain("upload", runtimeDomain?.service?.upload, url)

    fun getLastUrl(type: String): String? = urlsByType[type]

    private fun checkDomain(
        type: String,
        domains: List<String>?,
        url: String?
    ): DomainCheckResult {
        FLog.d("DomainChecker", "checkDomain : $type $domains $url")
        // Recorded before any early return, so getLastUrl reflects the latest attempt even when
        // the check is skipped.
        urlsByType[type] = url
        if (isTemp) {
            return DomainCheckResult.LEGAL
        }
        if (appContext.isLocalApplet && runtimeDomain == null) {
            return DomainCheckResult.LEGAL
        }
        // The literal text "null" counts as a missing URL.
        if (url.isNullOrBlank() || url == "null") {
            return DomainCheckResult.ILLEGAL_NOT_IN_DOMAIN_LIST
        }
        val blacklist = runtimeDomain?.blacklist?.domains
        // The blacklist is checked first, so a URL in both lists is rejected.
        if (isUrlInDomains(url, blacklist)) {
            FLog.d("DomainChecker", "url in blacklist")
            return DomainCheckResult.ILLEGAL_IN_BLACKLIST
        }
        val whiteList = runtimeDomain?.whitelist?.domains
        // ".*" is compared as an exact list entry, not matched as a pattern; it allows every URL
        // that is not blacklisted.
        if (whiteList?.contains(".*") == true) {
            FLog.d("DomainChecker", "url is legal")
            return DomainCheckResult.LEGAL
        }
        // Merging means a whitelist entry allows the URL for every type.
        val pa_domains = domains.orEmpty() + whiteList.orEmpty()
        return if (isUrlInDomains(url, pa_domains)) {
            FLog.d("DomainChecker", "url is legal")
            DomainCheckResult.LEGAL
        } else {
            FLog.d("DomainChecker", "url not in domain list")
            DomainCheckResult.ILLEGAL_NOT_IN_DOMAIN_LIST
        }
    }

    private fun isUrlInDomains(url: String, domains: List<String>?): Boolean {
        // Turns a host pattern with "*" wildcards into a regex
        val wildcardRegex = { data: String ->
            data.replace(".", "\\.").replace("*", ".*").toRegex()
        }
        if (domains.isNullOrEmpty()) {
            return false
        }
        val uri = Uri.parse(url)
        val scheme = uri.scheme.orEmpty()
        val host = uri.host.orEmpty()
        val port = uri.port
        domains.forEach { d ->
            val domainUri = Uri.parse(d)
            val domainScheme = domainUri.scheme.orEmpty()
            val domainHost = domainUri.host.orEmpty()
            val domainPort = domainUri.port
            val domainHostRegex = (wildcardRegex(domainHost))
            if (domainScheme == scheme && domainHostRegex.matches(host) && domainPort == port) {
                FLog.d("DomainChecker", "url is legal")
                return true
            }
        }
        return false
    }

    /**
     * A branch that claims the URL returns true even if starting the activity failed; failures are
     * only logged.
     */
    fun openUrl(context: Context, url: String): Boolean {
        if (url.startsWith("tel:")) {
            try {
                context.startActivity(Intent(Intent.ACTION_DIAL, Uri.parse(url)))
            } catch (e: Exception) {
                e.printStackTrace()
                FLog.e("DomainChecker", "start intent with url : $url failed, ${e.localizedMessage}")
            }
            return true
        } else if (url.startsWith("sms:")) {
            try {
                val smsUrl = replaceScheme(url, "sms://", "sms:")
                val smsIntent = Intent(Intent.ACTION_SENDTO, Uri.parse(smsUrl))
                val smsBody = getBodyParam(smsUrl)
                // The extra is set even when getBodyParam returns null.
                smsIntent.putExtra("sms_body", smsBody)
                context.startActivity(smsIntent)
            } catch (e: Exception) {
                e.printStackTrace()
                FLog.e("DomainChecker", "start intent with url : $url failed, ${e.localizedMessage}")
            }
            return true
        } else if (url.startsWith("mailto:")) {
            try {
                val mailUrl = replaceScheme(url, "mailto://", "mailto:")
                val mailIntent = Intent(Intent.ACTION_SENDTO, Uri.parse(mailUrl))
                val mailBody = getBodyParam(mailUrl)
                mailIntent.putExtra(Intent.EXTRA_TEXT, mailBody)
                context.startActivity(mailIntent)
            } catch (e: Exception) {
                e.printStackTrace()
                FLog.e("DomainChecker", "start intent with url : $url failed, ${e.localizedMessage}")
            }
            return true
        } else if (url.startsWith(context.getString(R.string.fin_applet_router_url_scheme))
            || url.startsWith("alipay")
            || url.startsWith("weixin")
        ) {
            // Router-scheme, alipay and weixin links use a plain VIEW intent without
            // FLAG_ACTIVITY_NEW_TASK.
            try {
                val intent = Intent().setAction(Intent.ACTION_VIEW).setData(Uri.parse(url))
                context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
                FLog.e("DomainChecker", "start intent with url : $url failed, ${e.localizedMessage}")
            }
            return true
        } else {
            // Schemes from the applet info take precedence; the config's schemes are consulted
            // only when that list is null, not when it is empty or has no match.
            val schemes = appContext.finAppInfo.schemes
            if (schemes != null) {
                val targetScheme = schemes.find { url.startsWith(it) }
                if (targetScheme != null) {
                    try {
                        // scheme 值的格式示例：taobao://，tmall://，alipays://，bilibili://，bili://
                        val intent = Intent()
                            .setAction(Intent.ACTION_VIEW)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .setData(Uri.parse(url))
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FLog.e(
                            "DomainChecker",
                            "start intent with url : $url failed, ${e.localizedMessage}"
                        )
                    }
                    return true
                }
            } else {
                val schemes = appContext.finAppConfig.schemes
                val targetScheme = schemes?.find { url.startsWith(it) }
                if (targetScheme != null) {
                    try {
                        // scheme 值的格式示例：taobao://，tmall://，alipays://，bilibili://，bili://
                        val intent = Intent()
                            .setAction(Intent.ACTION_VIEW)
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            .setData(Uri.parse(url))
                        context.startActivity(intent)
                    } catch (e: Exception) {
                        e.printStackTrace()
                        FLog.e(
                            "DomainChecker",
                            "start intent with url : $url failed, ${e.localizedMessage}"
                        )
                    }
                    return true
                }
            }
        }
        return !url.startsWith("http") && !("about:blank" == url)
    }

    private fun replaceScheme(url: String, oldScheme: String, newScheme: String): String {
        val newUrl = url.replace(oldScheme, newScheme)
        // 参数符号被替换成了URI路径符号
        val aIndex = newUrl.indexOf("?")
        return if (aIndex == -1 || aIndex > newUrl.indexOf("&")) {
            newUrl.replaceFirst("&", "?")
        } else {
            newUrl
        }
    }

}
