package app.ui.helpers

import Nb.s_2
import ads.L_2
import ads.M_2
import ads.t_2
import android.os.Bundle
import android.view.View
import androidx.datastore.preferences.protobuf.h0_2
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/**
 * Default navigation options for screen transitions
 */
val defaultNavOptions: M_2 = L_2().apply {
    // Built once and shared by every call that keeps the default navOptions.
    f = 2130772033
    g = 2130772037
    h = 2130772032
    i = 2130772038
}.a()

/**
 * Apply standard enter/exit/popEnter/popExit animations to navigation options
 */
fun L_2.applyNavAnimations() {
    // Overwrites the receiver's f, g, h and i, the same four fields that defaultNavOptions sets.
    f = 2130772031
    g = 2130772001
    h = 2130772001
    i = 2130772035
}

/**
 * Extension function for Fragment to navigate with optional shared elements transition
 * @param destinationId ID of the destination fragment
 * @param bundle Optional arguments to pass to  destination
 * @param navOptions Optional navigation options
 * @param sharedElements Optional map of shared elements for transition animations
 */
fun Fragment.navigateWithSharedElements(
    destinationId: Int,
    bundle: Bundle? = null,
    navOptions: M_2? = defaultNavOptions,
    sharedElements: Map<View, String> = emptyMap()
) {
    // Skip navigation when the controller has no current destination
    if (h0_2.k(this).g() == null) return

    // With no shared elements, the caller's bundle passes unchanged and no extras are sent.
    if (sharedElements.isEmpty()) {
        h0_2.k(this).m(destinationId, bundle, navOptions, null)
    } else {
        // Copying into a LinkedHashMap keeps the caller's map iteration order.
        val extras = s_2(LinkedHashMap(sharedElements))
        // A non-null bundle is changed in place, so the caller's Bundle also gains
        // IS_SHARED_ELEMENT = true.
        val sharedBundle = bundle?.apply {
            putBoolean("IS_SHARED_ELEMENT", true)
        } ?: Bundle().apply {
            putBoolean("IS_SHARED_ELEMENT", true)
        }
        h0_2.k(this).m(destinationId, sharedBundle, navOptions, extras)
    }
}

/**
 * Utility function to navigate from NavHostFragment with default settings
 * @param navHostFragment Source NavHostFragment
 * @param destinationId ID of the destination fragment
 * @param navOptions Optional navigation options
 */
fun navigateFromNavHost(
    navHostFragment: NavHostFragment,
    destinationId: Int,
    navOptions: M_2? = defaultNavOptions
) {
    // Take the first child fragment, if any
    val currentFragment = navHostFragment.childFragmentManager
        .c.f().firstOrNull() ?: return

    // Delegate  navigation to the Fragment extension
    currentFragment.navigateWithSharedElements(
        destinationId = destinationId,
        navOptions = navOptions
    )
}

/**
 * Extension function for NavController to navigate with default settings
 * @param destinationId ID of the destination fragment
 */
fun t_2.navigateController(destinationId: Int) {
    // Returns silently when g() is null, like navigateWithSharedElements.
    if (g() == null) return

    val defaultSharedElements = emptyMap<View, String>()
    if (defaultSharedElements.isEmpty()) {
        m(destinationId, null, defaultNavOptions, null)
    } else {
        val extras = s_2(LinkedHashMap(defaultSharedElements))
        val sharedBundle = Bundle().apply {
            putBoolean("IS_SHARED_ELEMENT", true)
        }
        m(destinationId, sharedBundle, defaultNavOptions, extras)
    }
}
