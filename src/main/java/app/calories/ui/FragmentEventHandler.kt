/*
 * Routes one-argument callbacks from several screens: each FragmentEventHandler pairs an owner
 * with an index, and invoke casts owner and the incoming value to the types that index expects. It
 * then sends an event to a view model, moves a NavController, converts picker values or loads
 * foods. Most branches return Unit; index 3 returns a Boolean and index 22 returns owner's own
 * result. Each branch casts without checking, so a wrong owner or value type throws
 * ClassCastException.
 */
package app.calories.ui

import app.viewdrag.ViewDragCallback as Analytic
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import app.calorie.tracking.ChangeYearEvent
import app.createfood.callbacks.OverviewValueLambda
import app.data.food.FoodGroupDao
import app.flow.MyMealsActionFunction
import app.selection.ui.SelectedFood
import app.deletefood.AddOrRemoveFood
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.delete_food.DeleteFoodFragment
import app.language.SelectLanguage
import app.language.SelectLanguageAction
import app.notification2.UnitConverter
import app.popup.PopupHolder
import app.profile.ChangeYear
import app.ui.binding.NumberPickerBinding
import androidx.core.os.bundleOf
import com.android.ntduc.extensions.language.model.Language
import app.calories.select.UserBelvoToSelect
import com.melraria.foodtracker.trackmealpro.domain.entity.UnitMode
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.AddFoodFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.CreateMealFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.CreateRecipeFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.CreateFoodFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.language.LanguageFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.main_goal.MainGoalFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.my_meals.MyMealsFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.OnboardFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_1.Onboard1Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_1.Onboard1Style2Fragment
import kotlin.NoWhenBranchMatchedException as InvalidStateException
import androidx.collection.LongSparseArray as KeyedList
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import coroutines.CoroutineLauncher
import app.calorie.tracking.SelectWeekEvent
import app.calorie.tracking.SetIntLambda as SelectWeekTask
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_7.Onboard7Fragment
import kotlin.math.roundToInt

