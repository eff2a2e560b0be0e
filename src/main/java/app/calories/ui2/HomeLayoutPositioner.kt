/*
 * Places a ConstraintLayout relative to a view's position in the window. A null view leaves the
 * layout untouched, and the location array is overwritten on each call.
 */
package app.calories.ui2

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.helpers.DpConverter.dpToPx
import utils.ScreenUtils
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.home.HomeFragment

class HomeLayoutPositioner(
    private val location: IntArray,
    private val layout: ConstraintLayout,
    private val fragment: HomeFragment,
    private val offsetX: Int,
    private val offsetY: Int
) : Function1<View?, Unit> {

    override operator fun invoke(view: View?) {
        if (view != null) {
            view.getLocationInWindow(location)
            val screenWidth = ScreenUtils.getScreenWidth(fragment.requireContext())

            // For example, a width of 1080 px, offsetX 200 and 16 dp = 48 px give x = 832. y sits
            // 24 dp plus offsetY above the view's top.
            layout.setX((screenWidth - offsetX - dpToPx(16f)).toFloat())
            layout.setY((location[1] - offsetY - dpToPx(24f)).toFloat())
        }
    }
}
