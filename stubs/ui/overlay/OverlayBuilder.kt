/*
 * Stand-in for the coach-mark library's target builder (the app's tutorial overlays), which no
 * registry serves.
 */
package ui.overlay

import android.view.View

class OverlayBuilder {
    var overlay: View? = null
    var shape: Any? = null
    private var anchor: View? = null

    fun setTarget(view: View) {
        anchor = view
    }

    fun build(): Target = Target(anchor, overlay, shape)
}
