// Holds the cases of the R8 merge IapLazyProvider that stay out of the build: 1, 4 and 5 (Onboard7/8/9Style2Fragment stay on build/excluded.txt) and 2 (the
// suggested-food lists are no members of AllRepository; their reader AddFoodFragmentVM and the only
// starter of this case, app.calories2.PostEventAction, stay out of the build). Moved verbatim.
package app.iap.listeners

import repository.AllRepository
import app.notification2.BreakfastListTypeToken
import app.notification2.DinnerListTypeToken
import app.notification2.LunchListTypeToken
import app.notification2.RemoteConfigFetcher
import app.notification2.SnackListTypeToken
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_7.Onboard7Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_8.Onboard8Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_9.Onboard9Style2Fragment
import com.google.gson.Gson
import app.ui.helpers.BrowserLauncher

/**
 * The cases of [IapLazyProvider.invoke] that stay out of the build, under the same position numbers.
 */
internal fun IapLazyProvider.invokeRest(): Any {
        when (position) {
            1 -> {
                // Returns the grandparent fragment; requireParentFragment throws if either level
                // is missing.
                return (fragment as Onboard7Style2Fragment).requireParentFragment()
                    .requireParentFragment()
            }
            2 -> {

                (fragment as AllRepository).apply {
                    // Each meal is parsed on its own. Missing, empty or malformed JSON publishes
                    // an empty list for that meal without affecting the others. Gson returns null
                    // for empty input, hence the elvis.
                    var nowList = emptyList<String>()
                    val breakfastJson = RemoteConfigFetcher.getConfigClient()
                        .getString("list_food_suggest_breakfast")
                    try {
                        nowList = Gson().fromJson(
                            breakfastJson,
                            BreakfastListTypeToken().type
                        ) ?: emptyList()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    suggestedBreakfast.j(nowList)

                    // Reset before each meal so a failed parse never republishes the previous
                    // meal's list.
                    nowList = emptyList()
                    val lunchJson = RemoteConfigFetcher.getConfigClient()
                        .getString("list_food_suggest_lunch")
                    try {
                        nowList = Gson().fromJson(
                            lunchJson,
                            LunchListTypeToken().type
                        ) ?: emptyList()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    suggestedLunch.j(nowList)

                    nowList = emptyList()
                    val dinnerJson = RemoteConfigFetcher.getConfigClient()
                        .getString("list_food_suggest_dinner")
                    try {
                        nowList = Gson().fromJson(
                            dinnerJson,
                            DinnerListTypeToken().type
                        ) ?: emptyList()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    suggestedDinner.j(nowList)

                    nowList = emptyList()
                    val snackJson = RemoteConfigFetcher.getConfigClient()
                        .getString("list_food_suggest_snack")
                    try {
                        nowList = Gson().fromJson(
                            snackJson,
                            SnackListTypeToken().type
                        ) ?: emptyList()
                    } catch (ex: Exception) {
                        ex.printStackTrace()
                    }
                    suggestedSnack.j(nowList)
                }
                return Unit
            }

            4 -> {
                return (fragment as Onboard8Style2Fragment).requireParentFragment()
                    .requireParentFragment()
            }

            5 -> {
                return (fragment as Onboard9Style2Fragment).requireParentFragment()
                    .requireParentFragment()
            }
        }
        return Unit
}

