package app.addfood

import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.AddFoodFragment

class ShowFoodErrorAction(private val fragment: AddFoodFragment) {
    operator fun invoke() {
        // The graph is set only once, while nothing is shown yet.
        if (fragment.dinnerMealLazy.value.currentDestination != null) return

        val navController = fragment.dinnerMealLazy.value
        // The start destination is replaced before setGraph, which navigates straight to it.
        val graph = navController.navInflater.inflate(R.navigation.nav_graph)
        graph.setStartDestination(R.id.nav_replace)
        navController.setGraph(graph, null)
    }
}
