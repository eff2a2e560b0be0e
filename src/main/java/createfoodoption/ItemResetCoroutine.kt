package createfoodoption

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.option.CreateFoodOptionFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.option.nutrientInputs
import kotlinx.coroutines.CoroutineScope
import kotlin.coroutines.Continuation

/**
 * The option page's coroutine body, run once in the scope of its view: when the form is cleared
 * (the view model's name goes back to empty, as saving does), every nutrient field of the page is
 * emptied too. [continuation] is not used (the screens' observers take one, as their compiled form
 * did).
 */
class ItemResetCoroutine(
    val fragment: CreateFoodOptionFragment,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.getViewModel().nameInput.collect { name ->
            if (name.isEmpty()) {
                fragment.binding.nutrientInputs.forEach { it.text = null }
            }
        }
    }
}
