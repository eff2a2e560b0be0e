/*
 * Backs the splash activity with a loading flag that starts true. It also answers whether
 * onboarding is available by delegating to the injected use case. The recipe repository is passed
 * straight up to BaseFoodFragmentVM.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.splash

import a8.ActionRunner

import android.app.Application

import androidx.lifecycle.viewModelScope

import com.melraria.foodtracker.trackmealpro.presentation.ui.base.BaseFoodFragmentVM

import dagger.hilt.android.lifecycle.HiltViewModel

import ib.IsAvailableOnboardUseCase

import javax.inject.Inject

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

import q7.RecipeFoodRepository

@HiltViewModel
class SplashActivityVM @Inject constructor(
    application: Application,
    private val isAvailableOnboardUC: IsAvailableOnboardUseCase,
    recipeFoodRepository: RecipeFoodRepository
) : BaseFoodFragmentVM(
    application,
    recipeFoodRepository
) {
    private val _isLoading = MutableStateFlow(true)
    val isLoading: StateFlow<Boolean> = _isLoading.asStateFlow()

    /**
     * Suspending, so callers need a coroutine. Each call runs the use case again with no caching.
     */
    suspend fun isAvailableOnboardUC(): Boolean {
        return isAvailableOnboardUC.execute()
    }

    /**
     * Returns right after launching the block in viewModelScope, so the block's work may not have
     * run yet when the caller continues.
     */
    fun dismissLoading() {
        viewModelScope.launch(block = ActionRunner(17, this, null))
    }
}
