/*
 * Bundles the daily calories repository with the recipe food repository that
 * saveRecipeFoodsCoroutine reads.
 */
package app.meal

import app.calories2.CaloriesDailyRepository
import app.calories2.LocalRecipeFoodRepository

class CaloriesDailyConverters(
    val caloriesDailyRepository: CaloriesDailyRepository,
    val recipeFoodRepository: LocalRecipeFoodRepository,
)
