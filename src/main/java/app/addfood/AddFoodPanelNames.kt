package app.addfood

import android.widget.TextView
import app.ui.binding.AddFoodFragmentBinding
import app.util.AddFoodBinding

/**
 * The names under which AddFoodUiCollector reads the add-food screen's views that its binding
 * holds under other names.
 */

/** The screen's title: the meal the foods go to. */
val AddFoodFragmentBinding.modeTitle: TextView
    get() = labelText

/** The picked-foods panel's meal name. */
val AddFoodBinding.modeLabel: TextView
    get() = nameText
