package usecase

import app.calories2.CaloriesDailyRepository
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import kotlinx.coroutines.flow.Flow

/**
 * The stored food with this id, emitted again whenever it changes; null while there is none.
 */
class FlowFoodWithIDUC(
    private val caloriesDailyRepository: CaloriesDailyRepository,
) {
    operator fun invoke(id: String): Flow<Food?> =
        caloriesDailyRepository.localCaloriesDailyDataSource.foodDao.flowFoodById(id)
}
