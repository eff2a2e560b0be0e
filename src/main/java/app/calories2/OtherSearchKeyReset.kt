/*
 * Fetches foods under the query prefixed with other_ and writes the returned list through
 * FoodListCacheWriter.
 */
package app.calories2

import kotlinx.coroutines.CoroutineScope

suspend fun FoodPageViewModel.resetOtherSearchKey(scope: CoroutineScope, query: String) {
    remoteDataSource.fetchFoods("other_$query", { FoodListCacheWriter(this)(it) }, NoOpSuspendLambdaO(1, null))
}
