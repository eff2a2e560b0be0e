package app.ui.editfood

import androidx.lifecycle.viewModelScope
import app.ui.savebutton.updateSaveButtonState
import kotlinx.coroutines.launch

/** Launches the save-button update in the view model's scope. */
class SaveButtonStateCoroutine(private val viewModel: EditFoodViewModel) {
    suspend fun run() {
        // Read before launching; only an exact false counts as off.
        val isOff = viewModel.buttonState.selectedFoods.flow.value == false
        viewModel.viewModelScope.launch { updateSaveButtonState(isOff, viewModel) }
    }
}
