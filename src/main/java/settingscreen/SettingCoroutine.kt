package settingscreen

import app.discount.TimeCountdownState
import app.ui.helpers.collectWhenStarted
import app.ui.helpers.hideView
import app.ui.helpers.showView
import com.core.adslib.sdk.nonecopy.AdsUtils
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.setting.SettingFragment
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Keeps the premium cards of the settings screen in step while the view is started: a premium
 * user sees neither; otherwise the premium card (cardIndicator) shows, and the discount card
 * (cardView) only while the discount countdown runs.
 */
class SettingCoroutine(
    private val fragment: SettingFragment,
    private val continuation: Continuation<*>?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        fragment.collectWhenStarted {
            fragment.viewModel.countdown.collect { state: TimeCountdownState ->
                val binding = fragment.binding
                if (AdsUtils.isPremium(fragment.requireContext())) {
                    binding.cardIndicator.root.hideView()
                    binding.cardView.hideView()
                } else {
                    binding.cardIndicator.root.showView()
                    if (state.countdownValues.any { it >= 0 }) binding.cardView.showView() else binding.cardView.hideView()
                }
            }
        }
    }
}
