/*
 * Stores one Food by running a CaloriesDailyUpdateBlock with code 5 inside a suspending Room
 * transaction on the food DAO's database.
 */
package data.dao

import androidx.room.CoroutinesRoom
import androidx.room.withTransaction
import app.callables.CaloriesDailyUpdateBlock
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food

class FoodInserter(
    private val repository: FoodRepository,
    private val food: Food
) {
    suspend fun insert() {
        val foodDao = repository.foodDao
        // FoodRepository.saveMissingFoods uses the same block and code for each item it writes.
        foodDao.database.withTransaction(CaloriesDailyUpdateBlock(5, foodDao, food))
    }
}
