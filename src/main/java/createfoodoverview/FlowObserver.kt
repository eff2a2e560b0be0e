package createfoodoverview

import app.createfood.callbacks.MixCollector
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.overview.CreateFoodOverviewFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.overview.servingNameText
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.overview.servingSizeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.Continuation

/**
 * The create-food overview's coroutine body, run each time the page's view is started: the chosen
 * group goes to MixCollector, the chosen serving's name to its field and to the serving size's
 * unit. [continuation] is not used (the screens' observers take one, as their compiled form did).
 */
class FlowObserver(
    val fragment: CreateFoodOverviewFragment,
    continuation: Continuation<Unit>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val viewModel = fragment.getViewModel()
        scope.launch { viewModel.topicFlow.collect(MixCollector(fragment)) }
        scope.launch {
            viewModel.servingNameFlow.collect { name ->
                fragment.binding.servingNameText.text = name
                fragment.binding.servingSizeUnit.text = name
            }
        }
    }
}
