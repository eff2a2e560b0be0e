/*
 * Onboarding page with a fixed layout and no binding type. It shares the parent-scoped onboarding
 * view model with the other pages and cancels its animator when its view is destroyed.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash.onboard.onboard_3

import android.animation.ValueAnimator
import androidx.datastore.preferences.protobuf.j1_2
import androidx.fragment.app.viewModels
import base.BaseFragment
import com.melraria.foodtracker.trackmealpro.R
import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.onboard.OnboardStyle2FragmentVM
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class Onboard3Style2Fragment: BaseFragment<Nothing>(R.layout.fragment_onboard_3_style_2, true) {

    /**
     * The owner is the parent fragment, so this page gets the same view model instance as its
     * sibling pages.
     */
    val viewModelDelegate: Lazy<OnboardStyle2FragmentVM> = viewModels(ownerProducer = { requireParentFragment() })

    private val viewModel: OnboardStyle2FragmentVM get() = viewModelDelegate.value

    private var animator: ValueAnimator? = null

    private val animationDuration = 600L


    override fun observeState() {
        j1_2.k(this@Onboard3Style2Fragment) {

        }
    }

    override fun onDestroyView() {
        // Cancelling before super.onDestroyView stops a running animator from continuing after the
        // view is gone. The safe call covers the case where no animator was created.
        animator?.cancel()
        super.onDestroyView()
    }
}
