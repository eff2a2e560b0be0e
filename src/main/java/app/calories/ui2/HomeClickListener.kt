/*
 * Routes every click on the home screen through one listener, picking the branch by the integer
 * action fixed at construction. Meal types come in pairs: the button variant logs 'btn_add_food'
 * and navigates to add food with animated NavOptions, while the FAB variant first calls
 * observeHomeState, logs 'fab_add_food' and passes null options; both clear
 * AddFoodFragment.pendingFood and send a LanmeTix meal mode of 0f under MEAL_MODE_KEY. Other
 * branches gate the AI scan on a use count, step the tutorial FAB state, show a date picker
 * feeding HomeCallback, send weight events and open other screens. Unlisted actions run the final
 * lunch FAB branch.
 */
package app.calories.ui2

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.NavOptions
import app.analytics.logEvent
import app.tracker.mealpage.AppUtils
import app.tutorial.AddFoodEvents
import app.tutorial.FabStateIdle
import app.tutorial.SelectMealQuicklyState
import app.tutorial.SetTutorialAddFood
import app.ui.helpers.applyNavAnimations
import app.ui.helpers.defaultNavOptions
import app.ui.helpers.navigateWithSharedElements
import app.ui.helpers.openUrl
import prefs.AppPreferences as CompatUtils
import app.util.ui.ToastUtils
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.melraria.foodtracker.trackmealpro.presentation.App
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.AddFoodFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.home.HomeFragment
import com.core.adslib.sdk.nonecopy.AdsUtils
import com.google.android.material.datepicker.CalendarConstraints
import com.google.android.material.datepicker.MaterialDatePicker
import com.google.android.material.datepicker.MaterialPickerOnPositiveButtonClickListener
import com.google.android.material.datepicker.CompositeDateValidator
import com.google.android.material.datepicker.DateValidatorPointBackward
import com.google.android.material.datepicker.DateValidatorPointForward
import com.orhanobut.hawk.Hawk
import java.util.ArrayList

/**
 * Holds no state of its own beyond the fragment and action, so each instance always runs the same
 * branch; the fragment supplies the view models, binding, context and navigation that every branch
 * uses.
 */
