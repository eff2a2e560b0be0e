package com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.base

import android.app.Application
import androidx.lifecycle.viewModelScope
import base.BaseIapFragment.IapAction
import com.android.ntduc.baseui.BaseViewModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * A paywall's actions: each one submitted is delivered once to the screen that collects them.
 */
class IapVM(application: Application) : BaseViewModel(application) {

    private val _actions = Channel<IapAction>(Channel.BUFFERED)

    /** The submitted actions, in order. */
    val actions: Flow<IapAction> = _actions.receiveAsFlow()

    fun submitAction(action: IapAction) {
        viewModelScope.launch { _actions.send(action) }
    }
}
