/*
 * Emits BackEvent to the add-food view model whenever a scroll callback finds the list's end in
 * view.
 */
package ui.addfood

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.addfood.BackEvent
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.AddFoodAllFragment

class AddFoodAllScrollListener(private val fragment: AddFoodAllFragment) :
    RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // The cast requires a LinearLayoutManager; any other layout manager throws
        // ClassCastException.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val firstVisibleItem = layoutManager.childCount
        val totalItemCount = layoutManager.itemCount
        val lastVisibleItem = layoutManager.findFirstVisibleItemPosition()
        // Reached the end of the list
        if (firstVisibleItem + lastVisibleItem >= totalItemCount && lastVisibleItem >= 0) {
            // The check adds the attached child count to the first visible position and compares
            // the sum with the item count. Example: 10 items, 4 children and first visible
            // position 6 give 10 ≥ 10, so it emits. Position -1 (no items shown) never emits.
            // While at the end, each scroll callback emits again.
            fragment.addFoodViewModel.emit(BackEvent)
        }
    }
}
