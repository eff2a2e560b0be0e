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

/**
 * The tutorial's overlays over the add-food screen (TaggedTask 4 to 7) read the picked-foods panel
 * as the included binding, and the screen's root.
 */
val AddFoodFragmentBinding.includedBinding: AddFoodBinding
    get() = addFood

val AddFoodFragmentBinding.rootView: android.view.View
    get() = root

/**
 * The rows of the panel the overlays highlight, each the view its step is posted on
 * (AddFoodUiCollector 4): the panel itself (ResultsState), done (ErrorState, errorText),
 * layoutAutoResize (DialogState, dialogContainer) and rcvEditFood (HighlightDiary, the picked list).
 */
val AddFoodBinding.rootLayout: androidx.constraintlayout.motion.widget.MotionLayout
    get() = root

val AddFoodBinding.done: TextView
    get() = errorText

val AddFoodBinding.layoutAutoResize: android.widget.FrameLayout
    get() = dialogContainer

val AddFoodBinding.rcvEditFood: androidx.recyclerview.widget.RecyclerView
    get() = recycler
