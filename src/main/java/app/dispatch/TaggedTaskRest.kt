// Holds the cases of the R8 merge TaggedTask (app/dispatch/TaggedTask.kt) that stay out of the build,
// under their own kinds, with the two constructors for kinds 2 and 3 and the camera-capture else:
// they name library internals that no served package exposes (ironsource, AppLovin, Vungle, media3,
// WorkManager, Facebook, Firebase transport and Crashlytics, CameraX) or classes that are nowhere
// (the request forwarders, the executor bridge). (Kinds 4 to 9, the add-food tutorial's overlays,
// and 10 and 27 are built.)
package app.dispatch

import adloading.AdLoadCallback
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.Surface
import android.view.ViewGroup
import android.widget.ImageView
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSource
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.work.impl.WorkDatabase
import app.annotations.AnnotationArgumentVisitor
import app.core.BillingConfig
import app.fensatix.FensaTix
import app.food.amount.AddFoodDetailAction
import app.viewdrag.FoodRepository
import callbacks.TaggedCallback
import camera.preview.TexturePreview
import common.CloseUtils
import eventprediction.ClickPredictor
import eventprediction.PredictionFeatures
import eventprediction.PredictionHistory
import futures.PendingResult
import futures.ResultCompleter
import logging.DebugLogger
import metadata.MetadataJson
import metadata.MetadataStore
import modeling.ModelRunner
import modeling.ModelTask
import primaryrequest.PrimaryForwarder
import secondaryrequest.SecondaryForwarder
import transport.callback.ScheduleCallback
import transport.decorating.DecoratingBackend
import transport.events.EventContext
import transport.events.EventRecord
import transport.scheduling.EventScheduler
import transport.store.GuardedStore
import workmodel.WorkRef
import workscheduling.SchedulerGroup
import workscheduling.WorkScheduler
import com.applovin.adview.AppLovinAdView
import com.applovin.adview.AppLovinAdViewDisplayErrorCode
import com.applovin.adview.AppLovinAdViewEventListener
import com.applovin.adview.AppLovinFullscreenAdViewObserver
import com.applovin.impl.d5_2
import com.applovin.impl.gc_2
import com.applovin.impl.la_2
import com.applovin.impl.ma_2
import com.applovin.impl.sdk.utils.ImageViewUtils
import com.applovin.impl.tb_2
import com.applovin.sdk.AppLovinAd
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food_detail.AddFoodDetailFragment
import com.ironsource.adapters.ironsource.nativeAd.IronSourceNativeAdAdapter
import com.ironsource.io
import com.ironsource.jo
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.ads.nativead.interfaces.NativeAdSmashListener
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.po
import com.vungle.ads.internal.load.c_2
import java.io.BufferedWriter
import java.io.File
import java.io.FileOutputStream
import java.io.OutputStreamWriter
import java.util.Collections
import java.util.Locale
import java.util.concurrent.ExecutorService
import java.util.concurrent.atomic.AtomicMarkableReference
import org.json.JSONObject
import android.hardware.camera2.CameraCaptureSession
import android.hardware.camera2.CaptureRequest
import android.hardware.camera2.TotalCaptureResult
import camera.capture.CaptureCallbackHolder

/**
 * The moved cases of [TaggedTask.run]; the arguments sit in the same slots.
 */
