package addfoodmeal

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.addfood2.SearchMoreEvent
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.add_food_meal.AddFoodMealFragment

/**
 * Scrolls of the food picker's list: at its end the view model asks for more foods (as add
 * food's list does).
 */
class AddFoodMealScrollListener(private val fragment: AddFoodMealFragment) :
    RecyclerView.OnScrollListener() {

    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(recyclerView, dx, dy)
        // This throws ClassCastException if the RecyclerView uses any other layout manager.
        val layoutManager = recyclerView.layoutManager as LinearLayoutManager
        val visibleCount = layoutManager.childCount
        val firstVisible = layoutManager.findFirstVisibleItemPosition()
        // Reached the end of the list
        if (visibleCount + firstVisible >= layoutManager.itemCount && firstVisible >= 0) {
            fragment.viewModel.onEvent(SearchMoreEvent)
        }
    }
}
