/*
 * Awaits a Retrofit call in the calling coroutine and completes the given CompletableDeferred with
 * an ApiResult built from the response. Any Exception, whether from the request or from building
 * the result, is converted by ErrorReporter.handle and delivered through the deferred instead of
 * being thrown. A caller awaiting the deferred therefore receives a value on all of those paths.
 */
package app.net

import api.ApiException
import api.ApiFailure
import api.ApiLoading
import api.ApiResult
import api.ApiSuccess
import api.AppScopes
import api.ErrorReporter
import kotlinx.coroutines.CompletableDeferred
import retrofit2.Call
import retrofit2.awaitResponse
import strings.HashAndConcatHelper

class ExecuteCoroutine(
    private val call: Call<Any?>,
    private val deferred: CompletableDeferred<ApiResult>
) {

    suspend fun execute() {

        val response = try {
            call.awaitResponse()
        } catch (e: Exception) {
            deferred.complete(ErrorReporter.handle(e))
            return
        }


        try {
            val apiResult: ApiResult = try {
                if (response.code() in AppScopes.successCodes) {
                    // A null body becomes Unit, so ApiSuccess is never built with a null body.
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
            val mapped = apiResult
            for (mapper in AppScopes.resultMappers) {
                HashAndConcatHelper.consume(mapper)
                val isLoading = mapped is ApiLoading
            }

            deferred.complete(mapped)
        } catch (e: Exception) {
            deferred.complete(ErrorReporter.handle(e))
        }
    }
}
