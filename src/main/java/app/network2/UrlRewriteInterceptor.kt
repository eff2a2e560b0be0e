package app.network2

import okhttp3.Interceptor
import okhttp3.Response

/**
 * Returns the downstream response as is; only the request object passed on is newly built.
 */
class UrlRewriteInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        return chain.run {
            // Rebuilds the request with its own URL before passing it on.
            val oldRequest = chain.request()
            val newRequest = oldRequest.newBuilder().apply {
                url(oldRequest.url)
            }.build()
            return@run proceed(newRequest)
        }
    }
}
