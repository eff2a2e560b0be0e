/*
 * Adapts OkHttp to Volley's BaseHttpStack. executeRequest derives a client that carries the
 * request's timeout, copies the URL and Volley's extra headers into an OkHttp request, and runs it
 * synchronously. It then turns the status, headers and body into Volley's HttpResponse.
 */
package com.core.support.baselib

import com.android.volley.AuthFailureError
import com.android.volley.Header
import com.android.volley.Request
import com.android.volley.toolbox.BaseHttpStack
import com.android.volley.toolbox.HttpResponse
import okhttp3.OkHttpClient

import java.io.IOException
import java.util.Collections
import java.util.TreeSet
import java.util.concurrent.TimeUnit

open class OkHttp3Stack @JvmOverloads constructor(private val client: OkHttpClient = OkHttpClient()) : BaseHttpStack() {
    @Throws(IOException::class, AuthFailureError::class)
    override fun executeRequest(request: Request<*>, additionalHeaders: Map<String, String>): HttpResponse {
        val timeoutMs = request.timeoutMs
        // newBuilder keeps the base client's pool and settings and changes the timeouts for this
        // call only. For example, a 2500 ms timeout sets connect, read and write to 2500 ms each.
        val okHttpClient = client.newBuilder().run {
            connectTimeout(timeoutMs.toLong(), TimeUnit.MILLISECONDS)
            readTimeout(timeoutMs.toLong(), TimeUnit.MILLISECONDS)
            writeTimeout(timeoutMs.toLong(), TimeUnit.MILLISECONDS)
            build()
        }
        val okHttpRequestBuilder = okhttp3.Request.Builder()
        okHttpRequestBuilder.url(request.url)
        val headers: Map<String, String> = Collections.emptyMap()
        for (key in headers.keys) {
            okHttpRequestBuilder.addHeader(key, headers[key]!!)
        }
        for (key in additionalHeaders.keys) {
            okHttpRequestBuilder.addHeader(key, (additionalHeaders[key]!!))
        }
        setConnectionParametersForRequest(okHttpRequestBuilder, request)

        val okHttpRequest = okHttpRequestBuilder.build()
        // Blocks until the response headers arrive; a network failure throws IOException to the
        // caller.
        val okHttpResponse = okHttpClient.newCall(okHttpRequest).execute()
        val responseHeaders: MutableList<Header?> = ArrayList()
        val header = okHttpResponse.headers
        // Header names, sorted and de-duplicated case-insensitively
        val names = TreeSet<String>(String.CASE_INSENSITIVE_ORDER)
        for (i in 0 until header.size) {
            names.add(header.name(i))
        }
        val name = Collections.unmodifiableSet(names)
        for (name1 in name) {
            // header[name1] yields only the last value for that name, so two Set-Cookie lines
            // become one Header.
            responseHeaders.add(Header(name1, header[name1]))
        }
        val body = okHttpResponse.body!!
        // OkHttp gives -1 for an unknown length, and that -1 is passed on unchanged.
        val contentLength = body.contentLength().toInt()
        // The stream is returned open and unread; whoever receives the HttpResponse must consume
        // and close it.
        val bodyContent = body.byteStream()
        val statusCode = okHttpResponse.code
        return HttpResponse(statusCode, responseHeaders, contentLength, bodyContent)

    }

    @Throws(IOException::class, AuthFailureError::class)
    private fun setConnectionParametersForRequest(builder: okhttp3.Request.Builder, request: Request<*>) {

    }

}