class HomeClickListener(
    val fragment: HomeFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            // Button variant for the afternoon snack; the logged food_type and the LanmeTix
            // subtype must stay in step, as in every meal pair below.
            0 -> {
                val food = LanmeTix.AfternoonSnack(0f)
                logEvent(
                    bundleOf(
                        "food_type" to "afternoon_snack",
                        "add_food_from" to "btn_add_food"
                    ), "home_to_add_food"
                )
                // Every add-food branch clears this shared static field before navigating, so no
                // value set earlier is still present when the destination opens.
                AddFoodFragment.pendingFood = null
                fragment.navigateWithSharedElements(
                    R.id.addFoodFragment,
                    bundleOf(
                        "MEAL_MODE_KEY" to food
                    ),
                    NavOptions.Builder().apply {
                        applyNavAnimations()
                    }.build()
                )
            }

            // FAB variant for the afternoon snack: observeHomeState runs before anything else, and
            // null NavOptions means no animations are applied by this call.
            1 -> {
                fragment.observeHomeState()
                val food = LanmeTix.AfternoonSnack(0f)
                logEvent(
                    bundleOf(
                        "food_type" to "afternoon_snack",
                        "add_food_from" to "fab_add_food"
                    ), "home_to_add_food"
                )
                AddFoodFragment.pendingFood = null
                fragment.navigateWithSharedElements(
                    R.id.addFoodFragment,
                    bundleOf(
                        "MEAL_MODE_KEY" to food
                    ),
                    null
                )
            }

            // Dinner pair, action 2 for the button and 3 for the FAB; same steps as 0 and 1 except
            // the event is logged before the meal mode is built.
            2 -> {
                logEvent(
                    bundleOf(
                        "food_type" to "dinner",
                        "add_food_from" to "btn_add_food"
                    ), "home_to_add_food"
                )
                val food = LanmeTix.Dinner(0f)
                AddFoodFragment.pendingFood = null
                fragment.navigateWithSharedElements(
                    R.id.addFoodFragment,
                    bundleOf(
                        "MEAL_MODE_KEY" to food
                    ),
                    NavOptions.Builder().apply {
                        applyNavAnimations()
                    }.build()
                )
            }

            3 -> {
                fragment.observeHomeState()
                logEvent(
                    bundleOf(
                        "food_type" to "dinner",
                        "add_food_from" to "fab_add_food"
                    ), "home_to_add_food"
                )
                val food = LanmeTix.Dinner(0f)
                AddFoodFragment.pendingFood = null
                fragment.navigateWithSharedElements(
                    R.id.addFoodFragment,
                    bundleOf(
                        "MEAL_MODE_KEY" to food
                    ),
                    null
                )
            }

            // Evening snack pair, action 4 for the button and 5 for the FAB, following the same
            // pattern.
            4 -> {
                logEvent(
                    bundleOf(
                        "food_type" to "evening_snack",
                        "add_food_from" to "btn_add_food"
                    ), "home_to_add_food"
                )
                val food = LanmeTix.EveningSnack(0f)
                AddFoodFragment.pendingFood = null
                fragment.navigateWithSharedElements(
                    R.id.addFoodFragment,
                    bundleOf(
                        "MEAL_MODE_KEY" to food
                    ),
                    NavOptions.Builder().apply {
                        applyNavAnimations()
                    }.build()
                )
            }

            5 -> {
                fragment.observeHomeState()
                logEvent(
                    bundleOf(
                        "food_type" to "evening_snack",
                        "add_food_from" to "fab_add_food"
                    ), "home_to_add_food"
                )
                val food = LanmeTix.EveningSnack(0f)
                AddFoodFragment.pendingFood = null
                fragment.navigateWithSharedElements(
                    R.id.addFoodFragment,
                    bundleOf(
                        "MEAL_MODE_KEY" to food
                    ),
                    null
                )
            }

            6 -> {
                fragment.observeHomeState()
                logEvent(bundleOf("scan_ai_from" to "fab_home"), "scan_ai_click")
                // Premium users skip the whole count check and go straight to the camera.
                if (!AdsUtils.isPremium(fragment.requireContext())) {
                    // Free users are sent to the subscription screen once the scan limit is reached
                    val key = "COUNT_SCAN_AI_FOOD"
                    // The count is read from Hawk once and kept in CompatUtils.countScanAiFood. Later
                    // clicks use the cached value until something else updates it.
                    val cached = CompatUtils.countScanAiFood
                    // Example: with nothing cached and Hawk holding 2 under the key, the cache
                    // becomes 2 and count is 2; a later click reads 2 from the cache without
                    // touching Hawk.
                    val count = if (cached == null) {
                        CompatUtils.countScanAiFood = Hawk.get<Int>(key, 0)
                        Hawk.get<Int>(key, 0)
                    } else {
                        cached
                    }

                    val config = fragment.sharedDataViewModel.configHolder.configFlow.value
                        ?.iapConfig

                    // With no config loaded or no iap config, the limit falls back to 1. Example:
                    // maxCount 3 with count 2 opens the camera; count 3 calls navigateWithTheme
                    // and returns. This branch never increments the count itself.
                    val maxCount = config?.iap_count_subs_screen ?: 1

                    if (count >= maxCount) {
                        (fragment.requireActivity() as MainActivity).navigateWithTheme()
                        return
                    }
                }
                // Reached by premium users and by free users below the limit, using the shared
                // defaultNavOptions.
                fragment.navigateWithSharedElements(com.melraria.foodtracker.trackmealpro.R.id.cameraFragment, navOptions = defaultNavOptions)
            }

            // Opens a fixed URL with the fragment's context; requireContext throws if the fragment
            // is not attached.
            7 -> {
                val url =
                    "https://app-info.example/home"
                val context = fragment.requireContext()
                openUrl(context, url)
            }

            12 -> {
                // Steps the tutorial on each FAB click: idle moves to
                // SelectMealQuicklyState(true), and any state other than idle or quick select
                // moves to SelectMealQuicklyState(false).
                when (val state = fragment.tutorialViewModel.tutorialState.value) {
                    FabStateIdle -> {
                        logEvent(
                            bundleOf(
                                "state_fab" to "on"
                            ), "home_click_fab"
                        )
                        fragment.tutorialViewModel.sendEvent(SetTutorialAddFood(SelectMealQuicklyState(true)))
                    }

                    is SelectMealQuicklyState -> {

                        // When closing is disabled the state is left unchanged: the click shows a
                        // toast and pulses each of the six quick-add meal layouts.
                        if (state.isDisableClose) {
                            logEvent(
                                bundleOf(
                                    "state_fab" to "cancel"
                                ), "home_click_fab"
                            )
                            ToastUtils.showToast(
                                fragment,
                                fragment.getString(R.string.you_have_not_added_any_food)
                            )
                            fragment.binding.apply {
                                HomeFragment.pulseLayout(addQuicklyBreakfast)
                                HomeFragment.pulseLayout(addQuicklyBreakfastSnack)
                                HomeFragment.pulseLayout(addQuicklyLunch)
                                HomeFragment.pulseLayout(addQuicklyAfternoonSnack)
                                HomeFragment.pulseLayout(addQuicklyDinner)
                                HomeFragment.pulseLayout(addQuicklyEveningSnack)
                            }
                        } else {
                            // When closing is allowed, the click moves the tutorial on to
                            // AddFoodEvents.
                            logEvent(
                                bundleOf(
                                    "state_fab" to "off"
                                ), "home_click_fab"
                            )
                            fragment.tutorialViewModel.sendEvent(SetTutorialAddFood(AddFoodEvents))
                        }

                    }

                    else -> {
                        logEvent(
                            bundleOf(
                                "state_fab" to "on"
                            ), "home_click_fab"
                        )
                        fragment.tutorialViewModel.sendEvent(SetTutorialAddFood(SelectMealQuicklyState(false)))
                    }
                }
                return
            }

            13 -> {
                // Opens the profile editor with an empty bundle and default navigation options.
                fragment.navigateWithSharedElements(R.id.updateProfileFragment, bundleOf(), null)
                return
            }

            14 -> {
                // The picker starts from whatever day the home view model currently shows, read
                // once at click time.
                val selectedDate = fragment.homeViewModel.selectedDateFlow.value

                val initialSelectionUtc = HomeFragment.toUtcMillis(selectedDate)
                // The picker opens on the shown day.
                val datePickerBuilder = fragment.uiObjects.value as MaterialDatePicker.Builder<Long>
                datePickerBuilder.setSelection(initialSelectionUtc)
                val constraints = CalendarConstraints.Builder()
                val listValidator = ArrayList<CalendarConstraints.DateValidator>()

                val debugMode = App.debugMode
                // MaterialDatePicker works in UTC milliseconds, so the local end of today is
                // converted with toUtcMillis before being used as the upper bound; days after it
                // cannot be picked.
                val todayUtc = HomeFragment.toUtcMillis(AppUtils.endOfToday().timeInMillis)
                listValidator.add(DateValidatorPointBackward.before(todayUtc))

                // The lower bound comes from AppUtils.firstDayOf2024, converted the same way, so
                // earlier days cannot be picked.
                val startCalendarUtc = HomeFragment.toUtcMillis(AppUtils.firstDayOf2024().timeInMillis)
                listValidator.add(DateValidatorPointForward.from(startCalendarUtc))

                // setOpenAt sets which month is displayed first, separately from the day selected
                // on the builder above.
                constraints.setOpenAt(HomeFragment.toUtcMillis(selectedDate))

                // allOf requires a day to pass every validator in the list, so only days inside
                // both bounds are selectable.
                val validators: CalendarConstraints.DateValidator =
                    CompositeDateValidator.allOf(listValidator)
                constraints.setValidator(validators)


                datePickerBuilder.setCalendarConstraints(constraints.build())

                val datePicker = datePickerBuilder.build()

                // The dialog is shown in the fragment's child fragment manager under the tag
                // datePicker.
                datePicker.show(fragment.childFragmentManager, "datePicker")
                // A confirmed selection, as UTC milliseconds, goes to HomeCallback with action 1,
                // which rebuilds it in local time and sends ChooseDate to the home view model.
                datePicker.addOnPositiveButtonClickListener(
                    MaterialPickerOnPositiveButtonClickListener<Long>(HomeCallback(fragment, 1)::invoke)
                )
                return
            }

            8 -> {
                // Actions 8 and 9 log the same update_weight event but send different view model
                // events: UpdateWeightEvent here, ResetWeightEvent in 9.
                logEvent(null, "update_weight")
                fragment.homeViewModel.handleEvent(UpdateWeightEvent)
                return
            }

            9 -> {
                logEvent(null, "update_weight")
                fragment.homeViewModel.handleEvent(ResetWeightEvent)
                return
            }

            10 -> {
                // Opens the weight and BMI history screen with an empty bundle and no NavOptions.
                fragment.navigateWithSharedElements(
                    R.id.showWeightBmiHistoryFragment,
                    bundleOf(),
                    null
                )
                return
            }

            11 -> {
                (fragment.requireActivity() as MainActivity).navigateWithTheme()
                return
            }

            15 -> {
                logEvent(
                    bundleOf(
                        "my_meal_from" to "chart"
                    ), "home_to_my_meal"
                )
                // Opens the breakfast meal screen from the chart, passing the clicked view mapped
                // to the home_breakfast string.
                AppUtils.openMealFragment(
                    fragment,
                    LanmeTix.Breakfast(0f),
                    mapOf(view to fragment.getString(R.string.home_breakfast))
                )
                return
            }

            16 -> {
                // popUpTo on the same destination, inclusive and without saving state, pops any
                // copy already on the back stack, so repeated clicks leave only one full-screen
                // meal entry.
                fragment.navigateWithSharedElements(
                    R.id.mealFullScreenFragment,
                    null,
                    NavOptions.Builder().apply {
                        applyNavAnimations()
                        setPopUpTo(R.id.mealFullScreenFragment, true, false)
                    }.build()
                )
                return
            }

            // Breakfast pair, action 17 for the button and 18 for the FAB, following the same
            // pattern as the other meals.
            17 -> {
                logEvent(
                    bundleOf(
                        "food_type" to "breakfast",
                        "add_food_from" to "btn_add_food"
                    ), "home_to_add_food"
                )
                val food = LanmeTix.Breakfast(0f)
                AddFoodFragment.pendingFood = null
                fragment.navigateWithSharedElements(
                    R.id.addFoodFragment,
                    bundleOf(
                        "MEAL_MODE_KEY" to food
                    ),
                    NavOptions.Builder().apply {
                        applyNavAnimations()
                    }.build()
                )
            }

            18 -> {
                fragment.observeHomeState()
                logEvent(
                    bundleOf(
                        "food_type" to "breakfast",
                        "add_food_from" to "fab_add_food"
                    ), "home_to_add_food"
                )
                val food = LanmeTix.Breakfast(0f)
                AddFoodFragment.pendingFood = null
                fragment.navigateWithSharedElements(
                    R.id.addFoodFragment,
                    bundleOf(
                        "MEAL_MODE_KEY" to food
                    ),
                    null
                )
            }

            // Breakfast snack pair, action 19 for the button and 20 for the FAB.
            19 -> {
                logEvent(
                    bundleOf(
                        "food_type" to "breakfast_snack",
                        "add_food_from" to "btn_add_food"
                    ), "home_to_add_food"
                )
                val food = LanmeTix.BreakfastSnack(0f)
                AddFoodFragment.pendingFood = null
                fragment.navigateWithSharedElements(
                    R.id.addFoodFragment,
                    bundleOf(
                        "MEAL_MODE_KEY" to food
                    ),
                    NavOptions.Builder().apply {
                        applyNavAnimations()
                    }.build()
                )
            }

            20 -> {
                fragment.observeHomeState()
                logEvent(
                    bundleOf(
                        "food_type" to "breakfast_snack",
                        "add_food_from" to "fab_add_food"
                    ), "home_to_add_food"
                )
                val food = LanmeTix.BreakfastSnack(0f)
                AddFoodFragment.pendingFood = null
                fragment.navigateWithSharedElements(
                    R.id.addFoodFragment,
                    bundleOf(
                        "MEAL_MODE_KEY" to food
                    ),
                    null
                )
            }

            // Lunch button variant; its FAB counterpart is the final branch rather than a numbered
            // action.
            21 -> {
                logEvent(
                    bundleOf(
                        "food_type" to "lunch",
                        "add_food_from" to "btn_add_food"
                    ), "home_to_add_food"
                )
                val food = LanmeTix.Lunch(0f)
                AddFoodFragment.pendingFood = null
                fragment.navigateWithSharedElements(
                    R.id.addFoodFragment,
                    bundleOf(
                        "MEAL_MODE_KEY" to food
                    ),
                    NavOptions.Builder().apply {
                        applyNavAnimations()
                    }.build()
                )
            }

            else -> {
                // Any action not matched above, including 22 and negative values, ends here as the
                // lunch FAB variant.
                fragment.observeHomeState()
                logEvent(
                    bundleOf(
                        "food_type" to "lunch",
                        "add_food_from" to "fab_add_food"
                    ), "home_to_add_food"
                )
                val food = LanmeTix.Lunch(0f)
                AddFoodFragment.pendingFood = null
                fragment.navigateWithSharedElements(
                    R.id.addFoodFragment,
                    bundleOf(
                        "MEAL_MODE_KEY" to food
                    ),
                    null
                )
            }
        }
    }
}
