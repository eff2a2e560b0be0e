/*
 * Handles uncaught exceptions: it searches the throwable and its chain of causes for a stack frame
 * that h0_2.r accepts and, on the first hit, logs the original throwable and sends one
 * CrashReport. Whatever the search finds, the crash is then passed to the wrapped default handler
 * when one was given.
 */
package app.crash.handler

import app.callbacks2.ReportType
import app.dispatch.ChunkedQueryUtil
import androidx.datastore.preferences.protobuf.h0_2
import logging.CrashLogger
import events.EventLogger

class CrashHandler(private val defaultHandler: Thread.UncaughtExceptionHandler?) :
    Thread.UncaughtExceptionHandler {
    override fun uncaughtException(t: Thread, e: Throwable) {
        // Walk the cause chain and report the crash once if any stack frame matches the filter
        var previousTr: Throwable? = null
        var currentTr: Throwable? = e
        // The identity check stops a throwable that is its own cause from looping forever.
        outer@ while (currentTr != null && currentTr !== previousTr) {
            for (trace in currentTr.stackTrace) {
                if (h0_2.r(trace)) {
                    CrashLogger.logException(e)
                    ChunkedQueryUtil.create(e, ReportType.CrashReport)
                        .send()

                    break@outer
                }
            }
            previousTr = currentTr
            currentTr = currentTr.cause
        }

        if (defaultHandler != null) {
            defaultHandler.uncaughtException(t, e)
        }
    }

    companion object {
        val reporter = EventLogger()

        var instance: CrashHandler? = null
    }
}
