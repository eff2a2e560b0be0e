/*
 * Shows the starting-height screen. Four controls get HeightClickListener instances numbered 0 to
 * 3, a coroutine tied to the lifecycle starts through LifecycleScopeUtil, and the height picker is
 * seeded from values stored with Hawk. On restore, the stored height string and the stored unit
 * mode decide whether tallPicker is created in centimetres or feet. The view model comes from
 * viewModels(), and the root view is padded for top window insets.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.start_height

import android.os.Bundle
import androidx.fragment.app.viewModels
import databinding.BindingBase
import com.melraria.foodtracker.trackmealpro.domain.entity.TallMode
import com.melraria.foodtracker.trackmealpro.presentation.ui.custom_view.TallPicker
import com.orhanobut.hawk.Hawk
import app.ui.helpers.setSafeOnClickListener
import app.util.LifecycleScopeUtil
import app.height.HeightClickListener
import app.height.HeightObserverContinuation
import app.height.StartingHeightViewModel
import app.flow.HiltFragment
import app.ui.binding.StartingHeightBinding
import androidx.core.view.ViewCompat
import app.ui.helpers.TopInsetsListener

class StartingHeightFragment : HiltFragment<StartingHeightBinding>(1) {
    val viewModel: StartingHeightViewModel by viewModels()

    override fun onInitData() {
        with(binding) {
            back.setSafeOnClickListener(HeightClickListener(this@StartingHeightFragment, 0))
            cm.setSafeOnClickListener(HeightClickListener(this@StartingHeightFragment, 1))
            ft.setSafeOnClickListener(HeightClickListener(this@StartingHeightFragment, 2))
            save.setSafeOnClickListener(HeightClickListener(this@StartingHeightFragment, 3))
        }
    }

    override fun onInitViews() {
        LifecycleScopeUtil.launchOnLifecycle(this, HeightObserverContinuation(this, null))
    }

    override fun onRestoreState(existingState: Bundle?) {
        with(binding) {

            // Hawk.get returns the default "165" when nothing is stored; the height stays a string
            // and goes to the picker unparsed.
            val tall = Hawk.get("TALL_RECENT_OLD", "165") as String
            // The stored mode is read as a Number and narrowed to Int before TallMode.get maps it,
            // defaulting to CM's value; any result other than CM or FT ends in
            // NoWhenBranchMatchedException.
            val status = TallMode.get((Hawk.get("TALL_MODE_RECENT_NEW", TallMode.CM.value) as Number).toInt())

            when (status) {
                TallMode.CM -> {
                    tallPicker.create(
                        tall,
                        TallPicker.UnitNumber.CM
                    )
                }

                TallMode.FT -> {
                    tallPicker.create(
                        tall,
                        TallPicker.UnitNumber.FT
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
