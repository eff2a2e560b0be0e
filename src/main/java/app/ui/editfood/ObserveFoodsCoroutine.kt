package app.ui.editfood

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.edit_food.EditFoodFragment
import androidx.paging.PagingData as J0_2
import app.selection.ui.SelectedFood
import kotlinx.coroutines.flow.FlowCollector

/** Submits each emitted value to the adapter. */
class ObserveFoodsCoroutine(private val fragment: EditFoodFragment) : FlowCollector<List<SelectedFood>> {
    /** The view model's rows, handed to the adapter as one page. */
    override suspend fun emit(value: List<SelectedFood>) = observe(J0_2.from(value))

    suspend fun observe(item: J0_2<SelectedFood>?) {
        // Null emissions are skipped, leaving the adapter's current data in place.
        if (item == null) return
        fragment.adapter.submitData(item)
    }
}
