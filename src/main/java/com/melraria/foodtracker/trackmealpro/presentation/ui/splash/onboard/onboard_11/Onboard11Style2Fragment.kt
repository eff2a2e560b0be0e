/*
 * Onboarding fragment with no behaviour of its own, built from its style-2 layout with ads
 * enabled.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.onboard.onboard_11

import base.BaseFragment
import com.melraria.foodtracker.trackmealpro.R
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class Onboard11Style2Fragment :
    BaseFragment(R.layout.fragment_onboard_11_style_2, adsEnable = true)
