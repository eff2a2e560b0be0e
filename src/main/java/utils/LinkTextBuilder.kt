package utils

import android.content.Context
import android.text.SpannableString
import app.ui.helpers.buildClickableSpan

/**
 * Texts with one tappable link inside, e.g. "Continue with the free version" where "free version"
 * is the link.
 */
object LinkTextBuilder {

    /**
     * root with linkText shown in color (underlined when hasUnderLine); tapping it runs onClick.
     */
    fun build(
        root: String,
        context: Context,
        linkText: String,
        hasUnderLine: Boolean,
        color: Int,
        onClick: () -> Unit
    ): SpannableString = root.buildClickableSpan(
        context = context,
        clickablePart = linkText,
        underline = hasUnderLine,
        fontResId = null,
        textColor = color,
        clickAction = onClick
    )

    /**
     * text with termsText in termsColor (underlined when format); tapping it runs onClickListener.
     */
    fun buildLinkMovementMethod(
        text: String,
        context: Context,
        termsText: String,
        format: Boolean,
        termsColor: Int,
        onClickListener: () -> Unit
    ): SpannableString = build(text, context, termsText, format, termsColor, onClickListener)

    /**
     * text with linkText in color, underlined; tapping it runs onClick.
     */
    fun buildClickableText(
        text: String,
        context: Context,
        linkText: String,
        color: Int,
        onClick: () -> Unit
    ): SpannableString = build(text, context, linkText, true, color, onClick)
}
