package app.calories2

class MenuPageLoader(private val pager: FoodMenuPager, private val page: Int, private val foodList: List<Any>) {
    suspend operator fun invoke() {
        pager.remoteDataSource.loadFoods(
            page,
            FoodMenuPager.getPageFoodInMenu(page).toInt(),
            MenuPageSaver(pager, page, foodList)
        ) {}
    }
}
