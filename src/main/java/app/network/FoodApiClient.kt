package app.network

import android.content.Context
import app.net.ApiResultCallAdapterFactory
import app.network2.UrlRewriteInterceptor
import com.melraria.foodtracker.trackmealpro.R
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Builds the Retrofit client of the food server. The base URL is the setting
 * R.string.food_server_base_url unless the caller names another.
 */
object FoodApiClient {

    fun create(context: Context, baseUrl: String = context.getString(R.string.food_server_base_url)): FoodApi {
        val okHttp = OkHttpClient.Builder()
            .addInterceptor(UrlRewriteInterceptor())
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .build()
        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(okHttp)
            .addCallAdapterFactory(ApiResultCallAdapterFactory(CoroutineScope(SupervisorJob() + Dispatchers.IO)))
            .addConverterFactory(GsonConverterFactory.create())
            .build()
            .create(FoodApi::class.java)
    }
}
