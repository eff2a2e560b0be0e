/*
 * Maps the current weight, a healthy weight range and a chosen mode to a target value and a
 * calorie-change result. It first publishes the target to viewModel.pendingMealSource. If the
 * target equals the weight, it returns KeepCalories. Otherwise it returns ChangeCalories with a
 * fixed 600 step, negative for loss, and a week estimate.
 */
package app.calorie.tracking

import com.melraria.foodtracker.trackmealpro.calories_mode.domain.entity.UserBelvoTo
import com.melraria.foodtracker.trackmealpro.domain.entity.BelvoTo
import com.melraria.foodtracker.trackmealpro.domain.entity.HealthyWeight
import com.melraria.foodtracker.trackmealpro.domain.entity.ResultBelvoTo
import kotlin.math.roundToInt

internal class BelvoToChange(
    private val viewModel: CalorieViewModel,
) {

    operator fun invoke(
        weight: Double?,
        healthyWeight: HealthyWeight?,
        mode: UserBelvoTo?,
    ): ResultBelvoTo? {
        weight ?: return null
        healthyWeight ?: return null
        mode ?: return null
        // Modes are matched by id, and any other id returns null before the view model is touched.
        val caloriesMax = when (mode.id) {
            UserBelvoTo.weightMaintain.id -> {
                weight
            }
            UserBelvoTo.weightGain.id -> {
                when {
                    // Gain from at or above the range max adds 3, so weight 80 with max 75 gives
                    // 83.
                    weight >= healthyWeight.max -> 3 + weight
                    weight < healthyWeight.average -> healthyWeight.average
                    else -> healthyWeight.max
                }
            }
            UserBelvoTo.weightLoss.id -> {
                when {
                    // Loss from at or below min subtracts 3, falling back to the weight itself
                    // when the result would not be positive.
                    weight <= healthyWeight.min -> (weight - 3).takeIf { it > 0 } ?: weight
                    weight > healthyWeight.average -> healthyWeight.average
                    else -> healthyWeight.min
                }.toDouble()
            }
            else -> return null
        }

        // Set before the equality check, so the keep case also updates the source.
        viewModel.pendingMealSource.value = caloriesMax
        // Maintain mode always takes this path, since its target is the weight itself.
        if (weight == caloriesMax) return ResultBelvoTo.KeepCalories

        // weeks needed at 600 kcal a day, counting 7700 kcal per kg
        val warnLimit =
            ((kotlin.math.abs(weight - caloriesMax) * 7700) / 600 / 7).run {
                // Start and end are the same rounded value, so a gap of 5 gives 38500 / 600 / 7 ≈
                // 9.17, or 9..9.
                IntRange(roundToInt(), roundToInt())
            }

        return if (mode.id == UserBelvoTo.weightLoss.id) ResultBelvoTo.ChangeCalories(
            BelvoTo.LoseWeight(600.0f.unaryMinus(), 600.0f.unaryMinus()), warnLimit
        ) else ResultBelvoTo.ChangeCalories(
            BelvoTo.GainWeight(
                600.0f,
                600.0f
            ), warnLimit
        )
    }

}
