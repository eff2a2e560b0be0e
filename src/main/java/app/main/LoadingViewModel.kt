/*
 * Holds one boolean flag that starts false. Code holding the model writes it through loading, and
 * loadingState exposes it read-only.
 */
package app.main

import android.app.Application
import app.base.AppResources
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

open class LoadingViewModel(application: Application) :
    AppResources(application) {
    val loading = MutableStateFlow(false)
    val loadingState: StateFlow<Boolean> = loading.asStateFlow()
}
