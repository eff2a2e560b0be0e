package app.ui.snap

import android.view.View
import androidx.recyclerview.widget.OrientationHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import app.calendar.CalendarConfig
import app.calories.ui2.ChooseDate
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.home.HomeFragment
import kotlin.math.abs
import androidx.recyclerview.widget.OrientationHelper as AxisHelper

/**
 * Snaps the child whose center is nearest the container's center. findSnapView also sends the
 * centered calendar date to the home screen, so calendarState must be set before the first snap,
 * or the lateinit read throws.
 */
class CenterSnapHelper() : SnapHelper() {
    var horizontalHelper: OrientationHelper? = null
    var verticalHelper: OrientationHelper? = null

    lateinit var calendarState: CalendarConfig

    /**
     * Returns [dx, dy] that moves the target's center onto the container's center. Example: child
     * start 300, size 100 gives center 350; container start 0, space 400 gives center 200; dx =
     * 150. An axis that cannot scroll gets 0.
     */
    override fun calculateDistanceToFinalSnap(layoutManager: RecyclerView.LayoutManager, targetView: View): IntArray {
        val out = IntArray(2)
        if (layoutManager.canScrollHorizontally()) {
            val helper = getHorizontalHelper(layoutManager)
            val childCenter = helper.getDecoratedStart(targetView) + (helper.getDecoratedMeasurement(targetView) / 2)
            val containerCenter = helper.startAfterPadding + (helper.totalSpace / 2)
            out[0] = childCenter - containerCenter
        } else {
            out[0] = 0
        }
        if (layoutManager.canScrollVertically()) {
            val helper = getVerticalHelper(layoutManager)
            val childCenter = helper.getDecoratedStart(targetView) + (helper.getDecoratedMeasurement(targetView) / 2)
            val containerCenter = helper.startAfterPadding + (helper.totalSpace / 2)
            out[1] = childCenter - containerCenter
        } else {
            out[1] = 0
        }
        return out
    }

    override fun findSnapView(layoutManager: RecyclerView.LayoutManager?): View? {
        // canScrollVertically() is tested first, so a layout manager passing both snaps vertically. If neither
        // passes, the snap view is null. A null layoutManager throws here.
        val snapView = if (layoutManager!!.canScrollVertically()) {
            findCenterView(layoutManager, getVerticalHelper(layoutManager))
        } else if (layoutManager.canScrollHorizontally()) {
            findCenterView(layoutManager, getHorizontalHelper(layoutManager))
        } else {
            null
        }
        // This side effect runs on every call, including from findTargetSnapPosition during a
        // fling. It reads the calendar's own center item, not snapView.
        val dateIndex = calendarState.calendarView.positionOfCenterItem
        // The event is sent unless a dateFilter exists and reports the date inside its window. A
        // null dateFilter also sends it.
        if (calendarState.dateSelector.dateFilter?.isInWindow(calendarState.dateSelector.getDateAt(dateIndex)) != true) {
            val mEventSender = calendarState.adapter
            val calendar =
                calendarState.dateSelector.getDateAt(dateIndex)
            (mEventSender.owner as HomeFragment).homeViewModel.handleEvent(ChooseDate(calendar.timeInMillis))
        }
        return snapView
    }

    override fun findTargetSnapPosition(layoutManager: RecyclerView.LayoutManager, velocityX: Int, velocityY: Int): Int {
        val itemCount: Int = layoutManager.itemCount
        // -1 means no target position. It is also returned below when the fling is too short to
        // move a whole item.
        if (itemCount == 0 || layoutManager !is RecyclerView.SmoothScroller.ScrollVectorProvider) {
            return -1
        }
        val currentView = findSnapView(layoutManager) ?: return -1
        val currentPosition = layoutManager.getPosition(currentView)
        if (currentPosition == -1) {
            return -1
        }
        // A negative component means higher positions lie in the negative direction. The deltas
        // are then negated, so positive always means toward higher positions.
        val vectorForEnd = layoutManager.computeScrollVectorForPosition(itemCount - 1) ?: return -1
        var deltaJump: Int
        if (layoutManager.canScrollHorizontally()) {
            deltaJump = estimateNextPositionDiffForFling(
                layoutManager,
                getHorizontalHelper(layoutManager),
                velocityX, 0
            )
            if (vectorForEnd.x < 0) {
                deltaJump = -deltaJump
            }
        } else
            deltaJump =0

        var deltaJumpY: Int
        if (layoutManager.canScrollVertically()) {
            deltaJumpY = estimateNextPositionDiffForFling(
                layoutManager,
                getVerticalHelper(layoutManager),
                0, velocityY
            )
            if (vectorForEnd.y < 0) {
                deltaJumpY = -deltaJumpY
            }
        } else{
            deltaJumpY = 0
        }

        // Only one axis counts. Vertical wins when canScrollVertically() is true, matching findSnapView.
        val deltaJumps = if (layoutManager.canScrollVertically()) deltaJumpY else deltaJump

        if (deltaJumps == 0) return -1
        val targetPos = currentPosition + deltaJumps
        // Clamped to [0, itemCount - 1]. With 10 items, position 8 plus 4 gives 9, and position 3
        // minus 5 gives 0.
        return if (targetPos < 0) 0 else if (targetPos >= itemCount) itemCount - 1 else targetPos
    }

