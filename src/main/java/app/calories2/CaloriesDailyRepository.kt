/*
 * Records the foods eaten on a date and updates each food's purchase details through the DAO
 * bundle. addFoodsToDate first writes an entry for the date and meal mode. It then launches one
 * coroutine per food on the repository's own IO scope, so it returns before those writes finish,
 * and their order is not fixed.
 */
package app.calories2

import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.melraria.foodtracker.trackmealpro.domain.entity.calories.relations.CaloriesDailyWithFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountFoodTemp
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import data.dao.FoodDaoBundle
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import repository.IDailyRepo

class CaloriesDailyRepository(val localCaloriesDailyDataSource: FoodDaoBundle) : IDailyRepo{

    /**
     * SupervisorJob keeps one failed launched write from cancelling the others.
     */
    val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
    override suspend fun loadCaloriesDaily(): List<CaloriesDailyWithFood> = withContext(Dispatchers.IO) {
        // first() takes the flow's current snapshot rather than collecting later updates.
        localCaloriesDailyDataSource.caloriesDailyDao.flowAllCaloriesDailyWithFood().first()
    }
    override suspend fun addFoodsToDate(date: Long, lanmeTix: LanmeTix, listFoodTemp: List<AmountFoodTemp>) {

        localCaloriesDailyDataSource.amountFoodDao.addAmountFood(date, lanmeTix)

        val foods = listFoodTemp
        // Process each food item asynchronously
        foods.forEach { foodTemp ->
            scope.launch {
                // A food not found by id falls back to the passed-in copy, which is then written
                // through updateFood.
                val findFood = localCaloriesDailyDataSource.foodDao.getFoodById(foodTemp.food.id)?:foodTemp.food
                val foodPurchased =  findFood.copy(
                    unitRecent = foodTemp.unitBuy,
                    timeBuyRecent = foodTemp.dateBuy,
                    numberBuy = findFood.numberBuy + 1
                )
                localCaloriesDailyDataSource.foodDao.updateFood(foodPurchased)

                // The meal mode comes from each foodTemp, not from the lanmeTix argument.
                val amountFood = AmountFood(
                    unitBuy = foodTemp.unitBuy,
                    dateBuy = date,
                    lanmeTix = foodTemp.lanmeTix,
                    idFood = foodTemp.food.id,
                )
                localCaloriesDailyDataSource.amountFoodDao.addAmountFood(amountFood)
            }
        }
    }

    override fun buyFoods(foods: List<Food>) {
        // Fire-and-forget: the update runs on the scope after buyFoods has returned.
        scope.launch {
            localCaloriesDailyDataSource.foodDao.updateFood(foods)
        }
    }

}
