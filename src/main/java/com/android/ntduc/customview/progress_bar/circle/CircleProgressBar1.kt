/*
 * Configures the base bar as a half-circle gauge: a 40-pixel round-capped arc from 9 o'clock
 * sweeping 180 degrees clockwise over the top, on a white track.
 */
package com.android.ntduc.customview.progress_bar.circle

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

class CircleProgressBar1 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseCircleProgressBar(context, attrs, defStyleAttr) {
    override var strokeWidth = 40f
    override var isRoundProgress = true
    override var trackPaintColor = Color.WHITE
    override var startAngleArc = 180f
    override var sweepAngleArc = 180f
}
