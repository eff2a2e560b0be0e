/*
 * Writes goal-time view model state into the fragment's views, and type decides which flow's
 * values it handles: 0 the healthy weight range, 1 the week options, 2 the selected week count,
 * and any other type the goal and weight-change pair. Weights arrive in kilograms and are
 * converted to pounds whenever the weight mode stored in Hawk is not KG. That mode is read again
 * on every use, with KG as the fallback when nothing is stored. Cases 1 and 2 also store the
 * picker's bounds and current value on the fragment, so the number picker opened by
 * GoalTimeClickListener shows whatever these cases last stored.
 */
package goaltime

import app.ui.helpers.buildClickableSpan
import app.ui.helpers.disableView
import app.ui.helpers.dpToPx
import app.ui.helpers.enableView
import app.ui.helpers.makeInvisible
import app.ui.helpers.showView

import app.notification2.UnitConverter.formatDouble
import app.notification2.UnitConverter.kgToPounds
import app.notification2.UnitConverter.parseAndFormat

import app.model.WeekValueItem

import com.orhanobut.hawk.Hawk
import com.melraria.foodtracker.trackmealpro.R

import com.melraria.foodtracker.trackmealpro.domain.entity.BelvoTo
import com.melraria.foodtracker.trackmealpro.domain.entity.HealthyWeight
import com.melraria.foodtracker.trackmealpro.domain.entity.WeightMode
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.goal_time.GoalTimeFragment

import kotlinx.coroutines.flow.FlowCollector

import android.graphics.Color

class GoalTimeStateObserver(private val fragment: GoalTimeFragment, private val type: Int) : FlowCollector<Any?> {
    override suspend fun emit(value: Any?) {
        when (type) {
            // healthy weight range
            0 -> {
                // A null range returns early and leaves the previous text on screen.
                val value = value as HealthyWeight? ?: return
                // When min equals max, a single weight is shown instead of a "min - max" range.
                val weightStr = if (value.max == value.min) {
                    val weight = if (WeightMode.get(Hawk.get("WEIGHT_MODE_RECENT_NEW", WeightMode.KG.value)) is WeightMode.KG) {
                        value.max.formatDouble()
                    } else {
                        value.max.kgToPounds().formatDouble()
                    }
                    weight
                } else {
                    val weight1 = if (WeightMode.get(Hawk.get("WEIGHT_MODE_RECENT_NEW", WeightMode.KG.value)) is WeightMode.KG) {
                        value.min.formatDouble() + " - " + value.max.formatDouble()
                    } else {
                        value.min.kgToPounds().formatDouble() + " - " + value.max.kgToPounds().formatDouble()
                    }
                    weight1
                }
                // The unit suffix is appended after the formatted string resource, so it always
                // comes last, whatever the resource text is.
                fragment.binding.tvWeightRange.text =
                    fragment.getString(
                        R.string.last_objective_range,
                        weightStr
                    ) + " ${if (WeightMode.get(Hawk.get("WEIGHT_MODE_RECENT_NEW", WeightMode.KG.value)) is WeightMode.KG) "kg" else "lbs"}"
            }
            // selectable week options
            1 -> {
                val value = value as List<WeekValueItem>?
                val weekSelected = fragment.binding.weekSelected
                val icMoreWeek = fragment.binding.icMoreWeek

                // Zero or one option leaves nothing to choose, so the icon is hidden and the
                // selector disabled; the picker bounds are left unchanged in that case.
                if (value.isNullOrEmpty() || value.size == 1) {
                    icMoreWeek.makeInvisible()
                    weekSelected.disableView()
                } else {
                    icMoreWeek.showView()
                    weekSelected.enableView()

                    // The largest and smallest week options become the picker's bounds.
                    fragment.pickerHours = value.maxOf { it.week }
                    fragment.pickerMinutes = value.minOf { it.week }
                }
            }
            // selected number of weeks, shown as years, months and weeks
            2 -> {
                val p = value as Int?
                if (p == null) return

                // The raw week count is kept for the picker before it is split for display.
                fragment.pickerSeconds = p
                // Splits weeks into 52-week years and 4.345-week months, truncating fractions; for
                // example, 60 weeks gives year 1, remaining 8, month 1 (8 / 4.345 ≈ 1.84), then 8
                // − 4.345 = 3.655, so week 3.
                val year = p / 52
                val remainingWeeks = p - (year * 52)
                val month = (remainingWeeks / 4.345).toInt()
                val remainingWeeks1 = remainingWeeks - (month * 4.345)
                val week = (remainingWeeks1).toInt()

                // Zero parts are skipped, so 0 weeks produces empty text, and parts are joined in
                // year, month, week order.
                val stringDates = mutableListOf<String>()

                // A value of exactly 1 uses the singular resource; any larger value uses the
                // plural one.
                if (year > 0) {
                    stringDates.add(
                        if (year == 1)
                            fragment.requireContext().getString(R.string.duration_year, year)
                        else
                            fragment.requireContext().getString(R.string.duration_years, year)
                    )
                }

                if (month > 0) {
                    stringDates.add(
                        if (month == 1)
                            fragment.requireContext().getString(R.string.duration_month, month)
                        else
                            fragment.requireContext().getString(R.string.duration_months, month)
                    )
                }

                if (week > 0) {
                    stringDates.add(
                        if (week == 1)
                            fragment.requireContext().getString(R.string.duration_week, week)
                        else
                            fragment.requireContext().getString(R.string.duration_weeks, week)
                    )
                }

                fragment.binding.tvDateRange.text = stringDates.joinToString(", ")
            }
            // calories mode and weight change
            else -> {
                // A null pair is ignored; the second value is a weight change in kilograms.
                val value = value as Pair<BelvoTo, Number>? ?: return
                // Maintaining weight yields an empty sentence, so the span below is built over
                // empty text.
                val fullText = when (value.first) {
                    is BelvoTo.MaintainWeight -> ""
                    is BelvoTo.GainWeight -> {
                        val calorieMode = if (WeightMode.get(Hawk.get("WEIGHT_MODE_RECENT_NEW", WeightMode.KG.value)) is WeightMode.KG) {
                            value.second.toDouble().toString().parseAndFormat() + " kg"
                        } else {
                            value.second.toDouble().kgToPounds().toString().parseAndFormat() + " lbs"
                        }
                        fragment.getString(R.string.try_to_change_weight, calorieMode)
                    }
                    is BelvoTo.LoseWeight -> {
                        val calorieMode = if (WeightMode.get(Hawk.get("WEIGHT_MODE_RECENT_NEW", WeightMode.KG.value)) is WeightMode.KG) {
                            value.second.toDouble().toString().parseAndFormat() + " kg"
                        } else {
                            value.second.toDouble().kgToPounds().toString().parseAndFormat() + " lbs"
                        }
                        fragment.getString(R.string.try_to_lose_weight, calorieMode)
                    }
                }

                // The same figure without its unit is passed separately to buildClickableSpan,
                // together with a help icon sized 32 dp and a fixed color.
                val calorieMode = if (WeightMode.get(Hawk.get("WEIGHT_MODE_RECENT_NEW", WeightMode.KG.value)) is WeightMode.KG) {
                    value.second.toDouble().toString().parseAndFormat()
                } else {
                    value.second.toDouble().kgToPounds().toString().parseAndFormat()
                }

                fragment.binding.tvIntakeCalories.text = fullText.buildClickableSpan(
                    fragment.requireContext(),
                    calorieMode,
                    R.drawable.icon_help,
                    fragment.requireContext().dpToPx(32),
                    Color.parseColor("#46913C"),
                )
            }
        }
    }
}
