/*
 * Shows the subscription screen. On setup it picks a flag image from the current language, starts
 * an endlessly repeating sweep of layoutEffect across the screen, and turns the terms text into a
 * tappable link. Each plan button passes a product id and an optional offer id to the inherited
 * purchase call, and other buttons handle close, privacy and restore. The animator field is state
 * shared by setup and teardown: initView creates it and onDestroyView cancels it, so the infinite
 * loop ends with the view. Analytics events are sent only while SessionData reports the user as
 * not premium.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.iap.normal

import app.ui.helpers.setSafeOnClickListener as click
import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.Toast
import com.melraria.foodtracker.trackmealpro.R
import app.ui.lifecycle.launchInLifecycle
import dagger.hilt.android.AndroidEntryPoint
import utils.LinkTextBuilder
import utils.ScreenUtils
import p4.BaseIapFragment
import app.ui.binding.ScrollFormBinding
import app.locale.LocaleContextWrapper as LanguageUtils

@AndroidEntryPoint
class IapFragment : BaseIapFragment<ScrollFormBinding>(R.layout.fragment_iap) {

    private var animator: ValueAnimator? = null
    private var isPurchasing = false

    override fun observeFlows() {
        launchInLifecycle { }
    }

    /**
     * Any language code other than "ko" or "ja", including a null current language, falls back to
     * the US flag.
     */
    override fun initView(savedInstanceState: Bundle?) = binding {
        // Banner image for the current app language
        imgFlag.setImageResource(
            when (LanguageUtils.getCurrentLanguage(true)?.languageCode) {
                "ko" -> R.drawable.flag_kr
                "ja" -> R.drawable.flag_jp
                else -> R.drawable.flag_us
            }
        )

        // Setup start animation
        val widthSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        val heightSpec = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED)
        // Measuring with UNSPECIFIED specs on both axes makes layoutEffect report its natural size
        // before the first layout pass, so measuredWidth below is not left at zero.
        layoutEffect.measure(widthSpec, heightSpec)
        // Stops any earlier animator before it is replaced, so a second initView on this instance
        // does not leave an orphaned infinite loop running.
        animator?.cancel()
        // The sweep starts fully off the left edge and ends at the right edge. For example, a 100
        // px effect on a 1080 px screen animates X from -200 to 1080, covering 1280 px in 2 s.
        animator = ValueAnimator.ofInt(
            -2 * binding().layoutEffect.measuredWidth,
            ScreenUtils.getScreenWidth(requireContext())
        ).apply {
            duration = 2000
            interpolator = LinearInterpolator()
            // The animation never finishes by itself; only the cancel in onDestroyView or a later
            // initView stops it.
            repeatCount = ValueAnimator.INFINITE
            addUpdateListener { animation ->
                val currentX = animation.animatedValue as Int
                // translationX moves only where the view is drawn, so the surrounding layout is
                // not re-measured on each frame.
                layoutEffect.translationX = currentX.toFloat()
            }
            start()
        }

        // Setup terms
        try {
            // The link spans built below respond to taps only when this movement method is set.
            tvTerm.movementMethod = LinkMovementMethod.getInstance()
            tvTerm.text = LinkTextBuilder.buildLinkMovementMethod(
                text = getString(R.string.btn_term_policy, getString(R.string.btn_term)),
                context = requireContext(),
                termsText = getString(R.string.btn_term),
                format = true,
                termsColor = Color.parseColor("#46913C"),
                onClickListener = {
                    if (!SessionData.user.isPremium) {
                        // Premium users skip the analytics event but still reach the terms screen.
                        AnalyticsUtils.logEventWithValueProps("value_props_click_terms")
                    }
                    Navigator.goToPolicyScreen(
                        requireActivity(), TermType.TERM_OF_SERVICE
                    )
                }
            )
        } catch (ignored: Exception) {
            // If building the link text throws, the stack trace is printed and tvTerm keeps the
            // text it already had.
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

        /* Plans */
        weekly1.click {
            // The plain weekly button passes no offer id, while weekly2 below passes the weekly
            // offer for the same product.
            purchase(IapStore.weeklyPlanId, null)
        }
        weekly2.click {
            purchase(IapStore.weeklyPlanId, IapStore.weeklyPlanOfferId)
        }
        monthly.click {
            purchase(IapStore.monthlyPlanId, IapStore.monthlyPlanOfferId)
        }
        yearly1.click {
            purchase(IapStore.yearlyPlanId, null)
        }
        yearly2.click {
            purchase(IapStore.yearlyPlanId, IapStore.yearlyPlanOfferId)
        }

        /* Privacy Policy */
        privacyPolicy.click {
            if (!SessionData.user.isPremium) {
                AnalyticsUtils.logEventWithValueProps("value_props_click_policy")
            }
            Navigator.goToPolicyScreen(requireActivity(), TermType.PRIVACY_POLICY)
        }

        /* Restore Purchase */
        restorePurchase.click {
            if (!SessionData.user.isPremium) {
                AnalyticsUtils.logEventWithValueProps("value_props_click_restore")
                // The loading state is shown before the restore starts.
                showLoading()
                restorePurchases()
            } else {
                // A user who is already premium gets a toast and is sent back to home_fragment
                // instead of running a restore.
                Toast.makeText(requireContext(), getString(R.string.subscribed), Toast.LENGTH_SHORT).show()
                Navigator.goBackTo(
                    fragmentManager = requireActivity().supportFragmentManager,
                    destinationId = R.id.home_fragment
                )
            }
        }
    }

    override fun onDestroyView() {
        // Cancels the infinite animator before the base teardown, so no update callback touches
        // layoutEffect after the view is gone.
        animator?.cancel()
        super.onDestroyView()
    }
}
