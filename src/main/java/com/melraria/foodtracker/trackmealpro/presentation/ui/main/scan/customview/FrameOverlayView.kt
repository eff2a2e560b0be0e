/*
 * Draws a camera-scan overlay: a dimmed screen with a clear rounded frame in the middle, a bracket
 * at each corner of that frame, and a hint line above it. The init block reads the XML attributes
 * into the fields and copies them into three paints once. After that, onDraw works only from those
 * fields. On each draw it sizes and centres the frame, then cuts the hole in an offscreen layer.
 * It strokes the four corner paths last and then places the text.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.scan.customview

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.RectF
import android.text.TextPaint
import android.util.AttributeSet
import android.view.View
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.R.styleable as Styleable

/**
 * The only constructor takes an AttributeSet, so the view can be inflated from XML; when attrs is
 * null every field keeps its default.
 */
class FrameOverlayView(
    context: Context,
    attrs: AttributeSet?
) : View(context, attrs, 0) {

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val hintPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
    private val overlayPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val frameRect = RectF()
    private val framePath = Path()
    private val arcRect = RectF()

    // Attributes
    private var borderColor = Color.WHITE
    private var borderWidth = 8f
    private var cornerLength = 60f
    private var cornerRadius = 15f
    private var frameRatio = 0.15f // paddingRatio (0.15 = 15% margin each side)
    private var aspectWidth = 1
    private var aspectHeight = 1
    private var overlayColor = Color.BLACK and 0x80000000.toInt() // 50% black by default
    private var hintText = context.getString(R.string.frame_overlay_hint)
    private var hintColor = Color.WHITE
    private var hintTextSize = 48f
    private var hintOffset = 60f // margin from frame top

    private val clearXfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)

    init {
        if (attrs != null) {
            // Styled values are read by index into the FrameOverlayView styleable, so each index
            // must match the order of that declared attribute set.
            val ta = context.obtainStyledAttributes(attrs, Styleable.FrameOverlayView, 0, 0)
            borderColor = ta.getColor(2, Color.WHITE)
            borderWidth = ta.getDimension(6, 8f)
            cornerLength = ta.getDimension(3, 60f)
            cornerRadius = ta.getDimension(4, 15f)
            frameRatio = ta.getFloat(5, 0.15f)
            overlayColor = ta.getColor(0, Color.BLACK and 0x80000000.toInt())

            // Falls back to 1:1 when the ratio is missing or invalid
            val ratioStr = ta.getString(1)
            // Only a "W:H" pair of two positive integers is accepted. For example, "3:4" sets 3
            // and 4, while "3:0", "a:b" or "16:9:1" leave ratioParsed false.
            var ratioParsed = false
            if (ratioStr != null && ratioStr.contains(':')) {
                runCatching {
                    val parts = ratioStr.split(":")
                    if (parts.size == 2) {
                        val w = parts[0].trim().toIntOrNull()
                        val h = parts[1].trim().toIntOrNull()
                        if (w != null && h != null && w > 0 && h > 0) {
                            aspectWidth = w
                            aspectHeight = h
                            ratioParsed = true
                        }
                    }
                }
            }
            if (!ratioParsed) {
                aspectWidth = 1
                aspectHeight = 1
            }

            hintText = ta.getString(7) ?: hintText
            hintColor = ta.getColor(8, hintColor)
            hintTextSize = ta.getDimension(9, hintTextSize)
            hintOffset = ta.getDimension(10, hintOffset)

            ta.recycle()
        }

        // The paints are configured only here, after the attributes are read, so they carry the
        // XML values; changing a field later does not reach its paint.
        borderPaint.apply {
            color = borderColor
            style = Paint.Style.STROKE
            strokeWidth = borderWidth
            strokeCap = Paint.Cap.ROUND
            strokeJoin = Paint.Join.MITER
        }

        overlayPaint.apply {
            color = overlayColor
            style = Paint.Style.FILL
        }

        hintPaint.apply {
            color = hintColor
            textSize = hintTextSize
            textAlign = Paint.Align.CENTER
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        val w = width.toFloat()
        val h = height.toFloat()

        // Before layout the size is zero, and there is nothing to centre a frame in.
        if (w == 0f || h == 0f) return

        val targetFrameW: Float
        val targetFrameH: Float
        // frameRatio is a margin per side, so it is doubled for both sides. With w=1000 and 0.15,
        // padding is 300 and the frame is 700 wide.
        val horizontalPadding = w * frameRatio * 2

        targetFrameW = w - horizontalPadding
        // The height follows the aspect ratio from the width. For 1:2 at width 700 this gives
        // 1400; for 1:1 it stays 700.
        targetFrameH = targetFrameW * aspectHeight / aspectWidth

        val build = h * 0.8f

        val adjustedW: Float
        val adjustedH: Float
        // When the ratio-derived height exceeds 80% of the view, height becomes the limit and
        // width is recomputed from it. With h=1200, a 1400 target is capped at 960, which gives a
        // width of 480 for 1:2.
        if (targetFrameH > build) {
            // height-first adjust
            adjustedH = build
            adjustedW = adjustedH * aspectWidth / aspectHeight
        } else {
            adjustedW = targetFrameW
            adjustedH = targetFrameH
        }

        // center the rect
        val left = (w - adjustedW) / 2f
        val top = (h - adjustedH) / 2f
        val right = left + adjustedW
        val bottom = top + adjustedH

        frameRect.set(left, top, right, bottom)

        // Clamp radius and corner length to half of the smaller frame side
        val maxRadius = minOf(adjustedW / 2f, adjustedH / 2f)
        val safeRadius = cornerRadius.coerceAtMost(maxRadius).coerceAtLeast(0f)
        // cornerLength is only capped, not floored. The radius is kept within half the smaller
        // side so that the arcs of two corners cannot overlap.
        val safeCornerLen = cornerLength.coerceAtMost(maxRadius)

        // =============== Dim background + clear center ===============
        val saveCount = canvas.saveLayer(0f, 0f, w, h, null)
        try {
            canvas.drawColor(overlayColor)

            // Punch a transparent hole for the frame with CLEAR mode
            overlayPaint.xfermode = clearXfermode
            canvas.drawRoundRect(frameRect, safeRadius, safeRadius, overlayPaint)
            // The xfermode is reset so the paint is back in normal mode for the next draw.
            overlayPaint.xfermode = null
        } finally {
            canvas.restoreToCount(saveCount)
        }

        // =============== Draw corner brackets ===============

        framePath.reset()
        // Each corner path runs from cornerLength along one side, to where the arc starts, around
        // a quarter circle, and out cornerLength along the other side. Here the sweep runs from
        // 180° to 270°, the top-left quarter of arcRect.
        framePath.moveTo(left, top + safeCornerLen)
        framePath.lineTo(left, top + safeRadius)
        if (safeRadius > 0f) {
            arcRect.set(left, top, left + 2 * safeRadius, top + 2 * safeRadius)
            framePath.arcTo(arcRect, 180f, 90f, false)
        } else {
            framePath.lineTo(left, top)
        }
        framePath.lineTo(left + safeCornerLen, top)
        canvas.drawPath(framePath, borderPaint)

        framePath.reset()
        // Top-right corner: the arc sweeps from 270° to 360°, drawn left to right and then down
        // the right edge.
        framePath.moveTo(right - safeCornerLen, top)
        framePath.lineTo(right - safeRadius, top)
        if (safeRadius > 0f) {
            arcRect.set(right - 2 * safeRadius, top, right, top + 2 * safeRadius)
            framePath.arcTo(arcRect, 270f, 90f, false)
        } else {
            framePath.lineTo(right, top)
        }
        framePath.lineTo(right, top + safeCornerLen)
        canvas.drawPath(framePath, borderPaint)

        framePath.reset()
        // Bottom-left corner: the arc sweeps 90° to 180°, going from the bottom edge up the left
        // edge.
        framePath.moveTo(left + safeCornerLen, bottom)
        framePath.lineTo(left + safeRadius, bottom)
        if (safeRadius > 0f) {
            arcRect.set(left, bottom - 2 * safeRadius, left + 2 * safeRadius, bottom)
            framePath.arcTo(arcRect, 90f, 90f, false)
        } else {
            framePath.lineTo(left, bottom)
        }
        framePath.lineTo(left, bottom - safeCornerLen)
        canvas.drawPath(framePath, borderPaint)

        framePath.reset()
        // Bottom-right corner: the arc sweeps 0° to 90°, going down the right edge and then left
        // along the bottom.
        framePath.moveTo(right, bottom - safeCornerLen)
        framePath.lineTo(right, bottom - safeRadius)
        if (safeRadius > 0f) {
            arcRect.set(right - 2 * safeRadius, bottom - 2 * safeRadius, right, bottom)
            framePath.arcTo(arcRect, 0f, 90f, false)
        } else {
            framePath.lineTo(right, bottom)
        }
        framePath.lineTo(right - safeCornerLen, bottom)
        canvas.drawPath(framePath, borderPaint)

        // =============== Draw hint text ===============
        if (hintText.isNotEmpty()) {
            val textX = w / 2f
            // The text is centred on the view by Align.CENTER, and its baseline sits hintOffset
            // above the frame's top edge.
            val textY = frameRect.top - hintOffset
            canvas.drawText(hintText, textX, textY, hintPaint)
        }
    }
}
