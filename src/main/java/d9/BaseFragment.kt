package d9

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import app.discount.HomeViewModelHolder

/**
 * Base of the free-trial paywall on base.BaseFragment, under the hook names that screen uses:
 * observeWindowInsets, setupViews (with the saved state), setupClickListeners and observeFlows, in
 * that order. iapViewModel is the activity's IAP state (config, prices, purchase answer).
 */
abstract class BaseFragment<T : ViewDataBinding>(layoutId: Int) : base.BaseFragment<T>(layoutId) {

    val iapViewModel: HomeViewModelHolder by activityViewModels()

    override fun applyWindowInsets() {
        observeWindowInsets()
    }

    override fun initView(savedInstanceState: Bundle?) {
        setupViews(savedInstanceState)
    }

    override fun initListeners() {
        setupClickListeners()
    }

    override fun observeState() {
        observeFlows()
    }

    /** Fits the screen to the system bars. */
    open fun observeWindowInsets() {}

    /** Sets the views up; savedInstanceState is null on first creation. */
    open fun setupViews(savedInstanceState: Bundle?) {}

    /** Wires the buttons. */
    open fun setupClickListeners() {}

    /** Starts collecting the screen's state. */
    open fun observeFlows() {}
}
