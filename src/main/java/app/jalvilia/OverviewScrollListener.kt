/*
 * Re-runs the fragment's add-button visibility check on every scroll callback of the list, with no
 * delay, unlike the 250 ms debounced check that follows data updates.
 */
package app.jalvilia

import androidx.recyclerview.widget.RecyclerView
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.overview.CreateJalviLiaFragment

class OverviewScrollListener(
        private val fragment: CreateJalviLiaFragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(rv: RecyclerView, dx: Int, dy: Int) {
        super.onScrolled(rv, dx, dy)
        CreateJalviLiaFragment.updateAddButtonVisibility(fragment)
    }

}
