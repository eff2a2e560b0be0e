/*
 * One listener class serves several views of Onboard1Fragment, and action picks what a click does.
 * Action 0 hides the keyboard and opens the age picker anchored on rowThree with the current birth
 * year. Actions 1 and 2 send a ChangeGender event for male or female. Any other value shows a
 * LocalizedBottomSheet on the fragment's child fragment manager.
 */
package app.onboard2

import android.view.View
import app.calorie.tracking.ChangeGender
import app.calories.ui.FragmentEventHandler
import app.dialog.AgePickerPopup
import app.dialog.LocalizedBottomSheet
import app.ui.binding.LinearGroupBindingBase
import app.util.ViewUtils
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_1.Onboard1Fragment
import com.melraria.foodtracker.trackmealpro.user_gender.domain.entity.UserGender

class OnboardClickListener(
    val fragment: Onboard1Fragment,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (action) {
            0 -> {
                // The "as" cast throws ClassCastException if the fragment's binding is not a
                // LinearGroupBindingBase.
                val year = (fragment.binding as LinearGroupBindingBase).rowTitle
                ViewUtils.hideKeyboard(fragment, year)
                AgePickerPopup.showAgePicker(
                    (fragment.binding as LinearGroupBindingBase).rowThree,
                    fragment.viewModel.birthYear.value,
                    FragmentEventHandler(fragment, 5)
                )
            }

            1 -> {
                fragment.viewModel.onEvent(ChangeGender(UserGender.male))
            }

            2 -> {
                fragment.viewModel.onEvent(ChangeGender(UserGender.female))
            }

            else -> {
                val dialog = LocalizedBottomSheet()
                dialog.show(fragment.childFragmentManager, dialog.tag)
            }
        }
    }
}
