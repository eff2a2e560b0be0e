/*
 * Implements a horizontal ruler for picking a weight. The selected weight is whichever tick sits
 * under the vertical center line. It is derived from one pixel scroll offset: offset 0 is
 * minWeightKg, and each stepKg adds itemSpacing pixels. A drag moves that offset through the
 * GestureDetector, and a fling hands it to an OverScroller that computeScroll polls each frame.
 * When either ends, snapToNearestTick animates the offset onto a whole step. Offset changes from
 * touch and the scroller pass through notifyWeightChanged, which deduplicates listener calls, and
 * onSizeChanged must run before the offset is placed from real dimensions.
 */
package com.android.ntduc.customview.weight_picker

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.Typeface
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.HapticFeedbackConstants
import android.view.MotionEvent
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.widget.OverScroller
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.android.ntduc.customview.ResourceIds
import java.text.DecimalFormat
import kotlin.math.abs
import kotlin.math.ceil
import kotlin.math.floor
import kotlin.math.max
import kotlin.math.min
import kotlin.math.round
import kotlin.math.roundToInt

class WeightPickerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Receives deduplicated weight changes. fromUser is true for drags, flings and snaps, and
     * false for setSelectedWeight and for initial or restored placement.
     */
    interface OnWeightChangedListener {
        fun onWeightChanged(newWeight: Float, fromUser: Boolean)
    }

    var onWeightChangedListener: OnWeightChangedListener? = null

    /**
     * Changing either bound re-clamps fixedStartWeightKg into the new range and recomputes the
     * scroll limits, which also moves the offset back to the last reported weight.
     */
    var minWeightKg: Float = 30f
        set(value) {
            field = value
            fixedStartWeightKg = fixedStartWeightKg.coerceIn(field, maxWeightKg)
            recalculateLimitsAndOffsets()
        }
    var maxWeightKg: Float = 200f
        set(value) {
            field = value
            fixedStartWeightKg = fixedStartWeightKg.coerceIn(minWeightKg, field)
            recalculateLimitsAndOffsets()
        }
    /**
     * The value is clamped into the current range. The offset moves only once the view has a size;
     * before that, onSizeChanged places it through recalculateLimitsAndOffsets. Resetting the
     * sentinel forces the listener to fire even if the weight is unchanged.
     */
    var initialWeightKg: Float = 70f
        set(value) {
            field = value.coerceIn(
                minWeightKg, maxWeightKg
            )
            if (width > 0 && height > 0) {
                currentScrollOffset = getOffsetForWeight(initialWeightKg).coerceIn(
                    minScrollableOffset, maxScrollableOffset
                )
                lastNotifiedWeightKg = -Float.MAX_VALUE
                notifyWeightChanged(false)
                invalidate()
            }
        }
    /**
     * Anchor of the shaded band: onDraw fills between this weight's position and the center line,
     * and marks it with a shorter line.
     */
    var fixedStartWeightKg: Float = 60.0f
        set(value) {
            field = value.coerceIn(minWeightKg, maxWeightKg)
            invalidate()
        }

    /**
     * The 0.001 floor keeps every later division by stepKg positive and nonzero.
     */
    var stepKg: Float = 0.1f
        set(value) {
            field = max(0.001f, value)
            recalculateLimitsAndOffsets()
        }
    /**
     * onDraw draws multiples of the major interval tallest and labels them, draws multiples of the
     * medium interval at medium height, and draws all other ticks as minor.
     */
    private var majorTickIntervalKg: Float = 1.0f
    private var mediumTickIntervalKg: Float = 0.5f
    /**
     * Share of the view height that the center line spans; onMeasure also uses it with a 0.8
     * factor to derive a minimum height.
     */
    private var selectorAreaHeightFraction: Float = 0.7f
    private var fixedStartLineHeightFraction: Float = 0.6f

    private val numberFormat = DecimalFormat("0.0")

    private val tickPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectorLinePaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val selectorAreaPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val textBounds = Rect()

    /**
     * Pixels scrolled from minWeightKg; 0 puts the minimum under the center line. Drags and
     * scroller steps clamp it to [minScrollableOffset, maxScrollableOffset].
     */
    private var currentScrollOffset = 0f
    private var minScrollableOffset = 0f
    private var maxScrollableOffset = 0f
    private lateinit var scroller: OverScroller
    private lateinit var gestureDetector: GestureDetector
    private var snapAnimator: ValueAnimator? = null
    /**
     * Set from onFling until the scroller finishes. While it is set, a finger release does not
     * snap; computeScroll snaps once the fling ends.
     */
    private var mIsFlinging = false

    // -Float.MAX_VALUE marks "nothing notified yet"
    private var lastNotifiedWeightKg = -Float.MAX_VALUE

    /**
     * Turning this on also enables the View's own haptic flag. Turning it off leaves that flag
     * unchanged, but the haptic checks test both flags.
     */
    var _hapticFeedbackEnabled: Boolean = true
        set(value) {
            field = value
            if (value) setHapticFeedbackEnabled(true)
        }
    /**
     * A non-positive value lets getEffectiveHapticInterval derive the interval from the tick
     * intervals.
     */
    var hapticTickIntervalKg: Float = -1f

    /**
     * Unsnapped weight at the previous haptic check. The sentinel makes the next check record a
     * baseline without vibrating.
     */
    private var previousRawWeightForHaptic = -Float.MAX_VALUE

    private var tickColor: Int = 0
    private var textColor: Int = 0
    private var selectorLineColor: Int = 0
    private var selectorAreaColor: Int = 0
    private var itemSpacing: Float = 0f
    private var minorTickHeight: Float = 0f
    private var mediumTickHeight: Float = 0f
    private var majorTickHeight: Float = 0f
    private var tickWidth: Float = 0f
    private var textSize: Float = 0f
    private var textSpacingFromTickEdge: Float = 0f
    private var selectorLineThickness: Float = 0f

    private var viewCenterX = 0f
    private var viewCenterY = 0f
    private var ruleCenterY = 0f
    /**
     * Distance from the rule's center down to the top of the labels: half a major tick plus the
     * text spacing. onSizeChanged sets it.
     */
    private var textTopRelativeToRuleCenterY = 0f

    /**
     * Setting any of these three text options restyles the text paint immediately.
     */
    var customFontResId: Int? = null
        set(value) {
            field = value
            updateTextStyle()
        }
    var textIsBold: Boolean = false
        set(value) {
            field = value
            updateTextStyle()
        }
    var textIsItalic: Boolean = false
        set(value) {
            field = value
            updateTextStyle()
        }

    init {
        val appContext = context
        val a = appContext.obtainStyledAttributes(
            attrs, ResourceIds.styleable.WeightPickerView, defStyleAttr, 0
        )

        // The weight attributes are read as integers, so fractional XML values and the float
        // defaults are truncated. The bounds are assigned first so that the later clamps use them.
        this.minWeightKg = a.getInt(ResourceIds.styleable.WeightPickerView_wpv_minWeight, minWeightKg.toInt()).toFloat()
        this.maxWeightKg = a.getInt(ResourceIds.styleable.WeightPickerView_wpv_maxWeight, maxWeightKg.toInt()).toFloat()
        this.initialWeightKg =
            a.getInt(ResourceIds.styleable.WeightPickerView_wpv_initialWeight, initialWeightKg.toInt())
                .toFloat().coerceIn(minWeightKg, maxWeightKg)
        // Falls back to minWeightKg, not to the field's initial 60, when the attribute is absent.
        this.fixedStartWeightKg =
            a.getInt(ResourceIds.styleable.WeightPickerView_wpv_fixedStartWeight, minWeightKg.toInt())
                .toFloat().coerceIn(minWeightKg, maxWeightKg)
        this.stepKg = a.getFloat(ResourceIds.styleable.WeightPickerView_wpv_step, stepKg)

        this.tickColor = a.getColor(
            ResourceIds.styleable.WeightPickerView_wpv_tickColor,
            ContextCompat.getColor(appContext, ResourceIds.color.default_tick_color)
        )
        this.textColor = a.getColor(
            ResourceIds.styleable.WeightPickerView_wpv_textColor,
            ContextCompat.getColor(appContext, ResourceIds.color.default_text_color_weight)
        )
        this.selectorLineColor = a.getColor(
            ResourceIds.styleable.WeightPickerView_wpv_selectorLineColor,
            ContextCompat.getColor(appContext, ResourceIds.color.default_selector_line_dark_green)
        )
        this.selectorAreaColor = a.getColor(
            ResourceIds.styleable.WeightPickerView_wpv_selectorAreaColor,
            ContextCompat.getColor(appContext, ResourceIds.color.default_selector_area_light_green)
        )

        this.itemSpacing = a.getDimension(
            ResourceIds.styleable.WeightPickerView_wpv_itemSpacing,
            resources.getDimension(ResourceIds.dimen.default_item_spacing)
        )
        this.minorTickHeight = a.getDimension(
            ResourceIds.styleable.WeightPickerView_wpv_minorTickHeight,
            resources.getDimension(ResourceIds.dimen.default_minor_tick_height)
        )
        this.mediumTickHeight = a.getDimension(
            ResourceIds.styleable.WeightPickerView_wpv_mediumTickHeight,
            resources.getDimension(ResourceIds.dimen.default_medium_tick_height)
        )
        this.majorTickHeight = a.getDimension(
            ResourceIds.styleable.WeightPickerView_wpv_majorTickHeight,
            resources.getDimension(ResourceIds.dimen.default_major_tick_height)
        )
        this.tickWidth = a.getDimension(
            ResourceIds.styleable.WeightPickerView_wpv_tickWidth,
            resources.getDimension(ResourceIds.dimen.default_tick_width)
        )
        this.textSize = a.getDimension(
            ResourceIds.styleable.WeightPickerView_wpv_textSize,
            resources.getDimension(ResourceIds.dimen.default_text_size_weight)
        )
        this.textSpacingFromTickEdge = a.getDimension(
            ResourceIds.styleable.WeightPickerView_wpv_textSpacingFromTickEdge,
            resources.getDimension(ResourceIds.dimen.default_text_spacing_from_tick_edge)
        )
        this.selectorLineThickness = a.getDimension(
            ResourceIds.styleable.WeightPickerView_wpv_selectorLineThickness,
            resources.getDimension(ResourceIds.dimen.default_selector_line_thickness)
        )

        // mediumTickIntervalKg is not read from attributes and keeps 0.5.
        this.majorTickIntervalKg =
            a.getFloat(ResourceIds.styleable.WeightPickerView_wpv_majorTickInterval, majorTickIntervalKg)
        this._hapticFeedbackEnabled =
            a.getBoolean(ResourceIds.styleable.WeightPickerView_wpv_hapticFeedbackEnabled, true)
        this.hapticTickIntervalKg =
            a.getFloat(ResourceIds.styleable.WeightPickerView_wpv_hapticTickIntervalKg, -1f)

        a.recycle()

        tickPaint.color = tickColor
        tickPaint.strokeWidth = tickWidth
        tickPaint.style = Paint.Style.STROKE
        tickPaint.strokeCap = Paint.Cap.ROUND

        updateTextStyle()

        selectorLinePaint.color = selectorLineColor
        selectorLinePaint.strokeWidth = selectorLineThickness
        selectorLinePaint.style = Paint.Style.STROKE
        selectorLinePaint.strokeCap = Paint.Cap.ROUND

        selectorAreaPaint.color = selectorAreaColor
        selectorAreaPaint.style = Paint.Style.FILL

        scroller = OverScroller(appContext)
        if (_hapticFeedbackEnabled) setHapticFeedbackEnabled(true)

        gestureDetector = GestureDetector(context, object : GestureDetector.SimpleOnGestureListener() {
            override fun onDown(e: MotionEvent): Boolean {
                // A new touch stops any running fling or snap, so the finger continues from the
                // current offset. It also seeds the haptic baseline so the first scroll event can
                // already detect a crossed boundary. Returning true lets the detector deliver the
                // later scroll and fling events.
                mIsFlinging = false
                snapAnimator?.cancel()
                if (!scroller.isFinished) scroller.abortAnimation()

                this@WeightPickerView.previousRawWeightForHaptic =
                    if (this@WeightPickerView._hapticFeedbackEnabled && isHapticFeedbackEnabled && itemSpacing > 0 && stepKg > 0) {
                        this@WeightPickerView.minWeightKg + (currentScrollOffset / itemSpacing) * stepKg
                    } else {
                        -Float.MAX_VALUE
                    }
                return true
            }

            override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
                mIsFlinging = true
                // The scroller works in offset space, so the x velocity is negated: a leftward
                // swipe, which has negative velocity, raises the offset toward heavier weights.
                // The offset is truncated to an int, and invalidate starts the computeScroll
                // polling.
                scroller.fling(
                    currentScrollOffset.toInt(),
                    0,
                    -velocityX.toInt(),
                    0,
                    minScrollableOffset.toInt(),
                    maxScrollableOffset.toInt(),
                    0,
                    0
                )
                invalidate()
                return true
            }

            override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
                // distanceX is the previous x minus the current x, so dragging left raises the
                // offset. With spacing 10 px and step 0.1, a 30 px leftward drag moves 0.3 kg
                // heavier.
                currentScrollOffset += distanceX
                currentScrollOffset =
                    currentScrollOffset.coerceIn(minScrollableOffset, maxScrollableOffset)
                triggerHapticFeedbackIfNeededOnScroll()
                notifyWeightChanged(true)
                invalidate()
                return true
            }
        })
        isClickable = true
        isFocusable = true
    }

    /**
     * Picks the explicit haptic interval when it is at least one step. Otherwise it takes the
     * medium interval, then the major interval, whichever first exceeds the step, and falls back
     * to the step. With the defaults (step 0.1, explicit -1), the result is 0.5 kg.
     */
    private fun getEffectiveHapticInterval(): Float {
        if (hapticTickIntervalKg > 0 && hapticTickIntervalKg >= stepKg) {
            return hapticTickIntervalKg
        }
        if (mediumTickIntervalKg > stepKg) {
            return mediumTickIntervalKg
        }
        if (majorTickIntervalKg > stepKg) {
            return majorTickIntervalKg
        }
        return stepKg
    }

    /**
     * Rounds to whole steps, so any weight maps onto a tick position. With min 30, step 0.1 and
     * spacing 10 px, 70.04 kg is 400.4 steps, which rounds to 400 and gives 4000 px.
     */
    private fun getOffsetForWeight(weightInKg: Float): Float {
        if (stepKg <= 0) return 0f
        val numberOfSteps = (weightInKg - minWeightKg) / stepKg
        return numberOfSteps.roundToInt() * itemSpacing
    }

    private fun getScreenXForWeight(weightInKg: Float): Float {
        return viewCenterX + (getOffsetForWeight(weightInKg) - currentScrollOffset)
    }

    /**
     * Rounds the offset to the nearest step index, so the result is on the step grid. For example,
     * 4004 px at 10 px spacing gives index 400, and 30 + 40 × 0.1 = 70.0. The second rounding
     * realigns float error to multiples of stepKg, and the clamp keeps the result in range.
     */
    private fun getWeightAtCurrentCenter(): Float {
        if (itemSpacing <= 0 || stepKg <= 0) return initialWeightKg
        val rawScrollIndex = (currentScrollOffset / itemSpacing).roundToInt()
        val exactWeight = minWeightKg + rawScrollIndex * stepKg
        val snappedWeight = round(exactWeight / stepKg) * stepKg
        return snappedWeight.coerceIn(minWeightKg, maxWeightKg)
    }

    /**
     * Tolerates float drift from step arithmetic. A value matches when its remainder is within
     * epsilon of 0 or of ±interval, so 69.99999 % 1 ≈ 0.99999 matches through mod - interval. Zero
     * always matches, and minWeightKg matches when it is itself a multiple.
     */
    private fun isAlmostMultiple(value: Float, interval: Float, epsilon: Float): Boolean {
        if (interval <= 0) return false
        if (abs(value) < epsilon) return true
        if (abs(value - minWeightKg) < epsilon && abs(minWeightKg % interval) < epsilon) return true
        val mod = value % interval
        return abs(mod) < epsilon || abs(mod - interval) < epsilon || abs(mod + interval) < epsilon
    }

    /**
     * Fires only when the centered weight has moved more than about half a step from the last
     * report. Many pixel changes within one step therefore produce a single call, and the
     * sentinel's huge difference lets the first call through.
     */
    private fun notifyWeightChanged(fromUser: Boolean) {
        val currentWeight = getWeightAtCurrentCenter()
        if (abs(currentWeight - lastNotifiedWeightKg) > stepKg / 2.1f ||
            lastNotifiedWeightKg <= minWeightKg - stepKg
        ) {
            lastNotifiedWeightKg = currentWeight
            onWeightChangedListener?.onWeightChanged(currentWeight, fromUser)
        }
    }

    /**
     * The maximum offset is the range in steps times the spacing: (200 - 30) / 0.1 = 1700 steps ×
     * 10 px = 17000 px. When min >= max, the limits are left as they are and only a redraw is
     * requested; onDraw then draws nothing.
     */
    private fun recalculateLimitsAndOffsets() {
        if (stepKg <= 0) {
            stepKg = 0.1f
            return
        }

        if (minWeightKg >= maxWeightKg) {
            if (width > 0 && height > 0) invalidate()
            return
        }

        minScrollableOffset = 0f
        maxScrollableOffset = ((maxWeightKg - minWeightKg) / stepKg).roundToInt() * itemSpacing

        val restoredWeightKg =
            if (lastNotifiedWeightKg == -Float.MAX_VALUE) initialWeightKg else lastNotifiedWeightKg
        val initialWeightCoerced = restoredWeightKg.coerceIn(minWeightKg, maxWeightKg)
        // A recalculation, including a resize, keeps the last reported weight, or uses
        // initialWeightKg when none has been reported yet.
        currentScrollOffset = getOffsetForWeight(initialWeightCoerced)
        currentScrollOffset = currentScrollOffset.coerceIn(minScrollableOffset, maxScrollableOffset)

        // Clearing the sentinel makes the next notification fire. Before layout, no listener call
        // is made, so the first recalculation after layout reports the weight.
        if (width > 0 && height > 0) {
            lastNotifiedWeightKg = -Float.MAX_VALUE
            notifyWeightChanged(false)
        } else {
            lastNotifiedWeightKg = -Float.MAX_VALUE
        }
        if (width > 0) invalidate()
    }

    /**
     * Runs after a drag is released or a fling stops. A gap over 0.01 px animates onto the tick in
     * 200 ms, notifying on each frame. A smaller gap is set directly. The animator is kept so that
     * onDown and setSelectedWeight can cancel it.
     */
    private fun snapToNearestTick() {
        snapAnimator?.cancel()
        val currentWeight = getWeightAtCurrentCenter()
        val snappedOffset = getOffsetForWeight(currentWeight)

        if (abs(currentScrollOffset - snappedOffset) > 0.01f) {
            val animator = ValueAnimator.ofFloat(currentScrollOffset, snappedOffset)
            animator.duration = 200
            animator.interpolator = DecelerateInterpolator()
            animator.addUpdateListener { animation: ValueAnimator ->
                this.currentScrollOffset = animation.animatedValue as Float
                notifyWeightChanged(true)
                invalidate()
            }
            animator.start()
            this.snapAnimator = animator
            return
        } else if (currentScrollOffset != snappedOffset) {
            currentScrollOffset = snappedOffset
            invalidate()
        }
        // Reached only on the non-animated path, so the final weight is still reported when no
        // movement was needed.
        notifyWeightChanged(true)
    }

    private fun triggerHapticFeedbackIfNeededOnScroll() {
        if (!_hapticFeedbackEnabled || !isHapticFeedbackEnabled || itemSpacing <= 0f || stepKg <= 0f || isInEditMode) {
            return
        }
        // Uses the unrounded offset so a boundary is detected at the exact crossing point rather
        // than at the nearest step.
        val currentRawWeight = minWeightKg + (currentScrollOffset / itemSpacing) * stepKg
        val effectiveInterval = getEffectiveHapticInterval()
        if (effectiveInterval <= 0) return

        if (this.previousRawWeightForHaptic == -Float.MAX_VALUE) {
            this.previousRawWeightForHaptic = currentRawWeight
            return
        }

        // Compares interval buckets via floor, so a click fires on any bucket change, in either
        // direction. With interval 0.5, moving from raw 69.9 to 70.1 changes bucket 139 to 140 and
        // ticks. A jump across several buckets in one event still gives one click.
        val previousHapticBoundary = floor(this.previousRawWeightForHaptic / effectiveInterval)
        val currentHapticBoundary = floor(currentRawWeight / effectiveInterval)

        if (currentHapticBoundary != previousHapticBoundary) {
            performHapticFeedback(HapticFeedbackConstants.CLOCK_TICK)
        }
        this.previousRawWeightForHaptic = currentRawWeight
    }

    private fun updateTextStyle() {
        textPaint.color = textColor
        textPaint.textSize = textSize
        textPaint.textAlign = Paint.Align.CENTER

        var typefaceStyle = Typeface.NORMAL
        if (textIsBold && textIsItalic) typefaceStyle = Typeface.BOLD_ITALIC
        else if (textIsBold) typefaceStyle = Typeface.BOLD
        else if (textIsItalic) typefaceStyle = Typeface.ITALIC

        // The style applies to the default typeface, and also to the custom font through
        // Typeface.create. If loading the font throws, the styled default stays and only the stack
        // trace is printed.
        var finalTypeface = Typeface.defaultFromStyle(typefaceStyle)

        customFontResId?.let {
            try {
                ResourcesCompat.getFont(context, it)?.let { loadedTypeface ->
                    finalTypeface = Typeface.create(loadedTypeface, typefaceStyle)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        textPaint.typeface = finalTypeface
        if (width > 0) invalidate()
    }

    override fun computeScroll() {
        super.computeScroll()
        // While the scroller runs, each frame copies its x into the offset, and invalidate keeps
        // frames coming. On the first frame after it stops, a fling that was active clears its
        // flag and snaps to a tick.
        if (scroller.computeScrollOffset()) {
            currentScrollOffset = scroller.currX.toFloat()
            currentScrollOffset =
                currentScrollOffset.coerceIn(minScrollableOffset, maxScrollableOffset)
            triggerHapticFeedbackIfNeededOnScroll()
            notifyWeightChanged(true)
            invalidate()
        } else if (mIsFlinging) {
            mIsFlinging = false
            snapToNearestTick()
        }
    }

    public override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // Draws nothing for an empty or inverted range or for a non-positive step or spacing.
        if (stepKg <= 0 || itemSpacing <= 0 || minWeightKg >= maxWeightKg) {
            return
        }

        val currentWeight = getWeightAtCurrentCenter()
        val fixedStartX = getScreenXForWeight(fixedStartWeightKg)

        // The band covers the span between the fixed-start line and the center line, on whichever
        // side the start lies. It is skipped when narrower than half a spacing, that is, when the
        // selection equals the start.
        val selectionLeftX = minOf(fixedStartX, viewCenterX)
        val selectionRightX = maxOf(fixedStartX, viewCenterX)

        // The center line spans selectorAreaHeightFraction of the height but never less than 1.2
        // major ticks. The start line and the band use fixedStartLineHeightFraction of that
        // height.
        val ruleBoundHeight = max(
            height * selectorAreaHeightFraction, majorTickHeight * 1.2f
        )
        val fixedLineHeight = ruleBoundHeight * fixedStartLineHeightFraction
        val ruleTopY = this.ruleCenterY - ruleBoundHeight / 2f
        val ruleBottomY = this.ruleCenterY + ruleBoundHeight / 2f
        val fixedStartLineTopY = this.ruleCenterY - fixedLineHeight / 2f
        val fixedStartLineBottomY = this.ruleCenterY + fixedLineHeight / 2f

        if (abs(selectionLeftX - selectionRightX) > itemSpacing / 2) {
            canvas.drawRect(
                selectionLeftX,
                fixedStartLineTopY,
                selectionRightX,
                fixedStartLineBottomY,
                selectorAreaPaint
            )
        }

        canvas.drawLine(
            fixedStartX, fixedStartLineTopY, fixedStartX, fixedStartLineBottomY, selectorLinePaint
        )
        canvas.drawLine(viewCenterX, ruleTopY, viewCenterX, ruleBottomY, selectorLinePaint)

        val buffer = 3f
        // Screen x 0 corresponds to offset currentScrollOffset - viewCenterX. Three spacings of
        // margin are added on each side before the range is turned into indices and clamped to [0,
        // maxTickIndex]. For example, offset 4000, width 1000 and spacing 10 give indices 347 to
        // 453.
        val firstVisibleScrollX = currentScrollOffset - viewCenterX
        val lastVisibleScrollX = currentScrollOffset - viewCenterX + width

        var startIndex =
            floor((firstVisibleScrollX - buffer * itemSpacing) / itemSpacing).toInt()
        var endIndex = ceil((lastVisibleScrollX + buffer * itemSpacing) / itemSpacing).toInt()

        val maxTickIndex = ((maxWeightKg - minWeightKg) / stepKg).roundToInt()

        startIndex = max(0, startIndex)
        endIndex = min(maxTickIndex, endIndex)

        val epsilon = stepKg / 100f

        for (i in startIndex..endIndex) {
            val tickExactWeight = minWeightKg + i * stepKg
            // Snaps each tick weight to the step grid and skips any that fall outside the range by
            // more than a hundredth of a step.
            val snappedTickWeight = round(tickExactWeight / stepKg) * stepKg

            if (snappedTickWeight > maxWeightKg + epsilon || snappedTickWeight < minWeightKg - epsilon) {
                continue
            }

            val tickOffset = getOffsetForWeight(snappedTickWeight)
            val xPos = viewCenterX + (tickOffset - currentScrollOffset)

            // Second cull: skips ticks more than two major-tick heights beyond either screen edge.
            if (xPos < -majorTickHeight * 2 || xPos > width + majorTickHeight * 2) {
                continue
            }

            val tickHeight = when {
                isAlmostMultiple(snappedTickWeight, majorTickIntervalKg, epsilon) -> majorTickHeight
                isAlmostMultiple(snappedTickWeight, mediumTickIntervalKg, epsilon) -> mediumTickHeight
                else -> minorTickHeight
            }
            val tickH = tickHeight / 2f
            canvas.drawLine(xPos, this.ruleCenterY - tickH, xPos, this.ruleCenterY + tickH, tickPaint)

            // Only major ticks get labels, centered under the tick. ascent() is negative, so
            // subtracting it puts the text top at textTopRelativeToRuleCenterY. Rounding to the
            // major interval gives a clean number to print, and the 5 × epsilon check confirms the
            // tick really is that value.
            if (isAlmostMultiple(snappedTickWeight, majorTickIntervalKg, epsilon)) {
                val majorWeightVal =
                    round(snappedTickWeight / majorTickIntervalKg) * majorTickIntervalKg
                if (abs(snappedTickWeight - majorWeightVal) < epsilon * 5) {
                    canvas.drawText(
                        numberFormat.format(majorWeightVal),
                        xPos,
                        this.ruleCenterY + textTopRelativeToRuleCenterY - textPaint.ascent(),
                        textPaint
                    )
                }
            }
        }
    }

    /**
     * Desired height is major tick + text spacing + height of the sample "00.0" + padding + two
     * selector thicknesses. It is at least majorTickHeight / (0.7 × 0.8), and resolveSize lets
     * exact or at-most specs override it. Width comes from the spec unchanged.
     */
    public override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val width = MeasureSpec.getSize(widthMeasureSpec)
        textPaint.getTextBounds("00.0", 0, 4, textBounds)
        val textAreaHeight = majorTickHeight + textSpacingFromTickEdge + textBounds.height()
        val desiredContentHeight = paddingTop + paddingBottom + textAreaHeight
        val desiredViewHeight = (desiredContentHeight + (2 * selectorLineThickness)).toInt()
        val minWidgetHeight = (majorTickHeight / (selectorAreaHeightFraction * 0.8f)).toInt()
        val finalDesiredHeight = max(desiredViewHeight, minWidgetHeight)
        setMeasuredDimension(
            resolveSize(width, widthMeasureSpec), resolveSize(finalDesiredHeight, heightMeasureSpec)
        )
    }

    /**
     * The rule is centered vertically. Recalculating after each size change places the offset
     * against the real width, keeping the last reported weight.
     */
    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        viewCenterX = w / 2f
        viewCenterY = h / 2f
        this.ruleCenterY = this.viewCenterY
        this.textTopRelativeToRuleCenterY = this.majorTickHeight / 2f + this.textSpacingFromTickEdge
        recalculateLimitsAndOffsets()
    }

    /**
     * Each event goes to the detector first, so a release that completes a fling sets mIsFlinging
     * before the check below. A plain release or cancel aborts the scroller and snaps. Up and
     * cancel return true even when the detector did not consume them.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        val gestureHandled = gestureDetector.onTouchEvent(event)
        if (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
            if (!mIsFlinging) {
                if (!scroller.isFinished) scroller.abortAnimation()
                snapToNearestTick()
            }
        }
        return gestureHandled || (event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL)
    }

    fun getSelectedWeight(): Float = getWeightAtCurrentCenter()

    /**
     * Clamps the weight, rounds it to the step grid and converts it to an offset. Any fling or
     * snap is cancelled so it cannot overwrite the target. The animated path runs 300 ms and
     * notifies on each frame with fromUser false; the immediate path jumps and notifies once. The
     * sentinel is not reset, so choosing the current weight produces no callback.
     */
    fun setSelectedWeight(weightInKg: Float, animate: Boolean) {
        val clampedWeight = weightInKg.coerceIn(minWeightKg, maxWeightKg)
        var snappedWeight = round(clampedWeight / stepKg) * stepKg
        snappedWeight = snappedWeight.coerceIn(minWeightKg, maxWeightKg)
        val targetOffset = getOffsetForWeight(snappedWeight)

        mIsFlinging = false
        snapAnimator?.cancel()
        scroller.abortAnimation()

        if (animate) {
            val animator = ValueAnimator.ofFloat(currentScrollOffset, targetOffset)
            animator.duration = 300
            animator.interpolator = DecelerateInterpolator()
            animator.addUpdateListener { animation: ValueAnimator ->
                this.currentScrollOffset = animation.animatedValue as Float
                notifyWeightChanged(false)
                invalidate()
            }
            animator.start()
            this.snapAnimator = animator
        } else {
            this.currentScrollOffset = targetOffset
            notifyWeightChanged(false)
            invalidate()
        }
    }
}
