@file:JvmName("UnitOptionStyle")

package app.ui.helpers

import android.graphics.Color
import android.widget.TextView
import androidx.annotation.DrawableRes

/**
 * Styles one option of a unit switch (cm/ft, kg/lb): its [background] and its text colour given
 * as "#RRGGBB"; the selected option and the other one get opposite pairs.
 */
fun styleUnitOption(view: TextView, @DrawableRes background: Int, textColor: String) {
    view.setBackgroundResource(background)
    view.setTextColor(Color.parseColor(textColor))
}
