/*
 * Reads the view model's current validity flag once and emits the illegal-inputs message, or null,
 * on the UI effects stream.
 */
package app.flow2

import com.melraria.foodtracker.trackmealpro.R

class ErrorMessageEmitter(private val viewModel: CreateFoodViewModel) {
    suspend operator fun invoke() {
        val isValid = (viewModel.isValidFlow).value

        if (!isValid) {
            viewModel.uiEffects.emit(viewModel.context.getString(R.string.your_inputs_are_illegal))
        } else {
            viewModel.uiEffects.emit(null)
        }
    }
}