class TaggedTaskRest(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
) : Runnable {

    /**
     * Fixes kind 2 and fills the arg2 slot with an empty map; run() never reads arg2 for kinds 2
     * and 3, only the statement and the completer.
     */
    constructor(forwarder: PrimaryForwarder, statement: SupportStatement, completer: ResultCompleter<Void>) :
        this(2, forwarder, statement, Collections.EMPTY_MAP, completer)

    constructor(forwarder: SecondaryForwarder, statement: SupportStatement, completer: ResultCompleter<Void>) :
        this(3, forwarder, statement, Collections.EMPTY_MAP, completer)

    override fun run() {
        when (kind) {
            0 -> { val s = arg1 as BillingConfig?; val exec = arg2 as ExecutorService?; val sup = arg3 as FoodRepository?; (target as ExecutorBridge).dispatch(s, exec, sup) }
            // Every scheduler cancels the spec before the group schedules again; progress must be
            // non-null once the list has an entry, while an empty list skips straight to
            // scheduling.
            1 -> { @Suppress("UNCHECKED_CAST") val taskList = target as List<WorkScheduler>; val progress = arg1 as WorkRef?; val ok = arg2 as androidx.work.b_2?; val db = arg3 as WorkDatabase?
                for (scheduler in taskList) { scheduler.cancel(progress!!.specId) }
                SchedulerGroup.schedule(ok, db, taskList)
            }
            2 -> { val listener = arg1 as SupportStatement?; @Suppress("UNCHECKED_CAST") val h = arg3 as ResultCompleter<Void>
                val forwarder = target as PrimaryForwarder
                // Only RuntimeException reaches the completer; an Error thrown by the delegate
                // propagates out of run() and the completer is never completed.
                try { forwarder.delegate.handle(listener); h.set(null) } catch (r: RuntimeException) { h.setException(r) }
            }
            3 -> { val listener = arg1 as SupportStatement?; @Suppress("UNCHECKED_CAST") val h = arg3 as ResultCompleter<Void>
                val forwarder = target as SecondaryForwarder
                try { forwarder.delegate.handle(listener); h.set(null) } catch (r: RuntimeException) { h.setException(r) }
            }
            11 -> {
                val view = target as TexturePreview
                DebugLogger.debug("TextureViewImpl", "Safe to release surface.")
                val listener = view.surfaceListener
                // The listener is fired once and cleared, so a later release does not notify it
                // again.
                if (listener != null) { listener.onEvent(); view.surfaceListener = null }
                val surf = arg1 as Surface
                // The surface is released after the listener is notified.
                surf.release()
                // Identity checks clear a field only if it still holds this release's future or
                // request; a newer one set meanwhile is kept.
                if (view.releaseFuture === arg2 as PendingResult?) { view.releaseFuture = null }
                if (view.pendingRequest === arg3 as SurfaceRequestHandle?) { view.pendingRequest = null }
            }
            12 -> {
                IronSourceNativeAdAdapter.a(
                    target as IronSourceNativeAdAdapter?, arg1 as JSONObject?, arg2 as NativeAdSmashListener?, arg3 as String?
                )
            }
            13 -> {
                LevelPlayNativeAd.b(target as LevelPlayNativeAd?, arg1 as AdapterNativeAdData?, arg2 as AdapterNativeAdViewBinder?, arg3 as AdInfo?)
            }
            14 -> {
                MediaSourceEventListener.EventDispatcher.b(
                    target as MediaSourceEventListener.EventDispatcher?,
                    arg1 as MediaSourceEventListener?, arg2 as MediaSource.MediaPeriodId?, arg3 as MediaLoadData?
                )
            }
            15 -> {
                d5_2.b(target as d5_2?, arg1 as com.applovin.impl.adview.a_2?, arg2 as Activity?, arg3 as String?)
            }
            16 -> {
                gc_2.P(target as AppLovinAdViewEventListener?, arg1 as AppLovinAd?, arg2 as AppLovinAdView?, arg3 as AppLovinAdViewDisplayErrorCode?)
            }
            // Slot order is not argument order: the value in arg2 goes third, uncast, and the list
            // from arg3 goes last.
            17 -> {
                val m = target as ma_2?
                val entry = arg1 as la_2?
                val params = arg3 as List<*>?
                ma_2.b(m, entry, arg2, params)
            }
            18 -> {
                val sdk = target as com.applovin.impl.sdk.j_2?
                val url = arg1 as String?
                val imageView = arg2 as ImageView?
                val list = arg3 as Uri?
                ImageViewUtils.d(sdk, url, imageView, list)
            }
            // The call takes target, arg2, arg3, arg1 in that order, so the slots must not be
            // reordered to match the call.
            19 -> {
                val context = arg2 as Context?
                val container = target as tb_2?
                val dim = arg1 as ViewGroup?
                val selector = arg3 as AppLovinFullscreenAdViewObserver?
                tb_2.b(container, context, selector, dim)
            }
            20 -> {
                val strategy = target as com.applovin.impl.v_2?
                val data = arg1 as com.applovin.impl.v_2.b_2?
                val localeKey = arg2 as String?
                val providerName = arg3 as String?
                com.applovin.impl.v_2.a(strategy, data, localeKey, providerName)
            }
            21 -> {
                val ctx = target as Context?
                val repository = arg1 as io?
                val validator = arg2 as jo?
                val act = arg3 as Context?
                po.i(ctx, repository, validator, act)
            }
            22 -> {
                val c = target as Context?
                val url = arg1 as String?
                val adUnit = arg2 as com.vungle.ads.internal.m_2?
                val bridge = arg3 as AdLoadCallback?
                com.vungle.ads.internal.m_2.c(c, url, adUnit, bridge)
            }
            23 -> {
                val targetFile = target as File?
                val cc = arg1 as c_2.c?
                val req = arg2 as com.vungle.ads.internal.downloader.i_2?
                val call = arg3 as c_2?
                c_2.c.a(targetFile, cc, req, call)
            }
            24 -> {
                val limiter = target as com.vungle.ads.internal.load.e_2?
                val decorator = arg1 as com.vungle.ads.internal.util.n_2?
                val watchdog = arg2 as com.vungle.ads.internal.downloader.k?
                val exec = arg3 as com.vungle.ads.internal.executor.e_2?
                com.vungle.ads.internal.load.f_2.a(limiter, decorator, watchdog, exec)
            }
            25 -> {
                val ctx = arg1 as EventContext
                val backendName = ctx.backendName
                val emitter = arg2 as ScheduleCallback
                val opts = arg3 as EventRecord
                val engine = target as EventScheduler
                val LOG = EventScheduler.LOGGER
                try {
                    val backend = engine.backendRegistry.backendFor(backendName)
                    // An unregistered backend is reported to the emitter as
                    // IllegalArgumentException rather than thrown.
                    if (backend == null) {
                        val message = "Transport backend '$backendName' is not registered"
                        LOG.warning(message)
                        emitter.onScheduled(IllegalArgumentException(message))
                    } else {
                        // A backend that is not a DecoratingBackend throws ClassCastException,
                        // which the catch below reports to the emitter.
                        val decorated = (backend as DecoratingBackend).decorate(opts)
                        (engine.storeGuard as GuardedStore).runGuarded(TaggedCallback(13, engine, ctx, decorated))
                        // Success is reported once the store work has been handed to runGuarded.
                        emitter.onScheduled(null)
                    }
                } catch (e: Exception) {
                    LOG.warning("Error scheduling event ${e.message}")
                    // Any Exception in lookup, decoration or storing reaches the emitter instead
                    // of escaping run().
                    emitter.onScheduled(e)
                }
            }
            26 -> {
                // Once FensaTix has marked the predictor class as ignored, predictions stop for
                // the rest of the process.
                if (FensaTix.isIgnored(ClickPredictor::class.java)) return
                try {
                    val json = target as JSONObject
                    val text = arg1 as String
                    val pm = arg2 as ClickPredictor
                    val path = arg3 as String
                    // Failures while predicting are dropped silently; only Throwables outside this
                    // block, such as Errors, are recorded by FensaTix.
                    try {
                        val loc = com.facebook.v_2.a()
                        // A null language ends in NullPointerException, caught by the inner catch,
                        // so no prediction is made.
                        val lang = com.facebook.internal.G_2.m(loc)!!
                            .lowercase(Locale.getDefault())
                        val feats = PredictionFeatures.denseFeatures(lang, json)
                        val twoD = PredictionFeatures.textFeature(text, pm.screenName, lang)
                        if (feats != null) {
                            // Batch of one: a single dense and text feature row, so only res[0] is
                            // read.
                            val res = ModelRunner.predict(ModelTask.MTML_APP_EVENT_PREDICTION, arrayOf(feats), arrayOf(twoD))
                            if (res != null) {
                                val pred = res[0]
                                // Every prediction is recorded for the path, including "other";
                                // only the rest are acted on.
                                PredictionHistory.record(path, pred)
                                if (pred != "other") {
                                    PredictionFeatures.handlePrediction(pred, text, feats)
                                }
                            }
                        }
                    } catch (_: Exception) {
                    }
                } catch (t: Throwable) {
                    FensaTix.recordCrash(ClickPredictor::class.java, t)
                }
            }
            28 -> {
                val holder = target as AnnotationArgumentVisitor
                val gathered = (holder.cache as AtomicMarkableReference<*>).reference as String?
                val lang = arg1 as String?
                val store = holder.context as MetadataStore
                // With no value in the reference, the user-data file is left untouched, while keys
                // and list below are still written.
                if (gathered != null) {
                    val userId = (holder.cache as AtomicMarkableReference<*>).reference as String?
                    val file = store.fileStore.fileFor(lang, "user-data")
                    var out: BufferedWriter? = null
                    try {
                        val json = MetadataJson()
                        json.put("userId", userId)
                        val serialized = json.toString()
                        // FileOutputStream without append truncates the file, so it holds only the
                        // latest user id.
                        out = BufferedWriter(
                            OutputStreamWriter(
                                FileOutputStream(file), MetadataStore.CHARSET
                            )
                        )
                        out.write(serialized)
                        out.flush()
                    } catch (e: Exception) {
                        // A failed write is logged and not rethrown, so the key and list writes
                        // still run.
                        Log.w("FirebaseCrashlytics", "Error serializing user metadata.", e)
                    } finally {
                        // Runs on every path, including when the writer was never opened.
                        CloseUtils.closeQuietly(out, "Failed to close user metadata file.")
                    }
                }
                @Suppress("UNCHECKED_CAST") val keys = arg2 as Map<String, String>
                // An empty map skips the write, leaving earlier stored keys in place.
                if (keys.isNotEmpty()) store.writeKeyData(lang, keys, false)
                @Suppress("UNCHECKED_CAST") val flags = arg3 as List<String>
                // An empty list skips the write as well, leaving the earlier list in place.
                if (flags.isNotEmpty()) store.writeListData(lang, flags)
            }
            else -> {
                // Every kind not listed above, including negative values, falls through to the
                // camera capture callback, so a wrong kind surfaces here as a cast failure.
                val holder = target as CaptureCallbackHolder
                val getSessions = holder.callback as CameraCaptureSession.CaptureCallback
                val session = arg1 as CameraCaptureSession
                val request = arg2 as CaptureRequest
                val result = arg3 as TotalCaptureResult
                getSessions.onCaptureCompleted(session, request, result)
            }
        }
    }
}
