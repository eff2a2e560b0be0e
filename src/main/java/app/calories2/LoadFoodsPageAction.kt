/*
 * Loads one remote food page at its stored offset and saves the missing foods locally. On success
 * it records the page and schedules the rest of the queue.
 */
package app.calories2

class LoadFoodsPageAction(private val pager: FoodPageViewModel,private val page: Int,private val remainingFoods: List<Int?>){
    suspend operator fun invoke(){
        val offset = pager.loadFoodPageInMenu(page)
        pager.remoteDataSource.loadFoods(page, offset, onSuccess = {
            pager.localDataSource.saveMissingFoods(it)
            pager.saveFoodPageInMenu(page)
            pager.scheduleMenuUpdate(remainingFoods.drop(1))
        }, onError = {

        })
    }
}
