/*
 * Draws a cup-shaped progress view: a tapered trapezoid outline over a filled wave whose level
 * follows progress from 0 to 100. onSizeChanged sets the cup corners from the view size, and
 * calculateHeightWave derives the wave edge from them, so a value set before layout is recomputed
 * once the size is known. setProgress animates or jumps to a value through updateProgress, which
 * stores it, recomputes the wave and invalidates.
 */
package com.android.ntduc.customview.progress_bar.cup

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View

class CupProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : View(context, attrs) {

    /**
     * Held so a new setProgress call can cancel a running animation before starting another.
     */
    private var progressAnimator: ValueAnimator? = null
    /**
     * Fill level in percent; 0 draws no wave, and 100 or more draws a flat top.
     */
    private var progressWave = 0f
    private var progressHeight = 0f
    private var xTopLeftCup = 0f
    private var xTopRightCup = 0f
    private var xBottomLeftCup = 0f
    private var xBottomRightCup = 0f
    private var yTopCup = 0f
    private var yBottomCup = 0f
    private var xTopLeftWave = 0f
    private var xTopRightWave = 0f
    private var xBottomLeftWave = 0f
    private var xBottomRightWave = 0f
    private var yTopWave = 0f
    private var yBottomWave = 0f

    /*
        Paint for cup
     */
    private val cupPaint by lazy {
        Paint().apply {
            color = Color.WHITE
            style = Paint.Style.STROKE
            // The lazy delegate defers this read until first use, after strokeWidth below has been
            // initialized to 40; an eager initializer would read 0.
            strokeWidth = this@CupProgressBar.strokeWidth
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
        }
    }

    /*
        Paint for wave
     */
    private val wavePaint by lazy {
        Paint().apply {
            color = Color.BLUE
            style = Paint.Style.FILL
            isAntiAlias = true
        }
    }
    private val strokeWidth = 40f

    /*
        Used to calculate coordinates for wave path
     */
    private fun calculateHeightWave() {
        // Level measured from the view top: with height 400 and progress 50, 400 - 200 gives 200.
        progressHeight = height - (progressWave / 100) * height
        // Slides the wave ends along the slanted sides: with width 600 and stroke 40 the left side
        // spans x 20 to 120, so 50 percent gives 70.
        xTopLeftWave =
            xTopLeftCup + (xBottomLeftCup - xTopLeftCup) * (1f - progressWave / 100)
        xTopRightWave =
            xTopRightCup - (xTopRightCup - xBottomRightCup) * (1f - progressWave / 100)
        yTopWave = progressHeight
    }

    /*
        Redraw when wave's height is changed
     */
    private fun updateProgress(progress: Float) {
        progressWave = progress
        calculateHeightWave()
        invalidate()
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (progressWave > 0f) {
            val waveDrawPath = Path().apply {
                moveTo(xTopLeftWave, yTopWave)
                if (progressWave >= 100) {
                    lineTo(xTopRightWave, yTopWave)
                } else {
                    // Splits the wave top into eight parts so four quadratic curves alternate
                    // their control points 50 px above and below the level, forming two crests and
                    // two troughs.
                    val width = (xTopRightWave - xTopLeftWave) / 8
                    quadTo(xTopLeftWave + width, yTopWave - 50, xTopLeftWave + 2 * width, yTopWave)
                    quadTo(xTopLeftWave + 3 * width, yTopWave + 50, xTopLeftWave + 4 * width, yTopWave)
                    quadTo(xTopLeftWave + 5 * width, yTopWave - 50, xTopLeftWave + 6 * width, yTopWave)
                    quadTo(xTopLeftWave + 7 * width, yTopWave + 50, xTopRightWave, yTopWave)
                }
                lineTo(xBottomRightWave, yBottomWave)
                lineTo(xBottomLeftCup, yBottomWave)
                close()
            }
            canvas.drawPath(waveDrawPath, wavePaint)
        }
        // Each side is its own subpath, so the round cap is drawn at both ends of every side
        // instead of a join at the corners.
        val cupDrawPath = Path().apply {
            moveTo(xTopLeftCup, yTopCup)
            lineTo(xTopRightCup, yTopCup)
            moveTo(xTopRightCup, yTopCup)
            lineTo(xBottomRightCup, yBottomCup)
            moveTo(xBottomRightCup, yBottomCup)
            lineTo(xBottomLeftCup, yBottomCup)
            moveTo(xBottomLeftCup, yBottomCup)
            lineTo(xTopLeftCup, yTopCup)
        }
        canvas.drawPath(cupDrawPath, cupPaint)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        val viewWidth = w.toFloat()
        val viewHeight = h.toFloat()
        val paddingStartWidth = 0f
        val paddingTopHeight = 0f
        xTopLeftCup = paddingStartWidth + strokeWidth / 2
        xTopRightCup = viewWidth - strokeWidth / 2
        yTopCup = paddingTopHeight + strokeWidth / 2
        // Bottom corners move in by a sixth of the width each, which gives the cup its tapered
        // sides.
        xBottomLeftCup = xTopLeftCup + viewWidth / 6
        xBottomRightCup = xTopRightCup - viewWidth / 6
        yBottomCup = viewHeight - strokeWidth / 2
        calculateHeightWave()
        xBottomLeftWave = xBottomLeftCup
        xBottomRightWave = xBottomRightCup
        yBottomWave = yBottomCup
        invalidate()
    }

    /*
        Params : + @param progress value to compute wave's height (0 - 100) -
                 + @param duration to set value for display animation
     */
    fun setProgress(progress: Float, duration: Long = 1000) {
        progressAnimator?.cancel()
        if (duration > 0) {
            // Starts from the current level, so a call made mid-animation continues from where the
            // wave is.
            progressAnimator = ValueAnimator.ofFloat(progressWave, progress).apply {
                this.duration = duration
                addUpdateListener { animator ->
                    val animatedProgress = animator.animatedValue as Float
                    updateProgress(animatedProgress)
                }
                start()
            }
        } else {
            // Zero or negative duration applies the value at once without animation.
            updateProgress(progress)
        }
    }
}
