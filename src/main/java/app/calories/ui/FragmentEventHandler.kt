package app.calories.ui

import analytics.Analytic
import androidx.datastore.preferences.protobuf.h0_2
import androidx.lifecycle.Y_2
import app.calorie.tracking.ChangeYearEvent
import app.calorie.tracking.SetFlagLambda as SelectBelvoToTask
import app.calorie.tracking.SelectUserActivity
import app.calorie.tracking.SetStateLambda as SelectUserActivityTask
import app.calorie.tracking.SelectUserBelvoTo
import app.calorie.tracking.SelectWeekEvent
import app.calorie.tracking.SetIntLambda as SelectWeekTask
import app.createfood.callbacks.OverviewValueLambda
import app.data.food.FoodGroupDao
import app.deletefood.AddOrRemoveFood
import app.dialog2.AddWaterDialog
import app.flow.MyMealsActionFunction
import app.selection.ui.SelectedFood
import app.language.SelectLanguage
import app.language.SelectLanguageAction
import app.notification2.UnitConverter
import app.popup.PopupHolder
import app.profile.ChangeYear
import app.ui.binding.NumberPickerBinding
import androidx.core.os.bundleOf
import camera.CameraStatus
import com.android.ntduc.extensions.language.model.Language
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import app.calories.select.UserBelvoToSelect
import com.melraria.foodtracker.trackmealpro.domain.entity.UnitMode
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.AddFoodFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.CreateFoodFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.CreateMealFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.CreateRecipeFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.delete_food.DeleteFoodFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.language.LanguageFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.main_goal.MainGoalFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.my_meals.MyMealsFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.scan.ScanCameraFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.OnboardFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_1.Onboard1Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_5.Onboard5Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_6.Onboard6Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_7.Onboard7Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.OnboardStyle2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_1.Onboard1Style2Fragment
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.ironsource.me
import com.ironsource.sdk.controller.v_2
import core.InvalidStateException
import enums.EnumOrdinals
import extensions.showWarningDialog
import grouping.KeyedList
import kotlin.jvm.internal.TypeReference
import kotlin.reflect.KTypeProjection
import kotlin.text.g_2
import launcher.CoroutineLauncher
import logging.EventLogger
import rounding.MathRounder

