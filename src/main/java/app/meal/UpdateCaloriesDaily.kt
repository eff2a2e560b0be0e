/*
 * Applies a CaloriesDaily update through the amount-food DAO of the local calories repository,
 * wrapped in a transaction on that DAO's own database.
 */
package app.meal

import app.blocks.CaloriesDailyUpdateBlock
import app.calories2.CaloriesDailyRepository as LocalCaloriesDailyRepository
import app.core.MultiTypeHolder
import app.util.RoomCoroutineHelper
import com.melraria.foodtracker.trackmealpro.domain.entity.calories.CaloriesDaily

/**
 * Runs the update of [caloriesDaily] inside a database transaction.
 */
class UpdateCaloriesDaily(
    private val repositories: MultiTypeHolder,
    private val caloriesDaily: CaloriesDaily,
) {
    suspend operator fun invoke() {
        // The holder's repo must be the local repository, or the cast throws ClassCastException.
        with(repositories.repo as LocalCaloriesDailyRepository) {
            // The block receives the DAO, the daily record and the argument 4.
            RoomCoroutineHelper.runInTransaction(
                localDataSource.amountFoodDao.database,
                CaloriesDailyUpdateBlock(4, localDataSource.amountFoodDao, caloriesDaily),
            )
        }
    }
}
