/*
 * Adapts one stored object, `impl`, to many unrelated callback and provider interfaces, plus
 * cache-file helpers and a versioned state store. Each method casts `impl` to the one type it
 * needs, so only the methods that match the object given to the constructor can run; a mismatch
 * throws ClassCastException. The integer `type` is read only by `toString` and by `initialValue`,
 * which builds a default `impl` for the constructor that takes only a type. The Lottie-style cache
 * methods all share `networkCacheDir` and build their names through `cacheFileName`.
 */
package app.common

import activityresult.ActivityOutcome
import activityresult.OutcomeCallback
import android.content.ClipData
import android.content.res.AssetManager
import android.os.Bundle
import android.util.Rational
import android.view.ContentInfo
import androidx.camera.camera2.internal.compat.quirk.ExtraSupportedSurfaceCombinationsQuirk
import androidx.camera.view.PreviewView
import androidx.work.impl.WorkDatabase
import cache.CacheDirProvider
import app.calories2.CaloriesDailyRepository
import camera.StackTraceFilter
import camera.SurfaceRequestListener
import cameraimpl.SurfaceCallback
import chaining.ChainedFuture
import chaining.ResultCallback
import checks.Checks
import com.android.billingclient.api.ProxyBillingActivityV2
import com.bumptech.glide.load.data.e_2
import com.bumptech.glide.load.data.j_2
import com.bytedance.sdk.openadsdk.api.nativeAd.PAGNativeAdInteractionListener
import com.facebook.N_2
import com.facebook.ads.MediaView
import com.facebook.ads.MediaViewListener
import com.facebook.appevents.k
import com.google.android.gms.internal.play_billing.zzb
import config.BillingConfig
import content.ContentInfoSource
import errors.InvalidStateException
import facebookads.FacebookNativeAd
import flow.StateCell
import flow.StateCells
import futures.PendingResult
import futures.ResultResolver
import loading.AssetFetcherSource
import loading.AssetLoader
import loading.Listener
import loading.LoaderCache
import loading.LoaderRegistry
import loading.Transformer
import logging.CameraLog
import lookup.FoundClass
import metadata.VersionInfo
import names.ClassIdentifier
import pangle.PangleNativeAd
import preview.StreamStateObserver
import preview.SurfaceRenderer
import preview.SurfaceViewRenderer
import preview.TextureRenderer
import provider.ObjectProvider
import quirks.DeviceQuirkSet
import store.DataState
import store.FailedState
import store.FinalState
import store.StoreState
import store.UninitializedState
import tasks.DeferredCall
import threading.MainThreadHelper
import widget.Callback
import wiring.Component
import wiring.ComponentHolder
import wiring.ConfiguredComponent
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import java.lang.reflect.Field
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.Collections
import java.util.concurrent.TimeoutException
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference

/**
 * `impl` is mutable and untyped, and every override re-casts it on each call rather than caching a
 * typed reference.
 */
