/*
 * Computes a healthy weight range for the given height from the Normal BMI bounds, using weight =
 * BMI × (height in metres)². For example, at 180 cm the factor is 3.24, so a bound of 18.5 gives
 * 59.94 kg.
 */
package app.profile

import app.notification2.UnitConverter
import com.melraria.foodtracker.trackmealpro.domain.entity.HealthyWeight
import com.melraria.foodtracker.trackmealpro.domain.entity.bmi.BMIStatus
import kotlin.math.pow

class HealthyWeightCalculator(private val heightCm: Double) {

    fun calculate(): HealthyWeight {
        val normalStatus = BMIStatus.Normal

        // The !! throws if Normal has no start or end value.
        val minWeight = normalStatus.startValue!! *
                (heightCm / 100).pow(2)
        val maxWeight = normalStatus.endValue!! *
                (heightCm / 100).pow(2)

        val formattedMinWeight = UnitConverter.formatDouble(minWeight).toDouble()
        val formattedMaxWeight = UnitConverter.formatDouble(maxWeight).toDouble()
        // The average is the midpoint of the already formatted bounds, not of the raw ones.
        val normalWeight = (formattedMaxWeight + formattedMinWeight) / 2

        return HealthyWeight(
            max = formattedMaxWeight,
            min = formattedMinWeight,
            average = normalWeight
        )
    }
}
