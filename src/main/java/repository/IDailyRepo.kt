package repository

import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.melraria.foodtracker.trackmealpro.domain.entity.calories.relations.CaloriesDailyWithFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountFoodTemp
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food

/**
 * What the screens ask of the calories-daily repository: the stored days, logging foods to a meal
 * of a day, and recording that foods were bought (chosen) again.
 */
interface IDailyRepo {
    suspend fun loadCaloriesDaily(): List<CaloriesDailyWithFood>

    suspend fun addFoodsToDate(date: Long, lanmeTix: LanmeTix, listFoodTemp: List<AmountFoodTemp>)

    fun buyFoods(foods: List<Food>)
}
