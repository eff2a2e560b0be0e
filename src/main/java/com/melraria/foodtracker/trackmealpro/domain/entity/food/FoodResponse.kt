package com.melraria.foodtracker.trackmealpro.domain.entity.food

import p9.b_2

/**
 * Every field is nullable, and the list may arrive under foods or under results.
 */
data class FoodResponse(
    @b_2("totalPage")
    val totalPage: Int?,
    @b_2("page")
    val page: Int?,
    @b_2("limit")
    val limit: Int?,
    @b_2("food")
    val foods: List<ItemFoodResponse>?,
    @b_2("results")
    val results: List<ItemFoodResponse>?
)
