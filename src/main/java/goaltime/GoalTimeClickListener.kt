/*
 * Handles clicks on the goal-time screen based on type: 0 runs the activity's back dispatch, and
 * any other type opens a number picker whose result comes back through GoalTimeCallback with type
 * 1.
 */
package goaltime

import android.view.View

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.goal_time.GoalTimeFragment

import app.picker.NumberPickerPopup

class GoalTimeClickListener (private val fragment: GoalTimeFragment, private val type: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when(type) {
            0 -> {
                fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                // The three picker values are written by GoalTimeStateObserver: the largest week
                // option, the smallest week option, and the current selection.
                NumberPickerPopup.show(
                    v,
                    fragment.pickerHours,
                    fragment.pickerMinutes,
                    fragment.pickerSeconds,
                    GoalTimeCallback(fragment, 1)
                )
            }
        }
    }
}
