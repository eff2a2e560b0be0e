// The cases of the merged collector ViewStateCollector (package ui.addfood) that stay out of the build:
// 2 and 3, the create-food rows (layoutMyFoodCreate, the floating button's own showing and the view
// model's fabStateHolder, which the list's binding and the built view model do not have; case 4, the
// create menu, and 5, the add-food tutorial's tooltips, are built). (The else branch, the group tabs,
// is built.) They go back into the when of ViewStateCollector.emit when those come in (see the
// README).
package ui.addfood

import app.addfood.SetShowCreateFoodCustom
import app.ui.helpers.hideView
import app.ui.helpers.showView
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.AddFoodAllFragment
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableStateFlow

/**
 * The cases of [ViewStateCollector] that stay out of the build (see the head of this file).
 */
class ViewStateCollectorRest<T>(val fragment: AddFoodAllFragment, val action: Int) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        when (action) {
            2 -> {  // collect state show my food create
                val hasSearch = value as Boolean
                if (hasSearch) showView(fragment.binding.layoutMyFoodCreate)
                else hideView(fragment.binding.layoutMyFoodCreate)
            }

            3 -> {  // collect state show create food
                val isShow = value as Boolean
                if (isShow) showView(fragment.binding.showCreateFood)
                else {
                    hideView(fragment.binding.showCreateFood)
                    // This expects the holder's flow to be a MutableStateFlow holding a Boolean.
                    // Hiding the create button also closes the custom panel, and the event is sent
                    // only when that flag is currently true.
                    val isShowing = (fragment.addFoodViewModel.fabStateHolder.flow as MutableStateFlow<*>).value as Boolean
                    if (isShowing) fragment.addFoodViewModel.sendEvent(event = SetShowCreateFoodCustom(hasShow = false))
                }
            }
        }
    }
}
