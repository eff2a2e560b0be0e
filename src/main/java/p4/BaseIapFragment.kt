package p4

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ProgressBar
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.locale.LocaleContextWrapper
import com.core.adslib.sdk.iap.app.base.BaseAppUI
import com.core.adslib.sdk.iap.inapp.model.SubscriptionType
import com.core.adslib.sdk.nonecopy.AdsUtils
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal.IapStore

/**
 * Base of the plan paywalls (IapFragment, IapSaleOffFragment): inflates the binding of layoutId
 * under a loading indicator, calls initView, initClickListeners and observeFlows from
 * onViewCreated, and buys a plan, given by its product id and offer id (IapStore), through the
 * activity's purchase object.
 */
abstract class BaseIapFragment<T : ViewDataBinding>(private val layoutId: Int) : Fragment() {

    private var _binding: T? = null
    private var loadingView: View? = null

    /** Throws IllegalStateException outside the span from onCreateView to onDestroyView. */
    fun binding(): T = checkNotNull(_binding) {
        "Fragment $this binding cannot be accessed before onCreateView() or after onDestroyView()"
    }

    /** Runs block on the binding. */
    fun binding(block: T.() -> Unit) {
        binding().block()
    }

    override fun onAttach(context: android.content.Context) {
        super.onAttach(LocaleContextWrapper.wrapContext(context))
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflated: T = DataBindingUtil.inflate(inflater, layoutId, container, false)
        _binding = inflated
        val loading = ProgressBar(inflater.context).apply { visibility = View.GONE }
        loadingView = loading
        return FrameLayout(inflater.context).apply {
            addView(inflated.root)
            addView(loading, FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER
            ))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(savedInstanceState)
        initClickListeners()
        observeFlows()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding?.unbind()
        _binding = null
        loadingView = null
    }

    /** Sets the views up; savedInstanceState is null on first creation. */
    open fun initView(savedInstanceState: Bundle?) {}

    /** Wires the buttons. */
    open fun initClickListeners() {}

    /** Starts collecting the screen's state. */
    open fun observeFlows() {}

    /** Shows the loading indicator over the screen. */
    fun showLoading() {
        loadingView?.visibility = View.VISIBLE
    }

    /** Hides the loading indicator. */
    fun hideLoading() {
        loadingView?.visibility = View.GONE
    }

    /**
     * Buys the plan productId; with offerId, its sale offer. The store's answer goes to the
     * activity (getIapResponse).
     */
    fun purchase(productId: String, offerId: String?) {
        val type = IapStore.subscriptionType(productId, offerId) ?: return
        (requireActivity() as BaseAppUI).iapFactory.get().purchase(type)
    }

    /** Asks the store again whether the user has an active subscription. */
    fun restorePurchases() {
        AdsUtils.checkPremium(requireContext()) { hideLoading() }
    }
}
