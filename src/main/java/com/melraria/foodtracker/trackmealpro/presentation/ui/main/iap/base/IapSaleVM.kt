/*
 * Holds the sale state for the in-app purchase screens as a StateFlow and runs a timer that
 * returns it to the default IapSale(). Callers send events through onEvent. StartCountdown
 * switches to an active sale and schedules the reset. ResetSale drops any pending timer and
 * restores the default at once. Both paths share jobCountdown, and each new countdown cancels the
 * one before it.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.base

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.android.ntduc.baseui.BaseViewModel
import com.core.adslib.sdk.nonecopy.AdsUtils

import d9.IapSale
import d9.SaleDefaults
import d9.IapSaleEvent
import d9.StartCountdown
import d9.ResetSale

import dagger.hilt.android.lifecycle.HiltViewModel

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

@HiltViewModel
class IapSaleVM @Inject constructor(private val application: Application) :
    BaseViewModel(application) {

    /**
     * Handle of the pending reset timer. It is null until the first StartCountdown and is replaced
     * by each one.
     */
    private var jobCountdown: Job? = null
    private val _iapSale = MutableStateFlow(IapSale())
    val iapSale: StateFlow<IapSale> = _iapSale.asStateFlow()

    fun onEvent(event: IapSaleEvent) {
        // While AdsUtils.isPremium is true, every event is ignored and the sale state stays as it
        // was.
        if (AdsUtils.isPremium.value) return
        when (event) {
            is ResetSale -> {
                viewModelScope.launch {
                    // Cancelling first stops a still-running timer from writing the default again
                    // later. The field itself is not cleared.
                    this@IapSaleVM.jobCountdown?.cancel()
                    _iapSale.value = IapSale()
                }
            }

            is StartCountdown -> {
                // Without a given duration the sale runs for 1800 seconds
                val durationMs = (event.seconds ?: 1800L) * 1000
                _iapSale.value = IapSale(SaleDefaults.ACTIVE)
                // Cancel before relaunching so an earlier countdown cannot end this new sale
                // early.
                this@IapSaleVM.jobCountdown?.cancel()
                this@IapSaleVM.jobCountdown = viewModelScope.launch(Dispatchers.IO) {
                    // Example: seconds = 60 waits 60,000 ms, and a null value waits 1,800,000 ms.
                    // If the job is cancelled during the delay, the reset below never runs.
                    delay(durationMs)
                    _iapSale.value = IapSale()
                }
            }
        }
    }
}
