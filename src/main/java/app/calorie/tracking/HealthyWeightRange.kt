/*
 * Builds a HealthyWeight by scaling the Normal band's start and end values by the square of bmi /
 * 100. For example, 170 gives a factor of 2.89. Both results pass through
 * UnitConverter.formatDouble and are parsed back before the midpoint is taken.
 */
package app.calorie.tracking

import com.melraria.foodtracker.trackmealpro.domain.entity.HealthyWeight
import com.melraria.foodtracker.trackmealpro.domain.entity.bmi.BMIStatus
import app.notification2.UnitConverter
import kotlin.math.pow

internal class HealthyWeightRange {

    operator fun invoke(
        bmi: Double?,
    ): HealthyWeight? {
        bmi ?: return null
        // The !! throws if the Normal band has no start value, and the same holds for the end
        // value below.
        val startNormal = BMIStatus.Normal.startValue!!
        val min = startNormal * (bmi / 100).pow(2)
        val endNormal = BMIStatus.Normal.endValue!!
        val max = endNormal * (bmi / 100).pow(2)
        val minWeight = UnitConverter.formatDouble(min).toDouble()
        val maxWeight = UnitConverter.formatDouble(max).toDouble()

        // The order is max, min, then average, where the average is computed from the already
        // formatted values.
        return HealthyWeight(
            maxWeight,
            minWeight,
            (maxWeight + minWeight) / 2
        )
    }


}
