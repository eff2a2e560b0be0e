/*
 * Stand-in for the coach-mark library's shape type (the app's tutorial overlays), which no registry
 * serves: a shape the overlay would reveal around its target, with its animation; the stand-in
 * overlay draws no hole and so never calls draw.
 */
package ui.animation

import android.animation.TimeInterpolator
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.PointF

interface RevealShape {
    val duration: Long
    val interpolator: TimeInterpolator?

    fun draw(canvas: Canvas, point: PointF, reveal: Float, paint: Paint)
}
