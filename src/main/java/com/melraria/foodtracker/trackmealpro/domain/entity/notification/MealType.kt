/*
 * Closed set of four singleton meal kinds, so a when over them can be exhaustive.
 */
package com.melraria.foodtracker.trackmealpro.domain.entity.notification

sealed class MealType {
    data object Lunch : MealType()
    data object Dinner : MealType()
    data object Breakfast : MealType()
    data object Snacks : MealType()
}
