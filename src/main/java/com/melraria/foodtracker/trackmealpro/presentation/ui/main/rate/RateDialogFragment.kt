/*
 * Shows a five-star rating dialog whose star taps become StarSelected events for
 * RateDialogFragmentVM, and it redraws from that view model's currentStar flow. The flow is the
 * only source of what the stars and the rate button show; the click handlers never change views
 * directly. Only the five-star state enables the rate button and tints it blue, while every other
 * state leaves it disabled with the dark_40 tint. The close and rate buttons dismiss the dialog
 * first and then run their caller-set callbacks.
 */
package com.melraria.foodtracker.trackmealpro.presentation.ui.main.rate

import android.view.View
import app.util.LifecycleScopeUtil
import androidx.fragment.app.viewModels
import com.android.ntduc.baseui.BaseDialogFragment
import com.melraria.foodtracker.trackmealpro.R
import app.ui.binding.ImageRowBaseBinding as DialogRateBinding
import app.ui.helpers.setSafeOnClickListener as setOnClick
import rating.StarSelected
import rating.StarState

class RateDialogFragment : BaseDialogFragment<DialogRateBinding>(R.layout.dialog_rate) {

    /**
     * viewModels() scopes the view model to this fragment, so the chosen star survives a
     * configuration change but starts again at DEFAULT for each new dialog instance.
     */
    private val viewModel: RateDialogFragmentVM by viewModels()

    /** Runs after the rate button closes the dialog. */
    var onPrimaryAction: (() -> Unit)? = null

    /** Runs after the close button closes the dialog. */
    var onSecondaryAction: (() -> Unit)? = null

    override fun initListener() {
        binding.close.setOnClick {
            // Dismiss comes before the callback, so the callback runs with the dialog already
            // closing.
            dismiss()
            onSecondaryAction?.invoke()
        }
        binding.rate.setOnClick {
            dismiss()
            onPrimaryAction?.invoke()
        }
        binding.star1.setOnClick {
            // Tapping the star that is already selected sends an equal value, which the StateFlow
            // does not re-emit, so the views are not redrawn.
            viewModel.onEvent(StarSelected(StarState.STAR_1))
        }
        binding.star2.setOnClick {
            viewModel.onEvent(StarSelected(StarState.STAR_2))
        }
        binding.star3.setOnClick {
            viewModel.onEvent(StarSelected(StarState.STAR_3))
        }
        binding.star4.setOnClick {
            viewModel.onEvent(StarSelected(StarState.STAR_4))
        }
        binding.star5.setOnClick {
            viewModel.onEvent(StarSelected(StarState.STAR_5))
        }
    }

    override fun initData() {
        // Observes the selected star rating and updates the dialog
        LifecycleScopeUtil.launchOnStarted(this) {
            viewModel.currentStar.collect { task ->
                when (task) {
                    // DEFAULT and STAR_1 to STAR_4 differ only in stars and content visibility:
                    // the content view shows with no stars and with five, and hides for one to
                    // four.
                    StarState.DEFAULT -> {
                        binding.rate.text = getString(R.string.none)
                        binding.content.visibility = View.VISIBLE
                        binding.rate.isEnabled = false
                        binding.rate.background.setTint(requireView().resources.getColor(R.color.dark_40))
                        // Every branch sets all five star images, so going down, for example from
                        // STAR_4 to STAR_2, clears stars 3 and 4 instead of leaving them filled.
                        binding.star1.setImageResource(R.drawable.ic_star)
                        binding.star2.setImageResource(R.drawable.ic_star)
                        binding.star3.setImageResource(R.drawable.ic_star)
                        binding.star4.setImageResource(R.drawable.ic_star)
                        binding.star5.setImageResource(R.drawable.ic_star)
                    }
                    StarState.STAR_1 -> {
                        binding.rate.text = getString(R.string.none)
                        binding.content.visibility = View.GONE
                        // From one to four stars the rate button stays disabled, so
                        // onPrimaryAction cannot be reached below five stars.
                        binding.rate.isEnabled = false
                        binding.rate.background.setTint(requireView().resources.getColor(R.color.dark_40))
                        binding.star1.setImageResource(R.drawable.ic_star_fill)
                        binding.star2.setImageResource(R.drawable.ic_star)
                        binding.star3.setImageResource(R.drawable.ic_star)
                        binding.star4.setImageResource(R.drawable.ic_star)
                        binding.star5.setImageResource(R.drawable.ic_star)
                    }
                    StarState.STAR_2 -> {
                        binding.rate.text = getString(R.string.none)
                        binding.content.visibility = View.GONE
                        binding.rate.isEnabled = false
                        binding.rate.background.setTint(requireView().resources.getColor(R.color.dark_40))
                        binding.star1.setImageResource(R.drawable.ic_star_fill)
                        binding.star2.setImageResource(R.drawable.ic_star_fill)
                        binding.star3.setImageResource(R.drawable.ic_star)
                        binding.star4.setImageResource(R.drawable.ic_star)
                        binding.star5.setImageResource(R.drawable.ic_star)
                    }
                    StarState.STAR_3 -> {
                        binding.rate.text = getString(R.string.none)
                        binding.content.visibility = View.GONE
                        binding.rate.isEnabled = false
                        binding.rate.background.setTint(requireView().resources.getColor(R.color.dark_40))
                        binding.star1.setImageResource(R.drawable.ic_star_fill)
                        binding.star2.setImageResource(R.drawable.ic_star_fill)
                        binding.star3.setImageResource(R.drawable.ic_star_fill)
                        binding.star4.setImageResource(R.drawable.ic_star)
                        binding.star5.setImageResource(R.drawable.ic_star)
                    }
                    StarState.STAR_4 -> {
                        binding.rate.text = getString(R.string.none)
                        binding.content.visibility = View.GONE
                        binding.rate.isEnabled = false
                        binding.rate.background.setTint(requireView().resources.getColor(R.color.dark_40))
                        binding.star1.setImageResource(R.drawable.ic_star_fill)
                        binding.star2.setImageResource(R.drawable.ic_star_fill)
                        binding.star3.setImageResource(R.drawable.ic_star_fill)
                        binding.star4.setImageResource(R.drawable.ic_star_fill)
                        binding.star5.setImageResource(R.drawable.ic_star)
                    }
                    StarState.STAR_5 -> {
                        // Only this branch enables the rate button and changes its label and tint,
                        // so it is the only path to onPrimaryAction.
                        binding.rate.text = getString(R.string.rate)
                        binding.content.visibility = View.VISIBLE
                        binding.rate.isEnabled = true
                        binding.rate.background.setTint(requireView().resources.getColor(R.color.blue))
                        binding.star1.setImageResource(R.drawable.ic_star_fill)
                        binding.star2.setImageResource(R.drawable.ic_star_fill)
                        binding.star3.setImageResource(R.drawable.ic_star_fill)
                        binding.star4.setImageResource(R.drawable.ic_star_fill)
                        binding.star5.setImageResource(R.drawable.ic_star_fill)
                    }
                }
            }
        }
    }
}
