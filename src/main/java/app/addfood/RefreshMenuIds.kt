/*
 * Refreshes food data for the current screen state. A non-empty search query wins; otherwise the
 * mode chooses between doing nothing, a debounced load of the selected group, or a menu update for
 * the recent groups.
 */
package app.addfood

import kotlinx.coroutines.CoroutineScope
import tasks.DeferredTask
import ui.addfood.AllDishesFilter as ModeAllHolder
import ui.addfood.ItemWithId as StateTwo
import ui.addfood.OtherDishesFilter as StateThree

class RefreshMenuIds(private val presenter: AddFoodViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = presenter.repository
        if (presenter.searchQuery.value.isNotEmpty()) {
            repository.search(presenter.searchQuery.value)
        } else {
            when (presenter.mode.value) {
                // The all-dishes mode needs no refresh here.
                ModeAllHolder -> {}
                StateTwo -> {
                    // With no selected food id, nothing is requested.
                    presenter.selectedFoodIdState.value?.let { currentId ->
                        val dataSource = repository.dataSource
                        // Skip when the same group is still loading; otherwise debounce the request by a second
                        val job = dataSource.groupJob
                        if (job != null && job.isActive && dataSource.groupRequestId == currentId) return
                        dataSource.groupRequestId = currentId
                        val handler = dataSource.groupHandler
                        // Clearing the handler first drops any pending request, so only the last
                        // id posted within a second is sent.
                        handler.removeCallbacksAndMessages(null)
                        handler.postDelayed(DeferredTask(currentId, 6, dataSource), 1000L)
                    }
                }

                StateThree -> {
                    // Ids come from the recent paged groups, in their current order.
                    val idList = presenter.recentFoodsPaged.value.map { it.groupFood.id }
                    repository.dataSource.scheduleMenuUpdate(idList)
                }
            }
        }
    }
}
