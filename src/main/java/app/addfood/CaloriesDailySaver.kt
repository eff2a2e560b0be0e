package app.addfood

import com.melraria.foodtracker.trackmealpro.domain.entity.calories.CaloriesDaily

internal class CaloriesDailySaver(
    private val owner: AddFoodViewModel,
    private val timestamp: Long,
    private val caloriesIn: Int,
    private val amounts: List<AmountEntry>,
) {
    /**
     * Writes one CaloriesDaily for this timestamp through the owner's upsert.
     */
    suspend fun save() {
        owner.upsertCaloriesDaily(
            CaloriesDaily(
                timeEpoch = timestamp,
                caloriesIn = caloriesIn,
                amounts = amounts,
            )
        )
    }
}
