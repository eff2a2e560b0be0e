/*
 * Builds onboarding summary content from positional arguments and emits it to a collector, with
 * mode choosing one of two calculations. Mode 0 turns height and weights into a WeightGoalStatus
 * based on the BMI category, or null when no last weight is known. Any other mode turns the
 * desired goal type and the weights into a pair of texts for a maintain, loss or gain goal. That
 * pair is null when the goal, its target weight or its type is missing. Each call emits exactly
 * once, and the emitted value is typed Any?, so the collector must know which mode produced it.
 */
package app.profile

import android.graphics.Color
import android.text.Html
import app.notification2.UnitConverter
import app.onboard5.WeightGoalStatus
import app.text.StringUtils
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.domain.entity.UnitMode
import com.melraria.foodtracker.trackmealpro.domain.entity.bmi.BMIStatus
import com.melraria.foodtracker.trackmealpro.user_info.utils.UserInfoUtils
import kotlinx.coroutines.flow.FlowCollector
import kotlin.math.abs

class OnboardSummaryFlow(private val host: UserInfoViewModel, private val mode: Int) {
    /**
     * Arguments are read by position and cast without checks. A wrong order or type throws
     * ClassCastException, and too few arguments throw ArrayIndexOutOfBoundsException. In mode 0,
     * indices 3 to 5 are read only when the last weight is present.
     */
    suspend operator fun invoke(collector: FlowCollector<Any?>, vararg args: Any?,) {
        when(mode) {
            0 -> {
                val height = args[0] as Double
                val desiredWeightKg = args[1] as Double
                val lastWeightKg = args[2] as Double?
                val status = if (lastWeightKg != null) {
                    val enteredWeightKg = args[3] as Double?
                    val enteredWeightLbs = args[4] as Double?
                    val unitMode = args[5] as UnitMode
                    // The status comes from the BMI of the last recorded weight, not the entered
                    // weight. The entered values only change the difference shown in the message.
                    val bmi = UserInfoUtils.getBmi(height, lastWeightKg)
                    val bmiStatus = BMIStatus.get(bmi)
                    // Underweight and obese categories share the same warning background and title
                    // and differ only in the description. Every other category falls through to
                    // the goal message.
                    if (listOf(
                            BMIStatus.SeverelyUnderweight,
                            BMIStatus.VerySeverelyUnderweight
                        ).contains(bmiStatus)
                    ) {
                        WeightGoalStatus(
                            bgColor = Color.parseColor("#C73232"),
                            title = host.context.getString(R.string.lets_get_started),
                            descTitle = host.context.getString(R.string.your_weight_is_dangerously_low)
                        )
                    } else if (listOf(
                            BMIStatus.ObeseClassI,
                            BMIStatus.ObeseClassII,
                            BMIStatus.ObeseClassIII
                        ).contains(bmiStatus)
                    ) {
                        WeightGoalStatus(
                            bgColor = Color.parseColor("#C73232"),
                            title = host.context.getString(R.string.lets_get_started),
                            descTitle = host.context.getString(R.string.your_weight_is_dangerously_high)
                        )
                    } else {
                        // UI: Status message for weight gain/loss goal
                        val bodyMsg = when {
                            // A weight counts as over goal only when the last weight is strictly
                            // above the desired one. An equal weight takes the under-goal message
                            // with a difference of 0. For example, last 80 kg, desired 72 kg, no
                            // entered value, metric: abs(80 - 72) = 8, formatted with the kg
                            // suffix.
                            lastWeightKg - desiredWeightKg > 0 -> {
                                host.context.getString(
                                    R.string.you_are_currently_over_your_goal_weight,
                                    when(unitMode) {
                                        UnitMode.Metric -> StringUtils.withUnit(
                                            UnitConverter.formatDouble(abs(((enteredWeightKg
                                                ?: lastWeightKg) - desiredWeightKg))),
                                            " kg"
                                        )
                                        // Imperial mode uses the entered pound value if there is
                                        // one, otherwise it converts the last weight. The desired
                                        // weight is always converted from kilograms, so both sides
                                        // of the subtraction are in pounds.
                                        UnitMode.Imperial -> StringUtils.withUnit(
                                            UnitConverter.formatDouble(abs(((enteredWeightLbs
                                                ?: UnitConverter.kgToPounds(lastWeightKg)) - UnitConverter.kgToPounds(
                                                desiredWeightKg
                                            )))),
                                            " lb"
                                        )
                                    }
                                )
                            }

                            else -> {
                                host.context.getString(
                                    R.string.you_are_currently_under_your_goal_weight,
                                    when(unitMode) {
                                        UnitMode.Metric -> StringUtils.withUnit(
                                            UnitConverter.formatDouble(abs(((enteredWeightKg
                                                ?: lastWeightKg) - desiredWeightKg))),
                                            " kg"
                                        )
                                        UnitMode.Imperial ->  StringUtils.withUnit(UnitConverter.formatDouble(abs(((enteredWeightLbs?: UnitConverter.kgToPounds(lastWeightKg)) - UnitConverter.kgToPounds(desiredWeightKg)))), " lb")
                                    }
                                )
                            }
                        }
                        WeightGoalStatus(
                            bgColor = Color.parseColor("#5CB450"),
                            title = host.context.getString(R.string.keep_going),
                            descTitle = bodyMsg
                        )
                    }
                } else {
                    null
                }
                // Emits the built status, or null when no last weight was supplied.
                collector.emit(status)
            }

            else -> {
                // A null goal short-circuits to null before any other argument is read, so a
                // caller may pass a single argument in that case.
                val desiredBelvoTo = args[0] as UserBelvoTo?

                val result = if (desiredBelvoTo != null) {
                    val unitMode = args[1] as UnitMode
                    val weightKg = args[2] as Double
                    val goalWeightKg = args[3] as Double?
                    val enteredGoalWeightKg = args[4] as Double?
                    val enteredGoalWeightLbs = args[5] as Double?
                    when (desiredBelvoTo.id) {
                        // Goals are matched by id. Any id other than maintain, loss or gain yields
                        // null.
                        UserBelvoTo.weightMaintain.id -> {
                            val weightText = when (unitMode) {
                                UnitMode.Metric -> StringUtils.withUnit(
                                    UnitConverter.formatDouble(weightKg),
                                    " kg"
                                )
                                UnitMode.Imperial -> StringUtils.withUnit(
                                    UnitConverter.formatDouble(UnitConverter.kgToPounds(weightKg)),
                                    " lb"
                                )
                            }
                            // Maintain yields a pair of plain strings, while loss and gain yield a
                            // pair whose first element is parsed HTML. The type of the first
                            // element therefore depends on the goal.
                            host.context.getString(2132017659, weightText) to host.context.getString(2132017166)
                        }

                        UserBelvoTo.weightLoss.id -> {
                            // Metric prefers the entered goal in kg, imperial the entered goal in lb
                            val deltaText = when (unitMode) {
                                // If both the entered goal and the stored goal are null, deltaText
                                // is null and the whole result becomes null. For example, weight
                                // 80 kg and goal 72 kg with nothing entered gives abs(72 - 80) = 8
                                // kg. Because of abs, the same number appears whether the goal is
                                // above or below the current weight.
                                UnitMode.Metric -> (enteredGoalWeightKg ?: goalWeightKg)?.let { goal ->
                                    StringUtils.withUnit(
                                        UnitConverter.formatDouble(abs(goal - weightKg)),
                                        " kg"
                                    )
                                }
                                UnitMode.Imperial -> (enteredGoalWeightLbs
                                    ?: goalWeightKg?.let { UnitConverter.kgToPounds(it) })?.let { goal ->
                                    StringUtils.withUnit(
                                        UnitConverter.formatDouble(abs(goal - UnitConverter.kgToPounds(weightKg))),
                                        " lb"
                                    )
                                }
                            }
                            deltaText?.let {
                                // The flag 0 is FROM_HTML_MODE_LEGACY, and this two-argument
                                // fromHtml requires API 24 or higher.
                                Html.fromHtml(host.context.getString(2132017633, it), 0) to
                                    host.context.getString(2132017168)
                            }
                        }

                        // Uses the same calculation as weight loss and differs only in the string
                        // resources it uses.
                        UserBelvoTo.weightGain.id -> {
                            // Metric prefers the entered goal in kg, imperial the entered goal in lb
                            val deltaText = when (unitMode) {
                                UnitMode.Metric -> (enteredGoalWeightKg ?: goalWeightKg)?.let { goal ->
                                    StringUtils.withUnit(
                                        UnitConverter.formatDouble(abs(goal - weightKg)),
                                        " kg"
                                    )
                                }
                                UnitMode.Imperial -> (enteredGoalWeightLbs
                                    ?: goalWeightKg?.let { UnitConverter.kgToPounds(it) })?.let { goal ->
                                    StringUtils.withUnit(
                                        UnitConverter.formatDouble(abs(goal - UnitConverter.kgToPounds(weightKg))),
                                        " lb"
                                    )
                                }
                            }
                            deltaText?.let {
                                Html.fromHtml(host.context.getString(2132017547, it), 0) to
                                    host.context.getString(2132017167)
                            }
                        }

                        else -> null
                    }
                } else {
                    null
                }
                collector.emit(result)
            }
        }
    }
}
