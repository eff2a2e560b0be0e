package api

import retrofit2.HttpException
import retrofit2.Response

/**
 * Outcome of one call to the food server, as the call adapter in app.net hands it back: the
 * reply (success or HTTP failure), an exception on the way, or a call still running.
 */
sealed class ApiResult

/**
 * A reply with a code in [AppScopes.successCodes]; [data] is its body (Unit for an empty one).
 */
class ApiSuccess<T>(val data: T, val response: Response<*>) : ApiResult()

/**
 * A reply with any other code; [throwable] carries the code and message.
 */
class ApiFailure(val response: Response<*>) : ApiResult() {
    val throwable: Throwable get() = HttpException(response)
}

/**
 * The call did not get a reply, or the reply could not be read.
 */
class ApiException(val throwable: Throwable) : ApiResult()

/**
 * The call is still running.
 */
object ApiLoading : ApiResult()

/**
 * Runs [onError] when [result] is no success, e.g. after a failed call or an exception.
 */
suspend fun ifNotSuccess(result: ApiResult?, onError: suspend () -> Unit) {
    if (result !is ApiSuccess<*>) onError()
}
