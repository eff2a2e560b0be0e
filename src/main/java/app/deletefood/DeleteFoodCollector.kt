/*
 * Feeds each non-null paged food list into the fragment's adapter.
 */
package app.deletefood

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.delete_food.DeleteFoodFragment
import androidx.paging.PagingData as J0_2
import app.selection.ui.SelectedFood

class DeleteFoodCollector(
    val fragment: DeleteFoodFragment,
) : suspend (J0_2<SelectedFood>?) -> Unit {
    override suspend fun invoke(value: J0_2<SelectedFood>?) {
        // A null value is skipped, leaving the adapter's current data.
        if (value == null) {
            return
        }
        fragment.adapter.submitData(value)
    }
}
