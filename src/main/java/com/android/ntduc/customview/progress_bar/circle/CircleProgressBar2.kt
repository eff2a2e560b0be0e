/*
 * Configures the base bar as a 270-degree gauge open at the bottom, running from 135 to 45
 * degrees, with a 40-pixel round-capped stroke and a white track.
 */
package com.android.ntduc.customview.progress_bar.circle

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

class CircleProgressBar2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : BaseCircleProgressBar(context, attrs, defStyleAttr) {
    override var strokeWidth = 40f
    override var isRoundProgress = true
    override var trackPaintColor = Color.WHITE
    override var startAngleArc = 135f
    override var sweepAngleArc = 270f
}
