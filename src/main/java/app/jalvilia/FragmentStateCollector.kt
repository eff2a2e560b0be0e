/*
 * Pushes each non-null FoodItem into the fragment's SelectedFoodAdapter and then schedules an
 * add-button visibility check. Reading adapterLazy.value creates the adapter on first use.
 */
package app.jalvilia

import app.selection.ui.SelectedFoodAdapter
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.overview.CreateJalviLiaFragment
import food.FoodItem
import kotlinx.coroutines.flow.FlowCollector
import kotlin.coroutines.Continuation

class FragmentStateCollector(
        private val fragment: CreateJalviLiaFragment,
        continuation: Continuation<Unit>?
) : FlowCollector<FoodItem?> {

    override suspend fun emit(list: FoodItem?) {
        if (list == null) return

        val adapter = fragment.adapterLazy.value as SelectedFoodAdapter

        adapter.submitData(list)

        // Removing every pending message first debounces the check: several emissions within 250
        // ms lead to a single update 250 ms after the last one.
        fragment.handler.removeCallbacksAndMessages(null)
        fragment.handler.postDelayed({ CreateJalviLiaFragment.updateAddButtonVisibility(fragment) }, 250)
    }

}
