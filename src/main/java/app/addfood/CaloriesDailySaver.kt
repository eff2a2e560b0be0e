/*
 * Wraps one day's calorie record as a suspend function of a coroutine scope, so a caller can run
 * it later; invoking it upserts the record through the view model.
 */
package app.addfood

import com.melraria.foodtracker.trackmealpro.domain.entity.calories.CaloriesDaily
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix as AmountEntry
import kotlinx.coroutines.CoroutineScope

internal class CaloriesDailySaver(
    private val owner: AddFoodViewModel,
    private val timestamp: Long,
    private val caloriesIn: Int,
    private val amounts: List<AmountEntry>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // caloriesIn becomes the record's budget and timestamp its date.
        owner.upsertCaloriesDaily(
            CaloriesDaily(
                date = timestamp,
                caloriesBudget = caloriesIn,
                meals = amounts,
            )
        )
    }
}
