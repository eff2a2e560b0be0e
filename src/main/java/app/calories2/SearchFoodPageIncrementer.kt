/*
 * Saves a fetched page of foods locally, then advances the stored page number for that query, so a
 * first call moves it from 1 to 2.
 */
package app.calories2

import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.orhanobut.hawk.Hawk

suspend fun SearchFoodPageIncrementer(
    items: List<Food>,
    repository: FoodPageViewModel,
    query: String
) {
    repository.localDataSource.saveMissingFoods(items)
    val key = "KEY_PAGE_SEARCH_FOOD_$query"
    // Stored page counter for this query, starting at 1
    Hawk.put(key, Hawk.get(key, 1) as Int + 1)
}
