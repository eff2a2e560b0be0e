/*
 * Sets loading, error and content visibility from a screen state or a PagingData value; any other
 * type leaves the views untouched.
 */
package ui.addfood

import androidx.paging.PagingData
import app.addfood.ErrorState
import app.addfood.SuccessState
import app.ui.helpers.hideView
import app.ui.helpers.makeInvisible
import app.ui.helpers.showView
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.AddFoodAllFragment

class ScreenStateCollector(val fragment: AddFoodAllFragment) {
    fun update(value: Any?) {
        when (value) {
            is SuccessState -> {
                // Success keeps loading visible alongside content; only a PagingData value hides
                // the loader.
                showView(fragment.binding.loading)
                hideView(fragment.binding.error)
                showView(fragment.binding.content)
            }

            is ErrorState -> {
                hideView(fragment.binding.loading)
                showView(fragment.binding.error)
                // Error hides content with makeInvisible instead of hideView, the helper used for
                // loading and error.
                makeInvisible(fragment.binding.content)
            }

            is PagingData<*> -> {
                hideView(fragment.binding.loading)
                hideView(fragment.binding.error)
                showView(fragment.binding.content)
            }
        }
    }
}
