package helpers

import android.content.Context
import android.text.SpannableString
import app.ui.helpers.buildClickableSpan as buildSpan

/**
 * [text] with [clickableText] made clickable, under the parameter names the second sale screen
 * uses: the same as app.ui.helpers' String.buildClickableSpan (underlined with [linkStyle], the
 * optional [font] and text size [translateYOffset], [clickableColor]; a tap runs [onClick]).
 */
fun buildClickableSpan(
    text: String,
    ctx: Context,
    clickableText: String,
    linkStyle: Boolean,
    font: Int?,
    translateYOffset: Float?,
    clickableColor: Int?,
    onClick: () -> Any,
): SpannableString = text.buildSpan(ctx, clickableText, linkStyle, font, translateYOffset, clickableColor) { onClick() }
