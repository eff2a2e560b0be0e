/*
 * Starts inserting the water entry in the water repository's own scope and returns without waiting
 * for the insert. The repository must be a LocalWaterRepository, or the cast throws before
 * anything is launched.
 */
package app.meal

import app.calories2.LocalWaterRepository
import app.calories2.WaterInsertJob
import app.di.AppDependencies
import com.melraria.foodtracker.trackmealpro.domain.entity.water.Water
import kotlinx.coroutines.launch

suspend fun saveWaterCoroutine(
    appComponent: AppDependencies,
    water: Water,
) {
    val localWaterRepository = (appComponent.waterRepository
            as LocalWaterRepository)
    localWaterRepository.scope.launch(
        block = WaterInsertJob(
            localWaterRepository,
            water,
            null
        )
    );

}
