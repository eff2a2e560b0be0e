/*
 * Gson-mapped root of a meal plan: a language string and meal groups read from "type_meals".
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.suggest

import com.google.gson.annotations.SerializedName as b_2

data class MealPlan(
	@b_2("language")
	val language: String,
	@b_2("type_meals")
	val mealTypes: List<MealType>
)
