/*
 * Reloads one remote food page and, on success, saves the missing foods and records the page,
 * scheduling nothing further.
 */
package app.calories2

class RefreshPageAction(private val pager: FoodPageViewModel,private val page: Int){
    suspend operator fun invoke() {
        val offset = pager.loadFoodPageInMenu(page)
        pager.remoteDataSource.loadFoods(page, offset, onSuccess = {
            pager.localDataSource.saveMissingFoods(it)
            pager.saveFoodPageInMenu(page)
        }, onError = {

        })
    }

}
