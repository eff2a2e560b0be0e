package tasks

import app.calories2.FoodPageViewModel
import app.calories2.MenuPageLoader
import kotlinx.coroutines.async

/**
 * A load the food server's loader runs once its debounce has passed; [type] says which: 6 fetches
 * the next page of the foods of the menu group [id] into the Food table and moves the group's page
 * counter (Hawk KEY_PAGE_FOOD_IN_MENU_<id>, 1 before the first page) on.
 */
class DeferredTask(
    private val id: Int,
    private val type: Int,
    private val dataSource: FoodPageViewModel
) : Runnable {
    override fun run() {
        when (type) {
            6 -> dataSource.groupJob = dataSource.scope.async {
                MenuPageLoader(dataSource, id, emptyList())()
            }
        }
    }
}
