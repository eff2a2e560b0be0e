package app.calories2

import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.domain.entity.food.GroupFood
import app.food.data.FoodRepository as RemoteFoodRepository

/**
 * The names under which the server loaders of this package read members of FoodPageViewModel and
 * of the remote food repository.
 */

/** The food server's repository. */
val FoodPageViewModel.remoteDataSource: RemoteFoodRepository
    get() = remoteGroupFoodDataSource

/** The app database's food tables. */
val FoodPageViewModel.localDataSource: data.dao.FoodRepository
    get() = localGroupFoodDataSource

/**
 * One page of the server's keyword search; [onError] is a suspend lambda of no argument.
 */
@Suppress("UNCHECKED_CAST")
suspend fun RemoteFoodRepository.fetchSearchPage(keyword: String, page: Int, onSuccess: suspend (List<Food>) -> Unit, onError: Any) =
    searchFoods(keyword, page, onSuccess, onError as suspend () -> Unit)

/**
 * The server's menu [menuId] (a country's food groups; other_<country> for the other regions');
 * [onError] is a suspend lambda of no argument.
 */
@Suppress("UNCHECKED_CAST")
suspend fun RemoteFoodRepository.fetchFoods(menuId: String, onSuccess: suspend (List<GroupFood>) -> Unit, onError: Any) =
    loadMenuFoods(menuId, onSuccess, onError as suspend () -> Unit)
