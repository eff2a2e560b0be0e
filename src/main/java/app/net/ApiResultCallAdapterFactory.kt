package app.net

import api.ApiResult
import java.lang.reflect.Type
import kotlinx.coroutines.CoroutineScope
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit

/**
 * Lets FoodApi's suspend functions return [ApiResult]: each call is wrapped in a [DelegatingCall]
 * (mode 0, launched in [scope]) that reads the body as a String and answers with an ApiResult.
 */
class ApiResultCallAdapterFactory(private val scope: CoroutineScope) : CallAdapter.Factory() {

    override fun get(returnType: Type, annotations: Array<out Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        if (getRawType(returnType) != Call::class.java) return null
        val inner = getParameterUpperBound(0, returnType as java.lang.reflect.ParameterizedType)
        if (getRawType(inner) != ApiResult::class.java) return null
        return object : CallAdapter<Any?, Call<Any?>> {
            override fun responseType(): Type = String::class.java

            override fun adapt(call: Call<Any?>): Call<Any?> = DelegatingCall(call, scope)
        }
    }
}
