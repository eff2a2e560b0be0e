/*
 * Configures the base bar as a round-capped 220-degree arc from 160 to 20 degrees, leaving a
 * 140-degree gap at the bottom, with a #F5F5F5 track and a stroke from DpConverter.dpToPx(20f).
 */
package com.android.ntduc.customview.progress_bar.circle

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import app.ui.helpers.DpConverter

class CircleProgressBar4 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseCircleProgressBar(context, attrs, defStyleAttr) {
    override var strokeWidth = DpConverter.dpToPx(20f)
    override var isRoundProgress = true
    override var trackPaintColor = Color.parseColor("#F5F5F5")
    override var startAngleArc = 160f
    override var sweepAngleArc = 220f
}
