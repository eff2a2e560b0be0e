/*
 * Inserts the Water given at construction through the repository's water DAO when executed.
 */
package app.calories2

import com.melraria.foodtracker.trackmealpro.domain.entity.water.Water

class WaterInsertJob(private val repository: LocalWaterRepository,
                     private val water: Water) {

    suspend fun execute() = repository.localWaterDataSource.waterDao.insert(water)

}
