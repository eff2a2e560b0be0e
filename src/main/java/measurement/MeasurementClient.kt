/*
 * Wraps Android's MeasurementManager in suspend functions, with each public open method forwarding
 * to an Internal counterpart. The source, trigger and status calls pass the manager an executor
 * and an OutcomeReceiverAdapter holding the continuation. The coroutine then stays suspended until
 * the system reports an outcome through that adapter. Subclasses may override the open methods,
 * while the Internal ones cannot be overridden.
 */
package measurement

import android.adservices.measurement.MeasurementManager
import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import outcome.OutcomeReceiverAdapter

abstract class MeasurementClient(mMeasurementManager: MeasurementManager) {
    val measurementManager: MeasurementManager = mMeasurementManager

    /**
     * The open wrappers let a subclass replace a call while the Internal version stays callable.
     */
    open suspend fun registerWebSource(request: FragmentAction) {
        registerWebSourceInternal(request)
    }

    open suspend fun getMeasurementApiStatus(): Int {
        return getMeasurementApiStatusInternal()
    }

    open suspend fun registerSource(attributionSource: Uri, inputEvent: InputEvent?) {
        registerSourceInternal(attributionSource, inputEvent)
    }

    open suspend fun deleteRegistrations(deletionRequest: SaveRecipeFoodsCoroutine) {
        deleteRegistrationsInternal(deletionRequest)
    }

    open suspend fun registerTrigger(trigger: Uri) {
        registerTriggerInternal(trigger)
    }

    open suspend fun registerWebTrigger(request: CaloriesDailyConverters) {
        registerWebTriggerInternal(request)
    }

    open suspend fun deleteAllRegistrations(request: SaveWaterCoroutine) {
        deleteAllRegistrationsInternal(request)
    }

    suspend fun registerWebSourceInternal(request: FragmentAction) {
        suspendCancellableCoroutine<Unit> {
            val manager = measurementManager
            // This request always fails with a NullPointerException.
            throw NullPointerException()
        }
    }

    suspend fun getMeasurementApiStatusInternal(): Int {
        // The returned Int is whatever value the adapter resumes this continuation with.
        return suspendCancellableCoroutine { continuation ->
            measurementManager.getMeasurementApiStatus(
                androidx.media3.exoplayer.offline.a_2(),
                OutcomeReceiverAdapter(continuation)
            )
        }
    }

    suspend fun registerSourceInternal(registrationUri: Uri, inputEvent: InputEvent?) {
        // Typed as Any because only completion matters, and the resumed value is discarded.
        suspendCancellableCoroutine<Any> {
            measurementManager.registerSource(
                registrationUri,
                inputEvent,
                androidx.media3.exoplayer.offline.a_2(),
                OutcomeReceiverAdapter(it)
            )
        }
    }

    suspend fun deleteRegistrationsInternal(deletionRequest: SaveRecipeFoodsCoroutine) {
        // coroutineScope returns only after the SaveMealFoodsCoroutine block, built with this
        // client, and all its child coroutines complete.
        coroutineScope(SaveMealFoodsCoroutine(this, null))
    }

    suspend fun registerTriggerInternal(trigger: Uri) {
        suspendCancellableCoroutine<Any> {
            // The trigger URI goes to the manager unchanged, and the call resumes through the same
            // adapter pattern as registerSource.
            measurementManager.registerTrigger(
                trigger,
                androidx.media3.exoplayer.offline.a_2(),
                OutcomeReceiverAdapter(it)
            )
        }
    }

    suspend fun registerWebTriggerInternal(request: CaloriesDailyConverters) {
        suspendCancellableCoroutine<Unit> {
            val manager = measurementManager
            // This request always fails with a NullPointerException.
            throw NullPointerException()
        }
    }

    suspend fun deleteAllRegistrationsInternal(request: SaveWaterCoroutine) {
        suspendCancellableCoroutine<Unit> {
            val manager = measurementManager
            // This request always fails with a NullPointerException.
            throw NullPointerException()
        }
    }
}
