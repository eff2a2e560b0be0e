/*
 * Routes a callback value to the fragment's view model based on type: 0 confirms and pops the back
 * stack, and any other type forwards the value as a selected week count.
 */
package goaltime

import androidx.navigation.fragment.findNavController

import com.melraria.foodtracker.trackmealpro.presentation.ui.main.goal_time.GoalTimeFragment

class GoalTimeCallback(private val fragment: GoalTimeFragment, private val type : Int) :
    Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when(type) {
            0 -> {
                fragment.viewModel.onEvent(GoalTimeConfirm)
                // navigates back from this screen
                fragment.findNavController().popBackStack()
            }
            else -> {
                // The value must be an Int here; a null or any other type makes the cast throw.
                val value = value as Int
                fragment.viewModel.onEvent(WeekSelected(value))
            }
        }
    }
}
