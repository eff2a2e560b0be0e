/*
 * Routes add-food screen callbacks by action code. Code 0 selects a meal, 1 handles back
 * navigation, 2 adds one of a food and any other code removes one. Each branch casts its argument
 * to the type that branch needs, so a mismatched argument throws ClassCastException. When a
 * tutorial applies, its event goes to dishViewModel before the item event reaches
 * addFoodViewModel. Every branch returns Unit.
 */
package app.addfood

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.dialog.ConfirmExitAddFoodDialog as EvlaLixDialog
import app.selection.ui.SelectedFood
import app.tutorial.AddFoodEvents
import app.tutorial.SearchFoodState
import app.tutorial.SetTutorialAddFood
import app.ui.binding.AddFoodFragmentBinding
import com.melraria.foodtracker.trackmealpro.domain.entity.LanmeTix
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.AddFoodFragment

class AddFoodLambda(
    private val fragment: AddFoodFragment,
    private val action: Int
) : (Any?) -> Any? {

    override fun invoke(p: Any?): Any? {
        when (action) {
            0 -> {
                // The argument must be a LanmeTix; action 0 ignores any other input type only by
                // failing.
                val lanmeTix = p as LanmeTix
                fragment.addFoodViewModel.onEvent(SetMealSelected(lanmeTix))
                return Unit
            }
            1 -> {
                val state = fragment.dishViewModel.tutorialStateFlow.value
                // An inactive search state swallows the back press.
                if (state is SearchFoodState && !state.isSearching) {
                    return Unit
                }
                val motionLayout = (fragment.binding as AddFoodFragmentBinding).motionLayout
                // Progress 0.0f means the motion layout rests at its start state; at any other
                // progress, back only animates it to start and stays on the screen.
                if (motionLayout.progress == 0.0f) {
                    if (fragment.dishViewModel.isTutorialActive()) {
                        fragment.dishViewModel.sendEvent(SetTutorialAddFood(AddFoodEvents))
                    }
                    // An empty selection shows the dialog, with AddFoodFragmentCallback action 1
                    // as its handler; a non-empty one finishes with "back".
                    if ((fragment.addFoodViewModel.selectedItems.value as List<*>).isEmpty()) {
                        val dialog = EvlaLixDialog()
                        dialog.viewModel = AddFoodFragmentCallback(fragment, 1)
                        dialog.showDialog(fragment.childFragmentManager)
                    } else {
                        fragment.onFoodAdded("back")
                    }
                } else {
                    motionLayout.transitionToStart()
                }
                return Unit
            }
            2 -> {
                val foodItem = p as SelectedFood
                // The tutorial step advances only while the tutorial is active, so plus and minus
                // also work without it.
                if (fragment.dishViewModel.isTutorialActive()) {
                    fragment.dishViewModel.sendEvent(SetTutorialAddFood(AddFoodEvents))
                }
                fragment.addFoodViewModel.onEvent(PlusEvent(foodItem))
                return Unit
            }
            else -> {
                val foodItem = p as SelectedFood
                if (fragment.dishViewModel.isTutorialActive()) {
                    fragment.dishViewModel.sendEvent(SetTutorialAddFood(AddFoodEvents))
                }
                fragment.addFoodViewModel.onEvent(MinusEvent(foodItem))
                return Unit
            }
        }
    }
}
