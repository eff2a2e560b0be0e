/*
 * Holds the water data source whose waterDao the water insert and delete jobs call directly.
 */
package app.calories2

import data.dao.WaterRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

class LocalWaterRepository(
    val localWaterDataSource: WaterRepository
) {

    private val scope = CoroutineScope(
        Dispatchers.IO + SupervisorJob()
    )

}
