/*
 * Reads whether todayFlow holds false and, in a new viewModelScope coroutine, passes that flag
 * with the view model to N3.updateLoading.
 */
package app.addfood

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class UpdateLoadingCoroutine(private val viewModel: AddFoodViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only an explicit false sets the flag; null or true leave it false.
        val isOffline = viewModel.repository.todayFlow.value == false
        viewModel.viewModelScope
            .launch {
                N3.updateLoading(isOffline, viewModel)
            }
    }
}