class FragmentEventHandler(
    private val owner: Any,
    private val index: Int
) : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? {
        // Indices without their own branch, such as 2, 6, 8, 11 and 13, reach the else branch and
        // treat owner as a FoodGroupDao.
        return when (index) {
            0 -> {
                val fragment = owner as MainGoalFragment
                val mode = (value as UserBelvoToSelect).userBelvoTo
                val viewModel = fragment.viewModel
                val event = app.calories.ui.SelectUserBelvoTo(mode)
                viewModel.onEvent(event)
                Unit
            }

            1 -> {
                // MyMealsActionFunction with index 3 is passed as a reference and runs only when
                // showInterstitialThen calls it back.
                val fragment = owner as MyMealsFragment
                (fragment.requireActivity() as MainActivity).showInterstitialThen(MyMealsActionFunction(fragment, 3)::invoke)
                Unit
            }

            3 -> {
                val selectedFood = owner as SelectedFood
                val event = value as SelectedFood
                // Match predicate: true when both items share the same idMealFood; no other field
                // is compared.
                event.mealWithAmounts.mealFood.idMealFood == selectedFood.mealWithAmounts.mealFood.idMealFood
            }

            4 -> {
                val fragment = owner as OnboardFragment
                fragment.onNextBackPress()
                Unit
            }

            5 -> {
                val fragment = owner as Onboard1Fragment
                val year = value as Int
                fragment.viewModel.onEvent(ChangeYearEvent(year))
                Unit
            }

            7 -> {
                val fragment = owner as CreateFoodFragment
                // Back handling depends on the inner NavController from launcherLazy. At the first
                // destination id the screen is left through the fragment's own NavController, at
                // the second the inner graph steps back once, and a null or any other destination
                // does nothing.
                when ((fragment.launcherLazy.value as NavController).currentDestination?.id) {
                    2131362166 -> {
                        Analytic.logEvent(
                            bundleOf("click_food_action" to "back_create_food"),
                            "click_food"
                        )
                        // pendingSelection is static on AddFoodFragment, so it is cleared before
                        // this screen is left.
                        AddFoodFragment.pendingSelection = null
                        NavHostFragment.findNavController(fragment).navigateUp()
                    }
                    2131362165 -> (fragment.launcherLazy.value as NavController).navigateUp()
                }
                Unit
            }

            12 -> {
                val fragment = owner as CreateMealFragment
                // Same back pattern as index 7, using secondLazy, its own destination ids and the
                // click_meal event.
                when ((fragment.secondLazy.value as NavController).currentDestination?.id) {
                    2131362168 -> {
                        Analytic.logEvent(
                            bundleOf("click_meal_action" to "back"),
                            "click_meal"
                        )
                        AddFoodFragment.pendingSelection = null
                        NavHostFragment.findNavController(fragment).navigateUp()
                    }
                    2131361879 -> (fragment.secondLazy.value as NavController).navigateUp()
                }
                Unit
            }

            14 -> {
                val fragment = owner as CreateRecipeFragment
                // Same pattern for recipes, logging click_recipe.
                when ((fragment.secondLazy.value as NavController).currentDestination?.id) {
                    2131362170 -> {
                        Analytic.logEvent(
                            bundleOf("click_recipe_action" to "back"),
                            "click_recipe"
                        )
                        AddFoodFragment.pendingSelection = null
                        NavHostFragment.findNavController(fragment).navigateUp()
                    }
                    2131361880 -> (fragment.secondLazy.value as NavController).navigateUp()
                }
                Unit
            }

            9 -> {
                val week = value as Int
                val viewModel = (owner as Onboard7Fragment).viewModel
                val event = SelectWeekEvent(week)
                // The view model and event are packed into SelectWeekTask and handed to
                // CoroutineLauncher with viewModelScope instead of being run here.
                @Suppress("UNCHECKED_CAST")
                CoroutineLauncher.launch(viewModel.viewModelScope, null, null, SelectWeekTask(viewModel, event, null) as suspend kotlinx.coroutines.CoroutineScope.() -> Unit, 3)
                Unit
            }

            10 -> {
                val action = owner as OverviewValueLambda
                val value = value as String
                action.invoke(value)
                // The string reaches the OverviewValueLambda before the shared popup is dismissed;
                // if PopupHolder holds no popup, the dismiss is skipped.
                PopupHolder.sharedPopup?.dismiss()
                Unit
            }


            15 -> {
                val fragment = owner as Onboard1Style2Fragment
                val year = value as Int
                fragment.viewModel.onEvent(ChangeYear(year))
                Unit
            }

            16 -> {
                val fragment = owner as DeleteFoodFragment
                val food = value as SelectedFood
                fragment.viewModel.onEvent(AddOrRemoveFood(food))
                Unit
            }

            19 -> {
                val unit = value as UnitMode
                val fragment = owner as NumberPickerBinding
                // Switching units rewrites the other system's pickers from the current ones: first
                // holds centimetres, second and third feet and inches, fourth and fifth weights
                // scaled by ten.
                if (unit == UnitMode.Imperial) {
                    var feet = UnitConverter.cmToFeet(fragment.pickerFirst.value.toDouble())
                    var inches = ((feet - feet.toInt()) * 12).roundToInt()
                    // Rounding can reach 12 inches, and this carries it into feet. Example: if
                    // cmToFeet returns 5.99, inches is round(11.88) = 12, so feet becomes 6.99,
                    // the second picker shows 6 and the third 0.
                    if (inches >= 12) {
                        feet += 1
                        inches = 0
                    }
                    fragment.pickerSecond.value = feet.toInt()
                    fragment.pickerThird.value = inches
                    // The weight is truncated to a whole unit before scaling back by ten, so the
                    // last digit always ends as 0: if kgToPounds returns 154.3 for 70.0 kg (picker
                    // 700), the fifth picker gets 1540.
                    fragment.pickerFifth.value =
                        UnitConverter.kgToPounds(fragment.pickerFourth.value / 10.0).toInt() * 10
                } else {
                    if (unit != UnitMode.Metric) {
                        throw InvalidStateException()
                    }
                    val inches = fragment.pickerSecond.value * 12 + fragment.pickerThird.value
                    // Example: 5 feet 10 inches is 70 inches, 70 × 2.54 = 177.8, rounded to 178
                    // cm.
                    fragment.pickerFirst.value = (inches * 2.54).roundToInt()
                    fragment.pickerFourth.value =
                        UnitConverter.poundsToKg(fragment.pickerFifth.value / 10.0).toInt() * 10
                }
                Unit
            }

            21 -> {
                val language = value as Language
                val viewModel = (owner as LanguageFragment).viewModel
                val event = SelectLanguage(language)
                // Unlike index 9, what CoroutineLauncher launches in viewModelScope is a lambda
                // that builds SelectLanguageAction and invokes it.
                CoroutineLauncher.launch(viewModel.viewModelScope, null, null, { SelectLanguageAction(viewModel, event).invoke() }, 3)
                Unit
            }

            22 -> {
                // owner is itself a no-argument function; value is ignored and owner's result is
                // returned.
                @Suppress("UNCHECKED_CAST")
                (owner as () -> Any?).invoke()
            }

            else -> {
                // value must be a LongSparseArray of food lists; it is passed whole to
                // loadFoodsByGroup.
                val dao = owner as FoodGroupDao
                val group = value as KeyedList<ArrayList<Food>>
                dao.loadFoodsByGroup(group)
                Unit
            }
        }
    }
}
