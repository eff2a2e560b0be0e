/*
 * Subclasses the base circle progress bar with a 4dp stroke, the same track color, 270 start, 360
 * sweep and rounded progress, matching CircleProgressBar8 in every overridden value.
 */
package com.android.ntduc.customview.progress_bar.circle

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import app.ui.helpers.DpConverter

class CircleProgressBar9 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseCircleProgressBar(context, attrs, defStyle) {

    override var strokeWidth = DpConverter.dpToPx(4f)
    override var trackPaintColor = Color.parseColor("#E0E0E0")
    override var startAngleArc = 270f
    override var sweepAngleArc = 360f
    override var isRoundProgress = true

}
