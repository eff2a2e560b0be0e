/*
 * Gson wrapper for the "foodMenu" array, which may itself be null.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.food

import com.google.gson.annotations.SerializedName

data class MenuFoodResponse(
    @SerializedName("foodMenu") val menu: List<ItemMenuFoodResponse>?,
)
