/*
 * Handles taps on the add-food list screen. The integer command passed to the constructor picks
 * the action in onClick. Most commands log an analytics event tagged with the source button,
 * navigate from the fragment's grandparent to a create or AI-scan screen, and then emit
 * SetShowCreateFoodCustom(false). The other commands send mode, reload, tutorial or toggle events
 * to the fragment's view models. The AI-scan commands check a non-premium user's stored scan count
 * against a threshold taken from remote config.
 */
package ui.addfood

import android.view.View
import app.addfood.ChangeMode
import app.addfood.ReloadEvent
import app.addfood.SetShowCreateFoodCustom
import app.tutorial.AddFoodEvents
import app.tutorial.SearchFoodState
import app.tutorial.SetTutorialAddFood
import app.ui.helpers.applyNavAnimations
import app.ui.helpers.defaultNavOptions
import app.ui.helpers.navigateWithSharedElements as navigateTo
import androidx.core.os.bundleOf
import prefs.AppPreferences as CompatUtils
import app.viewdrag.ViewDragCallback
import androidx.navigation.NavOptions.Builder as NavOptionsBuilder
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.AddFoodAllFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food_detail.AddFoodDetailFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.CreateMealFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.CreateRecipeFragment
import com.core.adslib.sdk.nonecopy.AdsUtils
import com.orhanobut.hawk.Hawk

/**
 * Each instance is bound to one commandId for its lifetime. Any id outside 0 to 12 falls to the
 * else branch, which repeats command 0's create-meal flow but logs the empty-list source.
 */
