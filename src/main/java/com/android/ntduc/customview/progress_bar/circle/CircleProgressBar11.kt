/*
 * Sets one circular progress bar's look: the arc starts at 270 degrees and sweeps a full circle,
 * with a 4 dp round progress stroke and a track color of 0, transparent as an ARGB int.
 */
package com.android.ntduc.customview.progress_bar.circle

import android.content.Context
import android.util.AttributeSet

import app.ui.helpers.DpConverter

class CircleProgressBar11 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseCircleProgressBar(context, attrs, defStyleAttr) {

    override var startAngleArc: Float = 270f
    override var strokeWidth: Float = DpConverter.dpToPx(4f)
    override var sweepAngleArc: Float = 360f
    override var trackPaintColor: Int = 0
    override var isRoundProgress: Boolean = true
}
