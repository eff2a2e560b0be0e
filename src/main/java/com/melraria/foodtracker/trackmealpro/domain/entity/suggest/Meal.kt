/*
 * Gson-mapped meal: a name read from "meal" and food items from "amounts".
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.suggest

import com.google.gson.annotations.SerializedName as b_2

data class Meal(
	@b_2("meal")
	val mealName: String,
	@b_2("amounts")
	val foodItems: List<FoodItem>
)
