package com.melraria.foodtracker.trackmealpro.presentation.ui.main.dialog

import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavDestination
import androidx.navigation.NavHostController
import androidx.navigation.Navigation
import androidx.navigation.Navigator
import com.melraria.foodtracker.trackmealpro.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The remove-ads prompt: "later" closes it; "update" closes it and opens the paywall. */
@RunWith(RobolectricTestRunner::class)
class RemoveAdsDialogFragmentTest {

    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    /** Records fragment destinations without creating their fragments. */
    @Navigator.Name("fragment")
    class FragmentRecorder : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    /** The same for the graph's dialog destinations. */
    @Navigator.Name("dialog")
    class DialogRecorder : Navigator<NavDestination>() {
        override fun createDestination() = NavDestination(this)
    }

    private fun showDialog(): Pair<RemoveAdsDialogFragment, NavHostController> {
        val dialog = RemoveAdsDialogFragment()
        dialog.show(activity.supportFragmentManager, "remove_ads")
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper()
        val navController = NavHostController(activity)
        navController.navigatorProvider.addNavigator(FragmentRecorder())
        navController.navigatorProvider.addNavigator(DialogRecorder())
        navController.setGraph(R.navigation.nav_main)
        Navigation.setViewNavController(dialog.requireView(), navController)
        return dialog to navController
    }

    @Test
    fun laterClosesAndUpdateOpensThePaywall() {
        val (later, laterNav) = showDialog()
        assertTrue(later.binding.description.text.contains(activity.getString(R.string.app_name)))
        later.binding.later.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(later.isAdded)
        assertEquals(R.id.fragment_profile, laterNav.currentDestination?.id)

        val (update, updateNav) = showDialog()
        update.binding.update.performClick()
        ShadowLooper.idleMainLooper()
        assertFalse(update.isAdded)
        assertEquals(R.id.iapTheme1Fragment, updateNav.currentDestination?.id)
    }
}
