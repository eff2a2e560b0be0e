package com.melraria.foodtracker.trackmealpro.presentation.ui.main.report

import app.addfood.viewmodel.SearchFragment
import app.ui.binding.AbstractLottieItemBinding
import app.core.MultiCallbackAdapter
import com.melraria.foodtracker.trackmealpro.R
import com.facebook.appevents.g_2
import dagger.hilt.android.AndroidEntryPoint
import extensions.makeInvisible
import extensions.showView
import app.report.ReportClickListener
import viewcompat.ViewCompat2
import android.os.Bundle
import com.core.adslib.sdk.nonecopy.AdsUtils

@AndroidEntryPoint
class ReportFragment :
    SearchFragment<AbstractLottieItemBinding>(R.layout.fragment_report, true) {

    override fun onInitData() {
        // Each view gets its own listener instance, told apart only by the index passed in.
        g_2.G(getBinding().premium, ReportClickListener(this, 0))

        g_2.G(getBinding().more, ReportClickListener(this, 1))

        g_2.G(getBinding().weight, ReportClickListener(this, 2))

        g_2.G(getBinding().calories, ReportClickListener(this, 3))
    }

    override fun onBindListeners() {
        ViewCompat2.setWindowInsetsListener(getBinding().root, MultiCallbackAdapter(7))
    }

    /**
     * savedInstanceState is ignored, so the badge follows the current premium status every time
     * this runs.
     */
    override fun onRestoreState(savedInstanceState: Bundle?) {
        // The premium badge is only shown to users without premium
        if (AdsUtils.isPremium(requireContext())) {
            getBinding().premium.makeInvisible()
        } else {
            getBinding().premium.showView()
        }
    }
}
