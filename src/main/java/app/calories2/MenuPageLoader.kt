/*
 * Fetches one food page remotely, passing page and loadFoodPageInMenu(page) as an Int, and hands
 * the result to MenuPageSaver.
 */
package app.calories2

import app.calories2.FoodPageViewModel as FoodMenuPager

class MenuPageLoader(private val pager: FoodMenuPager, private val page: Int, private val foodList: List<Int?>) {
    suspend operator fun invoke() {
        pager.remoteDataSource.loadFoods(
            page,
            pager.loadFoodPageInMenu(page).toInt(),
            { MenuPageSaver(pager, page, foodList)(it) }
        ) {}
    }
}
