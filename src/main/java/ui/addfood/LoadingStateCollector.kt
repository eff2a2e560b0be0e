/*
 * Shows the loading indicator over an empty list and hides the error view.
 */
package ui.addfood

import app.ui.helpers.hideView
import app.ui.helpers.showView
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.AddFoodAllFragment

class LoadingStateCollector(val fragment: AddFoodAllFragment) {
    fun update() {
        val empty = fragment.adapter.itemCount
        // With one or more items, the views keep their current state.
        if (empty == 0) {
            showView(fragment.binding.content)
            showView(fragment.binding.loading)
            hideView(fragment.binding.error)
        }
    }
}
