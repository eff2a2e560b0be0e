/*
 * Stand-in for the coach-mark library's overlay builder (the app's tutorial overlays), which no
 * registry serves: it keeps the targets and the overlay's settings for the controller it builds.
 */
package ui.overlay

import android.animation.TimeInterpolator
import android.app.Activity
import android.view.View
import android.view.animation.DecelerateInterpolator

class AnimationSetBuilder(val activity: Activity) {
    var backgroundColor: Int = 0
    var duration: Long = DEFAULT_DURATION
    var interpolator: TimeInterpolator = DecelerateInterpolator(2f)
    var repeatCount: Int = 0
    var startDelay: Long = 0L
    var layoutListener: ((View?) -> Any?)? = null
    private var targets: List<Target> = emptyList()

    fun setViews(vararg targets: Target) {
        this.targets = targets.toList()
    }

    fun setCalendarViews(vararg targets: Target) {
        this.targets = targets.toList()
    }

    fun build(): AnimationController = AnimationController(activity, targets, backgroundColor, layoutListener)

    /** The name the add-food screen builds its overlays by (the same as [build]). */
    fun create(): AnimationController = build()

    companion object {
        const val DEFAULT_DURATION = 1000L
    }
}
