/*
 * Publishes the selected weight unit to the view model and persists its value field with Hawk
 * under "WEIGHT_MODE_RECENT_NEW".
 */
package app.calorie.tracking

import com.orhanobut.hawk.Hawk

internal class SaveWeightMode(
    private val weightModeHolder: WeightAction,
    private val viewModel: CalorieViewModel,
) {

    operator fun invoke(
    ) {
        // The cast fails for any WeightAction other than ChangeWeightMode, leaving both stores
        // untouched.
        val mode = (weightModeHolder as ChangeWeightMode).mode
        viewModel.weightMode.value = mode
        Hawk.put("WEIGHT_MODE_RECENT_NEW", mode.value)

    }

}
