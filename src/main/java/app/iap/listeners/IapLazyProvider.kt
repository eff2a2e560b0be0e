package app.iap.listeners

import repository.AllRepository as FoodSearchViewModel
import app.notification2.BreakfastListTypeToken
import app.notification2.DinnerListTypeToken
import app.notification2.LunchListTypeToken
import app.notification2.RemoteConfigFetcher
import app.notification2.SnackListTypeToken
import app.ui.helpers.BrowserLauncher
import app.ui.language.LanguageAdapter
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal.IapPacketWYFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.sale_off.IapSaleOff2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.language.LanguageFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_7.Onboard7Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_8.Onboard8Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_9.Onboard9Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.welcome.WelcomeFragment
import com.core.adslib.sdk.openbeta.GoogleMobileAdsConsentManager
import com.google.gson.Gson

/**
 * Serves unrelated hosts. position fixes both the type fragment must have and what is returned, so
 * a mismatched pair throws ClassCastException. Positions 0, 2 and 3 act and return Unit.
 */
class IapLazyProvider(val fragment: Any, val position: Int) : Function0<Any> {

    override fun invoke(): Any {
        // Any position outside 0..7 falls through to the consent manager, which requires a
        // WelcomeFragment.
        when (position) {
            0 -> {
                BrowserLauncher.openUrl(
                    (fragment as IapPacketWYFragment).requireContext(),
                    "https://support.google.com/googleplay/answer/2479637"
                )
                return Unit
            }

            1 -> {
                // Returns the grandparent fragment; requireParentFragment throws if either level
                // is missing.
                return (fragment as Onboard7Style2Fragment).requireParentFragment()
                    .requireParentFragment()
            }

            2 -> {

                (fragment as FoodSearchViewModel).apply {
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

            3 -> {
                BrowserLauncher.openUrl(
                    (fragment as IapSaleOff2Fragment).requireContext(),
                    "https://support.google.com/googleplay/answer/2479637"
                )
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

            6 -> {
                return LanguageAdapter(
                    (fragment as LanguageFragment).requireContext())
            }

            7 -> {
                // Returns the argument itself, unchanged.
                return fragment
            }
        }
        return GoogleMobileAdsConsentManager.getInstance((fragment as WelcomeFragment).requireContext())
    }
}
