/*
 * Builds a suspend handler for AI replies. It reads the first text block of the first output as
 * FoodAi JSON and turns it into a food for the query. It stores that food, then gives it to the
 * callback. A missing text block, a parse error or a null parse result sends null to the callback.
 */
package app.calories2

import com.melraria.foodtracker.trackmealpro.domain.entity.food.AiResponse
import com.melraria.foodtracker.trackmealpro.domain.entity.food.FoodAi
import app.onboard.AnalyzeResultContinuation
import com.google.gson.Gson
import data.dao.FoodInserter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun AiFoodResponseParser(
    scope: CoroutineScope,
    callback: AnalyzeResultContinuation,
    query: String,
    repository: FoodPageViewModel
): suspend (AiResponse) -> Unit {
    return parse@{ response ->
        val json = response.output?.firstOrNull()?.content?.firstOrNull()?.text
        if (json == null) {
            invokeWithNull(callback)
            return@parse
        }
        // Any parse failure is treated as no result
        val foodAi = try {
            Gson().fromJson(json, FoodAi::class.java) as FoodAi?
        } catch (e: Throwable) {
            null
        }
        if (foodAi == null) {
            invokeWithNull(callback)
            return@parse
        }
        val food = foodAi.toFood(query)
        // The insert runs on the IO dispatcher and finishes before the callback, so the callback
        // only receives a food that has already been stored.
        withContext(Dispatchers.IO) { FoodInserter(repository.localGroupFoodDataSource, food).insert() }
        callback(food)
    }
}
