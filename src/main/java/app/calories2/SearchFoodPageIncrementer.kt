package app.calories2

import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.orhanobut.hawk.c_2

suspend fun SearchFoodPageIncrementer(
    items: List<Food>,
    repository: FoodPageViewModel,
    query: String
) {
    // Saves the foods, then bumps this query's counter so the next load fetches the following
    // page.
    repository.localDataSource.saveMissingFoods(items)
    val key = "KEY_PAGE_SEARCH_FOOD_$query"
    // Stored page counter for this query, starting at 1
    c_2.a.i(c_2.a.f(1, key) as Int + 1, key)
}
