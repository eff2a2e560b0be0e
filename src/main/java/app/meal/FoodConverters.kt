/*
 * Runs a SELECT EXISTS query on the AmountFood table through the amount food DAO, on the database
 * that DAO belongs to. The result is whatever RoomCoroutineHelper.execute yields for it. The
 * repository is cast out of the adapter's value, so a value of another type throws
 * ClassCastException before any query runs.
 */
package app.meal

import android.os.CancellationSignal
import app.callables.CaloriesDailyUpdateBlock
import app.calories2.CaloriesDailyRepository
import app.calories2.CaloriesDailyRepository as LocalCaloriesDailyRepository
import app.common.MultiAdapter
import app.util.RoomCoroutineHelper
import room.coroutines.RoomSqlQuery

// Checks whether any AmountFood row exists.
suspend fun foodConverters(
    firstNotNull: MultiAdapter,
): Any? {
    val caloriesDailyRepository = firstNotNull.value as CaloriesDailyRepository
    val localRecipeFoodDataSource = (caloriesDailyRepository as LocalCaloriesDailyRepository).localDataSource;
    val amountMealFoodDao = localRecipeFoodDataSource.amountFoodDao;
    val database = amountMealFoodDao.database;
    val query = "SELECT EXISTS(SELECT 1 FROM AmountFood LIMIT 1)";
    // The query has no placeholders, so it is acquired with zero arguments.
    val acquire = RoomSqlQuery.acquire(0, query);
    // The signal is created here and no other code in this function keeps it.
    val cancellationSignal = CancellationSignal();
    val callable = CaloriesDailyUpdateBlock(
        3,
        amountMealFoodDao,
        acquire
    );

    return RoomCoroutineHelper.execute(
        database,
        false,
        cancellationSignal,
        callable
    );

}
