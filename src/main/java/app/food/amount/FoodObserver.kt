package app.food.amount

import androidx.lifecycle.viewModelScope
import com.melraria.foodtracker.trackmealpro.domain.entity.meal.relations.MealWithAmounts as AmountEntry
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn

suspend fun observeFood(viewModel: FoodDetailViewModel, amount: AmountEntry) {
    // Only the first entry's food id is watched.
    val id = amount.amounts.first().food.id
    // The use case's query (SELECT * FROM Food WHERE id=?) is re-run by Room whenever the Food
    // table changes, so later edits to this food are sent again.
    viewModel.flowFoodWithIdUseCase(id)
        .stateIn(
            viewModel.viewModelScope,
            SharingStarted.WhileSubscribed(5000),
            null
        )
        .collect {
            // The initial null and a missing row are skipped, so the last record stays in place.
            it?.let { food ->
                viewModel._foodRecord.value = amount to food
            }
        }
}
