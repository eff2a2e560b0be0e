package app.util

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Retrofit callback that hands the delegate's outcome on to [callback] under [call], the
 * wrapping call the caller enqueued. [onMain] and [kind] name the dispatch the wrapper asked for;
 * the outcome is passed on as it comes.
 */
class CallbackDispatcher(
    private val call: Call<Any?>,
    private val onMain: Boolean,
    private val callback: Callback<Any?>,
    private val kind: Int
) : Callback<Any?> {

    override fun onResponse(delegate: Call<Any?>, response: Response<Any?>) {
        callback.onResponse(call, response)
    }

    override fun onFailure(delegate: Call<Any?>, t: Throwable) {
        callback.onFailure(call, t)
    }
}
