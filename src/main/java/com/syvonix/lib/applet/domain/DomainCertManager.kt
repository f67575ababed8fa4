/*
 * Keeps a replaceable list of DomainCrt records, finds one by bare host, and wraps its decoded crt
 * text in a stream; until setDomainCrts supplies a list, every lookup returns null.
 */
package com.syvonix.lib.applet.domain

import com.syvonix.lib.applet.db.entity.DomainCrt
import com.syvonix.lib.applet.utils.Base642
import java.io.ByteArrayInputStream
import java.io.InputStream

class DomainCertManager {

    private var domainCrts: List<DomainCrt>? = null

    fun setDomainCrts(domainCrts: List<DomainCrt>?) {
        this.domainCrts = domainCrts
    }

    fun findCrtByDomain(origin: String?): DomainCrt? {
        if (origin == null || origin.isBlank()) {
            return null
        }
        val list = domainCrts ?: return null
        for (crt in list) {
            val  domain = crt.domain
                .removePrefix("http://")
                .removePrefix("https://")
                .substringBefore("/")
                .substringBefore(":")
                .substringBefore("：") //全角字符的冒号
            if (domain == origin) {
                return crt
            }
        }
        return null
    }

    fun getCrtStream(crt: DomainCrt) : InputStream? {
        // Spaces and newlines are removed before decoding; blank text or any exception from
        // decoding yields null.
        val crtPublic = crt.crt.replace(" ", "").replace("\n", "")
        if (crtPublic.isBlank()) {
            return null
        }
        var inputStream: InputStream? = null
        try {
            inputStream = ByteArrayInputStream(Base642.decodeBase64(crtPublic))
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return inputStream
    }

}
