/*
 * Saves a fetched page of foods locally and records the page, then schedules a menu update.
 */
package app.calories2

import app.calories2.FoodPageViewModel as FoodMenuPager
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food

class MenuPageSaver(private val pager: FoodMenuPager, private val page: Int, private val foodList: List<Int?>) {
    suspend operator fun invoke(list: List<Food>) {
        pager.localDataSource.saveMissingFoods(list)
        pager.saveFoodPageInMenu(page)
        // drop(1) skips the first element of foodList, so an empty or one-element list schedules
        // an empty list.
        pager.scheduleMenuUpdate(foodList.drop(1))
    }
}
