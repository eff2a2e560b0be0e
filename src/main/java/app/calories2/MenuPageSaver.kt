package app.calories2

class MenuPageSaver(private val pager: FoodMenuPager, private val page: Int, private val foodList: List<Any>) {
    suspend operator fun invoke(list: List<Any>) {
        pager.localDataSource.saveMissingFoods(list)
        pager.saveFoodPageInMenu(page)
        // Passes foodList minus its first item; an empty foodList passes empty.
        pager.scheduleMenuUpdate(foodList.drop(1))
    }
}
