package app.meal.ui

import android.text.method.PasswordTransformationMethod
import android.view.View
import android.widget.PopupWindow
import app.calories.ui.FragmentEventHandler
import app.createfood.callbacks.OverviewLambda
import app.dialog.AgePickerPopup
import app.dialog.LocalizedBottomSheet
import app.picker.NumberPickerPopup
import app.popup.NameEditor
import app.popup.PopupHolder
import app.ui.binding.TextImageFormBaseBinding
import app.ui.binding.RecyclerCardBindingBase
import app.ui.helpers.applyNavAnimations
import app.ui.helpers.navigate
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.add_food_recipe.AddFoodRecipeFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.invite.InviteFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.SplashActivity
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_7.Onboard7Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.style2.onboard.onboard_1.Onboard1Style2Fragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.welcome.WelcomeFragment
import com.facebook.internal.O_2
import com.facebook.login.j_2
import com.google.android.material.datepicker.r_2
import ads.NavOptionsBuilder
import textfield.SearchFieldView
import textfield.ContentView
import textfield.PasswordFieldView
import water.WaterAdapter

// Shared click listener; [type] selects the action performed on [target].
class ClickActionListener(val target: Any, val type: Int) : View.OnClickListener {

    /**
     * Each type needs a target of the class cast below. A wrong pairing throws ClassCastException.
     * Any type other than 0 to 17 is treated as WelcomeFragment.
     */
    override fun onClick(v: View?) {
        when (type) {
            0 -> (target as MyMealAdapter).onFoodClickListener?.invoke()
            1 -> {
                val searchView = (target as SearchFieldView)
                val editText = searchView.editText
                // Without an EditText nothing is cleared and onTextCleared is not called.
                if (editText != null) {
                    editText.text?.clear()
                    searchView.onTextCleared()
                }
            }
            2 -> {
                (target as ContentView).refresh()
            }
            3 -> {

                val view = (target as PasswordFieldView)
                val textView = view.textView

                if (textView != null) {
                    // The cursor position is saved before the transformation method is swapped and
                    // restored afterwards. It is restored only when it is non-negative.
                    val start = textView.selectionEnd
                    // Toggles between masked and plain text. A null transformation method shows
                    // the text unmasked.
                    if ((textView.transformationMethod is PasswordTransformationMethod)) {
                        textView.transformationMethod = null
                    } else {
                        textView.transformationMethod = PasswordTransformationMethod.getInstance()
                    }
                    if (start >= 0)
                        textView.setSelection(start)
                    view.onToggled()
                }

            }

            4 -> (target as LocalizedBottomSheet).dismiss()

            5 -> (target as PopupWindow).dismiss()
            6 -> {
                // v!! throws if onClick gets no view. The picked value comes back through
                // FragmentEventHandler type 9.
                NumberPickerPopup.show(
                    v!!,
                    (target as Onboard7Fragment).itemCount,
                    (target as Onboard7Fragment).selectedIndex,
                    (target as Onboard7Fragment).stepCount,
                    FragmentEventHandler(target, 9)
                )
            }
            // Runs the callback first, then dismisses the shared popup. If no popup is held,
            // nothing is dismissed.
            7 ->{ (target as OverviewLambda).invoke()
                PopupHolder.sharedPopup?.dismiss()
            }
            8 -> (target as TextImageFormBaseBinding).editText.setText("")
            9 -> (target as NameEditor).dismiss()
            10 -> MaxNativeAdView.b(target as MaxNativeAd, v)
            11 -> (target as O_2).cancel()
            12 -> (target as j_2).f()
            13 -> {
                (target as r_2).apply {
                    B.isEnabled = d().b != null
                    z.toggle()
                    o = if (o != 1) 1 else 0
                    j(z)
                    h()
                }
            }
            14 -> {
                // The chosen age comes back through FragmentEventHandler type 15.
                AgePickerPopup.showAgePicker(
                    ((target as Onboard1Style2Fragment).binding as RecyclerCardBindingBase).layoutYear,
                    (target as Onboard1Style2Fragment).viewModel.userInfo.ageState.value,
                    FragmentEventHandler(target, 15)
                )
            }
            15 -> (target as AddFoodRecipeFragment).requireActivity().onBackPressedDispatcher.d()
            16 -> (target as WaterAdapter).addWaterListener?.invoke()
            17 -> (target as InviteFragment).requireActivity().onBackPressedDispatcher.d()

            else -> {
                // The onboarding destination depends on the activity's showSplashAd flag. Both
                // branches use the same navigation animations.
                if (((target as WelcomeFragment).requireActivity() as SplashActivity).showSplashAd) {
                    val navOptions = NavOptionsBuilder()
                    navOptions.applyNavAnimations()
                    target.navigate(id = R.id.onboard1Style2Fragment3, menuOption = navOptions.build())

                } else {
                    val navOptions = NavOptionsBuilder()
                    navOptions.applyNavAnimations()
                    target.navigate(id = R.id.onboard1Fragment2, menuOption = navOptions.build())

                }
            }
        }

    }
}
