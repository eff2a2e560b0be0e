/*
 * Paged food list parsed by Gson. Every field is nullable, so an absent key stays null, and items
 * may arrive under food or results.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.food

import com.google.gson.annotations.SerializedName

data class FoodResponse(
    @SerializedName("totalPage")
    val totalPage: Int?,
    @SerializedName("page")
    val page: Int?,
    @SerializedName("limit")
    val limit: Int?,
    @SerializedName("food")
    val foods: List<ItemFoodResponse>?,
    @SerializedName("results")
    val results: List<ItemFoodResponse>?
)
