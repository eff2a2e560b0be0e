package app.emoji

import com.android.ntduc.baseui.BaseDialogFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.home.dialog.AddWaterDialog

/** The water dialog, as the water-reminder start opens it. */
private typealias DialogLauncher = BaseDialogFragment<*>

/**
 * The deferred action that the app's own start posts (type 18), moved here from the
 * R8 merge in DispatchRunnable.kt, whose other types are library internals and stay out of the
 * build (see the README); type 19 (AddFoodFragment's scroll to the top) waits there for the
 * add-food screen.
 */
class DispatchRunnable(val target: Any, val type: Int) : Runnable {

    override fun run() {
        when (type) {
            18 -> {
                val activity = target as MainActivity
                // The cast throws if the value is null.
                if (activity.shouldShowDialog.value as Boolean) {
                    val dialog: DialogLauncher = AddWaterDialog()
                    dialog.showDialog(activity.supportFragmentManager)
                }
            }
        }
    }
}
