/*
 * Sets the navigation graph on the fragment's lazily held nav controller, but only while the
 * controller has no current destination. The scope and continuation are not used.
 */
package app.addfood

import com.melraria.foodtracker.trackmealpro.R
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.AddFoodFragment

class ShowFoodErrorAction(private val fragment: AddFoodFragment, @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The graph is set only once, while nothing is shown yet.
        if (fragment.dinnerMealLazy.value.currentDestination != null) return

        val navController = fragment.dinnerMealLazy.value
        val graph = navController.navInflater.inflate(R.navigation.nav_graph)
        // The start destination is replaced before setGraph, so nav_replace is the first
        // destination shown.
        graph.setStartDestination(R.id.nav_replace)
        navController.setGraph(graph, null)
    }
}
