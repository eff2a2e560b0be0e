package app.calories2

import data.dao.GroupFoodInserter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FoodListPersister(private val pager: FoodMenuPager) {
    suspend operator fun invoke(list: List<Any>) {
        // The insert runs on Dispatchers.IO, off the caller's dispatcher.
        withContext(Dispatchers.IO) { GroupFoodInserter(localDataSource = pager.localDataSource, listFood = list).invoke(this) }
    }
}
