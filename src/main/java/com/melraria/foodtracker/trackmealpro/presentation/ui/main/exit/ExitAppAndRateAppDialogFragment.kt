/*
 * Exit dialog that also asks the user for a star rating. initData starts ExitStarsCoroutine in
 * lifecycleScope, and initView writes the app name into the greeting. initListener routes the five
 * stars and the rate and exit buttons to one listener class keyed by index. Rating state comes
 * from a RateDialogFragmentVM scoped to this fragment, while the rate and exit handlers are
 * supplied from outside.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.exit

import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.fragment.app.viewModels
import com.android.ntduc.baseui.BaseDialogFragment
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.rate.RateDialogFragmentVM
import app.ui.binding.BaseNineViewBinding as FragmentExitAppBinding
import exitclick.ExitStarsCoroutine
import exitclick.ExitClickListener
import app.ui.helpers.setSafeOnClickListener as setOnSafeClickListener
import listeners.ExitHandler
import listeners.RateHandler

class ExitAppAndRateAppDialogFragment :
    BaseDialogFragment<FragmentExitAppBinding>(R.layout.dialog_exit_app_and_rate_app) {


    /**
     * Both handlers are lateinit and must be assigned before the dialog reads them.
     */
    lateinit var rateHandler: RateHandler
    lateinit var exitHandler: ExitHandler

    /**
     * viewModels() scopes this instance to the dialog fragment, separate from any activity-scoped
     * instance.
     */
    val rateViewModel: RateDialogFragmentVM by viewModels()

    override fun initData() {
        // lifecycleScope cancels this coroutine when the fragment's lifecycle is destroyed.
        lifecycleScope.launch(block = ExitStarsCoroutine(this, null))
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.run {
            enjoyText.text =
                getString(R.string.enjoy_s, getString(R.string.app_name))
        }
    }

    override fun initListener() {
        binding.run {
            // The listener gets only the fragment and an index, so the index identifies the view:
            // 0 to 4 are the stars in order, 5 is rate and 6 is exit.
            star1.setOnSafeClickListener(ExitClickListener(this@ExitAppAndRateAppDialogFragment, 0))
            star2.setOnSafeClickListener(ExitClickListener(this@ExitAppAndRateAppDialogFragment, 1))
            star3.setOnSafeClickListener(ExitClickListener(this@ExitAppAndRateAppDialogFragment, 2))
            star4.setOnSafeClickListener(ExitClickListener(this@ExitAppAndRateAppDialogFragment, 3))
            star5.setOnSafeClickListener(ExitClickListener(this@ExitAppAndRateAppDialogFragment, 4))
            rate.setOnSafeClickListener(ExitClickListener(this@ExitAppAndRateAppDialogFragment, 5))
            exit.setOnSafeClickListener(ExitClickListener(this@ExitAppAndRateAppDialogFragment, 6))
        }
    }
}
