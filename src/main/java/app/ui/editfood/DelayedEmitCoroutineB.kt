package app.ui.editfood

import kotlinx.coroutines.delay

/** Waits one second, then dispatches the follow-up action. */
class DelayedEmitCoroutineB(private val viewModel: EditFoodViewModel) {
    suspend fun run() {
        // The dispatch always happens at least one second after run is called.
        delay(1000)
        viewModel.dispatch(AppComponent)
    }
}
