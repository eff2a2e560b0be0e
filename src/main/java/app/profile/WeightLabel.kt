/*
 * Builds a label saying how much weight to lose or gain. Null or zero weight gives no label. The
 * sign chooses the message, and the absolute value is shown in kg or lb according to unitMode.
 */
package app.profile

import app.notification2.UnitConverter
import app.resources.AppResources
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.UnitMode
import kotlin.math.abs

class WeightLabel(
    private val context: AppResources
) {
    suspend operator fun invoke(
        weightKg: Double?,
        unitMode: UnitMode
    ): String? {

        // Zero is excluded because it would otherwise fall into the gain branch.
        if (weightKg == null || weightKg == 0.0) return null

        val realValue = when (unitMode) {
            // For example, -3.0 in Metric becomes "3.0 kg".
            UnitMode.Metric -> "${abs(weightKg)} kg"
            UnitMode.Imperial -> "${UnitConverter.kgToPounds(abs(weightKg))} lb"
        }

        // A positive value selects the loss message and a negative one the gain message.
        return if (weightKg > 0) {
            context.getString(R.string.weight_loss_needed, realValue)
        } else {
            context.getString(R.string.weight_gain_needed, realValue)
        }
    }
}
