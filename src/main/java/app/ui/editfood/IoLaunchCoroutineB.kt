package app.ui.editfood

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs the delayed dispatch on the IO dispatcher. */
class IoLaunchCoroutineB(private val viewModel: EditFoodViewModel) {
    suspend fun run() {
        // Both the wait and the dispatch run on the IO dispatcher, not the caller's.
        withContext(Dispatchers.IO) { DelayedEmitCoroutineB(viewModel).run() }
    }
}
