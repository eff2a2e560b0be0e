package com.android.ntduc.customview.progress_bar.circle

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import app.ui.helpers.DpConverter

/**
 * Holds a 4dp stroke and light grey track for BaseCircleProgressBar. The arc and stroke values are
 * only stored here, never drawn.
 */
class CircleProgressBar8 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseCircleProgressBar(context, attrs, defStyle) {

    /**
     * Converted from 4dp once at construction. setStrokeWidth stores its argument without any dp
     * conversion.
     */
    private var strokeWidth = DpConverter.dpToPx(4f)
    private var trackPaintColor = Color.parseColor("#E0E0E0")
    private var startAngleArc = 270f
    /**
     * A 360 sweep from 270 spans a full circle.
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
     * Setters store values only and request no redraw.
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
