package com.android.ntduc.customview.progress_bar.circle

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import app.ui.helpers.DpConverter

/**
 * Same shape as the other circle variants, but with a thin 1.5dp stroke over a darker grey track.
 * Values are only held here for BaseCircleProgressBar.
 */
class CircleProgressBar7 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseCircleProgressBar(context, attrs, defStyle) {

    /**
     * Computed from dp once at construction. setStrokeWidth keeps its argument unconverted.
     */
    private var strokeWidth = DpConverter.dpToPx(1.5f)
    private var trackPaintColor = Color.parseColor("#AEAEAE")
    private var startAngleArc = 270f
    /**
     * A sweep of 360 from 270 makes a closed ring.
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
     * Stores the flag only; no redraw is triggered here.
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
