package app.deletefood

import com.melraria.foodtracker.trackmealpro.domain.entity.food.AmountFood
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.update
import usecase.DeleteListAmountFoodUseCase

/**
 * Deletes the picked foods from the selected meal of the selected day (their AmountFood rows)
 * (the confirmed delete) and clears the picks; the meal's rows are then rebuilt from what is
 * left. Nothing picked deletes nothing.
 */
class DeleteSelectedFoods(
    val viewModel: DeleteFoodViewModel,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val meal = viewModel.repository.selectedMealCalories.value ?: return
        val rows = viewModel._selectedFoods.value.mapNotNull { it.mealWithAmounts.amounts.firstOrNull() }.map {
            AmountFood(it.amountMealFood.unitBuy, meal.date, meal.meal, it.food.id)
        }
        // Nothing picked deletes nothing.
        if (rows.isEmpty()) return
        DeleteListAmountFoodUseCase(viewModel.repository.caloriesDailyRepository)(meal.date, meal.meal, rows)
        viewModel._selectedFoods.update { emptyList() }
        // The selected meal flow drops the rows as Room reports the change.
        var left = viewModel.repository.selectedMealCalories.value
        while (left != null && left.listTotalAmountFood.any { food -> rows.any { it.idFood == food.food.id } }) {
            left = viewModel.repository.selectedMealCalories.first { it != left }
        }
        BuildMealAmounts(viewModel)(scope)
    }
}
