/*
 * Stand-in for the coach-mark library's overlay (the app's tutorial overlays), which no registry
 * serves: start puts a full-screen layer of the background colour with the targets' overlay views
 * over the activity and hands the layout listener the first target's anchor; cancel and dismiss
 * take the layer away. It draws no hole around the anchor and runs no animation.
 */
package ui.overlay

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class AnimationController(
    private val activity: Activity,
    private val targets: List<Target>,
    private val backgroundColor: Int,
    private val layoutListener: ((View?) -> Any?)?,
) {
    private var layer: FrameLayout? = null

    fun start() {
        if (layer != null) return
        val root = activity.window.decorView as ViewGroup
        val frame = FrameLayout(activity)
        frame.setBackgroundColor(backgroundColor)
        for (target in targets) {
            val overlay = target.overlay ?: continue
            (overlay.parent as? ViewGroup)?.removeView(overlay)
            frame.addView(overlay)
        }
        root.addView(frame, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        layer = frame
        layoutListener?.invoke(targets.firstOrNull()?.anchor)
    }

    fun cancel() {
        val frame = layer ?: return
        (frame.parent as? ViewGroup)?.removeView(frame)
        layer = null
    }

    fun dismiss() = cancel()

    /** The name the add-food screen shows its overlays by (the same as [start]). */
    fun show() = start()
}