class MultiAdapter(@JvmField var impl: Any?, @JvmField val type: Int) :
    ContentInfoSource,
    ObjectProvider,
    ResultCallback,
    ResultResolver,
    Listener,
    AssetFetcherSource,
    MediaViewListener,
    PAGNativeAdInteractionListener,
    SurfaceRequestListener,
    OutcomeCallback,
    Callback {
        /**
         * The starting object comes from `initialValue`, so types 8, 12, 14 and 21 get a fresh
         * container and every other type gets a quirk lookup.
         */
        constructor(type: Int): this(initialValue(type), type)

        /**
         * The Boolean is ignored and only selects this overload, which leaves `impl` null until it
         * is assigned.
         */
        constructor(type: Int, unused: Boolean): this(null, type)

        constructor(caloriesDailyRepository: CaloriesDailyRepository): this(caloriesDailyRepository, 9)

        constructor(info: ContentInfo): this(info, 2)

        constructor(workDatabase: WorkDatabase): this(workDatabase, 16)

        /**
         * The map is copied into a new HashMap before being wrapped read-only, so later changes to
         * `options.a` are not seen here.
         */
        constructor(options: com.bumptech.glide.f_2): this(Collections.unmodifiableMap(HashMap(options.a)), 22)

        constructor(loggerImpl: k): this(loggerImpl, 23)

        constructor(classLoader: ClassLoader): this(classLoader, 4)

        constructor(field: Field): this(field, 24) {
            // Turning off access checks once here lets later reflective reads and writes reach
            // private fields.
            field.isAccessible = true
        }

        /**
         * Type 17 holds the flag in an AtomicBoolean so it can be changed without locking.
         */
        constructor(value: Boolean): this(AtomicBoolean(value), 17)

        override fun onResult(result: Any?) {
            val outcome = result as ActivityOutcome
            val activity = impl as ProxyBillingActivityV2
            val data = outcome.data
            // The response code comes from the result Intent; the full result data is then handed
            // to the activity's receiver, when one is set, before any logging.
            val responseCode = zzb.zze(data, "ProxyBillingActivityV2").a
            val receiver = activity.f
            receiver?.send(responseCode, data?.extras)
            val resultCode = outcome.resultCode
            // -1 is Activity.RESULT_OK, so a message is logged when the dialog was not OK or the
            // response code is non-zero; the activity is finished in every case.
            if (resultCode != -1 || responseCode != 0) {
                zzb.zzk(
                    "ProxyBillingActivityV2",
                    "Alternative billing only dialog finished with resultCode $resultCode and billing's responseCode: $responseCode"
                )
            }
            activity.finish()
        }

        override fun getSource(): Int = (impl as ContentInfo).source

        override fun onSurfaceRequested(request: StackTraceFilter) {
            // When this check is false, the same request is posted to the view's main executor and
            // handled there later, so the rest of the method runs only when the check passes.
            if (!com.bumptech.glide.c_2.o()) {
                MainThreadHelper.getMainExecutor((impl as PreviewView).context)
                    .execute(DeferredCall(2, this, request))
                return
            }
            CameraLog.debug("PreviewView", "Surface requested by Preview.")
            val camera = request.camera
            (impl as PreviewView).k = camera.getCameraInfo()
            val sensorRectHolder = (impl as PreviewView).j
            val rect = camera.getControl().getSensorRect()
            Rational(rect.width(), rect.height())
            // The sensor rectangle is written under the holder's lock because other threads may
            // read it.
            synchronized(sensorRectHolder) {
                sensorRectHolder.sensorRect = rect
            }
            request.setTransformationListener(
                MainThreadHelper.getMainExecutor((impl as PreviewView).context),
                SurfaceCallback(4, this, camera, request)
            )
            val previewView = impl as PreviewView
            val implementation = previewView.c
            val mode = previewView.b
            // A new renderer is built unless the current one is a SurfaceViewRenderer and
            // `PreviewView.b` rejects the request; for example, an existing SurfaceViewRenderer
            // with `b` false is kept.
            if (implementation !is SurfaceViewRenderer || PreviewView.b(request, mode)) {
                val view = impl as PreviewView
                val renderer: SurfaceRenderer
                // A true result picks a TextureRenderer, which starts attached and with an empty
                // completer reference; otherwise a SurfaceViewRenderer is made.
                if (PreviewView.b(request, view.b)) {
                    val owner = impl as PreviewView
                    val textureRenderer = TextureRenderer(owner, owner.f)
                    renderer = textureRenderer
                    textureRenderer.detached = false
                    textureRenderer.frameCompleter = AtomicReference()
                } else {
                    val owner = impl as PreviewView
                    renderer = SurfaceViewRenderer(owner, owner.f)
                }
                view.c = renderer
            }
            val view = impl as PreviewView
            // The observer is stored on the view and registered on the camera state before the
            // renderer is attached, so the first state changes reach it.
            val observer = StreamStateObserver(camera.getCameraInfo(), view.h, view.c)
            (impl as PreviewView).i.set(observer)
            camera.getState().addObserver(MainThreadHelper.getMainExecutor((impl as PreviewView).context), observer)
            (impl as PreviewView).c.attach(request, SurfaceCallback(5, this, observer, camera))
            val host = impl as PreviewView
            // The child is added only when it is missing, because adding a view that already has a
            // parent throws.
            if (host.indexOfChild(host.d) == -1) {
                val parent = impl as PreviewView
                parent.addView(parent.d)
            }
        }

        /**
         * The loader is given this adapter as its fetcher source, so its fetchers come from
         * `buildFetcher`.
         */
        override fun build(registry: LoaderRegistry): Transformer = AssetLoader(
            0,
            (impl as AssetManager),
            this
        )

        /**
         * Each call builds a new ConfiguredComponent from the holder's current component and
         * config.
         */
        override fun get(): Any {
            val holder = impl as ComponentHolder
            return ConfiguredComponent(
                holder.component as Component,
                holder.config as BillingConfig
            )
        }

        override fun getWrapped(): ContentInfo = impl as ContentInfo

        override fun getClip(): ClipData = (impl as ContentInfo).clip

        override fun attachCompleter(completer: PendingResult): Any {
            val chain = impl as ChainedFuture
            // A chain accepts exactly one completer; a second call finds it non-null and fails the
            // check.
            Checks.checkState("The result can only set once!", chain.completer == null)
            chain.completer = completer
            return "FutureChain[$chain]"
        }

        override fun buildFetcher(manager: AssetManager, path: String): e_2 = j_2(
            manager,
            path,
            1
        )

        override fun getFlags(): Int = (impl as ContentInfo).flags

        fun findKotlinClass(classId: ClassIdentifier, jvmMetadataVersion: VersionInfo): FoundClass? {
            val className = classId.relativeName.unsafeName.value
                .replace('.', '$')
            val packageName = classId.packageName
            // Classes in the root package use the bare class name with no leading dot.
            val fullName = if (!packageName.unsafeName.isRoot()) {
                    "$packageName.$className"
                } else className
            val type = com.facebook.appevents.g_2.L(impl as ClassLoader, fullName)
            // Null is returned when either the class lookup or the reflection step yields null.
            if (type != null) {
                val reflected = com.facebook.appevents.i_2.d(type)
                if (reflected != null) {
                    return FoundClass(reflected)
                }
            }
            return null
        }

        /**
         * Non-temporary names are tried for JSON, then ZIP, then GZIP, and the first existing file
         * wins; null means none is cached.
         */
        fun getCachedFile(cacheKey: String): File? {
            var extension = NutrientPercentCalculator.JSON
            var file = File(
                networkCacheDir,
                cacheFileName(cacheKey, extension, false)
            )
            if (file.exists()) {
                return file
            }
            extension = NutrientPercentCalculator.ZIP
            file = File(
                networkCacheDir,
                cacheFileName(cacheKey, extension, false)
            )
            if (file.exists()) {
                return file
            }
            extension = NutrientPercentCalculator.GZIP
            file = File(
                networkCacheDir,
                cacheFileName(cacheKey, extension, false)
            )
            if (file.exists()) {
                return file
            }
            return null
        }

        fun currentState(): StoreState = (impl as StateCell).value as StoreState

        fun logEvent(parameters: Bundle?, eventName: String?) {
            // Reading the field makes sure the SDK class is initialised before the check.
            com.facebook.v_2.a
            // The event is forwarded only when this check passes; otherwise it is dropped.
            if (N_2.c()) {
                (impl as k).f(parameters, eventName)
            }
        }

        /**
         * This is recomputed on every access: a plain file with the folder's name is deleted, then
         * the folder is created if missing.
         */
        val networkCacheDir: File
            get() = (impl as CacheDirProvider)
                .context
                .cacheDir
                .let { File(it, "lottie_network_cache") }
                .also {
                    if (it.isFile)
                        it.delete()
                    if (!it.exists())
                        it.mkdirs()
                }

        /**
         * Clicks and impressions are forwarded only when an ad callback is set; the empty handlers
         * ignore their events.
         */
        override fun onAdClicked() {
            val callback = (impl as PangleNativeAd).adCallback
            callback?.reportAdClicked()
        }

        override fun onAdDismissed() {
        }

        override fun onAdShowed() {
            val callback = (impl as PangleNativeAd).adCallback
            callback?.reportAdImpression()
        }

        override fun onComplete(p0: MediaView) {
            val callback = (impl as FacebookNativeAd).nativeAdCallback
            callback?.onVideoComplete()
        }

        override fun onEnterFullscreen(p0: MediaView) {
        }

        override fun onExitFullscreen(p0: MediaView) {
        }

        /**
         * Only a timeout fails the pending result; any other failure resolves it with an empty
         * list.
         */
        override fun onFailure(p0: Throwable) {
            when(p0) {
                is TimeoutException -> (impl as PendingResult).setException(p0)
                else -> (impl as PendingResult).set(Collections.EMPTY_LIST)
            }
        }

        override fun onFullscreenBackground(p0: MediaView) {
        }

        override fun onFullscreenForeground(p0: MediaView) {
        }

        override fun onPause(p0: MediaView) {
        }

        override fun onPlay(p0: MediaView) {
        }

        override fun onSuccess(p0: Any?) {
            // The list is copied, so later changes to the caller's list do not reach the result.
            val list = p0 as List<*>
            (impl as PendingResult).set(ArrayList(list))
        }

        override fun onVolumeChange(p0: MediaView, p1: Float) {
        }

        // Replaces the stored state unless it is final or holds a newer version.
        fun updateState(newState: StoreState) {
            // The cell is re-read on each pass, and the loop repeats until compareAndSet succeeds
            // against the value that was read.
            do {
                val cell = impl as StateCell
                val current = cell.value
                val state = current as StoreState
                val updated = when {
                    // A failed or uninitialized state is always replaced.
                    state is FailedState || state == UninitializedState.instance -> newState
                    // Replacement requires a strictly greater version; current version 3 with new
                    // version 3 keeps the current state.
                    state is DataState -> if (newState.version > state.version) newState else state
                    state is FinalState -> state
                    else -> throw InvalidStateException(0)
                }
            } while (!cell.compareAndSet(current, updated))
        }

        @Throws(IOException::class)
        fun writeTempCacheFile(cacheKey: String, stream: InputStream, extension: NutrientPercentCalculator): File {
            // The name carries the ".temp" marker, so `getCachedFile` never returns this file; the
            // caller still has to rename it.
            val fileName = cacheFileName(cacheKey, extension, true)
            val file = File(networkCacheDir, fileName)
            try {
                val output: OutputStream = FileOutputStream(file)
                try {
                    // Data is copied in 1024-byte chunks until read returns -1; the nested finally
                    // blocks close the output first, then the input, which is also closed if
                    // opening the file throws.
                    val buffer = ByteArray(1024)
                    while (true) {
                        val read = stream.read(buffer)
                        if (read == -1) {
                            break
                        }
                        output.write(buffer, 0, read)
                    }
                    output.flush()
                } finally {
                    output.close()
                }
            } finally {
                stream.close()
            }
            return file
        }

        override fun toString(): String = when (type) {
            // Type 2 is the ContentInfo wrapper, so its text shows the wrapped ContentInfo.
            2 -> "ContentInfoCompat{$impl}"
            else -> super.toString()
        }

    companion object {
        /**
         * A type with no case here gets the device's surface-combination quirk, which can be null.
         */
        private fun initialValue(type: Int): Any? = when(type) {
            8 -> ArrayDeque<Any>()
            12 -> LoaderCache(500L)
            14 -> UninitializedState.instance.let(StateCells::create)
            21 -> setOf<Any>()
                .toMutableSet()
            else -> DeviceQuirkSet.instance
                .get(ExtraSupportedSurfaceCombinationsQuirk::class.java) as ExtraSupportedSurfaceCombinationsQuirk?
        }

        // Keys that are too long are replaced by their MD5 hex digest.
        @JvmStatic
        fun cacheFileName(cacheKey: String, extension: NutrientPercentCalculator, temporary: Boolean): String {
            var ext = extension.suffix
            if (temporary)
                // The temp marker goes before the suffix, so a temp name still ends with the real
                // extension.
                ext = ".temp$ext"
            var filteredKey = cacheKey
                .replace(Regex("\\W+"), "")
            // "lottie_cache_" adds 13 characters, so a name shortened to this limit is 13 + (242 −
            // ext) + ext = 255 characters long.
            val maxLength = 242 - ext.length
            if (filteredKey.length > maxLength) {
                filteredKey = try {
                    val hashedBytes = filteredKey
                        .toByteArray()
                        .run(MessageDigest.getInstance("MD5")::digest)
                    // MD5 gives 16 bytes, and "%02x" prints each byte as two lowercase hex digits,
                    // including negative bytes, so the key becomes 32 characters.
                    StringBuilder()
                        .apply {
                            hashedBytes
                                .asIterable()
                                .forEach { byte ->
                                    val formatted = "%02x"
                                        .format(byte)
                                    append(formatted)
                                }
                        }
                        .toString()
                } catch (e: NoSuchAlgorithmException) {
                    // Without MD5, the key is cut to the length limit instead.
                    filteredKey.substring(0, maxLength)
                }
            }
            // Temporary and final names differ only in the ".temp" marker.
            return "lottie_cache_$filteredKey$ext"
        }
    }
}
