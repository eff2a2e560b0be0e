/*
 * Casts the injected dependencies' calories repository to the local implementation and asks it to
 * add the foods to the date under the given LanmeTix mode.
 */
package app.meal

import app.calories2.CaloriesDailyRepository as LocalCaloriesDailyRepository
import app.di.AppDependencies
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food

/**
 * Adds [foods] to [date] under [mode].
 */
class SaveLanmeTixAction(
    private val repositories: AppDependencies,
    private val date: Long,
    private val mode: LanmeTix,
    private val foods: List<Food>,
) {
    /**
     * The caller's coroutine suspends until addFoodsToDate returns, and a ClassCastException is
     * thrown if the dependencies hold another repository implementation.
     */
    suspend operator fun invoke() {
        (repositories.caloriesDailyRepository as LocalCaloriesDailyRepository)
            .addFoodsToDate(date = date, mode = mode, foods = foods)
    }
}