class FragmentEventHandler(
    private val owner: Any,
    private val index: Int
) : (Any?) -> Any? {
    /**
     * Each index fixes what owner and value must be, and a wrong type throws ClassCastException.
     * Most branches return Unit, but 3, 11, 17, 18 and 22 return a value.
     */
    override fun invoke(value: Any?): Any? {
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
                val fragment = owner as MyMealsFragment
                (fragment.requireActivity() as MainActivity).showInterstitialThen(MyMealsActionFunction(fragment, 3))
                Unit
            }

            2 -> {
                // Logging happens before the error check, so it also runs for states that carry an
                // error.
                val status = value as CameraStatus
                // Every camera state type is logged; unknown types are rejected.
                when (EnumOrdinals.ordinalOf(status.type)) {
                    0 -> EventLogger.log()
                    1 -> EventLogger.log()
                    2 -> EventLogger.log()
                    3 -> EventLogger.log()
                    4 -> EventLogger.log()
                    else -> throw InvalidStateException(0)
                }
                val error = status.error
                if (error != null) {
                    // The owner is cast only when there is an error, so a state without one never
                    // needs a ScanCameraFragment.
                    val fragment = owner as ScanCameraFragment
                    // Each code from 1 to 7 shows its own warning. Any other code shows nothing.
                    when (error.code) {
                        1 -> fragment.showWarningDialog(2132017683)
                        2 -> fragment.showWarningDialog(2132017328)
                        3 -> fragment.showWarningDialog(2132017831)
                        4 -> fragment.showWarningDialog(2132017977)
                        5 -> fragment.showWarningDialog(2132017327)
                        6 -> fragment.showWarningDialog(2132017532)
                        7 -> fragment.showWarningDialog(2132017438)
                    }
                }
                Unit
            }

            3 -> {
                val selectedFood = owner as SelectedFood
                val event = value as SelectedFood
                // This returns a Boolean. Two selections match when they share idMealFood,
                // whatever their amounts.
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

            6 -> {
                val userActivity = value as UserActivity
                val viewModel = (owner as Onboard5Fragment).viewModel
                val event = SelectUserActivity(userActivity)
                // The task is launched, not awaited, so the handler returns Unit before the
                // activity is applied.
                CoroutineLauncher.launch(Y_2.h(viewModel), null, null, SelectUserActivityTask(viewModel, event, null), 3)
                Unit
            }

            7 -> {
                val fragment = owner as CreateFoodFragment
                // On the first destination the whole fragment is left. On the second, only the
                // inner launcher steps back. A null or any other destination does nothing.
                when (fragment.launcherLazy.value.currentDestination()?.id) {
                    2131362166 -> {
                        Analytic.logEvent(
                            bundleOf("click_food_action" to "back_create_food"),
                            "click_food"
                        )
                        // The pending selection is cleared before leaving so AddFoodFragment does
                        // not pick up a stale one.
                        AddFoodFragment.pendingSelection = null
                        h0_2.k(fragment).navigateBack()
                    }
                    2131362165 -> fragment.launcherLazy.value.navigateBack()
                }
                Unit
            }

            8 -> {
                val mode = value as UserBelvoTo
                val viewModel = (owner as Onboard6Fragment).viewModel
                val event = SelectUserBelvoTo(mode)
                // As in index 6, the mode is applied inside the launched task, after this returns.
                CoroutineLauncher.launch(Y_2.h(viewModel), null, null, SelectBelvoToTask(viewModel, event, null), 3)
                Unit
            }

            9 -> {
                val week = value as Int
                val viewModel = (owner as Onboard7Fragment).viewModel
                val event = SelectWeekEvent(week)
                // As in index 6, the week is applied inside the launched task.
                CoroutineLauncher.launch(Y_2.h(viewModel), null, null, SelectWeekTask(viewModel, event, null), 3)
                Unit
            }

            10 -> {
                val action = owner as OverviewValueLambda
                val value = value as String
                action.invoke(value)
                // The popup is dismissed only after the action has run. A null shared popup is
                // skipped.
                PopupHolder.sharedPopup?.dismiss()
                Unit
            }

            11 -> {
                val engine = owner as v_2
                val event = value as me
                // The result of the call is returned as is.
                v_2.j(engine, event)
            }

            12 -> {
                val fragment = owner as CreateMealFragment
                // This mirrors index 7. The first destination logs, clears the pending selection
                // and leaves the fragment, while the second only steps the inner launcher back.
                when (fragment.launcherLazy.value.currentDestination()?.id) {
                    2131362168 -> {
                        Analytic.logEvent(
                            bundleOf("click_meal_action" to "back"),
                            "click_meal"
                        )
                        AddFoodFragment.pendingSelection = null
                        h0_2.k(fragment).navigateBack()
                    }
                    2131361879 -> fragment.launcherLazy.value.navigateBack()
                }
                Unit
            }

            13 -> {
                val fragment = owner as OnboardStyle2Fragment
                fragment.handleNextClick()
                Unit
            }

            14 -> {
                val fragment = owner as CreateRecipeFragment
                // This mirrors index 7 for recipes.
                when (fragment.launcherLazy.value.currentDestination()?.id) {
                    2131362170 -> {
                        Analytic.logEvent(
                            bundleOf("click_recipe_action" to "back"),
                            "click_recipe"
                        )
                        AddFoodFragment.pendingSelection = null
                        h0_2.k(fragment).navigateBack()
                    }
                    2131361880 -> fragment.launcherLazy.value.navigateBack()
                }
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

            17 -> {
                val property = owner as TypeReference
                val value = value as KTypeProjection
                // The call's result is returned, not Unit.
                TypeReference.a(property, value)
            }

            18 -> {
                val template = owner as g_2
                val matchEntire = value as Int
                // The call's result is returned, not Unit.
                template.c(matchEntire)
            }

            19 -> {
                // Switching to a unit fills that unit's pickers from the other unit's pickers.
                // pickerFirst holds centimetres, pickerSecond and pickerThird hold feet and
                // inches, and pickerFourth and pickerFifth hold weight in tenths.
                val unit = value as UnitMode
                val fragment = owner as NumberPickerBinding
                if (unit == UnitMode.Imperial) {
                    var feet = UnitConverter.cmToFeet(fragment.pickerFirst.value.toDouble())
                    // The fractional foot becomes rounded inches. For example, 5.25 ft gives 0.25
                    // × 12 = 3 in.
                    var inches = MathRounder.roundToInt((feet - feet.toInt()) * 12)
                    // Rounding can reach 12, as with 5.99 ft giving 11.88, which rounds to 12. The
                    // carry turns that into 6 ft 0 in, not 5 ft 12 in.
                    if (inches >= 12) {
                        feet += 1
                        inches = 0
                    }
                    fragment.pickerSecond.value = feet.toInt()
                    fragment.pickerThird.value = inches
                    // The picker value is divided by 10 before converting. The result is truncated
                    // to whole units and multiplied by 10, so the tenths digit is always 0.
                    fragment.pickerFifth.value =
                        UnitConverter.kgToPounds(fragment.pickerFourth.value / 10.0).toInt() * 10
                } else {
                    // Any unit other than Imperial or Metric throws.
                    if (unit != UnitMode.Metric) {
                        throw InvalidStateException(0)
                    }
                    val inches = fragment.pickerSecond.value * 12 + fragment.pickerThird.value
                    // For example, 5 ft 11 in is 71 in, and 71 × 2.54 = 180.34, which rounds to
                    // 180 cm.
                    fragment.pickerFirst.value = MathRounder.roundToInt(inches * 2.54)
                    // The same tenths scaling as the imperial weight applies, so the tenths digit
                    // is dropped.
                    fragment.pickerFourth.value =
                        UnitConverter.poundsToKg(fragment.pickerFifth.value / 10.0).toInt() * 10
                }
                Unit
            }

            20 -> {
                val value = value as String
                val dialog = owner as AddWaterDialog
                val view = dialog.binding
                view.inputText.run {
                    // The watcher is detached so that setting the text here does not fire it and
                    // feed the change back into this handler.
                    removeTextChangedListener(dialog.textWatcher)
                    setText(value)
                    // The cursor goes after the last character. This relies on the text just set
                    // having value.length characters.
                    setSelection(value.length)
                    addTextChangedListener(dialog.textWatcher)
                }
                Unit
            }

            21 -> {
                val language = value as Language
                val viewModel = (owner as LanguageFragment).viewModel
                val event = SelectLanguage(language)
                CoroutineLauncher.launch(Y_2.h(viewModel), null, null, SelectLanguageAction(viewModel, event, null), 3)
                Unit
            }

            22 -> {
                @Suppress("UNCHECKED_CAST")
                (owner as () -> Any?).invoke()
            }

            else -> {
                // Every index above 22 lands here.
                val dao = owner as FoodGroupDao
                val group = value as KeyedList<*, *>
                dao.loadFoodsByGroup(group)
                Unit
            }
        }
    }
}
