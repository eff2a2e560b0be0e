package foodactions

import com.melraria.foodtracker.trackmealpro.domain.entity.food.relations.TotalAmountFood
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.delete_food.DeleteFoodFragmentVM
import kotlin.coroutines.Continuation

/**
 * Turns the pair (meal's foods, foods picked for deletion) into the rows the delete screen lists:
 * each food of the meal in its order, with whether it is picked. [kind] and [continuation] are
 * what the compiled call passes and are not read.
 */
class FoodFlowTransform(
    val kind: Int,
    val viewModel: DeleteFoodFragmentVM,
    val continuation: Continuation<*>?,
) : suspend (Any?) -> Any? {
    override suspend fun invoke(value: Any?): Any? {
        val (foods, picked) = value as Pair<*, *>
        return (foods as List<*>).map { food -> (food as TotalAmountFood) to (food in (picked as List<*>)) }
    }
}
