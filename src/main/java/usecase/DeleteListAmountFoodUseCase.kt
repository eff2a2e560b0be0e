package usecase

import app.calories2.CaloriesDailyRepository
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountFood

/**
 * Removes foods logged to one meal of one day: only the given AmountFood rows dated [date] and
 * logged to [lanmeTix] go. The day's CaloriesDaily row (budget and meal list) stays as it is; the
 * day's used calories, carbs, protein and fat are summed from the AmountFood rows left, so they
 * drop with the rows. Returns how many rows went.
 */
class DeleteListAmountFoodUseCase(
    private val caloriesDailyRepository: CaloriesDailyRepository,
) {
    suspend operator fun invoke(date: Long, lanmeTix: LanmeTix, listAmountFood: List<AmountFood>): Int {
        val rows = listAmountFood.filter { it.dateBuy == date && it.lanmeTix.mode == lanmeTix.mode }
        // Nothing selected deletes nothing.
        if (rows.isEmpty()) {
            return 0
        }
        return caloriesDailyRepository.localCaloriesDailyDataSource.amountFoodDao.deleteAmountFoods(rows)
    }
}
