/*
 * Handles clicks in the onboarding flow of OnboardFragment. In the advancing case it reads the
 * current navigation destination and logs that step's answers from the fragment's view model
 * through ViewDragCallback.logEvent. It then navigates to the next profile step, where the goal
 * step branches on whether target weights exist. Every profile-step bundle carries style_onboard
 * set to 1.
 */
package app.calorie.tracking

import android.view.View
import androidx.core.os.bundleOf
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.bmi.BMIStatus
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.OnboardFragment
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender
import app.ui.helpers.navigateController as navigateSafe
import app.ui.helpers.navigateWithSharedElements as navigateTo
import app.tracker.mealpage.AppUtils
import app.viewdrag.ViewDragCallback
import java.util.Calendar

/**
 * action picks the behaviour: 0 goes back as a back press does, 1 logs the current profile step
 * and advances, anything else logs a next click and leaves for home.
 */
class OnboardClickListener(
    val fragment: OnboardFragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (action) {
            0 -> fragment.onNextBackPress()
            1 -> {
                val destination = fragment.navController.currentDestination
                // A missing destination gives a null id, which matches no step and falls to the
                // else branch, so nothing is logged and nothing navigates.
                val destinationId = destination?.id
                // Logs the answers of the current profile step, then picks the next step
                val nextResId = when {
                    destinationId == R.id.profileGenderFragment -> {
                        // A null age returns from onClick with no event and no navigation; height,
                        // weight and BMI below stop the click the same way.
                        val age = fragment.viewModel.age.value ?: return
                        // The logged birth year is the current year minus the stored age. Gender
                        // is logged as male only when its id matches UserGender.male, and as
                        // female otherwise.
                        val today = AppUtils.startOfToday()
                        ViewDragCallback.logEvent(
                            bundleOf(
                                "info_birth_year" to (today.get(Calendar.YEAR) - age),
                                "info_gender" to if (fragment.viewModel.gender.value.id == UserGender.male.id) "male" else "female",
                                "style_onboard" to 1
                            ), "profile_info_birth_gender"
                        )
                        R.id.profileTallFragment
                    }
                    destinationId == R.id.profileTallFragment -> {
                        val height = fragment.viewModel.tall.value ?: return
                        // Heights are bucketed in steps of 5. For 173.0, heightGroup is 170 and
                        // the remainder 3 is under 5, so 170 is logged. For 176.0, 175 is logged.
                        val heightGroup = (height / 10).toInt() * 10
                        ViewDragCallback.logEvent(
                            bundleOf(
                                "info_height_group_5cm" to if (height % 10.0 >= 5.0) heightGroup + 5 else heightGroup,
                                "style_onboard" to 1
                            ), "profile_info_height"
                        )
                        R.id.profileWeightFragment
                    }
                    destinationId == R.id.profileWeightFragment -> {
                        val weight = fragment.viewModel.weight.value ?: return
                        // Weights are bucketed by tens, so 68.4 logs 60, while any weight under 10
                        // logs 1 instead of 0.
                        ViewDragCallback.logEvent(
                            bundleOf(
                                "info_weight_group_10kg" to if (weight < 10.0) 1 else (weight.toInt() / 10) * 10,
                                "style_onboard" to 1
                            ), "profile_info_weight"
                        )
                        R.id.profilePhysicalProfileFragment
                    }
                    destinationId == R.id.profilePhysicalProfileFragment -> {
                        val bmi = fragment.viewModel.heightAndWeight.value ?: return
                        // When BMIStatus.get yields null, the event is still sent, with a null
                        // tag.
                        val bmiStatus = BMIStatus.get(bmi)
                        ViewDragCallback.logEvent(
                            bundleOf(
                                "info_bmi_type" to bmiStatus?.tag,
                                "style_onboard" to 1
                            ), "profile_info_bmi"
                        )
                        R.id.profileActivityFragment
                    }
                    destinationId == R.id.profileActivityFragment -> {
                        // Unlike the earlier steps, a null value here does not stop the click. A
                        // null tag is logged and the flow still moves on to the goal step.
                        val activity = fragment.viewModel.selectedDate.value
                        ViewDragCallback.logEvent(
                            bundleOf(
                                "info_activity_level" to activity?.tag,
                                "style_onboard" to 1
                            ), "profile_info_activity"
                        )
                        R.id.profileGoalFragment
                    }
                    destinationId == R.id.profileGoalFragment -> {
                        val goal = fragment.viewModel.pendingDate.value
                        ViewDragCallback.logEvent(
                            bundleOf(
                                "info_goal_type" to goal?.tag,
                                "style_onboard" to 1
                            ), "profile_info_goal"
                        )
                        val targetWeights = fragment.viewModel.mealPlanAction.value
                        // With null or empty target weights, the weight-now step is skipped and
                        // the flow goes straight to the recommendation step.
                        if (targetWeights == null || targetWeights.isEmpty()) R.id.profileRecommendFragment else R.id.profileWeightNowFragment
                    }
                    destinationId == R.id.profileWeightNowFragment -> {
                        val goal = fragment.viewModel.pendingDate.value
                        // Goal and target weight are logged as read, even when null.
                        val weightTarget = fragment.viewModel.pendingMeal.value
                        ViewDragCallback.logEvent(
                            bundleOf(
                                "goal_type" to goal?.tag,
                                "goal_weight" to weightTarget,
                                "style_onboard" to 1
                            ), "profile_finish_goal"
                        )
                        R.id.profileRecommendFragment
                    }
                    else -> return
                }
                // Navigation is reached only after one of the step branches above has logged its
                // event.
                fragment.navController.navigateSafe(nextResId)
            }
            else -> {
                // This branch always reports the button as the source before leaving for home.
                ViewDragCallback.logEvent(
                    bundleOf("profile_next_click_from" to "button"), "profile_next_click"
                )
                fragment.navigateTo(R.id.homeFragment)
            }
        }
    }
}
