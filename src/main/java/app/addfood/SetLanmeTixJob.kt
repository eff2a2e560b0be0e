/*
 * Stores the mode of a SetMealSelected action in the repository state, then sends a refresh event.
 */
package app.addfood

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.update

class SetLanmeTixJob(private val action: GroupFoodAction, private val presenter: AddFoodViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
       val repository = presenter.repository
        // Any other action type throws ClassCastException.
        action as SetMealSelected
        repository.lanmeTixSelected.update { action.mode }
        presenter.onEvent(RefreshEvent)
    }
}
