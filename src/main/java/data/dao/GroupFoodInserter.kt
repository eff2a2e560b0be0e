package data.dao

import M1.f_2
import block.CaloriesDailyUpdateBlock
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food

class GroupFoodInserter(
    private val repository: FoodRepository,
    private val foods: List<Food>
) {
    suspend fun insert() {
        val groupFoodDao = repository.groupFoodDao
        // Uses block code 7 and passes the whole list, not one food at a time.
        f_2.j(groupFoodDao.db, CaloriesDailyUpdateBlock(7, groupFoodDao, foods))
    }
}
