/*
 * A horizontal ruler picker for body weight that stores the chosen value as an integer count of
 * tenths and draws a tick scale centered on it. Drags add pixels to an offset. changeMoveAndValue
 * turns each full tick width of that offset into a one-step change of the value. Lifting the
 * finger either snaps the leftover offset or starts a Scroller fling, which computeScroll feeds
 * back through the same path. Switching units resets the allowed range and converts the stored
 * value, and the value is published through StateFlows. onLayout has to run before drawing so that
 * the size and the visible tick count are known.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.custom_view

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

import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.mapLatest

import kotlin.math.abs
import kotlin.math.roundToInt

/**
 * Every value here is in tenths of the current unit, so one tick is 0.1 kg or 0.1 lb and 540 means
 * 54.0.
 */
@SuppressLint("RestrictedApi")
class WeightPicker @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    View(context, attrs, defStyleAttr) {

    /**
     * Pixel offset not yet turned into whole ticks; a positive offset shifts the scale left and
     * raises the value.
     */
    private var move: Float = 0f
    /**
     * Last finger x during a drag, or last Scroller x during a fling; countMoveEnd resets it to 0
     * so it matches the fling's start at 0.
     */
    private var lastX: Int = 0
    private var widgetHeight: Int = 0
    private var widgetWidth: Int = 0
    private val scroller: Scroller = Scroller(context)
    private val velocityTracker: VelocityTracker = VelocityTracker.obtain()
    /**
     * Fling threshold in pixels per second, compared in countVelocityTracker against a velocity
     * whose time unit is moveSpeed.
     */
    private val minVelocity: Int = ViewConfiguration.get(this.context).scaledMinimumFlingVelocity
    private val linePaint: Paint = Paint().apply {
        strokeCap = Paint.Cap.ROUND
    }

    private val textPaint: TextPaint =
        TextPaint(Paint.ANTI_ALIAS_FLAG)                    // number text

    /**
     * Pixels per tick, so 50 px of drag moves the value by one tenth.
     */
    private var perWidth: Float = 50f                            //居中标识之间的间距
    private var lineWidthSelected: Float = 8f                    //Center line stroke width
    private var lineWidth: Float = 4f                            //Side line stroke width
    private var textHeight = 0f                                 //最底部文字区域的高
    private var textSpaceHeight = 30f                            //最底部文字距小刻度底部的距离
    private var textSize = 30f                                   //最底部文字字号
    private val unitValue = MutableStateFlow(UnitNumber.KG)

    /**
     * Returns the same MutableStateFlow that setUnit writes, not a read-only view.
     */
    fun getUnitValue(): MutableStateFlow<UnitNumber> {
        return unitValue
    }

    /**
     * Starts at 540, shown as 54.0, inside the KG range 300..5000.
     */
    private val currentValue = MutableStateFlow(540)

    @OptIn(ExperimentalCoroutinesApi::class)
    val realValue = currentValue.mapLatest { UnitConverter.formatFloat(it.toFloat() / 10) }

    private var maxValue = 5000
    private var minValue = 300
    private var numTextColor: Int = 0
    private var sideLineColor: Int = 0
    private var centerLineColor: Int = 0
    /**
     * Time unit in milliseconds for computeCurrentVelocity; LBS uses 1600 instead of 800, which
     * doubles the measured velocity for the same gesture.
     */
    private var moveSpeed = 0
    private var lineHeight = 0f
    private var lineHeightSelected = 0f                        //Center line height

