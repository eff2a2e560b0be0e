package splashlogic

import com.melraria.foodtracker.trackmealpro.presentation.ui.splash.SplashActivity

/**
 * What the splash view model is made with, from the splash activity: kind 0 its view-model
 * factory, 1 its view-model store, 2 its creation extras.
 */
class SplashOwnerLambda<T>(private val activity: SplashActivity, private val kind: Int) : () -> T {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(): T = when (kind) {
        0 -> activity.defaultViewModelProviderFactory
        1 -> activity.viewModelStore
        else -> activity.defaultViewModelCreationExtras
    } as T
}
