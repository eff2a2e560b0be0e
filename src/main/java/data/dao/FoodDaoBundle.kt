/*
 * Holds three DAO references in one object so they can be passed around together.
 */
package data.dao

import app.data.food.AmountFoodDao
import app.data.food.AmountFoodDao2 as CaloriesDailyDao
import app.data.food.FoodDao

class FoodDaoBundle(
    val foodDao: FoodDao,
    val amountFoodDao: AmountFoodDao,
    val caloriesDailyDao: CaloriesDailyDao
)
