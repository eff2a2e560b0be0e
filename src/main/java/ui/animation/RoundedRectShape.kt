package ui.animation

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Paint
import android.graphics.PointF
import android.graphics.RectF
import android.view.View
import android.view.animation.DecelerateInterpolator
import java.util.concurrent.TimeUnit

internal class RoundedRectShape(val view: View, val topRadius: Float, val bottomRadius: Float) : RevealShape {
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
        // Sizes are re-read on every draw because the view may not have been laid out at
        // construction.
        height = view.height.toFloat()
        width = view.width.toFloat()
        // A 400x200 view at reveal 0.5 gives a 200x100 rect centred on point.
        val radiusWidth = (width / 2f) * reveal
        val radiusHeight = (height / 2f) * reveal
        val rect = RectF(
            point.x - radiusWidth,
            point.y - radiusHeight,
            point.x + radiusWidth,
            point.y + radiusHeight
        )
        val path = Path().apply {
            // Radius pairs run top-left, top-right, bottom-right, bottom-left, so the top two
            // corners take topRadius and the bottom two take bottomRadius.
            addRoundRect(rect, floatArrayOf(topRadius, topRadius, topRadius, topRadius, bottomRadius, bottomRadius, bottomRadius, bottomRadius), Path.Direction.CW);
        }
        // Save the current canvas state
        canvas.save()
        // Clip the canvas to the path
        canvas.clipPath(path)
        val radius = 0f // Corners come from the clip path
        // The clip supplies the corner shape.
        canvas.drawRoundRect(rect, radius, radius, paint)

        // Restore the canvas to remove the clip
        canvas.restore()
    }
}
