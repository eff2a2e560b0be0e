/*
 * Declares the food service endpoints as a Retrofit interface. Each is a suspend POST whose path,
 * query parameters and Authorization header come from its annotations. getToken is the only call
 * sent without an Authorization header. Every other call takes a token string and sends it as that
 * header's value exactly as given.
 */
package app.network

import com.melraria.foodtracker.trackmealpro.domain.entity.service.DataBody
import com.melraria.foodtracker.trackmealpro.domain.entity.service.DataImageBody
import com.melraria.foodtracker.trackmealpro.domain.entity.service.DataTokenBody
import api.ApiResult
import retrofit2.http.Body
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * Every endpoint answers with an ApiResult whose success holds the raw body as a String, so
 * callers parse the body and must handle the failure results.
 */
interface FoodApi {

    @POST("account/get-token")
    suspend fun getToken(@Body data: DataTokenBody): ApiResult

    @POST("food/get-menu")
    suspend fun getMenu(
        @Query("country") country: String,
        @Header("Authorization") authToken: String,
        @Body data: DataBody
    ): ApiResult

    /**
     * idMenu goes out as the query parameter named id, alongside page and limit.
     */
    @POST("food/get-food")
    suspend fun getFood(
        @Query("id") idMenu: Int,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Header("Authorization") authToken: String,
        @Body data: DataBody
    ): ApiResult

    @POST("food/search-food")
    suspend fun searchFood(
        @Query("keyword") keyword: String,
        @Query("country") country: String,
        @Query("page") page: Int,
        @Query("limit") limit: Int,
        @Header("Authorization") authToken: String,
        @Body data: DataBody
    ): ApiResult

    /**
     * This call takes the body before the header, unlike the others, so positional callers must
     * follow this order.
     */
    @POST("food/detail-image-food")
    suspend fun getFoodImageDetail(
        @Body data: DataImageBody,
        @Header("Authorization") authToken: String
    ): ApiResult
}
