package usecase

import app.calories2.LocalWaterRepository
import com.melraria.foodtracker.trackmealpro.domain.entity.water.Water

/**
 * Removes one recorded drink.
 */
class DeleteWaterUseCase(
    private val localWaterRepository: LocalWaterRepository,
) {
    suspend operator fun invoke(water: Water) {
        localWaterRepository.localWaterDataSource.waterDao.delete(water)
    }
}
