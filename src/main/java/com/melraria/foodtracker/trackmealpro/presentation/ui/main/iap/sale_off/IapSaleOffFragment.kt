/*
 * Shows the sale-off subscription screen. It uses the same sweeping layoutEffect animation and
 * tappable terms link as IapFragment, but has a single purchase button fixed to the monthly plan
 * and its offer. A restore tap shows loading and asks IapSaleOffViewModel for the purchase state,
 * rather than calling the restore directly. No premium check or analytics event is made on any
 * tap. initView creates the animator and onDestroyView cancels it, so the infinite loop ends with
 * the view.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.sale_off

import app.ui.helpers.setSafeOnClickListener as click
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.LinearInterpolator
import androidx.fragment.app.viewModels
import com.melraria.foodtracker.trackmealpro.R
import app.ui.lifecycle.launchInLifecycle
import dagger.hilt.android.AndroidEntryPoint
import utils.LinkTextBuilder
import utils.ScreenUtils
import p4.BaseIapFragment
import p4.IapSaleOffViewModel
import app.ui.binding.ItemDetailBase
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal.IapStore
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal.Navigator
import com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal.TermType

@AndroidEntryPoint
class IapSaleOffFragment : BaseIapFragment<ItemDetailBase>(R.layout.fragment_iap_sale_off) {
    private var animator: ValueAnimator? = null
    private var secondaryAnimator: ValueAnimator? = null
    private val viewModel: IapSaleOffViewModel by viewModels()

    override fun observeFlows() {
        launchInLifecycle { }
    }

    override fun initView(savedInstanceState: Bundle?) = binding {
        // Setup start animation
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // Measuring with UNSPECIFIED specs makes measuredWidth reflect layoutEffect's content
        // before layout has run, giving the animation a real start offset.
        layoutEffect.measure(widthSpec, heightSpec)
        // Cancels any animator left from an earlier initView on this instance before a new one is
        // created.
        animator?.cancel()
        // X runs linearly from minus twice the effect's width to the screen width. For example,
        // with a 150 px effect on a 720 px screen, X runs from -300 to 720 every 2 s.
        animator = ValueAnimator.ofInt(
            -2 * binding().layoutEffect.measuredWidth,
            ScreenUtils.getScreenWidth(requireContext())
        ).apply {
            duration = 2000
            interpolator = LinearInterpolator()
            // The animation repeats forever and relies on onDestroyView to stop it.
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { animation ->
                val currentX = animation.animatedValue as Int
                layoutEffect.translationX = currentX.toFloat()
            }
            start()
        }

        // Setup terms
        try {
            // The clickable terms span receives taps only with LinkMovementMethod set.
            tvTerm.movementMethod = LinkMovementMethod.getInstance()
            tvTerm.text = LinkTextBuilder.buildLinkMovementMethod(
                text = getString(R.string.btn_term_policy, getString(R.string.btn_term)),
                context = requireContext(),
                termsText = getString(R.string.btn_term),
                format = true,
                termsColor = Color.parseColor("#FAFF00"),
                onClickListener = {
                    Navigator.goToPolicyScreen(
                        requireActivity(), TermType.TERM_OF_SERVICE
                    )
                }
            )
        } catch (ignored: Exception) {
            // A failure while building the link text is only printed, and tvTerm keeps its
            // previous text.
            ignored.printStackTrace()
        }
    }

    override fun initClickListeners() = binding {
        /* Close Button */
        close.click {
            Navigator.goBackTo(
                fragmentManager = requireActivity().supportFragmentManager,
                destinationId = R.id.home_fragment
            )
        }

        /* Purchase Button */
        btnContinue.click {
            // This button always buys the monthly product with its offer id; no other plan can be
            // chosen on this screen.
            val (productId, productOfferId) = IapStore.monthlyPlanId to IapStore.monthlyPlanOfferId
            purchase(productId, productOfferId)
        }

        /* Privacy Policy */
        privacyPolicy.click {
            Navigator.goToPolicyScreen(requireActivity(), TermType.PRIVACY_POLICY)
        }

        /* Restore Purchase */
        restorePurchase.click {
            showLoading()
            // Unlike IapFragment, there is no premium check here, so a restore tap shows loading
            // and queries the view model for every user.
            viewModel.getPurchaseState()
        }
    }

    override fun onDestroyView() {
        // Both animators are cancelled before the base teardown.
        animator?.cancel()
        secondaryAnimator?.cancel()
        super.onDestroyView()
    }
}
