/*
 * Runs one of several click actions, chosen by the integer type given with the target: dismissing
 * a bottom sheet, popup or name editor, opening the number or age picker, clearing a text field,
 * firing adapter callbacks, going back, or navigating from the welcome screen. Each case casts the
 * target to the class it expects, so a mismatched target and type fails with ClassCastException
 * only when the click happens. Any type value with no case of its own, such as 1 or 3, goes to the
 * welcome-screen navigation branch.
 */
package app.meal.ui

import android.view.View
import android.widget.PopupWindow
import app.createfood.callbacks.OverviewLambda
import app.dialog.AgePickerPopup
import app.dialog.LocalizedBottomSheet
import app.calories.ui.FragmentEventHandler
import app.picker.NumberPickerPopup
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_7.Onboard7Fragment
import app.popup.NameEditor
import app.popup.PopupHolder
import app.ui.binding.TextImageFormBaseBinding
import app.ui.binding.RecyclerCardBindingBase
import app.ui.helpers.applyNavAnimations
import app.ui.helpers.navigateWithSharedElements as navigate
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.invite.InviteFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.SplashActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_1.Onboard1Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.welcome.WelcomeFragment
import androidx.navigation.NavOptions.Builder as NavOptionsBuilder
import water.WaterAdapter

// Shared click listener; [type] selects the action performed on [target].
class ClickActionListener(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
            // When the adapter has no food click listener set, the click is ignored.
            0 -> (target as MyMealAdapter).onFoodClickListener?.invoke()
            4 -> (target as LocalizedBottomSheet).dismiss()

            5 -> (target as PopupWindow).dismiss()
            6 -> {
                // The clicked view is force-unwrapped to anchor the popup, so this case needs a
                // non-null view. The picked value is passed to a type 9 FragmentEventHandler built
                // on the same fragment.
                NumberPickerPopup.show(
                    v!!,
                    (target as Onboard7Fragment).itemCount,
                    (target as Onboard7Fragment).selectedIndex,
                    (target as Onboard7Fragment).stepCount,
                    { FragmentEventHandler(target, 9)(it) }
                )
            }
            // The lambda runs before the shared popup is dismissed, and the dismiss is skipped
            // when no popup is held.
            7 ->{ (target as OverviewLambda).invoke()
                PopupHolder.sharedPopup?.dismiss()
            }
            8 -> (target as TextImageFormBaseBinding).editText.setText("")
            9 -> (target as NameEditor).dismiss()
            14 -> {
                // The fragment's card view anchors the picker, which starts at the view model's
                // current age. A type 15 handler receives the picked value.
                AgePickerPopup.showAgePicker(
                    ((target as Onboard1Style2Fragment).binding as RecyclerCardBindingBase).cardView,
                    (target as Onboard1Style2Fragment).viewModel.age.value,
                    FragmentEventHandler(target, 15)
                )
            }
            16 -> (target as WaterAdapter).addWaterListener?.invoke()
            17 -> (target as InviteFragment).requireActivity().onBackPressedDispatcher.onBackPressed()

            else -> {
                // The target must be a WelcomeFragment hosted in SplashActivity. The activity's
                // showSplashAd flag picks between two onboarding destinations, and both are
                // reached with the same animated nav options.
                if (((target as WelcomeFragment).requireActivity() as SplashActivity).showSplashAd) {
                    val navOptions = NavOptionsBuilder()
                    navOptions.applyNavAnimations()
                    target.navigate(destinationId = R.id.onboard1Style2Fragment3, navOptions = navOptions.build())

                } else {
                    val navOptions = NavOptionsBuilder()
                    navOptions.applyNavAnimations()
                    target.navigate(destinationId = R.id.onboard1Fragment2, navOptions = navOptions.build())

                }
            }
        }

    }
}
