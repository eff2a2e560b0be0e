package com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal

import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity

/**
 * Where the paywalls lead: the legal pages and back into the app.
 */
object Navigator {

    /** Opens the page of type in the browser; nothing happens when no app can open it. */
    fun goToPolicyScreen(activity: Activity, type: TermType) {
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(type.url)))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Goes to destinationId (a destination or action) in the nav host that fragmentManager holds.
     * Back in the main screen, its start sequence follows (notification permission, rate prompt,
     * add-food tutorial offer), as MainActivity.navigateToTab runs it once a tab is reached.
     */
    fun goBackTo(fragmentManager: FragmentManager, destinationId: Int) {
        val host = fragmentManager.primaryNavigationFragment as? NavHostFragment
            ?: fragmentManager.fragments.filterIsInstance<NavHostFragment>().firstOrNull()
            ?: return
        host.navController.navigate(destinationId)
        (host.activity as? MainActivity)?.requestNotificationPermission()
    }
}
