/*
 * Completes the callback with null, meaning no food was produced.
 */
package app.calories2

import app.onboard.AnalyzeResultContinuation

suspend fun invokeWithNull(callback: AnalyzeResultContinuation) {
    callback(null)
}
