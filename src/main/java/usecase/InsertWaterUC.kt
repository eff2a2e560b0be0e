package usecase

import app.calories2.LocalWaterRepository
import com.melraria.foodtracker.trackmealpro.domain.entity.water.Water

/**
 * Records a drink of the given millilitres, typed as text, at the current time. Text that is
 * empty, not a whole number or not above zero records nothing; the stored id is returned, or null.
 */
class InsertWaterUC(
    private val localWaterRepository: LocalWaterRepository,
) {
    suspend fun execute(ml: String): Long? {
        val value = ml.trim().toIntOrNull() ?: return null
        if (value <= 0) return null
        return localWaterRepository.localWaterDataSource.waterDao.insert(
            Water(dateDrink = System.currentTimeMillis(), ml = value),
        )
    }
}
