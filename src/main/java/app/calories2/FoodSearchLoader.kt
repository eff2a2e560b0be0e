/*
 * Loads menu foods for query remotely and saves, through FoodListPersister, the list that the
 * first callback receives.
 */
package app.calories2

import app.calories2.FoodPageViewModel as FoodMenuPager

class FoodSearchLoader(private val pager: FoodMenuPager, private val query: String) {
    suspend operator fun invoke() {
        pager.remoteDataSource.loadMenuFoods(query, { FoodListPersister(pager)(it) }) {}
    }
}
