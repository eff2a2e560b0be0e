/*
 * Shows a sale offer that cannot be cancelled by the user and lives alongside a countdown. The
 * close button dismisses it, and continue logs an analytics event and then starts the yearly sale
 * purchase through the host activity. observeState feeds the countdown flow into
 * CountdownDigitsUpdater, which refreshes the digits or dismisses the dialog when the time runs
 * out.
 */
package iap.dialog

import android.animation.ValueAnimator
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import app.analytics.logEvent
import app.discount.HomeViewModelHolder
import app.discount.ProfileViewModel
import app.ui.base.DialogLauncher
import app.ui.binding.ImageCardBaseBinding
import app.ui.lifecycle.launchInLifecycle
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.core.adslib.sdk.iap.inapp.model.SubscriptionType
import app.ui.helpers.setSafeOnClickListener

class SaleOffDialog : DialogLauncher<ImageCardBaseBinding>(2131558479) {
    /**
     * Scoped to the host activity, so the dialog shares the activity's instance instead of
     * creating its own.
     */
    private val saleViewModel: HomeViewModelHolder by activityViewModels()

    private val countdownViewModel: ProfileViewModel by activityViewModels()

    init {
        // Back presses and outside taps do not close the dialog; only the close button or a
        // finished countdown does.
        isCancelable = false
    }

    override fun setupViews() {
        binding.apply {
            close.setSafeOnClickListener {
                dismiss()
            }
            btnContinue.setSafeOnClickListener {
                logEvent(
                    bundleOf(
                        "iap_screen" to "sale_off_dialog",
                        "iap_type_buy" to "year_sale"
                    ),
                    "iap_screen_action"
                )
                (requireActivity() as MainActivity).iapFactory.get().purchase(SubscriptionType.YEARLY_SALE)
            }
        }
    }

    override fun observeState() {
        launchInLifecycle {
            countdownViewModel.timeCountdownStateFlow.collect(CountdownDigitsUpdater(this@SaleOffDialog))
        }
    }

    override fun onDestroyView() {
        animator?.cancel()
        super.onDestroyView()
    }

    private var pulseStep = 0
    private var animator: ValueAnimator? = null
}
