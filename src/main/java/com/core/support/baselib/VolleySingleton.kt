/*
 * Keeps one process-wide Volley RequestQueue that caches responses on disk and sends requests
 * through OkHttp3Stack. getInstance creates the instance under a lock. The constructor stores the
 * context first and then reads requestQueue, so the getter builds and starts the queue right away.
 */
package com.core.support.baselib

import android.content.Context
import com.android.volley.RequestQueue
import com.android.volley.toolbox.BasicNetwork
import com.android.volley.toolbox.DiskBasedCache
import java.io.File
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor

class VolleySingleton private constructor(context: Context) {
    var requestQueue: RequestQueue? = null
        get() {
            if (field == null) {
                val mylogging = HttpLoggingInterceptor(
                )
                // With Level.NONE the interceptor logs nothing.
                mylogging.level = HttpLoggingInterceptor.Level.NONE
                val client = OkHttpClient.Builder().also {
                    it.interceptors().add(
                        mylogging
                    )
                }.build()

                val queue = RequestQueue(
                    DiskBasedCache(File(ctx!!.cacheDir, "volley")),
                    BasicNetwork(OkHttp3Stack(client))
                )
                field = queue

                // Stop any running dispatchers before starting fresh ones
                queue.start()
            }
            return field
        }
        private set

    init {
        // ctx must be set before requestQueue is read, because the getter dereferences it with !!.
        ctx = context
        requestQueue
    }

    companion object {
        private var instance: VolleySingleton? = null
        /**
         * Only the context from the first getInstance call is kept; later calls ignore the one
         * they pass.
         */
        private var ctx: Context? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): VolleySingleton {
            if (instance == null) {
                instance = VolleySingleton(context)
            }
            return instance!!
        }
    }
}
