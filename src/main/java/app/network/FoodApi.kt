package app.network

import com.melraria.foodtracker.trackmealpro.domain.entity.service.DataBody
import com.melraria.foodtracker.trackmealpro.domain.entity.service.DataImageBody
import com.melraria.foodtracker.trackmealpro.domain.entity.service.DataTokenBody
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every endpoint returns the raw body as a String inside a nullable Response, so callers parse the
 * body and must handle a null Response.
 */
interface FoodApi {

    /**
     * This is the only call with no Authorization header. The other endpoints take the token as an
     * explicit argument on each call.
     */
    @POST("account/get-token")
    suspend fun getToken(@Body data: DataTokenBody): Response<String>?

    @POST("food/get-menu")
    suspend fun getMenu(
        @Query("country") country: String,
        @Header("Authorization") authToken: String,
        @Body data: DataBody
    ): Response<String>?

    @POST("food/get-food")
    suspend fun getFood(
        @Query("id") idMenu: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Header("Authorization") authToken: String,
        @Body data: DataBody
    ): Response<String>?

    @POST("food/search-food")
    suspend fun searchFood(
        @Query("keyword") keyword: String,
        @Query("country") country: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Header("Authorization") authToken: String,
        @Body data: DataBody
    ): Response<String>?

    @POST("food/detail-image-food")
    suspend fun getFoodImageDetail(
        @Body data: DataImageBody,
        @Header("Authorization") authToken: String
    ): Response<String>?
}
