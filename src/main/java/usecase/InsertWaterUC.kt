package usecase

import app.calories2.LocalWaterRepository
import com.melraria.foodtracker.trackmealpro.domain.entity.water.Water
import repository.AllRepository

/**
 * Records a drink of the given millilitres, typed as text, on the selected day (the day the home
 * screen shows, whose drinks are those dated that day). Text that is
 * empty, not a whole number or not above zero records nothing; the stored id is returned, or null.
 */
class InsertWaterUC(
    private val localWaterRepository: LocalWaterRepository,
    private val allRepository: AllRepository,
) {
    suspend fun execute(ml: String): Long? {
        val value = ml.trim().toIntOrNull() ?: return null
        if (value <= 0) return null
        return localWaterRepository.localWaterDataSource.waterDao.insert(
            Water(dateDrink = allRepository.dateSelected.value, ml = value),
        )
    }
}
