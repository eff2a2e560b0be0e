// SuspendLambda is internal to the standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.food.data

import api.ApiException
import api.ApiFailure
import api.ApiResult
import api.ApiSuccess
import api.ErrorReporter
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.isActive
import com.android.amg.AMGUtil
import com.melraria.foodtracker.trackmealpro.domain.entity.service.DataTokenBody
import com.melraria.foodtracker.trackmealpro.domain.entity.service.DataTokenResponse
import com.google.gson.Gson
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.jvm.functions.Function2

/**
 * Requests a data token, decrypts and parses the response, stores the token
 * and resumes [continuation] with it. Failures are passed to [ResultTransformer].
 */
internal class TokenFetchLambda(
    private val authContext: FoodRepository,
    private val inputReq: String?,
    private val continuation: CancellableContinuation<String?>,
    private val caller: CoroutineScope,
    completion: Continuation<Any?>?,
) : kotlin.coroutines.jvm.internal.SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>?, Any?> {

    /**
     * 0 before the token request starts, 1 when resumed with the request's result.
     */
    private var stateLabel = 0

    /**
     * Copies the captured repository, request, continuation and scope into a new instance, so each
     * run starts at label 0.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return TokenFetchLambda(authContext, inputReq, continuation, caller, completion as Continuation<Any?>) as Continuation<Unit>
    }

    override fun invoke(value: Any?, completion: Continuation<Any?>?): Any? =
        (create(value, completion!!) as TokenFetchLambda).invokeSuspend(Result.success(Unit))

    public override fun invokeSuspend(result: Result<Any?>): Any? {
        val s = COROUTINE_SUSPENDED
        var label = stateLabel
        val c = authContext
        val r: Any?
        when (label) {
            0 -> {
                result.getOrThrow()
                // Fails with NullPointerException when inputReq is null, before any request is
                // made.
                val body = DataTokenBody(inputReq!!)
                stateLabel = 1
                // The label is advanced before getToken starts, so if it suspends, the resumption
                // enters branch 1 carrying the API result.
                r = (suspend { c.caloriesTrackerService.getToken(body) }).startCoroutineUninterceptedOrReturn(this)
                if (r === s) return s
            }
            // Rethrows a failed result; otherwise the value is the ApiResult returned by getToken.
            1 -> r = result.getOrThrow()
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val cont = continuation
        // The cast throws ClassCastException if getToken returned anything other than an
        // ApiResult.
        when (val b = r as ApiResult) {
            is ApiSuccess<*> -> {
                // Resumes only while continuation is active and caller is active. Otherwise the
                // success is dropped.
                if (cont.isActive && caller.isActive) {
                    // Quote characters are removed from the data string before AMGUtil.decrypt;
                    // the cast fails if data is not a String.
                    val decrypted = AMGUtil.decrypt(c.context, (b.data as String).replace("\"", ""))
                    val token = if (decrypted != null) {
                        // A JSON parse error is caught here and turns into a null token.
                        runCatching { Gson().fromJson(decrypted, DataTokenResponse::class.java) as DataTokenResponse }
                            .getOrNull()?.token
                    } else {
                        null
                    }
                    // A null decrypt output, unparsable JSON or missing token resumes the caller
                    // with null rather than an exception, and nothing is stored.
                    if (token == null) {
                        cont.resumeWith(Result.success(null))
                    } else {
                        // Stores the token together with the current epoch milliseconds.
                        com.orhanobut.hawk.Hawk.put("KEY_TOKEN", token)
                        com.orhanobut.hawk.Hawk.put("KEY_TOKEN_TIME", System.currentTimeMillis())
                        cont.resumeWith(Result.success(token))
                    }
                }
            }
            else -> {}
        }
        // Built for every result, but only the failure and exception branches use it.
        val logAndDecrypt = ResultTransformer(cont, caller)
        when (val b2 = r) {
            is ApiFailure -> {
                logAndDecrypt.invoke(b2.throwable)
            }
            is ApiException -> {
                // If the transformer returns something other than a Throwable, the original
                // throwable is reported instead.
                val transformed = logAndDecrypt.invoke(b2.throwable)
                val t = (transformed as? Throwable) ?: b2.throwable
                ErrorReporter.report(t)
            }
            else -> {}
        }
        return Unit
    }
}
