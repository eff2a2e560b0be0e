package base

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.viewModels
import app.analytics.AnalyticsManager
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.base.IapVM

/**
 * Base of the seasonal paywalls (Black Friday, Halloween) on BaseFragment: setupViews gets the
 * saved state, setupClickListeners wires the buttons, and the screen's own IapVM takes the
 * actions its buttons submit (IapAction).
 */
abstract class BaseIapFragment<T : ViewDataBinding>(layoutId: Int) : BaseFragment<T>(layoutId) {

    /** What a paywall button asks of the screen. */
    sealed interface IapAction {
        /** Leave the paywall. */
        data object Close : IapAction
    }

    /** The app's own event names. */
    object Event {
        object Local {
            const val BTN_BLACK_FRIDAY_FREE = "btn_black_friday_free"
            const val BTN_HALLOWEEN_FREE = "btn_halloween_free"
        }
    }

    val iapViewModel: IapVM by viewModels()

    val analyticsManager = AnalyticsManager

    override fun initView(savedInstanceState: Bundle?) {
        setupViews(savedInstanceState)
    }

    override fun initListeners() {
        setupClickListeners()
    }

    /** Sets the views up; savedInstanceState is null on first creation. */
    open fun setupViews(savedInstanceState: Bundle?) {}

    /** Wires the buttons. */
    open fun setupClickListeners() {}
}
