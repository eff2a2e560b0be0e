package app.ui.helpers

import android.content.Context
import android.view.ViewGroup
import eightbitlab.com.blurview.BlurView

/** Radius of the blur over premium-only values and behind the quick-add menu. */
const val BLUR_RADIUS = 20f

/**
 * Makes blurView blur the content of root behind it. context is the screen's, kept for the
 * blur algorithms that need one.
 */
fun setupBlurView(context: Context, blurView: BlurView, root: ViewGroup) {
    blurView.setupWith(root).setBlurRadius(BLUR_RADIUS)
}
