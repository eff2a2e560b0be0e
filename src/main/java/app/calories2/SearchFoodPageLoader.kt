/*
 * Reads the saved page number for the query, defaulting to 1, and fetches that page remotely.
 * SearchFoodPageIncrementer then saves the items and advances the page.
 */
package app.calories2

import kotlinx.coroutines.CoroutineScope
import com.orhanobut.hawk.Hawk

suspend fun SearchFoodPageLoader(
    scope: CoroutineScope,
    repository: FoodPageViewModel,
    query: String
) {
    val page = Hawk.get("KEY_PAGE_SEARCH_FOOD_$query", 1) as Int
    repository.remoteDataSource.fetchSearchPage(query, page, { items -> SearchFoodPageIncrementer(items, repository, query) }, NoOpSuspendLambdaR(1, null))
}
