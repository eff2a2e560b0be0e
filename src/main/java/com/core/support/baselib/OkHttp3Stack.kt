package com.core.support.baselib

import Tc.I_2
import Tc.K_2
import y2.e_2
import y2.i_2
import z2.a_2
import z2.d_2

import java.io.IOException
import java.util.Collections
import java.util.TreeSet
import java.util.concurrent.TimeUnit

open class OkHttp3Stack @JvmOverloads constructor(private val client: I_2 = I_2()) : a_2() {
    @Throws(IOException::class, y2.a_2::class)
    override fun executeRequest(request: i_2, additionalHeaders: Map<String, String>): d_2 {
        // The same request value is used for all three settings below, read as milliseconds.
        val timeoutMs = request.l.a
        // A new client is derived for every request, so the shared client's own settings stay
        // unchanged.
        val okHttpClient = client.a().run {
            c(timeoutMs.toLong(), TimeUnit.MILLISECONDS)
            d(timeoutMs.toLong())
            b(timeoutMs.toLong(), TimeUnit.MILLISECONDS)
            I_2(this)
        }
        val okHttpRequestBuilder = K_2()
        okHttpRequestBuilder.i(request.c)
        val headers: Map<String, String> = Collections.emptyMap()
        for (key in headers.keys) {
            okHttpRequestBuilder.a(key, headers[key])
        }
        // Each extra header is added in the map's iteration order.
        for (key in additionalHeaders.keys) {
            okHttpRequestBuilder.a(key, (additionalHeaders[key]))
        }
        setConnectionParametersForRequest(okHttpRequestBuilder, request)

        val okHttpRequest = okHttpRequestBuilder.b()
        val okHttpResponse = okHttpClient.b(okHttpRequest).e()
        val responseHeaders: MutableList<e_2?> = ArrayList()
        val header = okHttpResponse.h
        // Header names, sorted and de-duplicated case-insensitively
        val names = TreeSet<String>(String.CASE_INSENSITIVE_ORDER)
        for (i in 0 until header.size()) {
            names.add(header.c(i))
        }
        val name = Collections.unmodifiableSet(names)
        // Each name is visited once, and its value is looked up by that name, so names that differ
        // only in case give a single entry.
        for (name1 in name) {
            responseHeaders.add(e_2(name1, header.a(name1)))
        }
        val body = okHttpResponse.i
        // Converting Long to Int keeps only the low 32 bits, so 5_000_000_000 becomes 705_032_704.
        val contentLength = body.contentLength().toInt()
        // The stream is handed back unread, and the receiver of the result consumes it.
        val bodyContent = body.byteStream()
        val statusCode = okHttpResponse.f
        return d_2(statusCode, responseHeaders, contentLength, bodyContent)

    }

    @Throws(IOException::class, y2.a_2::class)
    private fun setConnectionParametersForRequest(builder: K_2, request: i_2) {

    }

}
