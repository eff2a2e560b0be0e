/*
 * Tracks in-flight capture requests as futures so that callers can wait on them or cancel them
 * together. wrapCallback puts a RequestCompletionCallback in front of each capture callback,
 * records its future and adds a RemovePendingRunnable listener to that future. combinePending
 * builds one future over a snapshot of the recorded futures, and cancelAll cancels each recorded
 * future. With enabled false, wrapCallback returns the callback unchanged and records nothing.
 */
package app.core

import adapters.FunctionAdapter

import android.hardware.camera2.CameraCaptureSession
import android.util.Log

import androidx.datastore.preferences.protobuf.h0_2

import callbacks.CaptureCallbackList

import concurrent.PendingFuture

import executors.AppExecutor

import futureutils.CombinedFuture
import futureutils.FutureChains
import futureutils.ImmediateFutures

import java.util.ArrayList
import java.util.Arrays
import java.util.Collections
import java.util.LinkedList
import java.util.Objects

class RequestMonitor {
    @JvmField
    val pendingFutures: MutableList<Any?>

    @JvmField
    val enabled: Boolean

    constructor(postPending: Boolean) {
        // A synchronized list, because futures are added and read from different calls; the other
        // constructor uses the given list as is.
        this.pendingFutures = Collections.synchronizedList(ArrayList<Any?>())
        this.enabled = postPending
    }

    constructor(descriptors: MutableList<Any?>, enabled: Boolean) {
        this.pendingFutures = descriptors
        this.enabled = enabled
    }

    fun wrapCallback(callback: CameraCaptureSession.CaptureCallback): CameraCaptureSession.CaptureCallback {
        if (!this.enabled) {
            return callback
        }
        val listener = RequestCompletionCallback(0)
        val completer = listener.future as PendingFuture
        this.pendingFutures.add(completer)
        Log.d("RequestMonitor", "RequestListener $listener monitoring $this")
        val removal = RemovePendingRunnable(0, this, listener, completer)
        val executor = h0_2.g()
        completer.addListener(removal, executor)
        return CaptureCallbackList(Arrays.asList<CameraCaptureSession.CaptureCallback>(listener, callback))
    }

    fun combinePending(): PendingFuture {
        val futures = this.pendingFutures
        if (futures.isEmpty()) {
            return ImmediateFutures.EMPTY
        }
        // The snapshot fixes which futures are combined, so futures added later are not waited on;
        // the combined results are dropped through IgnoreResultFunction.
        val snapshot = ArrayList<Any?>(futures)
        val combined = CombinedFuture(ArrayList<Any?>(snapshot), false, h0_2.g())
        val ignoreResult = IgnoreResultFunction(0)
        val executor: AppExecutor = h0_2.g()
        return FutureChains.nonCancellationPropagating(FutureChains.transform(combined, FunctionAdapter(ignoreResult), executor))
    }

    fun cancelAll() {
        // Cancelling works on a copy, so changes to pendingFutures made while cancelling do not
        // disturb the loop.
        val pendingFutures = LinkedList<Any?>(this.pendingFutures)
        while (!pendingFutures.isEmpty()) {
            (Objects.requireNonNull(pendingFutures.poll()) as PendingFuture).cancel(true)
        }
    }
}
