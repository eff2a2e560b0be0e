/*
 * Collects four onboarding state flows into the view of onboarding step 7, with the mode choosing
 * which flow an instance handles. The flows fill the goal title, set up the week picker, and set
 * the step count and subtitle. The last one builds a calorie hint whose wording depends on the
 * weight goal. Null emissions either return early or are skipped, except in mode 0.
 */
package app.onboard.callbacks

import app.common.WeekValueItem
import app.ui.helpers.buildClickableSpan
import app.ui.helpers.enableView
import app.ui.helpers.makeGone
import app.ui.helpers.makeInvisible
import app.ui.helpers.showView
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.BelvoTo
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_7.Onboard7Fragment
import kotlinx.coroutines.flow.FlowCollector
import android.graphics.Color

/** Collects the onboarding step 7 state flows; [mode] selects which flow is handled. */
class Onboard7Collector(
    private val fragment: Onboard7Fragment,
    private val mode: Int
) : FlowCollector<Any?> {

    override suspend fun emit(value: Any?) {
        when (mode) {
            0 -> with(fragment.binding) {
                // A null goal is still passed to getString as the format argument.
                val goal = value as String?
                titleText.text = fragment.getString(R.string.what_is_your_body_weight_goal_if_you_could_choose_one, goal)
            }
            1 -> {
                val items = value as List<WeekValueItem>?

                with(fragment) {
                    with(binding) {
                        val lineChart = weekSelected
                        val moreWeekIcon = icMoreWeek

                        // Week range is only selectable when more than one week is available
                        if (items.isNullOrEmpty() || items.size == 1) {
                            moreWeekIcon.makeGone()
                            // The chart is made invisible rather than gone, so it keeps its layout
                            // space while the icon collapses.
                            lineChart.makeInvisible()
                            return
                        }

                        moreWeekIcon.showView()
                        lineChart.showView()
                        // Enabling follows showing, so a picker that was earlier hidden becomes
                        // both visible and interactive.
                        lineChart.enableView()

                        // With week values 1, 2 and 4, itemCount becomes 4 and selectedIndex
                        // becomes 1.
                        itemCount = items.maxOf { it.value }
                        selectedIndex = items.minOf { it.value }
                    }
                }
            }
            2 -> {
                // A null pair is ignored, so the step count and subtitle keep their previous
                // values.
                val step = value as Pair<Number, CharSequence>?
                step?.let {
                    // toInt truncates any fraction, so a step of 2.7 becomes 2.
                    fragment.stepCount = it.first.toInt()
                    with(fragment.binding) {
                        subtitleText.text = it.second
                    }
                }
            }
            else -> {
                // The first element picks the message and the second is both the format argument
                // and the text passed to the span builder.
                val belvoTo = value as Pair<BelvoTo, Any?>?

                belvoTo?.let {
                    val message = with(fragment) {
                        // Used as an expression without else, this when compiles only if these
                        // three BelvoTo cases are exhaustive. Maintaining weight gives an empty
                        // message.
                        when (it.first) {
                            is BelvoTo.MaintainWeight -> ""
                            is BelvoTo.GainWeight -> getString(R.string.eating_more_than_x_calories_can_help_you_gain_muscle_if_you_weight_training, it.second)
                            is BelvoTo.LoseWeight -> getString(
                                R.string.eating_less_than_x_calories_can_help_you_lose_weight,
                                it.second
                            )
                        }
                    }

                    with(fragment) {
                        with(binding) {
                            // The second element is cast to String? for the span builder, so a
                            // non-String value fails even when the message came out empty.
                            caloriesText.text = buildClickableSpan(
                                message,
                                requireContext(),
                                it.second as String?,
                                2131296259,
                                null,
                                Color.parseColor("#46913C")
                            )
                        }
                    }
                }
            }
        }
    }
}
