package usecase

import app.calories2.CaloriesDailyRepository
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food

/**
 * Saves a food (a new one, or a change such as its favourite mark) under its id.
 */
class UpsertFoodUseCase(
    private val caloriesDailyRepository: CaloriesDailyRepository,
) {
    suspend operator fun invoke(food: Food) {
        caloriesDailyRepository.localCaloriesDailyDataSource.foodDao.updateFood(food)
    }
}
