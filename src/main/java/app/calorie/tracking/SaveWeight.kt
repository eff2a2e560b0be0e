/*
 * Trims the entered weight text, exposes it as viewModel.weightText and persists it with Hawk
 * under "WEIGHT_RECENT_OLD".
 */
package app.calorie.tracking

import com.orhanobut.hawk.Hawk

internal class SaveWeight(
    private val weightInput: WeightAction,
    private val viewModel: CalorieViewModel,
) {

    operator fun invoke(
    ) {
        // Throws ClassCastException unless the action is a ChangeWeight, before any state changes.
        val inputText = (weightInput as ChangeWeight).weight.trim()
        viewModel.weightText.value = inputText
        Hawk.put("WEIGHT_RECENT_OLD", inputText)

    }

}
