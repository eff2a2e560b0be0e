/*
 * Stand-in for the coach-mark library's shape type (the app's tutorial overlays), which no
 * registry serves: what a shape of a target is asked for (its reveal animation and how it draws
 * the hole at a point for a reveal fraction). The stand-in overlay draws no hole.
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
