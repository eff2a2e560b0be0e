package splashlogic

import android.app.Application
import com.android.ntduc.baseui.BaseViewModel
import usecase.IsAvailableOnboardUseCase

/**
 * The splash activity's view model: it answers where the app goes after the splash.
 */
class SplashViewModel(
    application: Application,
    private val isAvailableOnboardUC: IsAvailableOnboardUseCase,
) : BaseViewModel(application) {

    /**
     * True while no profile has been saved, so the onboarding comes next.
     */
    suspend fun isAvailableOnboardUC(): Boolean = isAvailableOnboardUC.execute()
}
