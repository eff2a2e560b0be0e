package deletefood

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.delete_food.DeleteFoodFragmentVM
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A tap on a food: picks it for deletion, or unpicks it when already picked. [continuation] and
 * [kind] are what the compiled call passes and are not read.
 */
class DeleteFoodSideEffect(
    val viewModel: DeleteFoodFragmentVM,
    val event: DeleteFoodItemEvent,
    val continuation: Continuation<*>?,
    val kind: Int,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val picked = viewModel._listFoodDeleted.value
        viewModel._listFoodDeleted.value = if (event.food in picked) picked - event.food else picked + event.food
    }
}
