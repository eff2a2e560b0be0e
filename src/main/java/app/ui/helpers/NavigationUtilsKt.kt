package app.ui.helpers

import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.FragmentNavigator
import androidx.navigation.fragment.findNavController
import com.melraria.foodtracker.trackmealpro.R
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment

/**
 * Default navigation options for screen transitions
 */
val defaultNavOptions: NavOptions = NavOptions.Builder().apply {
    // Built once and shared by every call that keeps the default navOptions.
    setEnterAnim(R.anim.slide_in_right)
    setExitAnim(R.anim.slide_out_left)
    setPopEnterAnim(R.anim.slide_in_left)
    setPopExitAnim(R.anim.slide_out_right)
}.build()

/**
 * Apply standard enter/exit/popEnter/popExit animations to navigation options
 */
fun NavOptions.Builder.applyNavAnimations() {
    // Overwrites the receiver's four animations, the same four that defaultNavOptions sets.
    setEnterAnim(R.anim.slide_in_bottom)
    setExitAnim(R.anim.hold)
    setPopEnterAnim(R.anim.hold)
    setPopExitAnim(R.anim.slide_out_bottom)
}

/**
 * The same animations for a builder passed as an argument (the form the add-food list's handlers
 * call).
 */
@JvmName("applyNavAnimationsTo")
fun applyNavAnimations(builder: NavOptions.Builder) = builder.applyNavAnimations()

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
    navOptions: NavOptions? = defaultNavOptions,
    sharedElements: Map<View, String> = emptyMap()
) {
    // Skip navigation when the controller has no current destination
    if (findNavController().currentDestination == null) return

    // With no shared elements, the caller's bundle passes unchanged and no extras are sent.
    if (sharedElements.isEmpty()) {
        findNavController().navigate(destinationId, bundle, navOptions, null)
    } else {
        // Copying into a LinkedHashMap keeps the caller's map iteration order.
        val extras = FragmentNavigator.Extras.Builder().addSharedElements(LinkedHashMap(sharedElements)).build()
        // A non-null bundle is changed in place, so the caller's Bundle also gains
        // IS_SHARED_ELEMENT = true.
        val sharedBundle = bundle?.apply {
            putBoolean("IS_SHARED_ELEMENT", true)
        } ?: Bundle().apply {
            putBoolean("IS_SHARED_ELEMENT", true)
        }
        findNavController().navigate(destinationId, sharedBundle, navOptions, extras)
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
    navOptions: NavOptions? = defaultNavOptions
) {
    // Take the first child fragment, if any
    val currentFragment = navHostFragment.childFragmentManager
        .fragments.firstOrNull() ?: return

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
fun NavController.navigateController(destinationId: Int) {
    // Returns silently when there is no current destination, like navigateWithSharedElements.
    if (currentDestination == null) return

    val defaultSharedElements = emptyMap<View, String>()
    if (defaultSharedElements.isEmpty()) {
        navigate(destinationId, null, defaultNavOptions, null)
    } else {
        val extras = FragmentNavigator.Extras.Builder().addSharedElements(LinkedHashMap(defaultSharedElements)).build()
        val sharedBundle = Bundle().apply {
            putBoolean("IS_SHARED_ELEMENT", true)
        }
        navigate(destinationId, sharedBundle, defaultNavOptions, extras)
    }
}

/**
 * Navigates from [fragment] to [destinationId] with [bundle] and the default animations.
 */
fun navigateTo(fragment: Fragment, destinationId: Int, bundle: Bundle?) {
    fragment.navigateWithSharedElements(destinationId, bundle)
}
