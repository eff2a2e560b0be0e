/*
 * Handles taps on the onboarding's next control. With type 0 it reads the answer for the screen
 * now shown, logs an event with that answer through ViewDragCallback.logEvent, and moves the
 * NavController one step along a fixed order of profile screens. The route branches on the chosen
 * goal and on whether notification permission is already held. The last screen submits the profile
 * and hands off to SplashActivity. Answers are read from the fragment's viewModel flows at tap
 * time, so they must already be set, and any other type just calls fragment.navigateToSelected().
 */
package app.profile

import android.view.View
import androidx.core.os.bundleOf
import app.ui.helpers.navigateController
import app.notification2.NotificationHelper
import app.notification2.UnitConverter
import app.viewdrag.ViewDragCallback
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.domain.entity.bmi.BMIStatus
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.SplashActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.OnboardStyle2Fragment
import com.melraria.foodtracker.trackmealpro.user_activity.domain.entity.UserActivity
import com.melraria.foodtracker.trackmealpro.user_diet_type.domain.entity.UserDietType
import com.melraria.foodtracker.trackmealpro.user_food_allergies.domain.entity.UserFoodAllergies
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import kotlin.math.floor

class OnboardClickListener(val fragment: OnboardStyle2Fragment,val type:Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val fragment = fragment
        when (type) {
            0 -> {
                // Stays 0 only on paths that return before navigating; every branch that reaches
                // the single navigate call assigns a screen id first.
                var nextDirection = 0
                // A null current destination, or any id not listed here, ends in the else branch
                // and the tap does nothing.
                when (fragment.navController.currentDestination?.id) {
                    R.id.profile_select_birth_year -> {
                        // Gender is logged as female for every value other than UserGender.male.
                        ViewDragCallback.logEvent(
                            bundleOf(
                                Pair("info_birth_year", fragment.viewModel.age.flow.value),
                                Pair("info_gender", if (fragment.viewModel.gender.flow.value == UserGender.male) "male" else "female"),
                                Pair("style_onboard", 2)
                            ), "profile_info_birth_gender"
                        )
                        // Birth year and gender go out in one event at this step before moving on
                        // to height and weight.
                        nextDirection = R.id.profile_select_height_weight
                    }

                    R.id.profile_select_height_weight -> {
                        val height: Double = fragment.viewModel.heightFlow.flow.value.toDouble()
                        // Round the height down to its 10 cm group, then to the 5 cm half.
                        var group5cm: Double = floor(height / 10) * 10
                        // For example, 173 cm gives floor(17.3) * 10 = 170 and remainder 3, so 170
                        // is logged; 178 cm gives 170 plus 5, so 175.
                        if (height % 10 >= 5) {
                            group5cm += 5
                        }
                        ViewDragCallback.logEvent(bundleOf(Pair("info_height_group_5cm", group5cm), Pair("style_onboard", 2)), "profile_info_height")
                        val weight: Double = fragment.viewModel.weightFlow.flow.value.toDouble()
                        val weightInt: Int
                        // Weights under 10 are logged as 1 instead of 0; otherwise the integer
                        // part is floored to tens, so 87.6 becomes 87 / 10 * 10 = 80.
                        if (weight < 10.0) {
                            weightInt = 1
                        } else {
                            weightInt = weight.toInt() / 10 * 10
                        }
                        ViewDragCallback.logEvent(bundleOf(Pair("info_weight_group_10kg", weightInt), Pair("style_onboard", 2)), "profile_info_weight")
                        // Height and weight are sent as two separate events before the diabetes
                        // screen.
                        nextDirection = R.id.profile_diabetes_select_2
                    }

                    R.id.profile_diabetes_select_2 -> {
                        val targetCalorie: Double = fragment.viewModel.targetCalorie.flow.value.toDouble()
                        // The status is looked up from the target calorie value; when get returns
                        // null the event still fires with a null tag.
                        val bmiStatus: BMIStatus? = BMIStatus.get(targetCalorie)

                        ViewDragCallback.logEvent(
                            bundleOf(
                                Pair("info_bmi_type", bmiStatus?.tag),
                                Pair("style_onboard", 2)
                            ), "profile_info_bmi"
                        )
                        nextDirection = R.id.profile_user_goal
                    }

                    R.id.profile_user_goal -> {
                        val goal: UserBelvoTo? = fragment.viewModel.goalState.flow.value
                        ViewDragCallback.logEvent(
                            bundleOf(
                                Pair("info_goal_type", goal?.tag),
                                Pair("style_onboard", 2)
                            ), "profile_info_goal"
                        )
                        // The goal event is logged even when no goal is picked; a null goal then
                        // leaves the user on this screen.
                        if (goal == null) {
                            return
                        }
                        // A maintain goal skips the target weight screen and goes straight to the
                        // review.
                        nextDirection = if (goal.id != UserBelvoTo.weightMaintain.id) R.id.profile_select_targetcal_weight_0 else R.id.profile_review_goal
                    }

                    R.id.profile_select_targetcal_weight_0 -> {
                        val currentWeight: Double = fragment.viewModel.weightFlow.flow.value.toDouble()
                        // Both weights go through UnitConverter.formatDouble and back to Double,
                        // so the comparison below uses the formatted values rather than the raw
                        // ones.
                        val d: Double? = UnitConverter.formatDouble(currentWeight).toDoubleOrNull()

                        val targetWeight: Double? = fragment.viewModel.validationFlow.flow.value
                        val d1: Double? = targetWeight?.let { UnitConverter.formatDouble(it).toDoubleOrNull() }

                        // Example: current 70.0 and target 65.0 log weightLoss with goal_weight
                        // 65.0, and equal values log weightMaintain; if the target is null or
                        // either string fails to parse, goal_type is null.
                        if (d != null && d1 != null){
                           ViewDragCallback.logEvent(
                               bundleOf(
                                   Pair("goal_type", if(d1 == d) UserBelvoTo.weightMaintain.tag else if(d1 > d) UserBelvoTo.weightGain.tag else UserBelvoTo.weightLoss.tag),
                                   Pair("goal_weight", d1),
                                   Pair("style_onboard", 2)
                               ), "profile_finish_goal"
                           )
                        }else{
                            ViewDragCallback.logEvent(
                                bundleOf(
                                    Pair("goal_type", null),
                                    Pair("goal_weight", d1),
                                    Pair("style_onboard", 2)
                                ), "profile_finish_goal"
                            )
                        }

                        // Whatever was logged, this step always continues to the review.
                        nextDirection = R.id.profile_review_goal
                    }

                    R.id.profile_review_goal -> {
                        ViewDragCallback.logEvent(
                            bundleOf(
                                Pair("style_onboard", 2)
                            ), "profile_review_goal"
                        )
                        // The review event is logged before this null check, so it fires even when
                        // the tap cannot proceed.
                        val goal: UserBelvoTo = fragment.viewModel.goalState.flow.value ?: return
                        // Only non-maintain goals visit the second target weight screen; maintain
                        // goes directly to the activity level.
                        nextDirection = if (goal.id == UserBelvoTo.weightMaintain.id) R.id.profile_select_activity_level else R.id.profile_select_targetcal_weight_1
                    }

                    R.id.profile_select_targetcal_weight_1 -> {
                        ViewDragCallback.logEvent(
                            bundleOf(
                                Pair("detail_weight", fragment.viewModel.pendingFlow.flow.value),
                                Pair("style_onboard", 2)
                            ), "profile_detail_weight"
                        )
                        // Reached only for non-maintain goals; from here the route rejoins the
                        // maintain path at the activity level.
                        nextDirection = R.id.profile_select_activity_level
                    }

                    R.id.profile_select_activity_level -> {
                        val activity: UserActivity? = fragment.viewModel.activityLevelState.flow.value
                        ViewDragCallback.logEvent(
                            bundleOf(
                                Pair("info_activity_level", activity?.tag),
                                Pair("style_onboard", 2)
                            ), "profile_info_activity"
                        )
                        nextDirection = R.id.profile_select_diet_type
                    }

                    R.id.profile_select_diet_type -> {
                        // A null diet selection logs a null tag and still moves on.
                        val diet: UserDietType? = fragment.viewModel.dietTypeState.flow.value?.userDietType
                       ViewDragCallback.logEvent(
                           bundleOf(
                                Pair("info_diet", diet?.tag),
                                Pair("style_onboard", 2)
                            ), "profile_info_diet"
                        )
                        nextDirection = R.id.profile_select_allergy
                    }

                    R.id.profile_select_allergy -> {
                        // A null allergy selection logs a null tag and the step still continues.
                        val allergies : UserFoodAllergies? = fragment.viewModel.stepState.flow.value
                        ViewDragCallback.logEvent(
                            bundleOf(
                                Pair("info_allergen", allergies?.getTag()),
                                Pair("style_onboard", 2)
                            ), "profile_info_allergen"
                        )
                        nextDirection = R.id.profile_permission_notification
                        // Skip the permission screen when notifications are already allowed.
                        if (NotificationHelper.hasNotificationPermission(fragment.requireContext())) {
                            // The stored flag, read with a default of true, is rewritten as true
                            // only when it is already true or absent, so a stored false stays
                            // false.
                            if (NotificationHelper.hasNotificationPermission(fragment.requireContext()) && (com.orhanobut.hawk.Hawk.get("KEY_NOTIFICATION_STATUS", true) as Boolean)) {
                                com.orhanobut.hawk.Hawk.put("KEY_NOTIFICATION_STATUS", true)
                            }
                            nextDirection = R.id.profile_user_rate
                        }
                    }

                    R.id.profile_permission_notification -> {
                        ViewDragCallback.logEvent(
                            bundleOf(
                                Pair("style_onboard", 2)
                            ), "profile_allow_notification"
                        )
                        val permission: Array<String> = NotificationHelper.requiredPermissions
                        // Without permission the request is launched and the click ends here;
                        // moving on then depends on the launcher's result, not on this listener.
                        if (!NotificationHelper.hasNotificationPermission(fragment.requireContext())) {
                            fragment.activityResultLauncher.launch(permission)
                            return
                        }

                        if (NotificationHelper.hasNotificationPermission(fragment.requireContext()) && (com.orhanobut.hawk.Hawk.get("KEY_NOTIFICATION_STATUS", true) as Boolean)) {
                            com.orhanobut.hawk.Hawk.put("KEY_NOTIFICATION_STATUS", true)
                        }

                        nextDirection = R.id.profile_user_rate
                    }

                    // User rate, then the calculator, then finish close the fixed order.
                    R.id.profile_user_rate -> {
                        ViewDragCallback.logEvent(
                            bundleOf(
                                Pair("style_onboard", 2)
                            ), "profile_user_rate"
                        )
                        nextDirection = R.id.profile_caculator
                    }

                    R.id.profile_caculator -> {
                        ViewDragCallback.logEvent(
                            bundleOf(
                                Pair("style_onboard", 2)
                            ), "profile_caculator"
                        )
                        nextDirection = R.id.profile_finish
                    }

                    R.id.profile_finish -> {
                        ViewDragCallback.logEvent(
                            bundleOf(
                                Pair("profile_next_click_from", "button"),
                                Pair("style_onboard", 2)
                            ), "profile_next_click"
                        )
                        // The viewModel gets SubmitAgeEvent before the activity switch; the host
                        // activity must be a SplashActivity or the cast below throws
                        // ClassCastException.
                        fragment.viewModel.onEvent(SubmitAgeEvent)
                        val activity = fragment.requireActivity()
                        (activity as SplashActivity).navigateToMain(true)
                        // Returns so the shared navigate call is not reached after handing off to
                        // main.
                        return
                    }

                    else -> return
                }
                // Single navigation point for every step that falls through the when.
                fragment.navController.navigateController(nextDirection)
                return
            }
        }
        // Reached only when type is not 0, since the type 0 branch always returns.
        fragment.navigateToSelected()
    }
}
