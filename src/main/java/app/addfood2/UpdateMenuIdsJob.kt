/*
 * Refreshes search or menu data from the view model's current state. With a non-empty query it
 * only calls search. Otherwise it may schedule loadMenu for the search-result ids and always
 * passes the groupFoods ids to updateMenu.
 */
package app.addfood2

private class UpdateMenuIdsJob(
    private val viewModel: AddFoodViewModel
) {
    suspend fun run() {
            if (viewModel.searchQuery.value.length > 0) {
                viewModel.allRepository.search(viewModel.searchQuery.value)
            } else {
                val idsPage = viewModel.searchResults.value
                    .map { it.groupFood.id }

                val menuSource = viewModel.allRepository.menuSource
                val firstId = idsPage.firstOrNull()
                if (firstId != null) {
                    // schedule a delayed load unless one is already running
                    val job = menuSource.loadJob
                    if (job == null || !job.isActive) {
                        val handler = menuSource.handler
                        // Clearing every pending callback before posting means repeated calls
                        // within one second collapse into a single loadMenu with the latest ids.
                        handler.removeCallbacksAndMessages(null)
                        handler.postDelayed({ menuSource.loadMenu(firstId, idsPage) }, 1000L)
                    }
                }

                val otherPage = viewModel.groupFoods.value
                    .map { it.groupFood.id }

                this.viewModel.allRepository.menuSource.updateMenu(otherPage)
            }
    }
}
