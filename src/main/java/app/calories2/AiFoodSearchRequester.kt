/*
 * Sends the query for AI analysis. A reply goes through AiFoodResponseParser with mealName as the
 * food's query, and the error path passes null to the callback.
 */
package app.calories2

import app.onboard.AnalyzeResultContinuation
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.requestAiFoodSearch(
    repository: FoodPageViewModel,
    query: String,
    callback: AnalyzeResultContinuation,
    mealName: String
) {
    repository.remoteGroupFoodDataSource.analyzeImage(
        query,
        AiFoodResponseParser(this, callback, mealName, repository),
        { invokeWithNull(callback) }
    )
}
