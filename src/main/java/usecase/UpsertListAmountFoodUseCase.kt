package usecase

import app.calories2.CaloriesDailyRepository
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountFoodTemp

/**
 * Logs the chosen foods to a meal of a day: the day's meal row is added and each food is stored
 * as an AmountFood row and marked bought (its recent unit and time, one more purchase).
 */
class UpsertListAmountFoodUseCase(
    private val caloriesDailyRepository: CaloriesDailyRepository,
) {
    suspend operator fun invoke(date: Long, lanmeTix: LanmeTix, listFoodTemp: List<AmountFoodTemp>) {
        caloriesDailyRepository.addFoodsToDate(date, lanmeTix, listFoodTemp)
    }
}
