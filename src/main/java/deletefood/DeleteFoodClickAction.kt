package deletefood

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.delete_food.DeleteFoodFragmentVM
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

/**
 * Loads the foods logged to the selected meal of the selected day into the screen's list and
 * clears the picks. It waits for the day's row, which exists whenever a meal has foods.
 */
class DeleteFoodClickAction(
    val viewModel: DeleteFoodFragmentVM,
    val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.allRepository
        val day = repository.caloriesDailySelected.first { it != null }!!
        val mode = repository.lanmeTixSelected.value.mode
        viewModel._listFoodSelected.value = day.listTotalAmountFood.filter { it.amountFood.lanmeTix.mode == mode }
        viewModel._listFoodDeleted.value = emptyList()
    }
}
