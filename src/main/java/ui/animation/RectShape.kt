/*
 * Draws a rectangle with fixed corner radius, centred on the given point, that scales with the
 * reveal fraction up to the view's full size.
 */
package ui.animation

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.view.View
import android.view.animation.DecelerateInterpolator
import java.util.concurrent.TimeUnit

class RectShape(val view: View, val radius: Float) :
    RevealShape {
    companion object {
        val DURATION = TimeUnit.MILLISECONDS.toMillis(500)
        val INTERPOLATOR = DecelerateInterpolator(2f)
    }

    override val duration: Long = DURATION
    override var interpolator: TimeInterpolator = INTERPOLATOR
    private var height = view.height.toFloat()
    private var width = view.width.toFloat()


    override fun draw(
        canvas: Canvas,
        point: PointF,
        reveal: Float,
        paint: Paint
    ) {
        // Size is read again on every draw because the values taken at construction are 0 if the
        // view was not yet laid out.
        height = view.height.toFloat()
        width = view.width.toFloat()
        // For a 200x100 view at reveal 0.5, half extents are 50 and 25, giving a 100x50 rectangle
        // around point.
        val radiusWidth = (width / 2f) * reveal
        val radiusHeight = (height / 2f) * reveal

        val rect = RectF(
            point.x - radiusWidth, point.y - radiusHeight,
            point.x + radiusWidth, point.y + radiusHeight
        )
        canvas.drawRoundRect(rect, radius, radius, paint)
    }
}