class AddFoodAllClickListener(
    private val fragment: AddFoodAllFragment,
    private val commandId: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (commandId) {
            0 -> {
                // Navigation goes through the grandparent fragment. If either parent level is
                // null, the log and navigation are skipped, but the flag emit after the block
                // still runs.
                fragment.parentFragment?.parentFragment?.let { nav ->
                    ViewDragCallback.logEvent(bundleOf("create_meal_from" to "fab_add_food"), "create_meal_click")
                    // Clears the static hand-off fields that AddFoodAllItemHandler fills with a
                    // tapped item, so the meal creator is not handed a previously selected meal or
                    // detail item.
                    CreateMealFragment.pendingMeal = null
                    AddFoodDetailFragment.pendingArgs = null
                    val builder = NavOptionsBuilder()
                    // The shared animations are applied to the builder before build() so the
                    // navigation options carry them.
                    applyNavAnimations(builder)
                    nav.navigateTo(R.id.createMealFragment, null, builder.build())
                }
                fragment.addFoodViewModel.emit(SetShowCreateFoodCustom(false))
            }

            // Commands 1 and 2 both open the recipe creator and differ only in the logged source:
            // 1 tags the empty-list button, 2 the floating add button.
            1 -> {
                fragment.parentFragment?.parentFragment?.let { nav ->
                    ViewDragCallback.logEvent(bundleOf("create_recipe_from" to "empty_add_food"), "create_recipe_click")
                    // Clears the same static hand-offs as the meal flow, using the recipe
                    // creator's pending field.
                    CreateRecipeFragment.pendingRecipe = null
                    AddFoodDetailFragment.pendingArgs = null
                    val builder = NavOptionsBuilder()
                    applyNavAnimations(builder)
                    nav.navigateTo(R.id.createRecipeFragment, null, builder.build())
                }
                fragment.addFoodViewModel.emit(SetShowCreateFoodCustom(false))
            }

            2 -> {
                fragment.parentFragment?.parentFragment?.let { nav ->
                    ViewDragCallback.logEvent(bundleOf("create_recipe_from" to "fab_add_food"), "create_recipe_click")
                    CreateRecipeFragment.pendingRecipe = null
                    AddFoodDetailFragment.pendingArgs = null
                    val builder = NavOptionsBuilder()
                    applyNavAnimations(builder)
                    nav.navigateTo(R.id.createRecipeFragment, null, builder.build())
                }
                fragment.addFoodViewModel.emit(SetShowCreateFoodCustom(false))
            }

            3 -> {
                fragment.parentFragment?.parentFragment?.let { nav ->
                    ViewDragCallback.logEvent(bundleOf("scan_ai_from" to "empty_add_food"), "scan_ai_click")
                    // Premium users skip the quota check and always go straight to aiScanFragment.
                    if (!AdsUtils.isPremium(fragment.requireContext())) {
                        // Cached scan count, loaded from storage on first access
                        val count = CompatUtils.scanAiFoodCount ?: run {
                            // On a cache miss, the stored count (0 if absent) is written into the
                            // preference cache and read again for this call.
                            CompatUtils.scanAiFoodCount = Hawk.get("COUNT_SCAN_AI_FOOD", 0)
                            Hawk.get<Int>("COUNT_SCAN_AI_FOOD", 0)
                        }
                        // The threshold falls back to 1 when the config, its IAP section or the
                        // field is null. With that fallback, a count of 0 opens the scanner and
                        // any count of 1 or more does not.
                        val countSubsScreen =
                            fragment.sharedViewModel.config.flow.value?.iapConfig?.iap_count_subs_screen
                                ?: 1
                        // Example: a count of 3 with a threshold of 3 calls
                        // MainActivity.navigateWithTheme, while a count of 2 opens aiScanFragment.
                        // The cast requires the host activity to be MainActivity.
                        if (count >= countSubsScreen) {
                            MainActivity.navigateWithTheme(fragment.requireActivity() as MainActivity)
                        } else {
                            nav.navigateTo(R.id.aiScanFragment, null, defaultNavOptions)
                        }
                    } else {
                        nav.navigateTo(R.id.aiScanFragment, null, defaultNavOptions)
                    }
                }
                fragment.addFoodViewModel.emit(SetShowCreateFoodCustom(false))
            }

            // Same quota-gated scan flow as command 3, logged with the floating-button source.
            4 -> {
                fragment.parentFragment?.parentFragment?.let { nav ->
                    ViewDragCallback.logEvent(bundleOf("scan_ai_from" to "fab_add_food"), "scan_ai_click")
                    if (!AdsUtils.isPremium(fragment.requireContext())) {
                        val count = CompatUtils.scanAiFoodCount ?: run {
                            CompatUtils.scanAiFoodCount = Hawk.get("COUNT_SCAN_AI_FOOD", 0)
                            Hawk.get<Int>("COUNT_SCAN_AI_FOOD", 0)
                        }
                        val countSubsScreen =
                            fragment.sharedViewModel.config.flow.value?.iapConfig?.iap_count_subs_screen
                                ?: 1
                        if (count >= countSubsScreen) {
                            MainActivity.navigateWithTheme(fragment.requireActivity() as MainActivity)
                        } else {
                            nav.navigateTo(R.id.aiScanFragment, null, defaultNavOptions)
                        }
                    } else {
                        nav.navigateTo(R.id.aiScanFragment, null, defaultNavOptions)
                    }
                }
                fragment.addFoodViewModel.emit(SetShowCreateFoodCustom(false))
            }

            // Commands 5 to 7 switch the list mode. While the tutorial is active, each first emits
            // AddFoodEvents to it.
            5 -> {
                if (fragment.dishViewModel.isTutorialActive()) {
                    fragment.dishViewModel.emit(SetTutorialAddFood(AddFoodEvents))
                }
                fragment.addFoodViewModel.emit(ChangeMode(AllDishesFilter))
            }

            6 -> {
                if (fragment.dishViewModel.isTutorialActive()) {
                    fragment.dishViewModel.emit(SetTutorialAddFood(AddFoodEvents))
                }
                fragment.addFoodViewModel.emit(ChangeMode(ItemWithId))
            }

            7 -> {
                if (fragment.dishViewModel.isTutorialActive()) {
                    fragment.dishViewModel.emit(SetTutorialAddFood(AddFoodEvents))
                }
                fragment.addFoodViewModel.emit(ChangeMode(OtherDishesFilter))
            }

            // Asks the add-food view model to reload; there is no navigation or flag change.
            8 -> fragment.addFoodViewModel.emit(ReloadEvent)

            // Moves the tutorial into its search-food state with the flag set to true.
            9 -> fragment.dishViewModel.emit(SetTutorialAddFood(SearchFoodState(true)))

            // Toggles the create-food flag by reading the flow's current value and emitting its
            // negation.
            10 -> fragment.addFoodViewModel
                .emit(SetShowCreateFoodCustom(!fragment.addFoodViewModel.showCreateFood.flow.value))

            // Commands 11 and 12 open the food creator with an empty Bundle as arguments and
            // differ only in the logged source. Unlike the meal and recipe flows, they clear no
            // static hand-off fields.
            11 -> {
                fragment.parentFragment?.parentFragment?.let { nav ->
                    ViewDragCallback.logEvent(bundleOf("create_food_from" to "empty_add_food"), "create_food_click")
                    val args = bundleOf()
                    val builder = NavOptionsBuilder()
                    applyNavAnimations(builder)
                    nav.navigateTo(R.id.createFoodFragment, args, builder.build())
                }
                fragment.addFoodViewModel.emit(SetShowCreateFoodCustom(false))
            }

            12 -> {
                fragment.parentFragment?.parentFragment?.let { nav ->
                    ViewDragCallback.logEvent(bundleOf("create_food_from" to "fab_add_food"), "create_food_click")
                    val args = bundleOf()
                    val builder = NavOptionsBuilder()
                    applyNavAnimations(builder)
                    nav.navigateTo(R.id.createFoodFragment, args, builder.build())
                }
                fragment.addFoodViewModel.emit(SetShowCreateFoodCustom(false))
            }

            else -> {
                fragment.parentFragment?.parentFragment?.let { nav ->
                    ViewDragCallback.logEvent(bundleOf("create_meal_from" to "empty_add_food"), "create_meal_click")
                    CreateMealFragment.pendingMeal = null
                    AddFoodDetailFragment.pendingArgs = null
                    val builder = NavOptionsBuilder()
                    applyNavAnimations(builder)
                    nav.navigateTo(R.id.createMealFragment, null, builder.build())
                }
                fragment.addFoodViewModel.emit(SetShowCreateFoodCustom(false))
            }
        }
    }
}
