/*
 * Finger-drawing view with pen and eraser modes. Touch events build the current stroke from
 * smoothed quadratic segments. On release the stroke and a copy of its paint go onto a stack that
 * undo pops and clear empties. Each frame wipes an offscreen bitmap, replays every stacked stroke
 * plus the one in progress, then copies the bitmap to the screen, so eraser strokes drawn with
 * CLEAR remove pixels only inside that bitmap. onSizeChanged must have created the bitmap before
 * onDraw or clear run.
 */
package com.android.ntduc.customview.draw

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import androidx.annotation.ColorInt
import java.util.Stack
import kotlin.math.abs

@SuppressLint("ClickableViewAccessibility")
class DrawView(context: Context, attrs: AttributeSet? = null) : View(context, attrs) {
    sealed class Mode {
        data object Pen : Mode()
        data object Eraser : Mode()
    }

    private var currentMode: Mode = Mode.Pen

    /**
     * Sized to the view in onSizeChanged; erasing leaves transparent pixels in this layer instead
     * of clearing the view's own canvas.
     */
    private lateinit var offscreenBitmap: Bitmap
    private lateinit var offscreenCanvas: Canvas

    /**
     * Each mode owns one reused Path; currentPath points at one of them and is reset at every
     * touch start.
     */
    private var penPath = Path()
    private val penPaint by lazy {
        Paint().apply {
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
        }
    }
    private var eraserPath = Path()
    private val eraserPaint by lazy {
        Paint().apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
            style = Paint.Style.STROKE
            isAntiAlias = true
            strokeCap = Paint.Cap.ROUND
        }
    }

    private var currentPaint: Paint = penPaint
    private var currentPath: Path = penPath
    private var currentStrokeWidth: Float = 20f
    private var currentColorPen: Int = Color.WHITE

    /**
     * The listener fires only after construction, so stackDraw and the touch fields declared
     * further down are initialised by then.
     */
    init {
        setMode(Mode.Pen)
        setStrokeWidth(currentStrokeWidth)
        setColorPen(currentColorPen)

        // Chuyển sự kiện chạm cho View
        // Khi ngón tay di chuyển hoặc nhả ra, DrawView sẽ tự vẽ liên tục.
        setOnTouchListener { _, event ->
            val x = event.x
            val y = event.y
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    touchStart(x, y)
                    invalidate()
                    true
                }
                MotionEvent.ACTION_MOVE -> {
                    touchMove(x, y)
                    invalidate()
                    true
                }
                MotionEvent.ACTION_UP -> {
                    touchUp()
                    invalidate()
                    true
                }
                // A cancelled gesture is discarded without being pushed, so it is never replayed
                // or undone.
                MotionEvent.ACTION_CANCEL -> {
                    currentPath.reset()
                    invalidate()
                    true
                }
                else -> false
            }
        }
    }

    /**
     * Finished strokes in drawing order, eraser strokes included; popping an eraser stroke brings
     * back what it erased.
     */
    private val stackDraw = Stack<Pair<Path, Paint>>()

    private var lastTouchX = 0f
    private var lastTouchY = 0f

    companion object {
        private const val TOUCH_TOLERANCE = 4f
    }

    private fun touchMove(x: Float, y: Float) {
        val dx = abs(x - lastTouchX)
        val dy = abs(y - lastTouchY)
        // Moves under 4 px on both axes are ignored and the last point is kept. Example: with the
        // last point at (10,10), a touch at (20,10) adds a curve controlled by (10,10) that ends
        // at the midpoint (15,10), which rounds off corners.
        if (dx >= TOUCH_TOLERANCE || dy >= TOUCH_TOLERANCE) {
            currentPath.quadTo(
                lastTouchX,
                lastTouchY,
                (x + lastTouchX) / 2,
                (y + lastTouchY) / 2
            )
            lastTouchX = x
            lastTouchY = y
        }
    }

    private fun touchStart(x: Float, y: Float) {
        currentPath.reset()
        currentPath.moveTo(x, y)
        lastTouchX = x
        lastTouchY = y
    }

    private fun touchUp() {
        // Closes the gap from the last midpoint to the last accepted touch point.
        currentPath.lineTo(lastTouchX, lastTouchY)
        // Path and Paint are copied because currentPath is reset next and the shared paint's
        // colour or width may change later, which would otherwise alter stored strokes.
        stackDraw.push(Pair(Path(currentPath), Paint(currentPaint)))
        currentPath.reset()
    }

    private fun updateCurrentColorPen() {
        penPaint.color = currentColorPen
    }

    private fun updateCurrentPaint() {
        when (currentMode) {
            is Mode.Pen -> {
                currentPaint = penPaint
                currentPath = penPath
            }

            is Mode.Eraser -> {
                currentPaint = eraserPaint
                currentPath = eraserPath
            }
        }
    }

    private fun updateCurrentStrokeWidth() {
        penPaint.strokeWidth = currentStrokeWidth
        eraserPaint.strokeWidth = currentStrokeWidth
    }

    fun setColorPen(@ColorInt color: Int) {
        currentColorPen = color
        updateCurrentColorPen()
    }

    fun setMode(mode: Mode) {
        currentMode = mode
        updateCurrentPaint()
    }

    fun setStrokeWidth(width: Float) {
        currentStrokeWidth = width
        updateCurrentStrokeWidth()
    }

    fun undo() {
        if (stackDraw.isNotEmpty()) {
            stackDraw.pop()
            invalidate()
        }
    }

    fun clear() {
        stackDraw.clear()
        offscreenCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)
        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // Clearing and replaying the whole stack on each frame is what makes undo visible on the
        // next draw.
        offscreenCanvas.drawColor(Color.TRANSPARENT, PorterDuff.Mode.CLEAR)

        for ((path, paint) in stackDraw) {
            offscreenCanvas.drawPath(path, paint)
        }

        offscreenCanvas.drawPath(currentPath, currentPaint)

        canvas.drawBitmap(offscreenBitmap, 0f, 0f, null)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        // 1. Tạo Bitmap và Canvas phù hợp với kích thước view
        if (::offscreenBitmap.isInitialized) offscreenBitmap.recycle()
        offscreenBitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888)
        offscreenCanvas = Canvas(offscreenBitmap)

    }
}
