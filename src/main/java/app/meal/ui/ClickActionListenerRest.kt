// Holds the cases of the R8 merge ClickActionListener (app/meal/ui/ClickActionListener.kt) that stay
// out of the build, under their own types: 1 to 3 and 13 are Material text-field end-icon and date
// picker internals, 10 AppLovin's and 11, 12 Facebook's internals under minified names, which no
// served package exposes; 15 serves AddFoodRecipeFragment, which stays out of the build (6 and 14
// are back in ClickActionListener).
package app.meal.ui

import android.view.View
import android.text.method.PasswordTransformationMethod
import app.picker.NumberPickerPopup
import com.applovin.mediation.nativeAds.MaxNativeAd
import com.applovin.mediation.nativeAds.MaxNativeAdView
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_recipe.add_food_recipe.AddFoodRecipeFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_7.Onboard7Fragment
import com.facebook.internal.O_2
import com.facebook.login.j_2
import com.google.android.material.datepicker.r_2
import textfield.SearchFieldView
import textfield.ContentView
import textfield.PasswordFieldView

/**
 * The moved cases of [ClickActionListener.onClick]; [type] and [target] as there.
 */
class ClickActionListenerRest(val target: Any, val type: Int) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (type) {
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
            15 -> (target as AddFoodRecipeFragment).requireActivity().onBackPressedDispatcher.d()
        }
    }
}
