/*
 * Runs a sale-off paywall screen over the activity's discount state. When state is restored it
 * starts an endlessly sliding badge, an optional exit-delay countdown that keeps the close
 * controls hidden until it ends, and a privacy-policy link inside the consent text. onInitViews
 * hands the back press and five buttons to listeners, and onSetupObservers feeds the countdown,
 * the store model and the screen state into collectors that update the views. The Hilt plumbing
 * creates one component per fragment, wraps the context and inflater with it, and injects once per
 * instance, while onDestroyView cancels all three animator fields.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.sale_off

import dagger.hilt.android.internal.managers.FragmentComponentManager as f_2
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper as h_2
import dagger.hilt.internal.GeneratedComponentManager
import android.animation.ValueAnimator
import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.lifecycle.ViewModelProvider
import anim.CountdownEndListener
import backpress.BackPressedHandler
import backpress.OnBackPressedHelper
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.discount.HomeViewModelHolder
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.MainActivity
import com.melraria.foodtracker.trackmealpro.R
import app.ui.helpers.setSafeOnClickListener
import app.ui.binding.ItemCardBase
import app.discount.DiscountBaseActivity
import helpers.buildClickableSpan
import helpers.getScreenWidth as getLayoutWidth
import app.ui.helpers.hideView
import app.ui.helpers.showView
import app.iap.listeners.IapLazyProvider
import app.iap.saleoff.SaleOffAnimListener
import app.iap.saleoff.SaleOffClickListener
import app.iap.saleoff.CountdownTextUpdater
import app.iap.saleoff.SaleOffFlowCollector
import kotlinx.coroutines.launch
import saleoff.SaleOffInjector
import app.ui.lifecycle.launchInLifecycle as collectLatestIn

class IapSaleOff2Fragment : DiscountBaseActivity<ItemCardBase>(R.layout.fragment_iap_sale_off_2), GeneratedComponentManager<Any> {
    /**
     * Hilt-wrapped context, built once by initializeComponentContext and returned by getContext;
     * null until first needed.
     */
    var contextWrapper: h_2? = null
    /**
     * Read from the Hilt flag when the wrapper is built; when true, getContext goes on to return
     * the wrapper even if the base context is gone.
     */
    var disableGetContextFix = false
    /**
     * Volatile so the double-checked creation in generatedComponent publishes the manager to other
     * threads.
     */
    @Volatile
    var componentManager: f_2? = null
    var scrollAnimator: ValueAnimator? = null
    var pulseAnimator: ValueAnimator? = null
    var progress = 0
    /**
     * Exit-delay countdown; stays null when the config gives no delay.
     */
    var countdownAnimator: ValueAnimator? = null
    val componentManagerLock = Any()
    var injected = false

    /** The activity's IAP state (the paywall config), as the discount base reads it. */
    val viewModel: HomeViewModelHolder
        get() = discountViewModel

    /** The discount animation's last value ([progress]): SaleOffAnimListener writes it, SaleOffFlowCollector starts from it. */
    var state: Int
        get() = progress
        set(value) { progress = value }

    // Lazily creates the component manager under a lock and returns its component.
    override fun generatedComponent(): Any {
        // The outer check skips the lock once the manager exists; the inner one stops two threads
        // that both saw null from each creating a manager.
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = f_2(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    override fun onRestoreState(savedInstanceState: Bundle?) {
        // Measuring with UNSPECIFIED specs gives the badge's natural width even before layout,
        // which the start offset below needs.
        binding.badgeIcon.measure(
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED),
            View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        )
        scrollAnimator?.cancel()
        // Starts two badge widths off the left edge and runs to the screen width, e.g. a 60 px
        // badge on a 1080 px screen slides from -120 to 1080 every 2000 ms, restarting forever.
        val startX = -binding.badgeIcon.measuredWidth * 2
        val endX = requireContext().getLayoutWidth()
        scrollAnimator = ValueAnimator.ofInt(startX, endX).apply {
            duration = 2000
            interpolator = LinearInterpolator()
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener(SaleOffAnimListener(this@IapSaleOff2Fragment, 0))
            start()
        }
        countdownAnimator?.cancel()
        // Null when the config has not arrived or sets no delay; then the close controls show at
        // once.
        val durationMs = viewModel.configHolder.state.value?.iapConfig?.iap_exit_time_delay
        if (durationMs != null) {
            binding.loading.showView()
            binding.layoutClose.hideView()
            // Counts 0 to 100 linearly over the delay, e.g. a 3000 ms delay moves one step about
            // every 30 ms; the end listener takes over when it finishes.
            val countdown = ValueAnimator.ofInt(0, 100).apply {
                duration = durationMs
                interpolator = LinearInterpolator()
                addUpdateListener(SaleOffAnimListener(this@IapSaleOff2Fragment, 1))
                addListener(CountdownEndListener(this@IapSaleOff2Fragment, 8))
            }
            countdownAnimator = countdown
            countdown.start()
        } else {
            binding.loading.hideView()
            binding.layoutClose.showView()
        }
        try {
            // Without LinkMovementMethod the clickable span would not receive taps.
            binding.labelText.movementMethod = LinkMovementMethod.getInstance()
            // The policy name is inserted into the sentence and passed again as clickableText, so
            // the span can find that same substring.
            val fullText = getString(R.string.by_continuing_you_accept_our, getString(R.string.privacy_policy))
            binding.labelText.text = buildClickableSpan(
                text = fullText,
                ctx = requireContext(),
                clickableText = getString(R.string.privacy_policy),
                linkStyle = true,
                font = null,
                translateYOffset = null,
                clickableColor = Color.parseColor("#FAFF00"),
                onClick = IapLazyProvider(this, 3)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onInitViews() {
        OnBackPressedHelper.addCallback(requireActivity().onBackPressedDispatcher, this, BackPressedHandler(16))
        binding.closeLeft.setSafeOnClickListener(SaleOffClickListener(this, 0))
        binding.closeRight.setSafeOnClickListener(SaleOffClickListener(this, 1))
        binding.btnContinue.setSafeOnClickListener(SaleOffClickListener(this, 2))
        binding.privacyPolicy.setSafeOnClickListener(SaleOffClickListener(this, 3))
        binding.restorePurchase.setSafeOnClickListener(SaleOffClickListener(this, 4))
    }

    override fun onSetupObservers() {
        collectLatestIn {
            // The running discount countdown and the store's prices, through the screen's
            // collectors; the config places the close button.
            launch { paywallViewModel.countdown.collect { CountdownTextUpdater(this@IapSaleOff2Fragment)(it) } }
            launch { viewModel.iapModel.collect(SaleOffFlowCollector(this@IapSaleOff2Fragment, 0)) }
            // This collection suspends the block itself, so it must stay after both launches;
            // moved above them, the other two would not start until it ended.
            viewModel.state.collect {
                SaleOffFlowCollector(this@IapSaleOff2Fragment, 1).emit(it)
            }
        }
    }

    /**
     * Returns null while detached unless the Hilt flag disables that check; otherwise callers get
     * the Hilt wrapper, built on first use.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return contextWrapper
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun applyWindowInsets() {
        ViewCompat.setOnApplyWindowInsetsListener(binding.root) { view, insets ->
            val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            // Pads only top and bottom by the system bars and returns the insets unconsumed, so
            // children still receive them.
            view.setPadding(0, systemBars.top, 0, systemBars.bottom)
            insets
        }
    }

    // Wraps the fragment context once so components can be resolved from it.
    fun initializeComponentContext() {
        if (contextWrapper == null) {
            contextWrapper = f_2.createContextWrapper(super.getContext(), this) as h_2
            disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext())
        }
    }

    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val wrapper = contextWrapper
        // Fails if the fragment is re-attached to an activity other than the one its stored
        // wrapper came from.
        dagger.hilt.internal.Preconditions.checkState(
            wrapper == null || f_2.findActivity(wrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            generatedComponent() as SaleOffInjector
        }
    }

    /**
     * super.onAttach(context) also calls the Activity overload when hosted by an activity, so both
     * bodies run; the injected flag keeps the component lookup to the first.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            generatedComponent() as SaleOffInjector
        }
    }

    override fun onDestroyView() {
        scrollAnimator?.cancel()
        pulseAnimator?.cancel()
        // The exit delay's animator writes progressBar too: left running, a leave within the delay
        // (restore) would read the binding after it is gone.
        countdownAnimator?.cancel()
        super.onDestroyView()
    }

    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        // Views inflated through this clone see the Hilt-wrapped context and can reach the
        // fragment's component.
        return inflater.cloneInContext(f_2.createContextWrapper(inflater, this))
    }

    /** Leaves the sale screen as its close buttons do (MainActivity.navigateToTab). */
    fun dismissSaleOff() {
        (requireActivity() as MainActivity).navigateToTab(R.id.homeFragment)
    }
}
