package data.dao

import M1.f_2
import block.CaloriesDailyUpdateBlock
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food

class FoodInserter(
    private val repository: FoodRepository,
    private val food: Food
) {
    suspend fun insert() {
        val foodDao = repository.foodDao
        // Uses block code 5, the same code saveMissingFoods uses to write one food.
        f_2.j(foodDao.db, CaloriesDailyUpdateBlock(5, foodDao, food))
    }
}
