/*
 * Checks the view model's validity flag, turns the create-food form's text inputs into numbers,
 * saves the food through the create-food use case on the IO dispatcher, and emits the built item
 * on the toast stream. If validity is false, the topic is null or the weight is not numeric, it
 * emits the illegal-inputs message and returns before any save.
 */
package app.flow2

import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.domain.entity.food.CreateFoodType
import com.melraria.foodtracker.trackmealpro.domain.entity.food.Food
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.adapter.GroupFoodSelected
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FoodSaver(private val viewModel: CreateFoodViewModel) {
    suspend operator fun invoke() {
        val isValid = viewModel.isValidFlow.value
        if (!isValid) {
            viewModel.uiEffects.emit(viewModel.context.getString(R.string.your_inputs_are_illegal))
            return
        }

        // The topic is cast to the mixed selection type, and null sends control to the error
        // branch below.
        val selectedDB = viewModel.topicFlow.value as GroupFoodSelected.Mix?
        val weight = runCatching { viewModel.weightLabelFlow.value.toDouble() }.getOrNull()

        if (selectedDB == null || weight == null) {
            viewModel.uiEffects.emit(viewModel.context.getString(R.string.your_inputs_are_illegal))
            return
        }

        val name = viewModel.nameInput.value
        val country = viewModel.servingNameFlow.value

        // Unlike weight, these parses are not wrapped, so each text must already parse as a number
        // like "4.5", while "4,5" throws NumberFormatException.
        val calorieValue = viewModel.caloriesInput.value.toDouble()
        val fatValue = viewModel.fatInput.value.toDouble()
        val carbValue = viewModel.carbsInput.value.toDouble()
        val proteinValue = viewModel.proteinInput.value.toDouble()
        val fiberValue = viewModel.fiberInput.value.toDouble()
        val sugarValue = viewModel.sugarInput.value.toDouble()
        val sodiumValue = viewModel.sodiumInput.value.toDouble()
        val cholesterolValue = viewModel.cholesterolInput.value.toDouble()
        val saturatedFatValue = viewModel.saturatedFatInput.value.toDouble()
        val transFatValue = viewModel.transFatInput.value.toDouble()
        val vitaminValue = viewModel.vitaminInput.value.toDouble()
        val mineralValue = viewModel.mineralInput.value.toDouble()
        val ironValue = viewModel.ironInput.value.toDouble()
        val calciumValue = viewModel.calciumInput.value.toDouble()


        val createType: CreateFoodType = CreateFoodType.Normal

        // The argument order follows the use case's parameters, not the read order above, and
        // since most are Double, a swap would compile unnoticed.
        val insertedFood: Food = withContext(Dispatchers.IO) {
            viewModel.createFoodUC.save(
                selectedDB,
                calorieValue,
                weight,
                carbValue,
                proteinValue,
                fatValue,
                sodiumValue,
                fiberValue,
                vitaminValue,
                mineralValue,
                ironValue,
                cholesterolValue,
                saturatedFatValue,
                transFatValue,
                sugarValue,
                calciumValue,
                country,
                name,
                createType
            )
        }
        // The saved Food becomes a list item on the toast stream, separate from the error-text
        // stream used above.
        val item = viewModel.buildFoodItem(insertedFood, mutableListOf(), "")
        viewModel.toastEvents.emit(item)
    }
}
