package app.ui.editfood

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.edit_food.EditFoodFragment
import h1.J0_2

/** Submits each emitted value to the adapter. */
class ObserveFoodsCoroutine(private val fragment: EditFoodFragment) {
    suspend fun observe(item: J0_2?) {
        // Null emissions are skipped, leaving the adapter's current data in place.
        if (item == null) return
        fragment.adapter.submitData(item)
    }
}