    /**
     * From API 31 the default vibrator comes from VibratorManager; older releases use the
     * VIBRATOR_SERVICE system service.
     */
    private var vibrator: Vibrator? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) context.getSystemService(
            VibratorManager::class.java
        )?.defaultVibrator else context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

    private val minViewHeight: Float

    private var numShow: Int = 0
    init {

        numTextColor = Color.parseColor("#838383")
        sideLineColor = Color.parseColor("#838383")
        centerLineColor = Color.parseColor("#46913C")
        moveSpeed = 800
        textPaint.setColor(numTextColor)
        textPaint.setTextSize(textSize)
        // Font height from ascent to descent; the tick heights and the minimum view height are all
        // scaled from it.
        textHeight = textPaint.fontMetrics.descent - textPaint.fontMetrics.ascent

        if (lineHeightSelected == 0f)                        //Center line height
            lineHeightSelected = textHeight * 4
        if (lineHeight == 0f)
            lineHeight = textHeight * 3

        // Room for a center line of 4 text heights, plus a text band and spacing on each side;
        // with text height h this is 6h + 60 px.
        minViewHeight = (textHeight + textSpaceHeight) * 2 + lineHeightSelected
    }


    /**
     * Converts the pixel offset into value steps. For example, move 120 gives 2.4 ticks, so the
     * value rises by 2 and move keeps 20. An offset above 0.9 tick but under 1 still counts as one
     * step, so move 46 becomes +1 and a remainder of -4. Reaching minValue, or going past
     * maxValue, pins the value there, drops the offset and stops any fling.
     */
    private fun changeMoveAndValue() {
        val tmpV = move / perWidth
        var add = tmpV.toInt()
        if (abs(add) < 1 && abs(tmpV) > 0.9)
            add = if (tmpV < 0) -1 else 1
        if (abs(add) > 0) {
            var res = currentValue.value + add
            move -= add * perWidth
            if (res <= minValue || res > maxValue) {
                res = if (res <= minValue) minValue else maxValue
                move = 0f
                scroller.forceFinished(true)
            }
            if (res != currentValue.value)
                currentValue.value = res
        }
        invalidate()
    }

    /**
     * Snaps at the end of a gesture or fling. The leftover offset is rounded to whole ticks (move
     * 30 is 0.6, so +1), clamped to the range, and then the offset and lastX are cleared.
     */
    private fun countMoveEnd() {
        val roundMove = ((move / perWidth)).roundToInt()
        var extraMove = currentValue.value + roundMove
        if (extraMove < minValue)
            extraMove = minValue
        if (extraMove > maxValue)
            extraMove = maxValue
        lastX = 0
        move = 0f
        if (extraMove != currentValue.value)
            currentValue.value = extraMove
        invalidate()
    }

    /**
     * Above the threshold it starts an unbounded fling from x = 0, which computeScroll turns into
     * offset. Otherwise it snaps right away.
     */
    private fun countVelocityTracker(event: MotionEvent) {
        velocityTracker.computeCurrentVelocity(moveSpeed)
        val xVelocity = velocityTracker.xVelocity
        if (abs(xVelocity) > minVelocity) {
            scroller.fling(
                0, 0, xVelocity.toInt(), 0,
                Int.MIN_VALUE, Int.MAX_VALUE,
                0, 0
            )
            invalidate()
        } else {
            countMoveEnd()
        }
        velocityTracker.clear()
    }

    private fun drawLineRight(canvas: Canvas, xCoordinate: Float, i: Int) {
        // Tick height for the value i steps to the right: the center line is tallest, multiples of
        // 10 get a full line, multiples of 5 get half, and others get a quarter (543 gets
        // lineHeight / 4).
        val lh = when {
            i == 0 -> {
                lineHeightSelected
            }
            (currentValue.value + i) % 10 == 0 -> {  //10的倍数
                lineHeight
            }
            (currentValue.value + i) % 5 == 0 -> {  //5的倍数
                lineHeight / 2
            }
            else -> {
                lineHeight / 4
            }
        }
        // The tick is centered vertically on the view.
        canvas.drawLine(
            xCoordinate,
            this.widgetHeight / 2f - lh / 2,
            xCoordinate,
            this.widgetHeight / 2f - lh / 2 + lh,
            this.linePaint
        )
    }

    private fun drawLineLeft(canvas: Canvas, xCoordinate: Float, i: Int) {
        // Mirrors drawLineRight for the value i steps to the left.
        val lh = when {
            i == 0 -> {
                lineHeightSelected
            }
            (currentValue.value - i) % 10 == 0 -> {  //10的倍数
                lineHeight
            }
            (currentValue.value - i) % 5 == 0 -> {  //5的倍数
                lineHeight / 2
            }
            else -> {
                lineHeight / 4
            }
        }
        canvas.drawLine(
            xCoordinate,
            this.widgetHeight / 2f - lh / 2,
            xCoordinate,
            this.widgetHeight / 2f - lh / 2 + lh,
            this.linePaint
        )
    }

    private fun drawTextRight(canvas: Canvas, xCoordinate: Float, i: Int) {
        val textWid: Float = Layout.getDesiredWidth(
            getShowNumber(
                currentValue.value + i
            ), textPaint
        )
        // The label is centered on the tick x, and its baseline sits one descent above the bottom
        // edge, so it touches the bottom of the view.
        canvas.drawText(
            getShowNumber(currentValue.value + i),
            xCoordinate - textWid / 2,
            this.widgetHeight - textPaint.fontMetrics.descent,
            textPaint
        )
    }

    private fun drawTextLeft(canvas: Canvas, xCoordinate: Float, i: Int) {
        val textWid: Float = Layout.getDesiredWidth(
            getShowNumber(
                currentValue.value - i
            ), textPaint
        )
        canvas.drawText(
            getShowNumber(currentValue.value - i),
            xCoordinate - textWid / 2,
            this.widgetHeight - textPaint.fontMetrics.descent,
            textPaint
        )
    }

    // Inserts a decimal point before the last digit, e.g. 540 -> 54.0
    private fun getShowNumber(num: Int): String {
        // Padding to two digits keeps a single digit valid, so 5 becomes "05" and then "0.5"
        // before UnitConverter.parseAndFormat.
        val padded = num.toString().padStart(2, '0')
        val target = String.format("%s.%s", padded.substring(0, padded.length - 1), padded.substring(padded.length - 1))
        val res = UnitConverter.parseAndFormat(target)
        return res
    }

    private fun drawScaleLine(canvas: Canvas): Canvas {
        canvas.save()
        val initialX = this.widgetWidth / 2f
        // numShow + 2 ticks are drawn on each side of the center line
        for (i in 0..numShow + 2) {
            if (i == 0) {
                this.linePaint.color = centerLineColor
                this.linePaint.strokeWidth = this.lineWidthSelected
            } else {
                this.linePaint.color = sideLineColor
                this.linePaint.strokeWidth = this.lineWidth
            }
            val xRight = initialX + i * perWidth - move
            // Ticks past maxValue or below minValue are left out. Labels appear on whole units
            // (multiples of 10) and on the range ends.
            if (currentValue.value + i <= maxValue) {
                drawLineRight(canvas, xRight, i)
                if ((currentValue.value + i) % 10 == 0 || currentValue.value + i == maxValue) //10的倍数绘制文字。最大值绘制文字。
                    drawTextRight(canvas, xRight, i)
            }
            val xLeft = initialX - i * perWidth - move
            if (currentValue.value - i >= minValue) {
                drawLineLeft(canvas, xLeft, i)
                if ((currentValue.value - i) % 10 == 0 || currentValue.value - i == minValue)
                    drawTextLeft(canvas, xLeft, i)
            }
        }
        canvas.restore()
        return canvas
    }


    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        widgetHeight = this.height
        widgetWidth = this.width
        // Number of ticks that fit across the full width; drawScaleLine draws that many plus two
        // on each side of center.
        numShow = (widgetWidth / perWidth).roundToInt()
        super.onLayout(changed, left, top, right, bottom)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val eventX = event.x.toInt()
        val action = event.action
        // Every event is fed to the tracker so the velocity on release covers the whole drag.
        velocityTracker.addMovement(event)
        when (action) {
            MotionEvent.ACTION_DOWN -> {
                // Touching down stops any running fling and discards the old offset.
                scroller.forceFinished(true)
                lastX = eventX
                move = 0f
            }
            MotionEvent.ACTION_MOVE -> {
                // Moving the finger left makes lastX - eventX positive, which raises the value.
                move += (lastX - eventX).toFloat()
                changeMoveAndValue()
            }
            MotionEvent.ACTION_UP -> {
                // countMoveEnd runs first, so lastX is 0 when a fling starts at x = 0.
                countMoveEnd()
                countVelocityTracker(event)
                return false
            }
            MotionEvent.ACTION_CANCEL -> {
                countMoveEnd()
                countVelocityTracker(event)
                return false
            }
        }
        lastX = eventX
        return true
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Only a WRAP_CONTENT height is replaced, with minViewHeight; the width keeps the size
        // from the spec.
        if (this.layoutParams.height == ViewGroup.LayoutParams.WRAP_CONTENT) {
            val width = MeasureSpec.getSize(widthMeasureSpec)
            setMeasuredDimension(width, minViewHeight.toInt())
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        this.drawScaleLine(canvas)
    }

    override fun computeScroll() {
        super.computeScroll()
        // Runs while drawing. Each step's invalidate from changeMoveAndValue asks for the next
        // frame until the scroller finishes and the offset is snapped.
        if (scroller.computeScrollOffset()) {
            if (scroller.isFinished) {
                countMoveEnd()
            } else {
                val currX = scroller.currX
                // A fling to the right raises currX, which makes the offset negative and lowers
                // the value.
                move += (lastX - currX).toFloat()
                changeMoveAndValue()
                lastX = currX
            }
        }
    }

    fun setValue(value: String) {
        // The text goes through UnitConverter.parseAndFormat and is scaled to tenths ("54.3"
        // becomes 543). Text that fails to parse sets 0. There is no clamp and no invalidate here.
        val newValue = UnitConverter.parseAndFormat(value)
        currentValue.value = try {
            (newValue.toFloat() * 10).toInt()
        } catch (e: Exception) {
            0
        }
    }

    /**
     * The new limit is in tenths and is not applied to the current value until the next drag or
     * snap.
     */
    fun setMaxValue(max: Int) {
        maxValue = max
        invalidate()
    }

    fun setMinValue(min: Int) {
        minValue = min
        invalidate()
    }

    fun setUnit(unit: UnitNumber, updateNewValue: Boolean = true, reload: Boolean = true) {
        // Setting the current unit again returns early, so the range and the value stay as they
        // are.
        if (unitValue.value == unit)
            return
        when(unit) {
            UnitNumber.KG -> {
                maxValue = 5000
                minValue = 300
                moveSpeed = 800
            }
            UnitNumber.LBS -> {
                // The pound range is the KG range of 30..500 converted with kgToPounds and
                // truncated to tenths.
                maxValue = (UnitConverter.kgToPounds(500.0) * 10).toInt()
                minValue = (UnitConverter.kgToPounds(30.0) * 10).toInt()
                moveSpeed = 1600
            }
        }
        unitValue.value = unit
        if (updateNewValue) {
            val newValue = when(unit) {
                // The stored tenths are converted to whole units, sent through the converter,
                // scaled back to tenths, clamped to the new range and truncated.
                UnitNumber.KG -> UnitConverter.poundsToKg(currentValue.value.toFloat() / 10.0)
                UnitNumber.LBS -> UnitConverter.kgToPounds(currentValue.value.toFloat() / 10.0)
            } * 10
            currentValue.value = when {
                newValue < minValue -> minValue.toDouble()
                newValue > maxValue -> maxValue.toDouble()
                else -> newValue
            }.toInt()
        }
        if (reload) {
            invalidate()
        }
    }

    /**
     * The buzz lasts 150 ms on whole-unit values and 50 ms on the rest, or 10 ms below API 26;
     * runCatching swallows any failure.
     */
    @SuppressLint("MissingPermission")
    private fun vibratorChange(value: Int) {
        kotlin.runCatching {
            vibrator?.let {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    it.vibrate(
                        VibrationEffect.createOneShot(
                            if (value % 10 == 0) 150L else 50L,
                            VibrationEffect.DEFAULT_AMPLITUDE
                        )
                    )
                } else {
                    it.vibrate(10)
                }
            }
        }
    }

    fun create(value: String, unit: UnitNumber) {
        // The range is switched without converting, so the value string is read as already being
        // in the new unit, and a single redraw follows.
        this.setUnit(unit, false, false)
        this.setValue(value)
        invalidate()
    }

    /**
     * Selects both the tick range and the fling speed scaling in setUnit.
     */
    enum class UnitNumber {
        KG,
        LBS
    }

    companion object {
        /**
         * Whole-unit ends of the KG range, matching 300..5000 tenths.
         */
        const val MIN_VALUE = 30
        const val MAX_VALUE = 500
    }
}
