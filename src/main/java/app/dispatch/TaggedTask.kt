/*
 * Runs one of several deferred tutorial-highlight setups, chosen by the integer kind, against the
 * fragment passed as target. Kinds 4 to 10 and 27 share one path: stop if the fragment is not
 * visible, and reuse the highlight if the fragment already holds both of that kind's fields.
 * Otherwise measure the tooltip layout in arg2 and place it above an anchor view. Then build an
 * overlay around the anchor with arg3 as its overlay view, wrap it in an AnimationSetBuilder,
 * store both results on the fragment and invoke the callback in arg1. Any other kind does nothing.
 */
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
import app.addfood.AddFoodFragmentCallback
import ui.addfood.AddFoodAllInvoker
import ui.animation.RectShape
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.AddFoodFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.AddFoodAllFragment
import app.addfood.includedBinding
import app.addfood.rootLayout
import app.addfood.done
import app.addfood.layoutAutoResize
import app.addfood.rcvEditFood
import app.addfood.rootView
import ui.addfood.rcvFood
import ui.addfood.search
import ui.addfood.searchTutorial
import ui.addfood.rootView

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
     * Each branch casts target, arg1, arg2 and arg3 to the types it expects, so the poster must
     * pair each kind with matching arguments or the cast throws ClassCastException.
     */
    override fun run() {
        when (kind) {
            // Kind 4 highlights the included rootLayout row of AddFoodFragment, with a rounded
            // shape, and stores the result in favoriteHolder and favoriteAdapter.
            4 -> {
                val f = target as AddFoodFragment
                // A hidden fragment returns before the callback, so whatever the callback would
                // start never happens for this run.
                if (!f.isVisible) return
                // The highlight is built at most once while favoriteHolder and favoriteAdapter
                // both stay non-null; a later run only invokes the callback.
                val cb = arg1 as AddFoodFragmentCallback?
                if (f.favoriteHolder != null && f.favoriteAdapter != null) { cb!!.invoke(); return }
                // A zero size with UNSPECIFIED lets the tooltip report its own preferred size, so
                // its height is known even before it has been laid out.
                val w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                val v = arg2 as ConstraintLayout
                v.measure(w, h)
                val vh = v.measuredHeight
                val row = f.binding.includedBinding.rootLayout
                // getLocationInWindow writes x into loc[0] and y into loc[1], both in window
                // pixels.
                val loc = IntArray(2); row.getLocationInWindow(loc)
                val rootLoc = IntArray(2)
                f.binding.rootView.getLocationInWindow(rootLoc)
                // Puts the tooltip's bottom 24dp above the row's top, for example a row at y 900,
                // a tooltip 200 tall and 24dp equal to 63px give y 637.
                v.y = loc[1] - vh - DpConverter.dpToPx(24f)
                val ol = OverlayBuilder()
                ol.setTarget(row)
                ol.overlay = arg3 as View
                // Both size arguments after the row are 32dp converted to pixels.
                ol.shape = RoundedRectShape(row, DpConverter.dpToPx(32f), DpConverter.dpToPx(32f))
                f.favoriteHolder = ol.build()
                val animation = AnimationSetBuilder(f.requireActivity())
                // The overlay built one line earlier is handed to the animation builder, so
                // favoriteHolder must be assigned before this call.
                animation.setCalendarViews(f.favoriteHolder!!)
                // The colour string is ARGB, where alpha 0xCC over black gives a dark, partly
                // see-through backdrop.
                animation.backgroundColor = Color.parseColor("#CC000000")
                animation.duration = 0L
                animation.interpolator = DecelerateInterpolator(2f)
                // ViewYOffset receives the row's window position, the tooltip, its measured height
                // and an index. The index is 3 here and differs in every kind (2, 0, 1, 5, 4, 6).
                animation.layoutListener = ViewYOffset(loc, v, vh, 3)
                f.favoriteAdapter = animation
                // The callback runs only after both fragment fields are set, so code it triggers
                // can read them.
                cb!!.invoke()
            }
            // Kind 5 targets the included done view with a rectangle shape given 12dp, and stores
            // into recentHolder and mealAdapter.
            5 -> {
                val f = target as AddFoodFragment
                if (!f.isVisible) return
                val cb = arg1 as AddFoodFragmentCallback?
                if (f.recentHolder != null && f.mealAdapter != null) { cb!!.invoke(); return }
                val w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                val v = arg2 as ConstraintLayout
                v.measure(w, h)
                val vh = v.measuredHeight
                val row = f.binding.includedBinding.done
                val loc = IntArray(2); row.getLocationInWindow(loc)
                val rootLoc = IntArray(2)
                f.binding.rootView.getLocationInWindow(rootLoc)
                v.y = loc[1] - vh - DpConverter.dpToPx(24f)
                val ol = OverlayBuilder()
                ol.setTarget(f.binding.includedBinding.done)
                ol.overlay = arg3 as View
                // The shape is sized from the same done view that the overlay targets.
                ol.shape = RectShape(f.binding.includedBinding.done, DpConverter.dpToPx(12f))
                f.recentHolder = ol.build()
                val animation = AnimationSetBuilder(f.requireActivity())
                animation.setCalendarViews(f.recentHolder!!)
                animation.backgroundColor = Color.parseColor("#CC000000")
                animation.duration = 0L
                animation.interpolator = DecelerateInterpolator(2f)
                animation.layoutListener = ViewYOffset(loc, v, vh, 2)
                f.mealAdapter = animation
                cb!!.invoke()
            }
            // Kind 6 targets layoutAutoResize and stores into historyHolder and searchAdapter.
            6 -> {
                val f = target as AddFoodFragment
                if (!f.isVisible) return
                val cb = arg1 as AddFoodFragmentCallback?
                if (f.historyHolder != null && f.searchAdapter != null) { cb!!.invoke(); return }
                val w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                val v = arg2 as ConstraintLayout
                v.measure(w, h)
                val vh = v.measuredHeight
                val row = f.binding.includedBinding.layoutAutoResize
                val loc = IntArray(2); row.getLocationInWindow(loc)
                val rootLoc = IntArray(2)
                f.binding.rootView.getLocationInWindow(rootLoc)
                // The gap here is 44dp, not the 24dp the other kinds use, so this tooltip sits
                // further above its anchor.
                v.y = loc[1] - vh - DpConverter.dpToPx(44f)
                val ol = OverlayBuilder()
                ol.setTarget(f.binding.includedBinding.layoutAutoResize)
                ol.overlay = arg3 as View
                ol.shape = RectShape(f.binding.includedBinding.layoutAutoResize, DpConverter.dpToPx(14f))
                f.historyHolder = ol.build()
                val animation = AnimationSetBuilder(f.requireActivity())
                animation.setCalendarViews(f.historyHolder!!)
                animation.backgroundColor = Color.parseColor("#CC000000")
                animation.duration = 0L
                animation.interpolator = DecelerateInterpolator(2f)
                animation.layoutListener = ViewYOffset(loc, v, vh, 0)
                f.searchAdapter = animation
                cb!!.invoke()
            }
            // Kind 7 targets rcvEditFood and stores into searchHolder and recentAdapter.
            7 -> {
                val f = target as AddFoodFragment
                if (!f.isVisible) return
                val cb = arg1 as AddFoodFragmentCallback?
                if (f.searchHolder != null && f.recentAdapter != null) { cb!!.invoke(); return }
                val w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                val v = arg2 as ConstraintLayout
                v.measure(w, h)
                val vh = v.measuredHeight
                val row = f.binding.includedBinding.rcvEditFood
                val loc = IntArray(2); row.getLocationInWindow(loc)
                val rootLoc = IntArray(2)
                f.binding.rootView.getLocationInWindow(rootLoc)
                v.y = loc[1] - vh - DpConverter.dpToPx(24f)
                val ol = OverlayBuilder()
                ol.setTarget(f.binding.includedBinding.rcvEditFood)
                ol.overlay = arg3 as View
                // A value of 0f is passed to the rectangle shape, unlike the 12dp and 14dp of
                // kinds 5 and 6.
                ol.shape = RectShape(f.binding.includedBinding.rcvEditFood, 0f)
                f.searchHolder = ol.build()
                val animation = AnimationSetBuilder(f.requireActivity())
                animation.setCalendarViews(f.searchHolder!!)
                animation.backgroundColor = Color.parseColor("#CC000000")
                animation.duration = 0L
                animation.interpolator = DecelerateInterpolator(2f)
                animation.layoutListener = ViewYOffset(loc, v, vh, 1)
                f.recentAdapter = animation
                cb!!.invoke()
            }
            // Kind 8 runs on AddFoodAllFragment with an AddFoodAllInvoker callback, highlights
            // rcvFood and stores into otherHolder and otherAdapter.
            8 -> {
                val f = target as AddFoodAllFragment
                if (!f.isVisible) return
                val cb = arg1 as AddFoodAllInvoker?
                if (f.otherHolder != null && f.otherAdapter != null) { cb!!.invoke(); return }
                val w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                val v = arg2 as ConstraintLayout
                v.measure(w, h)
                val vh = v.measuredHeight
                // This fragment's binding exposes rcvFood and rootView directly, with no included
                // binding in between.
                val row = f.binding.rcvFood
                val loc = IntArray(2); row.getLocationInWindow(loc)
                val rootLoc = IntArray(2)
                f.binding.rootView.getLocationInWindow(rootLoc)
                v.y = loc[1] - vh - DpConverter.dpToPx(24f)
                val ol = OverlayBuilder()
                ol.setTarget(f.binding.rcvFood)
                ol.overlay = arg3 as View
                ol.shape = RectShape(f.binding.rcvFood, 0f)
                f.otherHolder = ol.build()
                val animation = AnimationSetBuilder(f.requireActivity())
                animation.setCalendarViews(f.otherHolder!!)
                animation.backgroundColor = Color.parseColor("#CC000000")
                animation.duration = 0L
                animation.interpolator = DecelerateInterpolator(2f)
                animation.layoutListener = ViewYOffset(loc, v, vh, 5)
                f.otherAdapter = animation
                cb!!.invoke()
            }
            // Kind 9 highlights the search bar through its tutorial copy and stores into mixHolder
            // and mixAdapter. It calls the callback with ?. so a null callback is allowed.
            9 -> {
                val f = target as AddFoodAllFragment
                if (!f.isVisible) return
                val cb = arg1 as AddFoodAllInvoker?
                if (f.mixHolder != null && f.mixAdapter != null) { cb?.invoke(); return }
                val w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                val h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
                val v = arg2 as ConstraintLayout
                v.measure(w, h)
                val vh = v.measuredHeight
                val row = f.binding.search
                val loc = IntArray(2); row.getLocationInWindow(loc)
                val rootLoc = IntArray(2)
                f.binding.rootView.getLocationInWindow(rootLoc)
                // Place the tutorial copy of the search bar over the real one
                val tutorial = f.binding.searchTutorial
                // Subtracting the root's window y turns a window coordinate into one relative to
                // the root, for example search at 300 and root at 80 give 220.
                tutorial.y = loc[1].toFloat() - rootLoc[1]
                val layoutParams = tutorial.layoutParams
                // Width and height are copied from the real search bar, so the copy covers it
                // exactly.
                layoutParams.width = f.binding.search.width
                layoutParams.height = f.binding.search.height
                v.y = loc[1] - vh - DpConverter.dpToPx(24f)
                val ol = OverlayBuilder()
                // The overlay targets the copy, while the shape below is measured from the real
                // search bar, which the copy now matches in place and size.
                ol.setTarget(f.binding.searchTutorial)
                ol.overlay = arg3 as View
                ol.shape = RectShape(f.binding.search, DpConverter.dpToPx(10f))
                f.mixHolder = ol.build()
                val animation = AnimationSetBuilder(f.requireActivity())
                animation.setCalendarViews(f.mixHolder!!)
                animation.backgroundColor = Color.parseColor("#CC000000")
                animation.duration = 0L
                animation.interpolator = DecelerateInterpolator(2f)
                animation.layoutListener = ViewYOffset(loc, v, vh, 4)
                f.mixAdapter = animation
                cb?.invoke()
            }
            // Kind 10 runs on AddFoodDetailFragment, highlights topLayout with a rounded shape
            // given 20dp twice, and stores into tutorialView and tutorialDelegate.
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
                // This binding's root view is reached through root, not rootView as in the other
                // fragments.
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
                // The listener is cast to a function taking a nullable View before assignment. The
                // cast is unchecked, so a mismatch would only appear when the listener is called.
                @Suppress("UNCHECKED_CAST")
                animation.layoutListener = ViewYOffset(loc, v, vh, 6) as (View?) -> Unit
                f.tutorialDelegate = animation
                cb!!.invoke()
            }
            // Kind 27 runs on HomeFragment, highlights addQuickly with a circle and stores into
            // weekViewSecondary and dateSelectionListener. It also calls the callback with ?. and
            // tolerates a null one.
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
                // Only this kind needs the measured width, because it also sets the tooltip's x.
                val vw = v.measuredWidth
                val row = f.binding.addQuickly
                val loc = IntArray(2); row.getLocationInWindow(loc)
                // Right-aligns the tooltip 16dp from the screen edge, for example a 1080px screen,
                // a 600px tooltip and 16dp equal to 42px give x 438.
                v.x = ScreenUtils.getScreenWidth(f.requireContext()) - vw - DpConverter.dpToPx(16f)
                v.y = loc[1] - vh - DpConverter.dpToPx(24f)
                val ol = OverlayBuilder()
                ol.setTarget(f.binding.addQuickly)
                ol.overlay = arg3 as View
                val anchor = f.binding.addQuickly
                // The circle takes its duration and interpolator from constants on CircleShape.
                val duration = CircleShape.DURATION
                val interpolator = CircleShape.INTERPOLATOR
                val circle = CircleShape()
                circle.duration = duration
                circle.interpolator = interpolator
                circle.view = anchor
                // The radius is half the anchor's smaller side, so a 120 by 96 button gets a
                // radius of 48 that fits inside it.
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
                // HomeLayoutPositioner also receives the fragment and the tooltip's width along
                // with its height and the anchor position.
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
