package app.ui.helpers

import android.content.Context
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.ImageSpan
import android.text.style.UnderlineSpan
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import java.security.SecureRandom

private val secureRandom = SecureRandom()

/**
 * Creates a clickable SpannableString from this String.
 * @param context The context to load the font from.
 * @param clickablePart The substring within this String to make clickable; if it is not found, the whole text is used.
 * @param underline Whether to add an underline to the clickable part.
 * @param fontResId Optional resource ID of the font to use (no font span if not provided or loading fails).
 * @param textSize Optional text size for the clickable part.
 * @param textColor Optional color for the clickable part.
 * @param clickAction The callback to execute when the part is clicked.
 * @return A SpannableString with the clickable sections.
 */
fun String.buildClickableSpan(
    context: Context,
    clickablePart: String,
    underline: Boolean = false,
    fontResId: Int?,
    textSize: Float? = null,
    textColor: Int?,
    clickAction: (() -> Unit)? = null
): SpannableString {
    // Create the SpannableString from this String
    val spannableString = SpannableString(this)
    // Determine the start index of the clickablePart within this String
    val index = spannableString.toString().indexOf(clickablePart)
    // A missing part falls back to the whole string. For "Tap here", "here" spans 4..8 and "x"
    // spans 0..8. An empty part gives an empty span at 0.
    val startIndex = index.takeIf { it != -1 } ?: 0
    val endIndex = startIndex + if (index == -1) length else clickablePart.length

    // EXCLUSIVE_EXCLUSIVE keeps text inserted at either edge out of the click span.
    spannableString.setSpan(
        ClickableTextSpan(textColor, textSize,clickAction),
        startIndex,
        endIndex,
        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    if (underline) {
        spannableString.setSpan(
            UnderlineSpan(),
            startIndex,
            endIndex,
            0
        )
    }
    // The font is loaded on every call. A null id or a null result means no typeface span.
    val typeface = fontResId?.let { ResourcesCompat.getFont(context, it) }
    if (typeface != null) {
        spannableString.setSpan(
            TypefaceSpan(typeface),
            startIndex,
            endIndex,
            0
        )
    }
    // Return the final SpannableString
    return spannableString
}

/**
 * This String with [clickablePart] (or, if it is not found, the whole text) in [textColor] and the
 * icon [iconResId], [iconSize] pixels square, after the text: a figure with its help sign.
 */
fun String.buildClickableSpan(
    context: Context,
    clickablePart: String,
    iconResId: Int,
    iconSize: Float,
    textColor: Int,
): SpannableString {
    // One space at the end carries the icon.
    val spannableString = SpannableString("$this ")
    val index = indexOf(clickablePart)
    val startIndex = index.takeIf { it != -1 } ?: 0
    val endIndex = startIndex + if (index == -1) length else clickablePart.length
    spannableString.setSpan(ForegroundColorSpan(textColor), startIndex, endIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    val icon = ContextCompat.getDrawable(context, iconResId)
    if (icon != null) {
        icon.setBounds(0, 0, iconSize.toInt(), iconSize.toInt())
        spannableString.setSpan(ImageSpan(icon), length, length + 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    return spannableString
}
