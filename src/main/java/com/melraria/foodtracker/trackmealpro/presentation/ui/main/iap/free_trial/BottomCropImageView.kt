/*
 * Shows its drawable scaled to fill the view's width and pinned to the bottom edge, so any extra
 * height is cut from the top. The matrix is rebuilt only in onSizeChanged, from the new view size
 * and the drawable's intrinsic size.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.free_trial

import android.content.Context
import android.graphics.Matrix
import android.util.AttributeSet
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatImageView

class BottomCropImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // With no drawable, the matrix and scale type are left unchanged.
        drawable?.let {
            val matrix = Matrix()
            val dWidth = w.toFloat()
            val dHeight = h.toFloat()
            val imgWidth = it.intrinsicWidth.toFloat()
            val imgHeight = it.intrinsicHeight.toFloat()

            val scale: Float
            // Example: a 1080-wide view and a 540-wide image give a scale of 2.0, applied to both
            // axes to keep the aspect ratio.
            scale = dWidth / imgWidth  // stretch width fully
            matrix.setScale(scale, scale)

            // Translate Y to bottom
            val scaledHeight = imgHeight * scale
            // Continuing: an 800-high image becomes 1600, and in a 1200-high view dy = -400. The
            // top 400 px are hidden and the bottoms line up.
            val dy = dHeight - scaledHeight
            matrix.postTranslate(0f, dy)

            imageMatrix = matrix
            // MATRIX makes ImageView draw with imageMatrix exactly as set.
            scaleType = ImageView.ScaleType.MATRIX
        }
    }
}
