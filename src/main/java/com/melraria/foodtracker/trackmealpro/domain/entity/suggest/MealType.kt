/*
 * Gson-mapped group of meals under an integer type, from "type" and "meals".
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.suggest

import com.google.gson.annotations.SerializedName as b_2

data class MealType(
	@b_2("type")
	val type: Int,
	@b_2("meals")
	val meals: List<Meal>
)
