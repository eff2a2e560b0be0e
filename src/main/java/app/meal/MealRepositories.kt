package app.meal

import app.calories2.CaloriesDailyRepository
import app.calories2.LocalMealFoodRepository

/**
 * Holds the two repositories that saveMealFoodsCoroutine reads.
 */
class MealRepositories(
    val caloriesDailyRepository: CaloriesDailyRepository,
    val mealFoodRepository: LocalMealFoodRepository,
)
