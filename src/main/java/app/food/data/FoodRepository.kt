/*
 * Wraps FoodApi calls for image analysis, food listing, menu loading and food search in suspend
 * functions that report through onSuccess and onError callbacks. Each call first gets a token from
 * obtainToken, which reuses the token read from Hawk or starts a new fetch, and stops with onError
 * when no token is available. The request payload goes through AMGUtil.encrypt with the held
 * context. A successful string response has its double quotes removed, goes through
 * AMGUtil.decrypt and is parsed with Gson. The class holds no mutable fields, so the token state
 * in Hawk is what calls share.
 */
package app.food.data

import android.content.Context
import api.ifNotSuccess
import api.ApiSuccess
import com.android.amg.AMGUtil
import com.melraria.foodtracker.trackmealpro.domain.entity.food.AiResponse
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.domain.entity.food.FoodResponse
import com.melraria.foodtracker.trackmealpro.domain.entity.food.GroupFood
import com.melraria.foodtracker.trackmealpro.domain.entity.food.ImageBody
import com.melraria.foodtracker.trackmealpro.domain.entity.food.MenuFoodResponse
import com.melraria.foodtracker.trackmealpro.domain.entity.service.DataBody
import com.melraria.foodtracker.trackmealpro.domain.entity.service.DataImageBody
import com.google.gson.Gson
import com.orhanobut.hawk.Hawk
import java.util.concurrent.TimeUnit
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.network.FoodApi

/**
 * context is passed to every AMGUtil call, and caloriesTrackerService makes all four network
 * requests.
 */
