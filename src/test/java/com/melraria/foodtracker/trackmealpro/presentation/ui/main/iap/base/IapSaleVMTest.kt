package com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.base

import d9.ResetSale
import d9.StartCountdown
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** The timed sale of the sale screens: on at the start, off when reset or when its time is up. */
@RunWith(RobolectricTestRunner::class)
class IapSaleVMTest {

    private val viewModel = IapSaleVM(RuntimeEnvironment.getApplication())

    @Test
    fun startTurnsTheSaleOnAndResetTurnsItOff() {
        viewModel.onEvent(StartCountdown(60L))
        assertTrue(viewModel.iapSale.value.isActive)
        viewModel.onEvent(ResetSale)
        ShadowLooper.idleMainLooper()
        assertFalse(viewModel.iapSale.value.isActive)
    }

    @Test
    fun saleEndsWhenItsSecondsHavePassed() {
        viewModel.onEvent(StartCountdown(1L))
        assertTrue(viewModel.iapSale.value.isActive)
        val deadline = System.currentTimeMillis() + 5000
        while (viewModel.iapSale.value.isActive && System.currentTimeMillis() < deadline) Thread.sleep(50)
        assertFalse(viewModel.iapSale.value.isActive)
    }
}
