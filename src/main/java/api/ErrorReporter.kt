package api

import android.util.Log

/**
 * Turns an exception of a call into its result, and logs failures that reach the caller.
 */
object ErrorReporter {
    private const val TAG = "FoodApi"

    fun handle(e: Throwable): ApiResult {
        Log.w(TAG, "call failed", e)
        return ApiException(e)
    }

    fun report(t: Throwable) {
        Log.w(TAG, "request failed", t)
    }
}
