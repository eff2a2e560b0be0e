/*
 * Stores a whole list of Food through a CaloriesDailyUpdateBlock with code 7 inside one Room
 * transaction on the group-food DAO's database. An exception rolls back the whole list.
 */
package data.dao

import androidx.room.CoroutinesRoom
import androidx.room.withTransaction
import app.callables.CaloriesDailyUpdateBlock
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food

class GroupFoodInserter(
    private val repository: FoodRepository,
    private val foods: List<Food>
) {
    suspend fun insert() {
        val groupFoodDao = repository.groupFoodDao
        groupFoodDao.database.withTransaction(CaloriesDailyUpdateBlock(7, groupFoodDao, foods))
    }
}
