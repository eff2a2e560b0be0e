/*
 * Publishes the selected height unit to the view model and persists its value field under
 * "TALL_MODE_RECENT_NEW".
 */
package app.calorie.tracking

import com.orhanobut.hawk.Hawk

internal class SaveTallMode(
    private val tallModeHolder: TallAction,
    private val viewModel: CalorieViewModel,
) {

    operator fun invoke(
    ) {
        // The cast fails for any TallAction that is not a ChangeTallMode.
        val mode = (tallModeHolder as ChangeTallMode).mode
        viewModel.tallMode.value = mode
        Hawk.put("TALL_MODE_RECENT_NEW", mode.value)

    }

}
