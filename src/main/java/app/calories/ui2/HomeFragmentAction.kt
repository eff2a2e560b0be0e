/*
 * Runs one of several home-screen actions on the fragment, chosen by the integer type. Codes 0 and
 * 1 return a value: the medium animation time and a new WaterAdapter. The other codes change the
 * fragment and return Unit. Code 3 starts animationController and cancels
 * secondAnimationController, and any higher code does the reverse. HomeStateCollector code 12
 * passes codes 3 and 4 on.
 */
package app.calories.ui2

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.home.dialog.AddWaterDialog
import app.ui.binding.CalendarBaseBinding
import app.ui.helpers.makeInvisible
import app.ui.helpers.showView
import app.viewdrag.ViewDragCallback
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.home.HomeFragment
import water.WaterAdapter

class HomeFragmentAction(
    private val fragment: HomeFragment,
    private val type: Int
) : Function0<Any> {

    override operator fun invoke(): Any {
        return when (type) {
            0 -> fragment.resources.getInteger(android.R.integer.config_mediumAnimTime)
            1 -> WaterAdapter(fragment.requireContext())
            2 -> {
                ViewDragCallback.logEvent(null, "home_to_add_water")
                AddWaterDialog().showDialog(fragment.childFragmentManager)
                Unit
            }
            3 -> {
                val binding = fragment.binding as CalendarBaseBinding
                binding.bgDisableClick.showView()
                HomeFragment.hideQuickAddOverlay(fragment)

                // The controller is built once from dateSelectionListener and reused on later
                // calls. If that listener is null, the controller stays null and nothing starts.
                if (fragment.animationController == null) {
                    fragment.animationController = fragment.dateSelectionListener?.build()
                }
                fragment.animationController?.start()
                fragment.secondAnimationController?.cancel()
                Unit
            }
            else -> {
                val binding = fragment.binding as CalendarBaseBinding
                binding.bgDisableClick.showView()
                binding.blurUi.showView()
                binding.layoutAddQuickly.showView()
                binding.icNewAddQuickly.makeInvisible()
                binding.firstFrame.animate().rotation(45f).start()

                fragment.animationController?.cancel()

                // This is the same lazy build as code 3, but from dateSelectionListenerSecondary.
                // HomeStateCollector code 12 may set that builder just before it runs this branch.
                if (fragment.secondAnimationController == null) {
                    fragment.secondAnimationController = fragment.dateSelectionListenerSecondary?.build()
                }
                fragment.secondAnimationController?.start()
                Unit
            }
        }
    }
}
