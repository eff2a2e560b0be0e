package com.core.support.baselib

import Tc.H_2
import Tc.I_2
import android.content.Context
import com.google.android.libraries.vision.visionkit.pipeline.p_2
import hd.a_2
import hd.c_2
import java.io.File
import x.s_2
import y2.f_2
import y2.j_2

class VolleySingleton private constructor(context: Context) {
    var requestQueue: j_2? = null
        get() {
            if (field == null) {
                val mylogging = c_2(
                )
                // Logging is set to NONE, so the interceptor added below records nothing.
                mylogging.b = a_2.NONE
                val client = I_2(H_2().also {
                    it.d.add(
                        mylogging
                    )
                })

                // The cache lives in a "volley" folder under the context's cache directory.
                val queue = j_2(
                    p_2(File(ctx!!.cacheDir, "volley")),
                    s_2(OkHttp3Stack(client))
                )
                // The field is assigned before the dispatchers are replaced, so the same queue is
                // kept even while they restart.
                field = queue

                // Stop any running dispatchers before starting fresh ones
                val cacheDispatcher = queue.i
                // Any existing dispatcher has g set and is then interrupted before its replacement
                // starts.
                if (cacheDispatcher != null) {
                    cacheDispatcher.g = true
                    cacheDispatcher.interrupt()
                }

                val dispatchers = queue.h
                for (dispatcher in dispatchers) {
                    if (dispatcher != null) {
                        dispatcher.g = true
                        dispatcher.interrupt()
                    }
                }

                val newCacheDispatcher = y2.c_2(queue.c, queue.d, queue.e, queue.g)
                queue.i = newCacheDispatcher
                newCacheDispatcher.start()

                // One new dispatcher is created per slot of h, so their number always equals the
                // size of h.
                for (index in queue.h.indices) {
                    val dispatcher = f_2(queue.d, queue.f, queue.e, queue.g)
                    queue.h[index] = dispatcher
                    dispatcher.start()
                }
            }
            return field
        }
        private set

    init {
        // ctx must be set first, because the requestQueue getter reads it with !!.
        ctx = context
        requestQueue
    }

    companion object {
        private var instance: VolleySingleton? = null
        private var ctx: Context? = null

        @JvmStatic
        @Synchronized
        fun getInstance(context: Context): VolleySingleton {
            // Only the first call's context is kept, and contexts passed later are ignored.
            if (instance == null) {
                instance = VolleySingleton(context)
            }
            return instance!!
        }
    }
}
