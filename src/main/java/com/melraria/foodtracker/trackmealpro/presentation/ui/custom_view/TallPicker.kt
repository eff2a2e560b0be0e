/*
 * Draws a vertical height ruler that the user drags or flings to pick a whole number of steps, in
 * centimetres or tenths of a foot. Touch moves and Scroller offsets both add pixels to move, and
 * changeMoveAndValue turns each full perHeight of it into a step on currentValue, held within
 * minValue..maxValue. countMoveEnd rounds the leftover and clears move when a gesture or fling
 * ends. onDraw repaints ticks and labels around currentValue shifted by move, and realValue
 * combines currentValue with unitValue into a formatted string for observers. The unit must be set
 * before setValue so the string is read in that unit.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.custom_view

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine

import app.notification2.UnitConverter

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.text.Layout
import android.text.TextPaint
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.VelocityTracker
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.widget.Scroller

import java.math.BigDecimal

import kotlin.math.abs
import kotlin.math.roundToInt

@SuppressLint("RestrictedApi")
class TallPicker @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    enum class UnitNumber {
        CM, FT
    }

    companion object {
        /**
         * Both bounds are in centimetres; setUnit converts them to tenths of a foot for FT.
         */
        const val MAX_VALUE = 300
        const val MIN_VALUE = 50
    }

    private var widgetHeight = 0
    private var widgetWidth = 0
    /**
     * Number of ticks drawn on each side of the centre, less two; set in onLayout from the view
     * height.
     */
    private var numShow = 0

    /**
     * Bounds are in the current unit's steps, so in FT they hold tenths of a foot.
     */
    private var maxValue = 300
    private var minValue = 50

    private var numTextColor = Color.parseColor("#838383")
    private var sideLineColor = Color.parseColor("#838383")
    private var centerLineColor = Color.parseColor("#46913C")

    private var textHeight = 0f

    /**
     * Lengths of the horizontal tick strokes; the init block derives both from the text height.
     */
    private var lineHeightSelected = 0f
    private var lineHeight = 0f
    private var lineWidthSelected = 8f
    private var lineWidth = 4f

    /**
     * Used only in the wrap-content width, as padding beside each label.
     */
    private var textSpaceHeight = 30f
    private var textSize = 30f

    /**
     * Pixel distance between adjacent ticks; one perHeight of drag equals one step.
     */
    private var perHeight = 50f

    /**
     * Written only by setUnit; realValue re-emits whenever it changes.
     */
    val unitValue = MutableStateFlow(UnitNumber.CM)
    // Held in cm, or in tenths of a foot while the unit is FT
    private val currentValue = MutableStateFlow(165)

    /**
     * In FT a stored 56 becomes 5.6 before it is passed to parseAndFormat.
     */
    val realValue: Flow<String> = combine(currentValue, unitValue) { number, unit ->
        val realValueTemp = when (unit) {
            UnitNumber.CM -> number.toString()
            UnitNumber.FT -> {
                number.div(10f).toString()
            }
        }
        UnitConverter.parseAndFormat(realValueTemp)
    }

    private val minViewWidth: Float

    private val scroller: Scroller = Scroller(context)
    private val velocityTracker: VelocityTracker = VelocityTracker.obtain()
    private var lastY = 0
    /**
     * Pixels dragged or flung that are not yet turned into steps; positive raises the value and
     * shifts ticks upward.
     */
    private var move = 0f

    private val minVelocity = ViewConfiguration.get(context).scaledMinimumFlingVelocity

    private val linePaint = Paint().apply {
        strokeCap = Paint.Cap.ROUND
    }
    private val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)

    /**
     * Passed to computeCurrentVelocity as the time unit in milliseconds; FT uses 20, so the same
     * swipe gives a tenth of the CM velocity.
     */
    private var moveSpeed = 200

    private var vibrator: Vibrator? = null

    init {
        textPaint.color = numTextColor
        textPaint.textSize = textSize
        val fontMetrics = textPaint.fontMetrics
        textHeight = fontMetrics.descent - fontMetrics.ascent
        // With both lengths still 0 here, the selected tick is always four text heights long and
        // the others three.
        if (lineHeightSelected == 0f) {
            lineHeightSelected = textHeight * 4
        }
        if (lineHeight == 0f) {
            lineHeight = textHeight * 3
        }
        // Room for a label on each side of the longest tick; at this point the unit is CM, so the
        // label measured is for 300.
        minViewWidth = (Layout.getDesiredWidth(getShowNumber(maxValue), textPaint) + textSpaceHeight) * 2 +
            lineHeightSelected
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager = context.getSystemService(VibratorManager::class.java)
            vibrator = vibratorManager?.defaultVibrator
        } else {
            vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }
    }

    /**
     * Sets the unit without converting the held value or redrawing, then parses value in that unit
     * and redraws once; if the unit is already the same, setUnit changes nothing, bounds included.
     */
    fun create(value: String, unit: UnitNumber) {
        setUnit(unit, updateNewValue = false, reload = false)
        setValue(value)
        invalidate()
    }


    private fun changeMoveAndValue() {
        // With perHeight 50, a move of 120 gives 2.4, so two steps and 20 px remain; a move of 46
        // gives 0.92, which counts as one step and leaves -4 px.
        val t = move / perHeight
        var valueChange = t.toInt()
        if (abs(valueChange) < 1 && abs(t) > 0.9) {
            valueChange = if (t < 0) -1 else 1
        }
        if (abs(valueChange) > 0) {
            var current = currentValue.value + valueChange
            move -= valueChange * perHeight
            // Reaching minValue itself also takes this branch, so move is cleared and any fling
            // stops at the lower bound as well as past the upper one.
            if (current <= minValue || current > maxValue) {
                current = if (current <= minValue) minValue else maxValue
                move = 0f
                scroller.forceFinished(true)
            }
            if (current != currentValue.value) {
                currentValue.value = current
            }
            invalidate()
        } else {
            invalidate()
        }
    }

    /**
     * Ends a gesture or fling: snaps the value to the nearest step, clamps it and resets lastY and
     * move to 0.
     */
    private fun countMoveEnd() {
        // Leftover offset is rounded to the nearest step. With perHeight 50, a move of 30 gives
        // 0.6, which rounds to one step.
        val n = (move / perHeight).roundToInt()
        // Unlike changeMoveAndValue, this clamp does not stop the scroller.
        var finalNumber = currentValue.value + n
        if (finalNumber < minValue) {
            finalNumber = minValue
        }
        if (finalNumber > maxValue) {
            finalNumber = maxValue
        }
        lastY = 0
        move = 0f
        if (finalNumber != currentValue.value) {
            currentValue.value = finalNumber
        }
        invalidate()
    }

    private fun countVelocityTracker(event: MotionEvent) {
        // Velocity in pixels per moveSpeed milliseconds
        velocityTracker.computeCurrentVelocity(moveSpeed)
        val yVelocity = velocityTracker.yVelocity
        if (abs(yVelocity) > minVelocity) {
            // The fling starts at y 0 with no bounds; computeScroll later compares scroller
            // positions against lastY, which countMoveEnd has just set to 0.
            scroller.fling(0, 0, 0, (yVelocity).toInt(), 0, 0, Int.MIN_VALUE, Int.MAX_VALUE)
            invalidate()
        } else {
            countMoveEnd()
        }
        // Cleared so the next gesture's velocity is not mixed with this one.
        velocityTracker.clear()
    }


    /**
     * Runs on each frame after invalidate while a fling is active, turning the scroller's y change
     * into move and steps.
     */
    override fun computeScroll() {
        super.computeScroll()
        if (scroller.computeScrollOffset()) {
            // When the fling ends, the remaining offset is rounded into the value instead of being
            // dropped.
            if (scroller.isFinished) {
                countMoveEnd()
                return
            }
            val currY = scroller.currY
            move += (lastY - currY).toFloat()
            changeMoveAndValue()
            lastY = currY
        }
    }

    private fun drawScaleLine(canvas: Canvas): Canvas {
        canvas.save()
        val centerY = widgetHeight / 2.0f
        // Two ticks beyond numShow on each side keep the edges filled while move shifts them by up
        // to one step.
        val drawScaleMaxNum = numShow + 2
        if (drawScaleMaxNum >= 0) {
            for (scaleNum in 0..drawScaleMaxNum) {
                val p = linePaint
                // Step 0 is the selected value; it is drawn by both branches below in the centre
                // colour and wider stroke.
                if (scaleNum == 0) {
                    p.color = centerLineColor
                    p.strokeWidth = lineWidthSelected
                } else {
                    p.color = sideLineColor
                    p.strokeWidth = lineWidth
                }
                // Higher values lie below the centre; subtracting move shifts every tick up as
                // positive move builds.
                val rightLineY = centerY + perHeight * scaleNum - move
                if (currentValue.value + scaleNum <= maxValue) {
                    drawLineRight(canvas, rightLineY, scaleNum)
                    // Labels go on every tenth step and on the bounds, so a maxValue of 98 still
                    // gets its label.
                    if ((currentValue.value + scaleNum) % 10 == 0 || currentValue.value + scaleNum == maxValue) {
                        drawTextRight(canvas, rightLineY, scaleNum)
                    }
                }
                val leftLineY = centerY - perHeight * scaleNum - move
                if ((currentValue.value - scaleNum) >= minValue) {
                    drawLineLeft(canvas, leftLineY, scaleNum)
                    if ((currentValue.value - scaleNum) % 10 == 0 || (currentValue.value - scaleNum) == minValue) {
                        drawTextLeft(canvas, leftLineY, scaleNum)
                    }
                }
            }
        }
        canvas.restore()
        return canvas
    }


    private fun drawLineLeft(canvas: Canvas, top: Float, scaleNum: Int) {
        // Multiples of 10 get the full length, multiples of 5 half and others a quarter; the
        // selected tick uses the longer selected length.
        val currentLineHeight = when {
            scaleNum == 0 -> lineHeightSelected
            (currentValue.value - scaleNum) % 10 == 0 -> lineHeight
            (currentValue.value - scaleNum) % 5 == 0 -> lineHeight / 2
            else -> lineHeight / 4
        }
        // Centres the horizontal stroke on the view's width.
        val left = widgetWidth / 2f - currentLineHeight / 2
        canvas.drawLine(left, top, left + currentLineHeight, top, linePaint)
    }

    private fun drawLineRight(canvas: Canvas, top: Float, scaleNum: Int) {
        val currentLineHeight = when {
            scaleNum == 0 -> lineHeightSelected
            (currentValue.value + scaleNum) % 10 == 0 -> lineHeight
            (currentValue.value + scaleNum) % 5 == 0 -> lineHeight / 2
            else -> lineHeight / 4
        }
        val left = widgetWidth / 2f - currentLineHeight / 2
        canvas.drawLine(left, top, left + currentLineHeight, top, linePaint)
    }

    private fun getShowNumber(current: Int): String {
        val realValueTemp = when (unitValue.value) {
            UnitNumber.CM -> {
                current.toString()
            }
            UnitNumber.FT -> {
                // Padding to two digits puts a decimal point before the last digit: 5 becomes 0.5
                // and 56 becomes 5.6.
                val n = current.toString().padStart(2, '0')
                "%s.%s".format(n.substring(0,n.length -1), n.substring(n.length -1))
            }
        }
        return UnitConverter.parseAndFormat(realValueTemp)
    }

    private fun drawTextLeft(canvas: Canvas, top: Float, scaleNum: Int) {
        // Labels start at the left edge, with the baseline offset by the descent from the tick's
        // y.
        canvas.drawText(getShowNumber(currentValue.value - scaleNum), 0f, top + textPaint.fontMetrics.descent, textPaint)
    }

    private fun drawTextRight(canvas: Canvas, top: Float, scaleNum: Int) {
        canvas.drawText(getShowNumber(currentValue.value + scaleNum), 0f, top + textPaint.fontMetrics.descent, textPaint)
    }


    override fun onTouchEvent(event: MotionEvent): Boolean {
        val action = event.action
        val moveY = event.y.toInt()
        // Every event, up and cancel included, is fed to the tracker before it is handled.
        velocityTracker.addMovement(event)
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                // A touch stops any running fling and starts a new drag from the finger's y.
                scroller.forceFinished(true)
                move = 0f
                lastY = moveY
            }
            MotionEvent.ACTION_MOVE -> {
                // Dragging up gives a positive delta, which raises the value.
                move += (lastY - moveY).toFloat()
                changeMoveAndValue()
            }
            MotionEvent.ACTION_CANCEL, MotionEvent.ACTION_UP -> {
                // The drag is snapped first so move and lastY are 0 before any fling starts from
                // the snapped value.
                countMoveEnd()
                countVelocityTracker(event)
                return false
            }
        }
        lastY = moveY
        return true
    }

    /**
     * Only a change of unit does anything: it resets speed and bounds, and with updateNewValue
     * converts the held value, clamped to the new bounds.
     */
    fun setUnit(unit: UnitNumber, updateNewValue: Boolean = true, reload: Boolean = true) {
        if (unitValue.value != unit) {
            when (unit) {
                UnitNumber.CM -> {
                    moveSpeed = 200
                    maxValue = MAX_VALUE
                    minValue = MIN_VALUE
                }
                UnitNumber.FT -> {
                    moveSpeed = 20
                    // Bounds are cm converted to feet, times ten and truncated.
                    maxValue = UnitConverter.cmToFeet(MAX_VALUE.toDouble()).times(10).toInt()
                    minValue = UnitConverter.cmToFeet(MIN_VALUE.toDouble()).times(10).toInt()
                }
            }
            unitValue.value = unit

            if (updateNewValue) {
                val temp = when (unit) {
                    UnitNumber.FT -> {
                        UnitConverter.cmToFeet(currentValue.value.toDouble()).times(10).toInt().let {
                            when {
                                it >= minValue -> {
                                    minOf(it, maxValue)
                                }
                                else -> {
                                    minValue
                                }
                            }
                        }
                    }
                    UnitNumber.CM -> {
                        // Tenths of a foot back to cm: 55 becomes 5.5 × 30.48 = 167.64 before
                        // formatting and truncation.
                        currentValue.value.toDouble().div(10f).times(30.48).let {
                            UnitConverter.formatDecimal(BigDecimal(it.toString()), true)
                                .toDouble()
                                .toInt()
                                .let {
                                    when {
                                        it >= minValue -> {
                                            minOf(it, maxValue)
                                        }
                                        else -> {
                                            minValue
                                        }
                                    }
                                }
                        }
                    }
                }
                currentValue.value = temp
            }

            if (reload) {
                invalidate()
            }
        }
    }

    /**
     * The parsed value is not clamped; text that fails to parse stores 0.
     */
    fun setValue(value: String) {
        val inputValue = UnitConverter.parseAndFormat(value)
        val valueNum = try {
            when (unitValue.value) {
                UnitNumber.CM -> {
                    inputValue.toInt()
                }
                UnitNumber.FT -> {
                    // In FT, text such as 5.6 is stored as 56.
                    inputValue.toFloat().times(10).toInt()
                }
            }
        } catch (_: Exception) {
            0
        }
        currentValue.value = valueNum
    }

    /**
     * Taken as raw steps in the current unit; the next unit change overwrites it.
     */
    fun setMaxValue(max: Int) {
        this.maxValue = max
        invalidate()
    }

    fun setMinValue(min: Int) {
        this.minValue = min
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawScaleLine(canvas)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // For wrap-content width the view takes the width computed in init and the height the
        // parent's spec gives.
        if (layoutParams.width == ViewGroup.LayoutParams.WRAP_CONTENT) {
            setMeasuredDimension(minViewWidth.toInt(), MeasureSpec.getSize(heightMeasureSpec))
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        widgetHeight = height
        widgetWidth = width
        // With a height of 800 px this gives 16, so the draw loop covers 18 ticks on each side of
        // the centre.
        numShow = (widgetHeight / perHeight).roundToInt()
        super.onLayout(changed, left, top, right, bottom)
    }

    @SuppressLint("MissingPermission")
    private fun vibratorChange(value: Int) {
        try {
            if (vibrator != null) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    val currentValue = value % 10
                    vibrator?.vibrate(
                        VibrationEffect.createOneShot(
                            if (currentValue == 0) 150L else 50L,
                            VibrationEffect.DEFAULT_AMPLITUDE
                        )
                    )
                } else {
                    vibrator?.vibrate(10L)
                }
            }
        } catch (ignored: Throwable) {

        }
    }
}
