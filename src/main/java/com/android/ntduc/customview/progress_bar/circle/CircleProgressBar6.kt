package com.android.ntduc.customview.progress_bar.circle

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import app.ui.helpers.DpConverter

/**
 * This class draws nothing itself. It only holds the arc, stroke and track values that
 * BaseCircleProgressBar reads through these getters and setters.
 */
class CircleProgressBar6 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseCircleProgressBar(context, attrs, defStyle) {

    /**
     * Converted from 10dp once, at construction. setStrokeWidth stores its argument with no dp
     * conversion.
     */
    private var strokeWidth = DpConverter.dpToPx(10f)
    private var trackPaintColor = Color.parseColor("#E0E0E0")
    private var startAngleArc = 270f
    /**
     * A 360-degree sweep from 270 covers one full turn.
     */
    private var sweepAngleArc = 360f
    private var isRoundProgress = true

    override fun getStartAngleArc(): Float {
        return startAngleArc
    }

    override fun getStrokeWidth(): Float {
        return strokeWidth
    }

    override fun getSweepAngleArc(): Float {
        return sweepAngleArc
    }

    override fun getTrackPaintColor(): Int {
        return trackPaintColor
    }

    override fun isRoundProgress(): Boolean {
        return isRoundProgress
    }

    /**
     * Setters only store the value and ask for no redraw.
     */
    override fun setRoundProgress(isRoundProgress: Boolean) {
        this.isRoundProgress = isRoundProgress
    }

    override fun setStartAngleArc(startAngleArc: Float) {
        this.startAngleArc = startAngleArc
    }

    override fun setStrokeWidth(strokeWidth: Float) {
        this.strokeWidth = strokeWidth
    }

    override fun setSweepAngleArc(sweepAngleArc: Float) {
        this.sweepAngleArc = sweepAngleArc
    }

    override fun setTrackPaintColor(trackPaintColor: Int) {
        this.trackPaintColor = trackPaintColor
    }
}
