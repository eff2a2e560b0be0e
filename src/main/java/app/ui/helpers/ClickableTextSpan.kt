/*
 * Span that runs an optional callback on click and paints its text with an optional color and
 * size.
 */
package app.ui.helpers

import android.graphics.Color
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.view.View

class ClickableTextSpan(
    private val textColor: Int?,
    private val textSize: Float?,
    private val clickAction: (() -> Unit)?
) : ClickableSpan() {
    override fun onClick(widget: View) {
        clickAction?.invoke()
    }
    /**
     * Without a super call, the default link color and underline never apply.
     */
    override fun updateDrawState(ds: TextPaint) {
        textColor?.let {
            ds.color = it
            ds.bgColor = Color.TRANSPARENT
        }
        textSize?.let {
            ds.textSize = it
        }
    }
}
