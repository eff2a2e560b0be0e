/*
 * Shows the onboarding step for height. onRestoreState seeds the TallPicker from the last height
 * string and unit mode stored in Hawk. The two labels get unit listeners with indices 0 and 1, and
 * Onboard2Collector is launched on the view. The view model comes from the owner supplied by
 * StoreOwnerProducer.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_2

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.addfood.GeneratedFragment
import com.melraria.foodtracker.trackmealpro.domain.entity.TallMode
import com.melraria.foodtracker.trackmealpro.presentation.ui.custom_view.TallPicker
import app.ui.helpers.setSafeOnClickListener
import com.orhanobut.hawk.Hawk
import app.ui.binding.TallPickerBinding2 as FragmentOnboard2Binding
import app.onboard.height.Onboard2Collector
import app.onboard.height.TallPickerUnitListener
import owner.StoreOwnerProducer
import scope.launchOnView
import app.calorie.tracking.CalorieViewModel

class Onboard2Fragment :
    GeneratedFragment<FragmentOnboard2Binding>(3) {

    val viewModel: CalorieViewModel by viewModels(ownerProducer = StoreOwnerProducer(this, 6))

    override fun onRestoreState(savedInstanceState: Bundle?) {
        with(binding) {
            // Falls back to "165" when nothing is stored; the value stays a string and goes to the
            // picker as is.
            val recent: String = Hawk.get("TALL_RECENT_OLD", "165")
            // The stored mode is read with TallMode.CM's value as the default, so with nothing
            // stored the picker opens in CM.
            val mode = TallMode.get(Hawk.get("TALL_MODE_RECENT_NEW", TallMode.CM.value))
            // The when is used as an expression with no else branch, so it covers every TallMode;
            // a new constant would need a branch here.
            val unit = when (mode) {
                TallMode.CM -> TallPicker.UnitNumber.CM
                TallMode.FT -> TallPicker.UnitNumber.FT
            }
            tallPicker.create(recent, unit)
        }
    }

    override fun onInitViews() {
        with(binding) {
            // The index tells the listeners apart: 0 for minLabel, 1 for maxLabel.
            minLabel.setSafeOnClickListener(TallPickerUnitListener(this@Onboard2Fragment, 0))
            maxLabel.setSafeOnClickListener(TallPickerUnitListener(this@Onboard2Fragment, 1))
        }
    }

    override fun onSetupObservers() {
        launchOnView(Onboard2Collector(this, null))
    }
}
