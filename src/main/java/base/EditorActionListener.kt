package base

import android.view.KeyEvent
import android.widget.TextView
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.overview.CreateFoodOverviewFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.overview.CreateJalviLiaFragment

/**
 * The keyboard action of a create screen's name field: the name is done, so the group drop-down
 * opens next (each screen's opener hides the keyboard first). [mode] picks the screen: 1 the
 * create-food overview, any other the create-meal overview.
 */
class EditorActionListener(
    val fragment: Any,
    val mode: Int
) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        when (mode) {
            1 -> (fragment as CreateFoodOverviewFragment).showFoodTopicPopup()
            else -> (fragment as CreateJalviLiaFragment).setupSearch()
        }
        return true
    }
}
