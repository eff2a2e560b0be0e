package app.deletefood

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.delete_food.DeleteFoodFragment
import h1.J0_2

class DeleteFoodCollector(
    val fragment: DeleteFoodFragment,
) : suspend (J0_2?) -> Unit {
    override suspend fun invoke(value: J0_2?) {
        // Null emissions are skipped so the adapter keeps the data it already has.
        if (value == null) {
            return
        }
        fragment.adapter.submitData(value)
    }
}
