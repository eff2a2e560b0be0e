/*
 * Draws a stroked track arc and, on top of it, one arc for each keyed progress stage; subclasses
 * fix the geometry and the track colour through the abstract properties. onSizeChanged sets the
 * arc bounds, and setProgress writes stage values into the shared map, either at once or through
 * one ValueAnimator per key. Each write calls invalidate, so onDraw repaints from the map. The
 * paints are built lazily on first use in onDraw, so they copy the abstract properties only then,
 * and later changes to them do not reach the paints.
 */
package com.android.ntduc.customview.progress_bar.circle

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import java.util.ArrayList
import java.util.HashMap

/**
 * base circular progress bar, has three initialization methods:
 * 1. XML layout
 * 2. Without XML
 *    - No custom style
 *    - Customize style
 */
abstract class BaseCircleProgressBar @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    //Used to record path
    private val rectF = RectF()

    // To record multiple stages of progress
    private val progressHashMap = HashMap<Int, Pair<Float, Int>>()

    /**
     * Animators started by the latest setProgress call; the next call cancels and drops them so
     * older animations stop writing into the map.
     */
    private var progressAnimator = ArrayList<ValueAnimator>()

    /**
     * Attributes of circle
     */
    abstract var strokeWidth: Float
    abstract var isRoundProgress: Boolean
    abstract var trackPaintColor: Int
    /**
     * Degrees as Canvas.drawArc takes them: 0 is 3 o'clock and angles grow clockwise.
     * sweepAngleArc is the length of a stage at value 100.
     */
    abstract var startAngleArc: Float
    abstract var sweepAngleArc: Float

    /**
     * Paint objects for the track and the progress arcs
     */
    private val trackPaint: Paint by lazy { trackPaintOf(this) }
    private val progressPaint: Paint by lazy { progressPaintOf(this) }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        canvas.drawArc(rectF, startAngleArc, sweepAngleArc, false, trackPaint)

        // Largest values are drawn first, so shorter arcs paint over longer ones and each colour
        // stays visible. With a sweep of 270, values 80 and 30 draw 216 degrees, then 81 degrees
        // on top.
        progressHashMap.values.sortedByDescending { it.first }.forEach { pair ->
            progressPaint.color = pair.second
            // Convert to 0-1, then sweepAngleArc converted to corresponding Angle
            canvas.drawArc(
                rectF, startAngleArc, sweepAngleArc * (pair.first / 100), false, progressPaint
            )
        }
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Inset the arc bounds by half the stroke so the stroke stays inside the view
        val halfStrokeWidth = strokeWidth / 2
        // Width and height are used independently, so a non-square view gives an oval arc.
        rectF.set(
            halfStrokeWidth, halfStrokeWidth, w - halfStrokeWidth, h - halfStrokeWidth
        )
    }

    /**
     * Pair.first is the value on a 0-100 scale and Pair.second the colour. Keys left out of
     * progressMap keep their old entry and are still drawn.
     */
    fun setProgress(progressMap: Map<Int, Pair<Float, Int>>, duration: Long = 1000){
        progressAnimator.forEach {
            it.cancel()
        }
        progressAnimator.clear()

        if (duration > 0) {
            progressMap.forEach { entry ->
                val key = entry.key
                val value = entry.value
                // A key not yet in the map starts from 0, so its arc grows out from startAngleArc.
                val currentProgress = progressHashMap[key]?.first ?: 0f
                progressAnimator.add(ValueAnimator.ofFloat(currentProgress, value.first).apply {
                    this.duration = duration
                    addUpdateListener {
                        // The target colour applies from the first frame, while only the value is
                        // interpolated.
                        progressHashMap[key] = Pair(it.animatedValue as Float, value.second)
                        invalidate()
                    }
                    start()
                })
            }
        }else{
            progressMap.forEach { entry ->
                val key = entry.key
                val value = entry.value
                progressHashMap[key] = Pair(value.first, value.second)
                invalidate()
            }
        }
    }

    companion object {
        private fun progressPaintOf(progressBar: BaseCircleProgressBar) = progressPaintDelegate(progressBar)

        private fun trackPaintOf(progressBar: BaseCircleProgressBar) = trackPaintDelegate(progressBar)

        /**
         * The colour is not set here because onDraw assigns it for each stage before drawing.
         */
        private fun progressPaintDelegate(progressBar: BaseCircleProgressBar) = Paint().apply {
            style = Paint.Style.STROKE
            strokeWidth = progressBar.strokeWidth
            isAntiAlias = true
            progressBar.isRoundProgress.let {
                if (it) {
                    // Sets the shape of the pen
                    strokeCap = Paint.Cap.ROUND
                }
            }
        }

        private fun trackPaintDelegate(progressBar: BaseCircleProgressBar) = Paint().apply {
            color = progressBar.trackPaintColor
            style = Paint.Style.STROKE
            strokeWidth = progressBar.strokeWidth
            isAntiAlias = true
            progressBar.isRoundProgress.let {
                if (it) {
                    strokeCap = Paint.Cap.ROUND
                }
            }
        }
    }
}
