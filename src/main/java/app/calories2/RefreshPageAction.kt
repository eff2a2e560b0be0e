package app.calories2

class RefreshPageAction(private val pager: FoodPageViewModel,private val page: Int){
    suspend operator fun invoke() {
        val offset = FoodPageViewModel.getPageFoodInMenu(page = page)
        // The page is marked saved only after its foods are stored; on failure nothing is saved.
        pager.remoteDataSource.fetchPage(page, offset, onSuccess = {
            pager.localDataSource.saveFoods(it)
            FoodPageViewModel.saveFoodPageInMenu(
                pager = pager,
                page = page
            )
        }, onError = {

        })
    }

}
