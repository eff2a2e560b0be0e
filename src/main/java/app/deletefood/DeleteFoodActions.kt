package app.deletefood

import androidx.navigation.fragment.NavHostFragment
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.delete_food.DeleteFoodFragment
import app.common.CompactRows as MealFoodRepositories
import app.selection.ui.SelectedFoodAdapter

class DeleteFoodActions(
    val fragment: DeleteFoodFragment,
    val kind: Int,
) : () -> Any {
    /**
     * Kind 0 builds an adapter for the fragment's context; any other kind (the confirm dialog's
     * delete) sends SaveWaterCoroutine, which deletes the picked foods, and then leaves for
     * home (fragment_profile, the destination under main_fragment; main_fragment itself is an action).
     */
    override fun invoke(): Any =
        when (kind) {
            0 -> {
                val context = fragment.requireContext()
                SelectedFoodAdapter(context, MealFoodRepositories)
            }
            else -> {
                fragment.viewModel.onEvent(SaveWaterCoroutine)
                NavHostFragment.findNavController(fragment).popBackStack(R.id.fragment_profile, false)
                Unit
            }
        }
}