    /**
     * Estimate the number of positions travelled by a fling with the given velocities.
     *
     * The method computes the fling distance and divides it by the average pixels-per-item
     * of the currently attached children.
     *
     * @return The number of positions moved by the fling.
     */
    fun estimateNextPositionDiffForFling(
        layoutManager: RecyclerView.LayoutManager, helper: AxisHelper,
        velocityX: Int, velocityY: Int
    ): Int {
        // The fling starts at 0,0 with limits at the Int extremes, so finalX and finalY are the
        // raw travel distance and are never clipped.
        val distances = calculateScrollDistance(velocityX, velocityY)
        val distancePerChild = computeDistancePerChild(layoutManager, helper)
        if (distancePerChild <= 0f) return 0
        // The axis with the larger magnitude is used; a tie picks Y.
        val distance = if (abs(distances[0]) > abs(distances[1])) distances[0] else distances[1]
        // Example: 900 px at 200 px per child is 4.5, which rounds to 5. Math.round goes toward
        // positive infinity, so -4.5 gives -4.
        return Math.round(distance / distancePerChild)
    }

    /**
     * Computes an average pixel value to pass a single child.
     *
     *
     * Returns [INVALID_DISTANCE] if it cannot be calculated.
     *
     * @param layoutManager LayoutManager instance
     * @param helper helper measuring along the scroll axis
     *
     * @return A float value that is the average number of pixels needed to scroll by one view in
     * the relevant direction.
     */
    fun computeDistancePerChild(layoutManager: RecyclerView.LayoutManager, helper: AxisHelper): Float {
        // Averages over the attached children only; children at position -1 are skipped.
        var minPosView: View? = null
        var maxPosView: View? = null
        var minPos: Int = Int.MAX_VALUE
        var maxPos: Int = Int.MIN_VALUE
        val childCount: Int = layoutManager.childCount
        if (childCount == 0) {
            return INVALID_DISTANCE
        }
        for (i in 0 until childCount) {
            val child: View = layoutManager.getChildAt(i)!!
            val pos: Int = layoutManager.getPosition(child!!)
            if (pos == -1) {
                continue
            }
            if (pos < minPos) {
                minPos = pos
                minPosView = child
            }
            if (pos > maxPos) {
                maxPos = pos
                maxPosView = child
            }
        }
        if (minPosView == null || maxPosView == null) {
            return INVALID_DISTANCE
        }
        // Min and max are taken because in a reversed layout the higher position can come first on
        // screen. Example: positions 4..7 spanning 0..400 px give 400 / 4 = 100 px per child.
        val start = Math.min(helper.getDecoratedStart(minPosView), helper.getDecoratedStart(maxPosView))
        val end = Math.max(helper.getDecoratedEnd(minPosView), helper.getDecoratedEnd(maxPosView))
        val distance = end - start
        // A zero span returns INVALID_DISTANCE rather than 0 per child.
        return if (distance == 0) INVALID_DISTANCE else 1f * distance / (maxPos - minPos + 1)
    }

    fun getVerticalHelper(layoutManager: RecyclerView.LayoutManager): AxisHelper {
        // The cached helper is rebuilt whenever a different layout manager instance is passed, so
        // measurements never use a stale one.
        if (verticalHelper == null || verticalHelper!!.layoutManager !== layoutManager) {
            verticalHelper = OrientationHelper.createVerticalHelper(layoutManager)
        }
        return verticalHelper!!
    }

    fun getHorizontalHelper(layoutManager: RecyclerView.LayoutManager): AxisHelper {
        if (horizontalHelper == null || horizontalHelper!!.layoutManager !== layoutManager) {
            // Same identity check as getVerticalHelper.
            horizontalHelper = OrientationHelper.createHorizontalHelper(layoutManager)
        }
        return horizontalHelper!!
    }

    companion object {
        /**
         * Pixels-per-child used when no distance can be measured.
         */
        private val INVALID_DISTANCE = 1f

        /**
         * Returns null only when no children are attached. Because the comparison is strict, a tie
         * keeps the child with the lower child index.
         */
        fun findCenterView(layoutManager: RecyclerView.LayoutManager, helper: AxisHelper): View? {
            val childCount: Int = layoutManager.childCount
            if (childCount == 0) {
                return null
            }
            var closestChild: View? = null
            val center: Int = helper.startAfterPadding + (helper.totalSpace / 2)
            var absClosest: Int = Int.MAX_VALUE
            for (i in 0 until childCount) {
                val child: View = layoutManager.getChildAt(i)!!
                val childCenter: Int =
                    helper.getDecoratedStart(child) + (helper.getDecoratedMeasurement(child) / 2)
                val absDistance: Int = abs(childCenter - center)

                /** if child center is closer than previous closest, set it as closest  */
                if (absDistance < absClosest) {
                    absClosest = absDistance
                    closestChild = child
                }
            }
            return closestChild
        }
    }
}
