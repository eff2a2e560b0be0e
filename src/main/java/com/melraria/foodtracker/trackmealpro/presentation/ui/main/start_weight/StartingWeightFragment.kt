/*
 * Shows the starting-weight screen. Four controls get WeightClickListener instances numbered 0 to
 * 3, a coroutine tied to the lifecycle starts through LifecycleScopeUtil, and the weight picker is
 * seeded from values stored with Hawk. On restore, the stored weight string and the stored unit
 * mode decide whether weightPicker is created in kilograms or pounds. The view model comes from
 * viewModels(), and the root view is padded for top window insets.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.start_weight

import android.os.Bundle
import androidx.fragment.app.viewModels
import databinding.BindingBase
import com.melraria.foodtracker.trackmealpro.domain.entity.WeightMode
import com.melraria.foodtracker.trackmealpro.presentation.ui.custom_view.WeightPicker
import com.orhanobut.hawk.Hawk
import app.ui.helpers.setSafeOnClickListener
import app.util.LifecycleScopeUtil
import app.flow.HiltFragment
import weight.ui.WeightClickListener
import startweight.WeightObserverContinuation
import weight.ui.WeightViewModel
import app.ui.binding.StartingWeightBinding
import androidx.core.view.ViewCompat
import app.ui.helpers.TopInsetsListener

class StartingWeightFragment : HiltFragment<StartingWeightBinding>(2) {

    val viewModel: WeightViewModel by viewModels()

    override fun onInitData() {
        with(binding) {
            back.setSafeOnClickListener(WeightClickListener(this@StartingWeightFragment, 0))
            kg.setSafeOnClickListener(WeightClickListener(this@StartingWeightFragment, 1))
            lbs.setSafeOnClickListener(WeightClickListener(this@StartingWeightFragment, 2))
            save.setSafeOnClickListener(WeightClickListener(this@StartingWeightFragment, 3))
        }
    }

    override fun onInitViews() {
        LifecycleScopeUtil.launchOnLifecycle(this, WeightObserverContinuation(this, null))
    }

    override fun onRestoreState(existingState: Bundle?) {
        with(binding) {
            // Falls back to "54" when no weight is stored; the value stays a string and goes to
            // the picker unparsed.
            val weightValue = Hawk.get("WEIGHT_RECENT_OLD", "54") as String
            // The stored mode is read as a Number and narrowed to Int before WeightMode.get maps
            // it, defaulting to KG's value; any result other than KG or LBS ends in
            // NoWhenBranchMatchedException.
            val mode = WeightMode.get((Hawk.get("WEIGHT_MODE_RECENT_NEW", WeightMode.KG.value) as Number).toInt())
            when (mode) {
                WeightMode.KG -> {

                    weightPicker.create(
                        weightValue,
                        WeightPicker.UnitNumber.KG
                    )
                }

                WeightMode.LBS -> {
                    weightPicker.create(
                        weightValue,
                        WeightPicker.UnitNumber.LBS
                    )
                }

                else -> throw NoWhenBranchMatchedException()
            }
        }
    }

    override fun onBindListeners() {
        val bindingBase: BindingBase = binding
        val insetsHandler = TopInsetsListener
        ViewCompat.setOnApplyWindowInsetsListener(bindingBase.root, insetsHandler)
    }
}
