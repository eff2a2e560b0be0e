/*
 * Subclasses the base circle progress bar only to set its values: a 10dp stroke converted to
 * pixels, a parsed track color, arc start 270, full 360 sweep and rounded progress.
 */
package com.android.ntduc.customview.progress_bar.circle

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet

import app.ui.helpers.DpConverter

class CircleProgressBar6 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : BaseCircleProgressBar(context, attrs, defStyle) {

    override var strokeWidth = DpConverter.dpToPx(10f)
    override var trackPaintColor = Color.parseColor("#E0E0E0")
    override var startAngleArc = 270f
    override var sweepAngleArc = 360f
    override var isRoundProgress = true

}
