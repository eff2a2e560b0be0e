/*
 * Configures the base bar as a full ring from 12 o'clock with a 40-pixel white track; because
 * isRoundProgress is false, the paints keep the default flat caps.
 */
package com.android.ntduc.customview.progress_bar.circle

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

class CircleProgressBar3 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseCircleProgressBar(context, attrs, defStyleAttr) {
    override var strokeWidth = 40f
    override var isRoundProgress = false
    override var trackPaintColor = Color.WHITE
    override var startAngleArc = 270f
    override var sweepAngleArc = 360f
}
