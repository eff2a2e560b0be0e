/*
 * Trims entered height text, publishes it to tallState and stores it under the key the view model
 * seeds from.
 */
package app.height

import com.orhanobut.hawk.Hawk

suspend fun saveRecentTall(event: ChangeTall, viewModel: StartingHeightViewModel) {
    val tall = event.tall.trim()
    viewModel.tallState.value = tall
    Hawk.put("TALL_RECENT_OLD", tall)
}
