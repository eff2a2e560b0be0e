package app.meal

import app.calories2.CaloriesDailyRepository
import app.calories2.LocalMealFoodRepository
import app.calories2.LocalRecipeFoodRepository

/**
 * Holds the repositories that saveMealFoodsCoroutine and the meal and recipe use cases read.
 */
class MealRepositories(
    val caloriesDailyRepository: CaloriesDailyRepository,
    val mealFoodRepository: LocalMealFoodRepository,
    val recipeFoodRepository: LocalRecipeFoodRepository,
)
