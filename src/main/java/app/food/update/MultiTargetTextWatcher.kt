/*
 * Lets one TextWatcher class serve several screens: type picks which fragment class the stored
 * fragment is cast to, and which view model event or view change the new text triggers. Only
 * afterTextChanged does any work, and it runs after every edit. The type must match the fragment's
 * real class, or the cast throws ClassCastException. A type with no branch does nothing.
 */
package app.food.update

import android.graphics.Color
import android.text.Editable
import android.text.TextWatcher
import androidx.fragment.app.Fragment
import app.flow2.UpdateNameFood as UpdateNameFoodEvent
import app.addfood.SearchFoodAll
import app.popup.NameEditor
import app.popup.add
import app.popup.clear
import app.ui.helpers.disableView
import app.ui.helpers.enableView
import app.ui.helpers.hideView
import app.ui.helpers.showView
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food.all.AddFoodAllFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_food.overview.CreateFoodOverviewFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.scan.result.ScanResultFragment
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.overview.CreateJalviLiaFragment
import app.addfood2.UpdateNameFoodEvent as AddFoodUpdateNameFoodEvent
import app.addfood2.SearchFoodAllEvent
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.create_meal.add_food_meal.AddFoodMealFragment
import app.food.amount.ChangeNumber as ChangeNumberEvent
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.add_food_detail.AddFoodDetailFragment

/**
 * fragment is held for the watcher's whole lifetime and receives every event this watcher sends.
 */
class MultiTargetTextWatcher(
    val fragment: Fragment,
    val type: Int
) : TextWatcher {
    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int){}

    override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {}

    override fun afterTextChanged(editable: Editable?) {
        // The types of screens outside the build (and the AddWaterDialog else branch) wait in
        // MultiTargetTextWatcherRest.kt.
        when(type){
            0 -> (fragment as ScanResultFragment)
                .getViewModel().onEvent(UpdateNameEvent(editable?.toString() ?: ""))
            // Names are sent untrimmed, and a null editable becomes "". Branches 3, 6 and 8 behave
            // the same way.
            // Whitespace-only text counts as empty. This disables and greys the add button and
            // hides the clear control. Any other text enables the button and shows the control.
            4 -> {
                (fragment as NameEditor).binding.run {
                    // For example, "  ab " trims to "ab" and enables the button; only this check
                    // uses the trimmed text, and the field itself is left unchanged.
                    val text = (editable ?: "").trim().toString()
                    if(text.isEmpty()){
                        add.setBackgroundResource(R.drawable.background_light_gray_with_50_border)
                        add.setTextColor(Color.parseColor("#838383"))
                        add.disableView()
                        clear.hideView()
                    } else {
                        add.setBackgroundResource(R.drawable.background_orange_border)
                        add.setTextColor(Color.parseColor("#FEFEFE"))
                        add.enableView()
                        clear.showView()
                    }
                }
            }
            // The amount is sent as the raw text, untrimmed.
            2 -> (fragment as AddFoodDetailFragment).viewModel.onEvent(
                ChangeNumberEvent(editable.toString())
            )
            // Search text is trimmed before it is sent, so leading or trailing spaces do not
            // change the query; branch 5 trims the same way.
            1 -> (fragment as AddFoodAllFragment).addFoodViewModel.onEvent(
                SearchFoodAll(editable?.trim().toString()))
            // This screen's viewModel is read through value, unlike the other screens.
            3 -> (fragment as CreateFoodOverviewFragment).viewModel.value.onEvent(
                UpdateNameFoodEvent(editable?.toString() ?: ""))
            // A null editable sends no search at all, unlike branch 1.
            5 -> if (editable != null) (fragment as AddFoodMealFragment).viewModel.onEvent(
                SearchFoodAllEvent(editable.trim().toString()))
            6 -> (fragment as CreateJalviLiaFragment).viewModel.onEvent(
                AddFoodUpdateNameFoodEvent(editable?.toString() ?: ""))
        }

    }
}
