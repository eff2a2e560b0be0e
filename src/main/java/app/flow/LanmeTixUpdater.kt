/*
 * Copies the meal mode carried by a SetMealSelected action into the repository's lanmeTixState
 * flow, replacing its previous value.
 */
package app.flow

import kotlinx.coroutines.flow.update

class LanmeTixUpdater(
    private val state: MyMealsViewModel,
    private val action: SetMealSelected
) {
    fun update() {
        val updatedValue = action.mode
        state.allRepository.lanmeTixState.update { current ->
            updatedValue
        }
    }
}
