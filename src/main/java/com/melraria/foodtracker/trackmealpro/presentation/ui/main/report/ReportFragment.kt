/*
 * Sets up the report screen. Four views share one ReportClickListener type and are told apart by
 * an index, and onRestoreState sets the premium view's visibility.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.report

import app.addfood.viewmodel.SearchFragment
import app.ui.binding.AbstractLottieItemBinding
import app.ui.helpers.TopInsetsListener
import com.melraria.foodtracker.trackmealpro.R
import app.ui.helpers.setSafeOnClickListener
import app.ui.helpers.getBinding
import dagger.hilt.android.AndroidEntryPoint
import app.ui.helpers.makeInvisible
import app.ui.helpers.showView
import app.report.ReportClickListener
import androidx.core.view.ViewCompat
import android.os.Bundle
import com.core.adslib.sdk.nonecopy.AdsUtils

@AndroidEntryPoint
class ReportFragment :
    SearchFragment<AbstractLottieItemBinding>(R.layout.fragment_report, true) {

    override fun onInitData() {
        // Each view gets its own listener instance carrying the fragment and an index: 0 premium,
        // 1 more, 2 weight, 3 calories.
        getBinding().premium.setSafeOnClickListener(ReportClickListener(this, 0))

        getBinding().more.setSafeOnClickListener(ReportClickListener(this, 1))

        getBinding().weight.setSafeOnClickListener(ReportClickListener(this, 2))

        getBinding().calories.setSafeOnClickListener(ReportClickListener(this, 3))
    }

    override fun onBindListeners() {
        ViewCompat.setOnApplyWindowInsetsListener(getBinding().root, TopInsetsListener)
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        // The premium badge is only shown to users without premium
        if (AdsUtils.isPremium(requireContext())) {
            getBinding().premium.makeInvisible()
        } else {
            getBinding().premium.showView()
        }
    }
}