class FoodRepository(
    val context: Context,
    val caloriesTrackerService: FoodApi
) {

    suspend fun analyzeImage(
        base64: String,
        onSuccess: suspend (AiResponse) -> Unit,
        onError: suspend () -> Unit
    ) {
        // A null or empty token ends the call with onError before any payload is built, so no
        // request is sent.
        val requestToken = obtainToken()
        if (requestToken.isNullOrEmpty()) {
            onError.invoke()
            return
        }
        // The base64 text gets a JPEG data URI prefix and is serialized as the image field of
        // ImageBody, and that JSON is what AMGUtil.encrypt receives.
        val rawData = "data:image/jpeg;base64,$base64"
        val body = ImageBody(image = rawData)
        val json = Gson().toJson(body)
        val likeInBase64 = AMGUtil.encrypt(context, json, "")
        val imageBody = DataImageBody(data = likeInBase64!!)
        val authToken = "Bearer $requestToken"

        val result = caloriesTrackerService.getFoodImageDetail(imageBody, authToken)
        if (result is ApiSuccess<*>) {
            // The response body is cast to String and every double quote is removed, so a body
            // "xyz" sent with its surrounding quotes becomes xyz before decryption.
            val encoded = (result.data as String).replace("\"", "")
            val dataJson = AMGUtil.decrypt(context, encoded)
            // A null decrypt result and a Gson exception both give a null AiResponse, which goes
            // to onError instead of onSuccess.
            val aiResponse = dataJson?.let { json ->
                runCatching {
                    Gson().fromJson(json, AiResponse::class.java)
                }.getOrNull()
            }
            if (aiResponse != null) {
                onSuccess.invoke(aiResponse)
            } else {
                onError.invoke()
            }
        }
        // The success branch does not return, so this check runs after onSuccess or onError above
        // as well; non-success results are handled by the ifNotSuccess helper.
        ifNotSuccess(result) { onError() }
    }

    /**
     * Loads the first page of foods of each menu group id in [listIdMenu] (null ids are skipped)
     * and returns them together; a group whose load fails adds nothing.
     */
    suspend fun getListIdByListName(listIdMenu: List<Int?>): List<Food> {
        val foods = mutableListOf<Food>()
        for (id in listIdMenu.filterNotNull()) {
            // Each id is passed as loadFoods' page argument with 1 as pageSize, and the callback
            // appends to one shared list, so foods come back in the order of the ids.
            loadFoods(id, 1, { foods += it }, { })
        }
        return foods
    }

    suspend fun loadFoods(
        page: Int,
        pageSize: Int,
        onSuccess: suspend (List<Food>) -> Unit,
        onError: suspend () -> Unit
    ) {
        val requestToken = obtainToken()
        if (requestToken.isNullOrEmpty()) {
            onError()
            return
        }
        // loadFoods, loadMenuFoods and searchFoods all send this same fixed string as the payload,
        // and a null or empty result from AMGUtil.encrypt ends the call with onError.
        val rawData = "123"
        val json = AMGUtil.encrypt(context, rawData, "")
        if (json.isNullOrEmpty()) {
            onError()
            return
        }
        val authToken = "Bearer $requestToken"
        val body = DataBody(json)

        // page and pageSize pass straight through, with 20 as the third argument to getFood.
        val result = caloriesTrackerService.getFood(page, pageSize, 20, authToken, body)
        if (result is ApiSuccess<*>) {
            val encoded = (result.data as String).replace("\"", "")
            val dataJson = AMGUtil.decrypt(context, encoded)
            val foodResponse = dataJson?.let { json ->
                runCatching {
                    Gson().fromJson(json, FoodResponse::class.java)
                }.getOrNull()
            }
            // A failed decrypt, a parse exception or a missing foods field all give an empty list
            // that still goes to onSuccess, so callers cannot tell these cases apart from a page
            // with no foods.
            val list = foodResponse?.foods?.map { dto -> dto.toFood() }.orEmpty()
            onSuccess.invoke(list)
        }
        ifNotSuccess(result) { onError() }
    }

    suspend fun loadMenuFoods(
        menuId: String,
        onSuccess: suspend (List<GroupFood>) -> Unit,
        onError: suspend () -> Unit
    ) {
        val requestToken = obtainToken()
        if (requestToken.isNullOrEmpty()) {
            onError()
            return
        }
        val rawData = "123"
        val json = AMGUtil.encrypt(context, rawData, "")
        if (json.isNullOrEmpty()) {
            onError()
            return
        }
        val authToken = "Bearer $requestToken"
        val body = DataBody(json)

        val result = caloriesTrackerService.getMenu(menuId, authToken, body)
        if (result is ApiSuccess<*>) {
            val encoded = (result.data as String).replace("\"", "")
            val dataJson = AMGUtil.decrypt(context, encoded)
            val menuResponse = dataJson?.let { json ->
                runCatching {
                    Gson().fromJson(json, MenuFoodResponse::class.java)
                }.getOrNull()
            }
            // Menu entries whose toGroupFood returns null are dropped, so the result can be
            // shorter than the menu array.
            val list = menuResponse?.menu?.mapNotNull { it.toGroupFood() }.orEmpty()
            onSuccess.invoke(list)
        }
        ifNotSuccess(result) { onError() }
    }

    suspend fun obtainToken(): String? {
        // The cached token is reused only when it is non-empty and its stored time is present and
        // less than TimeUnit.DAYS.toMillis(10), which is 864,000,000 ms, ago; otherwise a new token
        // is fetched.
        val existingToken = Hawk.get("KEY_TOKEN", null) as String?
        val tokenTime = Hawk.get("KEY_TOKEN_TIME", null) as Long?
        if (!existingToken.isNullOrEmpty() && tokenTime != null &&
            System.currentTimeMillis() - tokenTime < TimeUnit.DAYS.toMillis(10) // 10 days ~ 864000000L
        ) {
            return existingToken
        }

        // For example, a token stored 11 days ago gives an age of 950,400,000 ms, which is not
        // below 864,000,000, so a non-empty token still falls through to this new fetch.
        val randomSource = AMGUtil.getToken(context, "")
        return suspendCancellableCoroutine<String?> { cont ->
            val result = runCatching {
                val scope = CoroutineScope(Dispatchers.IO)
                // The continuation and a new IO scope are handed to TokenFetchLambda, so
                // obtainToken stays suspended until that block resumes it. The new scope has no
                // tie to the caller's job.
                scope.launch(block = TokenFetchLambda(this, randomSource, cont, scope, null) as suspend CoroutineScope.() -> Unit)
            }
            // Resume with no token if the fetch could not be started
            if (result.isFailure && cont.isActive) {
                // The isActive check keeps a cancelled continuation from being resumed.
                cont.resume(null)
            }
        }
    }

    suspend fun searchFoods(
        keyword: String,
        page: Int,
        onSuccess: suspend (List<Food>) -> Unit,
        onError: suspend () -> Unit
    ) {
        val requestToken = obtainToken()
        if (requestToken.isNullOrEmpty()) {
            onError()
            return
        }
        val rawData = "123"
        val json = AMGUtil.encrypt(context, rawData, "")
        if (json.isNullOrEmpty()) {
            onError()
            return
        }
        val authToken = "Bearer $requestToken"
        val body = DataBody(json)
        // Search always asks for country "all" and 20 results per page; only keyword and page
        // change between calls.
        val result = caloriesTrackerService.searchFood(
            keyword = keyword,
            country = "all",
            page = page,
            limit = 20,
            authToken = authToken,
            data = body
        )
        if (result is ApiSuccess<*>) {
            val encoded = (result.data as String).replace("\"", "")
            val dataJson = AMGUtil.decrypt(context, encoded)
            val foodResponse = dataJson?.let { json ->
                runCatching {
                    Gson().fromJson(json, FoodResponse::class.java)
                }.getOrNull()
            }
            // Search reads its items from the results field, while loadFoods reads foods from the
            // same FoodResponse type.
            val list = foodResponse?.results?.map { dto -> dto.toFood() }.orEmpty()
            onSuccess.invoke(list)
        }
        ifNotSuccess(result) { onError() }
    }
}
