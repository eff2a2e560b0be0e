/*
 * Configures the base bar as a flat-capped full ring from 12 o'clock with a #F5F5F5 track and a
 * stroke from DpConverter.dpToPx(40f); value 50 reaches 6 o'clock.
 */
package com.android.ntduc.customview.progress_bar.circle

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import app.ui.helpers.DpConverter

class CircleProgressBar5 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseCircleProgressBar(context, attrs, defStyleAttr) {
    override var strokeWidth = DpConverter.dpToPx(40f)
    override var isRoundProgress = false
    override var trackPaintColor = Color.parseColor("#F5F5F5")
    override var startAngleArc = 270f
    override var sweepAngleArc = 360f
}
