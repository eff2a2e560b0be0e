package app.ui.helpers

import android.view.View
import android.view.ViewGroup

/**
 * Sets the view as disabled (cannot be interacted with)
 */
fun View.disableView() {
    isEnabled = false
}


/**
 * Sets the view as enabled (can be interacted with)
 */
fun View.enableView() {
    isEnabled = true
}

/**
 * Hides the view completely
 */
fun View.hideView() {
    // GONE releases the layout space, unlike makeInvisible.
    visibility = View.GONE
}


/**
 * Makes the view invisible but still takes space
 */
fun View.makeInvisible() {
    visibility = View.INVISIBLE
}

/**
 * Checks if view is currently visible
 * @return true if view is visible, false otherwise
 */
fun View.isVisibleView(): Boolean {
    // Only this view's own flag is read. INVISIBLE and GONE both give false, and ancestors are
    // ignored.
    return visibility == View.VISIBLE
}

/**
 * Sets the bottom margin of the view
 * @param marginBottom bottom margin in pixels
 */
fun View.setBottomMargin(marginBottom: Int) {
    // The as cast throws for non-margin params. Null params skip setMargins and null is
    // reassigned.
    val params = layoutParams as ViewGroup.MarginLayoutParams?
    params?.setMargins(
        (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
        (layoutParams as? ViewGroup.MarginLayoutParams)?.topMargin ?: 0,
        (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
        marginBottom
    )
    // Assigning layoutParams requests a layout, so the new margin takes effect.
    layoutParams = params
}



/**
 * Sets the top margin of the view
 * @param marginTop top margin in pixels
 */
fun View.setTopMargin(marginTop: Int) {
    // The as cast throws for non-margin params. Null params skip setMargins and null is
    // reassigned.
    val params = layoutParams as ViewGroup.MarginLayoutParams?
    params?.setMargins(
        (layoutParams as? ViewGroup.MarginLayoutParams)?.leftMargin ?: 0,
        marginTop,
        (layoutParams as? ViewGroup.MarginLayoutParams)?.rightMargin ?: 0,
        (layoutParams as? ViewGroup.MarginLayoutParams)?.bottomMargin ?: 0
    )
    layoutParams = params
}

/**
 * Makes the view visible
 */
fun View.showView() {
    visibility = View.VISIBLE
}
