package foodactions

import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountFood
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.delete_food.DeleteFoodFragmentVM
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import usecase.DeleteListAmountFoodUseCase

/**
 * Deletes the foods picked on the delete screen from the selected meal of the selected day, then
 * takes them off the screen's lists. With nothing picked nothing is deleted. [kind] and
 * [continuation] are what the compiled call passes and are not read.
 */
class DeleteFoodConfirmAction(
    val kind: Int,
    val viewModel: DeleteFoodFragmentVM,
    val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val repository = viewModel.allRepository
        val picked = viewModel._listFoodDeleted.value.map { it as TotalAmountFood }
        DeleteListAmountFoodUseCase(repository.caloriesDailyRepository)(
            repository.dateSelected.value,
            repository.lanmeTixSelected.value,
            picked.map { it.amountFood },
        )
        viewModel._listFoodSelected.value = viewModel._listFoodSelected.value.filter { it !in picked }
        viewModel._listFoodDeleted.value = emptyList()
    }
}
