package app.emoji

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.android.ntduc.baseui.BaseDialogFragment
import app.ui.binding.AddFoodFragmentBinding
import app.ui.helpers.showView
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.AddFoodFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.home.dialog.AddWaterDialog

/** The water dialog, as the water-reminder start opens it. */
private typealias DialogLauncher = BaseDialogFragment<*>

/**
 * The deferred actions that the app's own screens post (types 18 and 19), moved here from the
 * R8 merge in DispatchRunnable.kt, whose other types are library internals and stay out of the
 * build (see the README).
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

            19 -> {
                val fragment = target as AddFoodFragment
                // Scrolls only when the list has items.
                if (fragment.getAdapter().itemCount > 0)
                    ((fragment.binding as AddFoodFragmentBinding).listLayout.foodList as RecyclerView).smoothScrollToPosition(0)

                // The flag is cleared so hideList is shown on the first run only.
                if (fragment.isFirstLoad) {
                    fragment.isFirstLoad = false
                    showView((fragment.binding as AddFoodFragmentBinding).listLayout.hideList as ImageView)
                }
            }
        }
    }
}
