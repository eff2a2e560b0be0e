/*
 * Draws a circle at the given point whose radius grows with the reveal fraction. When view is set,
 * each draw resets radius to half the container's shorter side. Otherwise the radius last stored,
 * or assigned from outside, is used; the default of 0 draws nothing visible.
 */
package ui.animation

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import java.util.concurrent.TimeUnit

internal class CircleShape : RevealShape {
    companion object {
        val DURATION = TimeUnit.MILLISECONDS.toMillis(500)
        val INTERPOLATOR = DecelerateInterpolator(2f)
    }

    override var duration: Long = DURATION
    override var interpolator: TimeInterpolator? = INTERPOLATOR

    var radius = 0f

    var view: FrameLayout? = null

    override fun draw(
        canvas: Canvas,
        point: PointF,
        reveal: Float,
        paint: Paint
    ) {
        // A 400x300 container gives radius 150, so at reveal 0.5 the circle is drawn with radius
        // 75.
        view?.let {
            val containerHeight = it.height.toFloat()
            val containerWidth = it.width.toFloat()
            val radiusHeight = containerHeight / 2f
            val radiusWidth = containerWidth / 2f
            radius = minOf(radiusHeight, radiusWidth)
        }
        canvas.drawCircle(
            point.x,
            point.y,
            radius * reveal,
            paint
        )
    }


}
