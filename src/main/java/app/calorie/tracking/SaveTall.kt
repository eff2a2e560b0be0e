/*
 * Trims the entered height text, exposes it as viewModel.tallText and persists it with Hawk under
 * "TALL_RECENT_OLD".
 */
package app.calorie.tracking

import com.orhanobut.hawk.Hawk

internal class SaveTall(
    private val tallInput: TallAction,
    private val viewModel: CalorieViewModel,
) {

    operator fun invoke(
    ) {
        // Throws if the action is not a ChangeTall, and nothing is stored in that case.
        val inputText = (tallInput as ChangeTall).tall.trim()
        viewModel.tallText.value = inputText
        Hawk.put("TALL_RECENT_OLD", inputText)
    }
}
