/*
 * Defines a Runnable that carries an integer selector and three untyped slots, and runs a
 * different piece of work for each selector value. run casts the slots to the types its selected
 * branch expects. Some branches do the work themselves: job bookkeeping, emoji font loading,
 * surface setup and login result handling. The others only forward the three slots to a static
 * helper. A caller must put objects of exactly those types into first, second and third for the
 * chosen id. Apart from those objects nothing is shared, though branches 1 and 6 synchronize on
 * locks owned by the objects passed in.
 */
package app.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.FrameLayout
import androidx.lifecycle.D_2
import androidx.lifecycle.F_2
import androidx.media3.common.Format
import androidx.media3.common.util.Util
import androidx.media3.exoplayer.DecoderReuseEvaluation
import androidx.media3.exoplayer.audio.AudioRendererEventListener
import androidx.media3.exoplayer.drm.DrmSessionEventListener
import androidx.media3.exoplayer.source.MediaLoadData
import androidx.media3.exoplayer.source.MediaSourceEventListener
import androidx.work.t_2
import billing.BillingConfig
import binding.ViewBindingHelper
import callbacks.ParcelableCallback
import camera.StackTraceFilter
import com.applovin.sdk.AppLovinPostbackListener
import com.appsflyer.internal.AFa1bSDK
import com.appsflyer.internal.AFc1wSDK
import com.facebook.login.A_2
import com.facebook.n_2
import com.facebook.x_2
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.firebase.perf.session.SessionManager
import com.ironsource.ak
import com.ironsource.d4_2
import com.ironsource.hi
import com.ironsource.k5_2
import com.ironsource.mediationsdk.ads.nativead.AdapterNativeAdData
import com.ironsource.mediationsdk.adunit.adapter.internal.nativead.AdapterNativeAdViewBinder
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo
import com.ironsource.mediationsdk.impressionData.ImpressionData
import com.ironsource.mediationsdk.impressionData.ImpressionDataListener
import com.ironsource.mediationsdk.logger.IronSourceError
import com.ironsource.q4_2
import dispatch.EventHandler
import dispatch.Optional
import dispatch.TallModeEvent
import emoji.AmountRecipeFoodConverters
import emoji.EmojiFontLoader
import emoji.EmojiLoadListener
import events.CalorieViewModel
import events.PaidEventListener
import fonts.EmojiHolder
import futures.JobFutureResult
import futures.ListenableFuture
import jobs.ExecutionListener
import jobs.JobRequest
import jobs.JobScheduler
import logging.SurfaceLogger
import app.util.DispatchHolder
import provider.FontProviderLookup
import proto.ClientInfo
import proto.DetailsValue
import proto.EventSink
import proto.HeaderValue
import proto.SettingsValue
import source.SourceCallback
import source.SourceRequest
import transport.ServiceWrapper
import util.IdUtils
import view.ViewState
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor

