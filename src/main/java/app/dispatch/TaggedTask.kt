package app.dispatch

import android.graphics.Color
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import app.calories.ui2.HomeFragmentAction
import app.calories.ui2.HomeLayoutPositioner
import utils.ScreenUtils
import app.ui.helpers.DpConverter
import ui.animation.CircleShape
import ui.overlay.AnimationSetBuilder
import ui.overlay.OverlayBuilder
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.home.HomeFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food_detail.AddFoodDetailFragment
import app.food.amount.AddFoodDetailAction
import app.addfood.ViewYOffset
import ui.animation.RoundedRectShape

/**
 * Runnable that carries up to four arguments and runs the deferred action selected by [kind].
 */
class TaggedTask(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val arg1: Any?,
    @JvmField val arg2: Any?,
    @JvmField val arg3: Any?,
) : Runnable {

    /**
     * Each kind expects fixed types in target and arg1..arg3; a mismatched argument fails with
     * ClassCastException when the task runs, not when it is built.
     */
    override fun run() {
        when (kind) {
            10 -> {
                val f = target as AddFoodDetailFragment
                if (!f.isVisible) return
                val cb = arg1 as AddFoodDetailAction?
                if (f.tutorialView != null && f.tutorialDelegate != null) { cb!!.invoke(); return }
                val w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                val v = arg2 as ConstraintLayout
                v.measure(w, h)
                val vh = v.measuredHeight
                val row = f.binding.topLayout
                val loc = IntArray(2); row.getLocationInWindow(loc)
                val rootLoc = IntArray(2)
                f.binding.root.getLocationInWindow(rootLoc)
                v.y = loc[1] - vh - DpConverter.dpToPx(24f)
                val ol = OverlayBuilder()
                ol.setTarget(f.binding.topLayout)
                ol.overlay = arg3 as View
                ol.shape = RoundedRectShape(f.binding.topLayout, DpConverter.dpToPx(20f), DpConverter.dpToPx(20f))
                f.tutorialView = ol.build()
                val animation = AnimationSetBuilder(f.requireActivity())
                animation.setCalendarViews(f.tutorialView!!)
                animation.backgroundColor = Color.parseColor("#CC000000")
                animation.duration = 0L
                animation.interpolator = DecelerateInterpolator(2f)
                @Suppress("UNCHECKED_CAST")
                animation.layoutListener = ViewYOffset(loc, v, vh, 6) as (View?) -> Unit
                f.tutorialDelegate = animation
                cb!!.invoke()
            }
            27 -> {
                val f = target as HomeFragment
                if (!f.isVisible) return
                val cb = arg1 as HomeFragmentAction?
                if (f.weekViewSecondary != null && f.dateSelectionListener != null) { cb?.invoke(); return }
                val w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                val v = arg2 as ConstraintLayout
                v.measure(w, h)
                val vh = v.measuredHeight
                val vw = v.measuredWidth
                val row = f.binding.addQuickly
                val loc = IntArray(2); row.getLocationInWindow(loc)
                // Right-aligns the bubble with a 16dp margin; e.g. screen 1080px, bubble 400px,
                // 16dp at density 3 = 48px gives x = 632.
                v.x = ScreenUtils.getScreenWidth(f.requireContext()) - vw - DpConverter.dpToPx(16f)
                v.y = loc[1] - vh - DpConverter.dpToPx(24f)
                val ol = OverlayBuilder()
                ol.setTarget(f.binding.addQuickly)
                ol.overlay = arg3 as View
                val anchor = f.binding.addQuickly
                val duration = CircleShape.DURATION
                val interpolator = CircleShape.INTERPOLATOR
                val circle = CircleShape()
                circle.duration = duration
                circle.interpolator = interpolator
                circle.view = anchor
                // Half the shorter side keeps the circle inside the button; e.g. 120x96px gives
                // radius 48.
                circle.radius = Math.min(anchor.height / 2f, anchor.width / 2f)
                circle.duration = duration
                circle.interpolator = interpolator
                ol.shape = circle
                f.weekViewSecondary = ol.build()
                val animation = AnimationSetBuilder(f.requireActivity())
                animation.setCalendarViews(f.weekViewSecondary!!)
                animation.backgroundColor = Color.parseColor("#CC000000")
                animation.duration = 0L
                animation.interpolator = DecelerateInterpolator(2f)
                // Width and height are passed as well, so the positioner can place the bubble in
                // both axes, unlike ViewYOffset.
                animation.layoutListener = HomeLayoutPositioner(loc, v, f, vw, vh)
                f.dateSelectionListener = animation
                cb?.invoke()
            }
            else -> {
                // The camera capture callback that ran here stays out of the build, in TaggedTaskRest.
            }
        }
    }
}
