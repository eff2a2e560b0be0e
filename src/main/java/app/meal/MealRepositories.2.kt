package app.meal

import app.calories2.CaloriesDailyRepository
import app.calories2.LocalRecipeFoodRepository

/**
 * Repositories used by the meal use cases.
 */
class MealRepositories(
    val caloriesDailyRepository: CaloriesDailyRepository,
    val recipeFoodRepository: LocalRecipeFoodRepository,
)
