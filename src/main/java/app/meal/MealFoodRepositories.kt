/*
 * Bundles the daily calories repository with the meal food repository that appComponent reads.
 */
package app.meal

import app.calories2.CaloriesDailyRepository
import app.calories2.LocalMealFoodRepository

class MealFoodRepositories(
    val caloriesDailyRepository: CaloriesDailyRepository,
    val mealFoodRepository: LocalMealFoodRepository,
)
