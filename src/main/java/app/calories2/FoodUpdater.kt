package app.calories2

import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The coroutine block that writes one food (new or changed) to the Food table; callers launch it
 * in the repository's scope. The continuation argument is the compiled lambda's and is not used.
 */
class FoodUpdater(
    private val repository: CaloriesDailyRepository,
    private val food: Food,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Unit>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        repository.localCaloriesDailyDataSource.foodDao.updateFood(food)
    }
}
