/*
 * Configures the base bar as a round-capped full ring from 12 o'clock, with a #E0E0E0 track and a
 * stroke width from DpConverter.dpToPx(4f); value 25 reaches 3 o'clock.
 */
package com.android.ntduc.customview.progress_bar.circle

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import app.ui.helpers.DpConverter

class CircleProgressBar10 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseCircleProgressBar(context, attrs, defStyleAttr) {
    override var strokeWidth = DpConverter.dpToPx(4f)
    override var isRoundProgress = true
    override var trackPaintColor = Color.parseColor("#E0E0E0")
    override var startAngleArc = 270f
    override var sweepAngleArc = 360f
}
