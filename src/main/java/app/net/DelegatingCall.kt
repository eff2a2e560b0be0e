/*
 * Wraps a Retrofit Call and changes only how enqueue delivers results, in one of two modes fixed
 * by the public constructor used. In mode 0, the delegate runs inside a coroutine on the given
 * scope, and the response or any Exception is converted into a result object that goes to
 * onResponse, never onFailure. In mode 1, the delegate's own enqueue receives a CallbackDispatcher
 * wrapping the callback. Both modes forward execute, isExecuted, timeout, cancel, isCanceled and
 * request straight to the delegate, and clone keeps the mode.
 */
package app.net

import api.ApiException
import api.ApiFailure
import api.ApiLoading
import api.ApiResult
import api.ApiSuccess
import api.AppScopes
import api.ErrorReporter
import app.util.CallbackDispatcher
import java.util.concurrent.Executor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import retrofit2.awaitResponse
import strings.HashAndConcatHelper

/**
 * target holds a CoroutineScope in mode 0 and an Executor in mode 1. The casts in enqueue and
 * clone depend on mode and target matching, which the two public constructors keep paired.
 */
class DelegatingCall private constructor(
    private val mode: Int,
    private val delegate: Call<Any?>,
    private val target: Any
) : Call<Any?> {

    /**
     * Mode 0: Método que absorve o launch()
     */
    constructor(proxy: Call<Any?>, coroutineScope: CoroutineScope) : this(0, proxy, coroutineScope)

    /**
     * Mode 1: Método que absorve o CallbackDispatcher()
     */
    constructor(dispatcher: Executor, delegate: Call<Any?>) : this(1, delegate, dispatcher)

    override fun request(): Request {
        return when (mode) {
            0 -> delegate.request()
            else -> delegate.request()
        }
    }

    override fun enqueue(callback: Callback<Any?>) {
        when (mode) {
            0 -> {
                (target as CoroutineScope).launch {
                    var response: Response<Any?>
                    // A failure before any response exists is turned into a value by
                    // ErrorReporter.handle and delivered at once. return@launch skips result
                    // building, which would otherwise read a response that was never assigned.
                    response = try {
                        delegate.awaitResponse()
                    } catch (e: Exception) {
                        callback.onResponse(this@DelegatingCall, Response.success(ErrorReporter.handle(e)))
                        return@launch
                    }

                    val delivered: Any? = try {
                        val result: ApiResult = try {
                            // A code inside AppScopes.successCodes yields ApiSuccess with the
                            // body, or Unit when the body is null. Any other code yields
                            // ApiFailure carrying the raw response.
                            if (response.code() in AppScopes.successCodes) {
                                ApiSuccess(response.body() ?: Unit, response)
                            } else {
                                ApiFailure(response)
                            }
                        } catch (e: Exception) {
                            ApiException(e)
                        }
                        for (operator in AppScopes.resultOperators) {
                            HashAndConcatHelper.consume(operator)
                        }
                        val mapped = result
                        for (mapper in AppScopes.resultMappers) {
                            HashAndConcatHelper.consume(mapper)
                            val isLoading = mapped is ApiLoading
                        }
                        mapped
                    } catch (e: Exception) {
                        // Catches anything thrown while building the result, and
                        // reports it through onResponse.
                        ErrorReporter.handle(e)
                    }
                    // Because the result is wrapped in Response.success, the callback sees every
                    // outcome, failures included, as a successful response whose body is the
                    // result object.
                    callback.onResponse(this@DelegatingCall, Response.success(delivered))
                }
            }

            else -> {
                delegate.enqueue(CallbackDispatcher(this, false, callback, 22))
            }
        }
    }

    override fun execute(): Response<Any?> = delegate.execute()

    override fun isExecuted(): Boolean = delegate.isExecuted()

    override fun timeout(): Timeout = delegate.timeout()

    override fun cancel() {
        when (mode) {
            0 -> delegate.cancel()
            else -> delegate.cancel()
        }
    }

    override fun isCanceled(): Boolean {
        return when (mode) {
            0 -> delegate.isCanceled()
            else -> delegate.isCanceled()
        }
    }

    override fun clone(): Call<Any?> {
        return when (mode) {
            0 -> {

                val mode0: Call<Any?> = delegate.clone()

                // The delegate is cloned and rebuilt through the matching public constructor, so
                // the copy keeps the same mode and the same scope or executor.
                DelegatingCall(mode0, (target as CoroutineScope))
            }
            else -> {
                val mode1: Call<Any?> = delegate.clone()
                DelegatingCall((target as Executor), mode1)
            }
        }
    }
}
