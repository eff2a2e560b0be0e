package app.deletefood

import androidx.datastore.preferences.protobuf.h0_2
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.delete_food.DeleteFoodFragment
import selection.MealFoodRepositories
import app.selection.ui.SelectedFoodAdapter

class DeleteFoodActions(
    val fragment: DeleteFoodFragment,
    val kind: Int,
) : () -> Any {
    /**
     * Kind 0 builds an adapter for the fragment's context; any other kind sends
     * SaveWaterCoroutine, which onEvent ignores, and then leaves for main_fragment.
     */
    override fun invoke(): Any =
        when (kind) {
            0 -> {
                val context = fragment.requireContext()
                SelectedFoodAdapter(context, MealFoodRepositories)
            }
            else -> {
                fragment.viewModel.onEvent(SaveWaterCoroutine)
                h0_2.k(fragment).p(R.id.main_fragment, false)
                Unit
            }
        }
}
