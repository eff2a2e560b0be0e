/*
 * Sets up the main navigation graph once. It reads the start destination and its arguments from
 * the activity's lazily created helper, starts the graph there, and then posts a follow-up task to
 * the main content view.
 */
package app.main

import app.emoji.DispatchRunnable
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity

class InitialNavigationCoroutine(private val activity: MainActivity) {
    suspend fun run() {
        // If a current destination exists, a graph was already set, so it is not replaced.
        if (activity.flowController.currentDestination != null) {
            return
        }

        val flowController = activity.flowController
        val feedbackHelper = activity.feedbackHelperLazy.value as Screen
        val startDestinationId = feedbackHelper.destinationId

        val startArgs = feedbackHelper.args
        // Inflate the navigation graph and start it at the requested destination
        val graph = flowController.navInflater.inflate(R.navigation.nav_main)
        graph.setStartDestination(startDestinationId)
        flowController.setGraph(graph, startArgs)
        // post queues the runnable on the UI thread, so it runs after setGraph has returned.
        activity.binding.mainContent.post(DispatchRunnable(activity, 18))
    }
}
