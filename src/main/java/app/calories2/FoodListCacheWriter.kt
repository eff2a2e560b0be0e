package app.calories2

import data.dao.GroupFoodInserter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FoodListCacheWriter(private val pager: FoodMenuPager) {
    suspend operator fun invoke(list: List<Any>) {
        // Same insert as FoodListPersister, run on Dispatchers.IO.
        withContext(Dispatchers.IO) { GroupFoodInserter(localDataSource = pager.localDataSource, listFood = list).invoke(this) }
    }
}
