/*
 * Stand-in for the coach-mark library's circle shape (the app's tutorial overlays), which no
 * registry serves: it keeps the circle's anchor view, radius and animation; the stand-in overlay
 * draws no hole.
 */
package ui.animation

import android.animation.TimeInterpolator
import android.view.View
import android.view.animation.DecelerateInterpolator

class CircleShape {
    var duration: Long = DEFAULT_DURATION
    var interpolator: TimeInterpolator = DEFAULT_INTERPOLATOR
    var view: View? = null
    var radius: Float = 0f

    companion object {
        const val DEFAULT_DURATION = 500L

        @JvmField
        val DEFAULT_INTERPOLATOR: TimeInterpolator = DecelerateInterpolator(2f)
    }
}