// Runs one of several deferred callbacks; classId selects which one.
class DispatchTask(
    val classId: Int,
    val first: Any?,
    val second: Any?,
    val third: Any?
) : Runnable {

    /**
     * Fixes classId to 12 but stores the arguments out of order: eventHandler goes in first,
     * tallModeEvent in second and optional in third. Branch 12 reads third first to restore the
     * original order.
     */
    constructor(optional: Optional?, eventHandler: EventHandler?, tallModeEvent: TallModeEvent?) :
        this(12, eventHandler, tallModeEvent, optional)

    /**
     * Covers casts that erasure prevents from being checked, such as listeners to
     * ArrayList<ExecutionListener> and third to TaskCompletionSource<Any?>. A wrong element type
     * would only fail later, when an element is used.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // A slot of the wrong type, or a null slot cast to a non-null type, throws out of run
        // rather than skipping the branch.
        when (this.classId) {
            0 -> {
                val requestMonitor = this.first as RequestMonitor
                // second is used only in the log text, so it may be null here.
                Log.d("RequestMonitor", "RequestListener " + (this.second as MealFoodRepositories?) + " done " + requestMonitor)
                // After logging, the Optional in third is removed from the monitor's
                // pendingFutures.
                requestMonitor.pendingFutures.remove(this.third as Optional?)
            }
            1 -> {
                val jobScheduler = this.first as JobScheduler
                val jobFutureResult: ListenableFuture = this.second as JobFutureResult
                val jobRequest = this.third as JobRequest
                // A failed or interrupted result still asks for a reschedule.
                var reschedule = true
                try {
                    // get() blocks the thread calling run until the future finishes. A non-Boolean
                    // result throws ClassCastException, which neither catch clause handles.
                    reschedule = jobFutureResult.get() as Boolean
                } catch (e: InterruptedException) {
                } catch (e: ExecutionException) {
                }
                // The request lookup, its removal and the listener calls all happen under
                // jobScheduler.lock, as one step relative to other code that locks on it.
                synchronized(jobScheduler.lock) {
                    val generationalId = IdUtils.toGenerationalId(jobRequest.spec)
                    val id = generationalId.id
                    // The identity check removes the entry only if the stored request is still
                    // this exact object. A newer request stored under the same id is left in
                    // place, yet the listeners below are still notified.
                    if (jobScheduler.findRequest(id) === jobRequest) {
                        jobScheduler.removeRequest(id)
                    }
                    t_2.d().a(JobScheduler.TAG, JobScheduler::class.java.simpleName + " " + id + " executed; reschedule = " + reschedule)
                    // Every listener gets the generational id with the reschedule flag, while the
                    // lock is still held.
                    for (listener in jobScheduler.listeners as ArrayList<ExecutionListener>) {
                        listener.onExecuted(generationalId, reschedule)
                    }
                }
            }
            2 -> {
                val liveData: D_2 = (this.first as DispatchHolder).observable as F_2
                val calorieViewModel = this.second as CalorieViewModel?
                if (calorieViewModel != null) {
                    // i is called only when second is non-null; f is then called with third even
                    // when third is null.
                    liveData.i(calorieViewModel)
                }
                liveData.f(this.third as CalorieViewModel?)
            }
            3 -> {
                // Exactly one of the two Runnables runs, synchronously on this thread; the ready
                // flag decides which.
                if ((this.first as SourceRequest).ready) {
                    (this.second as Runnable).run()
                } else {
                    (this.third as Runnable).run()
                }
            }
            // The callback and the map entry may both be null when passed on.
            4 -> {
                (this.first as BillingConfig).handleEntry(this.second as SourceCallback?, this.third as Map.Entry<*, *>?)
            }
            5 -> {
                // Same shape as branch 3, with the view state's active flag choosing the Runnable.
                if ((this.first as ViewState).active) {
                    (this.second as Runnable).run()
                } else {
                    (this.third as Runnable).run()
                }
            }
            6 -> {
                val emojiHolder = this.first as EmojiHolder
                val viewBindingHelper = this.second as ViewBindingHelper
                val threadPoolExecutor = this.third as ThreadPoolExecutor
                try {
                    // A missing provider throws into the catch below, so it takes the same failure
                    // path as any error during setup or load.
                    val fontProvider = FontProviderLookup.lookup(emojiHolder.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    // The same loader object is later cast to EmojiFontLoader, so it must
                    // implement both types.
                    val amountRecipeFoodConverters = fontProvider.loader as AmountRecipeFoodConverters
                    synchronized(amountRecipeFoodConverters.lock) {
                        // The executor is stored under the loader's own lock before load is
                        // started.
                        amountRecipeFoodConverters.executor = threadPoolExecutor
                    }
                    (fontProvider.loader as EmojiFontLoader).load(EmojiLoadListener(viewBindingHelper, threadPoolExecutor))
                } catch (th: Throwable) {
                    // On failure the helper is told first, then the executor is shut down. On
                    // success the executor keeps running and is handed to the listener.
                    viewBindingHelper.onFailed(th)
                    threadPoolExecutor.shutdown()
                }
            }
            7 -> {
                val surfaceCallback = (this.first as MealFoodsState).callback
                // Pending state is cleared before the invalidated flag is read, on both paths.
                surfaceCallback.clearPending()
                val invalidated = surfaceCallback.invalidated
                val surfaceRequest = this.second as StackTraceFilter
                // An invalidated callback resets its flag, cancels the new request and completes
                // the request's completer with null, without keeping the request.
                if (invalidated) {
                    surfaceCallback.invalidated = false
                    surfaceRequest.cancel()
                    surfaceRequest.completer.set(null)
                } else {
                    surfaceCallback.request = surfaceRequest
                    surfaceCallback.listener = this.third as PaidEventListener?
                    val size = surfaceRequest.size
                    surfaceCallback.size = size
                    surfaceCallback.completed = false
                    // When tryComplete returns false, the holder is asked for a surface of the
                    // requested width and height, for example 1920 by 1080, and completion waits
                    // for that surface.
                    if (!surfaceCallback.tryComplete()) {
                        SurfaceLogger.debug("SurfaceViewImpl", "Wait for new Surface creation.")
                        surfaceCallback.owner.surfaceView.holder.setFixedSize(size.width, size.height)
                    }
                }
            }
            8 -> {
                // In this and the other forwarding branches, each slot is cast to a nullable type,
                // so null values reach the helper instead of failing here.
                SessionManager.c(this.first as SessionManager?, this.second as Context?, this.third as ParcelableCallback?)
            }
            9 -> {
                val serviceWrapper = this.first as ServiceWrapper
                // Branches 9, 10 and 11 differ only in which single field of a fresh ClientInfo
                // builder they set before sending it with the EventSink in third.
                val clientInfoBuilder = ClientInfo.newBuilder()
                clientInfoBuilder.setDetails(this.second as DetailsValue?)
                // The builder itself, not a built message, is passed to send.
                serviceWrapper.send(clientInfoBuilder, this.third as EventSink?)
            }
            10 -> {
                val serviceWrapper2 = this.first as ServiceWrapper
                val clientInfoBuilder2 = ClientInfo.newBuilder()
                clientInfoBuilder2.setSettings(this.second as SettingsValue?)
                serviceWrapper2.send(clientInfoBuilder2, this.third as EventSink?)
            }
            11 -> {
                val serviceWrapper3 = this.first as ServiceWrapper
                val clientInfoBuilder3 = ClientInfo.newBuilder()
                clientInfoBuilder3.setHeader(this.second as HeaderValue?)
                serviceWrapper3.send(clientInfoBuilder3, this.third as EventSink?)
            }
            12 -> {
                // Arguments are reordered back to optional, handler, event, matching the secondary
                // constructor's storage.
                Util.c(this.third as Optional?, this.first as EventHandler?, this.second as TallModeEvent?)
            }
            13 -> {
                // third is passed on uncast.
                Util.a(this.first as EventHandler?, this.second as Runnable?, this.third)
            }
            14 -> {
                AudioRendererEventListener.EventDispatcher.h(
                    this.first as AudioRendererEventListener.EventDispatcher?,
                    this.second as Format?,
                    this.third as DecoderReuseEvaluation?
                )
            }
            15 -> {
                DrmSessionEventListener.EventDispatcher.e(
                    this.first as DrmSessionEventListener.EventDispatcher?,
                    this.second as DrmSessionEventListener?,
                    this.third as Exception?
                )
            }
            16 -> {
                MediaSourceEventListener.EventDispatcher.e(
                    this.first as MediaSourceEventListener.EventDispatcher?,
                    this.second as MediaSourceEventListener?,
                    this.third as MediaLoadData?
                )
            }
            17 -> {
                com.applovin.impl.adview.a_2.n(this.first as com.applovin.impl.adview.a_2?, this.second as String?, this.third as String?)
            }
            18 -> {
                com.applovin.impl.sdk.network.b_2.f(
                    this.first as com.applovin.impl.sdk.network.b_2?,
                    this.second as com.applovin.impl.sdk.network.d_2?,
                    this.third as AppLovinPostbackListener?
                )
            }
            19 -> {
                AFa1bSDK.e(this.first as AFa1bSDK?, this.second as Context?, this.third as Intent?)
            }
            20 -> {
                AFc1wSDK.b(this.first as AFc1wSDK?, this.second as Throwable?, this.third as String?)
            }
            21 -> {
                // Branch 21 stores its result through r.
                val loginHandler = this.first as com.facebook.login.b_2
                val loginRequest = this.second as com.facebook.login.q_2
                val bundle = this.third as Bundle
                try {
                    loginHandler.j(loginRequest, bundle)
                    // The bundle reaches r only if j returns normally.
                    loginHandler.r(loginRequest, bundle, null)
                } catch (e: n_2) {
                    // If j or r throws n_2, r is called again with a null bundle and the
                    // exception. This means r can run twice when the first call throws.
                    loginHandler.r(loginRequest, null, e)
                }
            }
            22 -> {
                val pendingHandler = this.first as A_2
                val loginRequest2 = this.second as com.facebook.login.q_2
                val bundle2 = this.third as Bundle
                try {
                    pendingHandler.j(loginRequest2, bundle2)
                    pendingHandler.q(loginRequest2, bundle2)
                } catch (e: x_2) {
                    // The error details come from the exception's field b.
                    val requestError = e.b
                    pendingHandler.p(loginRequest2, requestError.f, requestError.c(), requestError.c.toString())
                } catch (e: n_2) {
                    pendingHandler.p(loginRequest2, null, e.message, null)
                }
            }
            23 -> {
                val intent = this.second as Intent?
                val taskCompletionSource = this.third as TaskCompletionSource<Any?>
                val messagingService = this.first as com.google.firebase.messaging.g_2
                try {
                    messagingService.handleIntent(intent)
                } finally {
                    // The result is set to null whether handleIntent returns or throws; a thrown
                    // exception still leaves run afterwards.
                    taskCompletionSource.setResult(null)
                }
            }
            24 -> {
                ak.Q(this.first as ak?, this.second as AdapterNativeAdData?, this.third as AdapterNativeAdViewBinder?)
            }
            25 -> {
                d4_2.c.b(this.first as d4_2?, this.second as String?, this.third as d4_2.d_2?)
            }
            26 -> {
                // The error slot comes first and the hi instance last, unlike branch 27.
                hi.o(this.first as IronSourceError?, this.second as AdInfo?, this.third as hi?)
            }
            27 -> {
                hi.n(this.first as hi?, this.second as String?, this.third as Activity?)
            }
            28 -> {
                k5_2.L(this.first as k5_2?, this.second as View?, this.third as FrameLayout.LayoutParams?)
            }
            else -> {
                // This branch takes every classId not matched above, including negatives and
                // anything above 28.
                q4_2.b(this.first as q4_2?, this.second as ImpressionDataListener?, this.third as ImpressionData?)
            }
        }
    }
}
