package usecase

import app.calories2.CaloriesDailyRepository
import com.melraria.foodtracker.trackmealpro.domain.entity.calories.CaloriesDaily

/**
 * Saves a day's calorie budget and meal split: a new date is inserted, a stored one replaced.
 */
class UpsertCaloriesDailyUseCase(
    private val caloriesDailyRepository: CaloriesDailyRepository,
) {
    suspend operator fun invoke(caloriesDaily: CaloriesDaily) {
        caloriesDailyRepository.localCaloriesDailyDataSource.caloriesDailyDao.upsertCaloriesDaily(caloriesDaily)
    }
}
