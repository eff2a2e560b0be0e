/*
 * Shows the onboarding step for weight. onRestoreState seeds the WeightPicker from the last weight
 * string and unit mode stored in Hawk. titleText and unitText get UnitClickListener with indices 0
 * and 1, and Onboard3Collector is launched on the view. The view model comes from the owner
 * supplied by StoreOwnerProducer.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.normal.onboard.onboard_3

import android.os.Bundle
import androidx.fragment.app.viewModels
import app.addfood.GeneratedFragment
import com.melraria.foodtracker.trackmealpro.domain.entity.WeightMode
import com.melraria.foodtracker.trackmealpro.presentation.ui.custom_view.WeightPicker
import app.ui.helpers.setSafeOnClickListener
import com.orhanobut.hawk.Hawk
import app.ui.binding.WeightPickerBaseBinding as FragmentOnboard3Binding
import owner.StoreOwnerProducer
import scope.launchOnView
import app.calorie.tracking.CalorieViewModel
import weight.Onboard3Collector
import app.ui.picker.UnitClickListener

class Onboard3Fragment :
    GeneratedFragment<FragmentOnboard3Binding>(4) {

    val viewModel: CalorieViewModel by viewModels(ownerProducer = StoreOwnerProducer(this, 7))

    override fun onRestoreState(savedInstanceState: Bundle?) {
        with(binding) {
            // Falls back to "54" when no weight is stored; the string is passed to the picker
            // unconverted.
            val recent: String = Hawk.get("WEIGHT_RECENT_OLD", "54")
            // The stored mode is read with WeightMode.KG's value as the default, so with nothing
            // stored the picker opens in KG.
            val mode = WeightMode.get(Hawk.get("WEIGHT_MODE_RECENT_NEW", WeightMode.KG.value))
            // The when has no else branch, so it covers every WeightMode; a new constant would
            // need a branch here.
            val unit = when (mode) {
                WeightMode.KG -> WeightPicker.UnitNumber.KG
                WeightMode.LBS -> WeightPicker.UnitNumber.LBS
            }
            weightPicker.create(recent, unit)
        }
    }

    override fun onInitViews() {
        with(binding) {
            // The index tells the listeners apart: 0 for titleText, 1 for unitText.
            titleText.setSafeOnClickListener(UnitClickListener(this@Onboard3Fragment, 0))
            unitText.setSafeOnClickListener(UnitClickListener(this@Onboard3Fragment, 1))
        }
    }

    override fun onSetupObservers() {
        launchOnView(Onboard3Collector(this, null))
    }
}
