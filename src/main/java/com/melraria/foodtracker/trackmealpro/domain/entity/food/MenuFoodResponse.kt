package com.melraria.foodtracker.trackmealpro.domain.entity.food

import p9.b_2

/**
 * The menu list itself is nullable, so callers must handle null, not just empty.
 */
data class MenuFoodResponse(
    @b_2("foodMenu") val menu: List<ItemMenuFoodResponse>?,
)
