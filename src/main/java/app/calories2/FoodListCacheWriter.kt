/*
 * Inserts a list of foods into the pager's local data source in one GroupFoodInserter call, run on
 * the IO dispatcher.
 */
package app.calories2

import app.calories2.FoodPageViewModel as FoodMenuPager
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import data.dao.GroupFoodInserter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FoodListCacheWriter(private val pager: FoodMenuPager) {
    suspend operator fun invoke(list: List<Any>) {
        // The caller suspends until insert finishes on the IO dispatcher, and the list is cast to
        // List<Food>.
        withContext(Dispatchers.IO) { GroupFoodInserter(pager.localDataSource, list as List<Food>).insert() }
    }
}
